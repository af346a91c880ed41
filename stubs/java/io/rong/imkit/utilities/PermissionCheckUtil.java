// Stand-in for RongCloud IMKit 2.x (not served): runtime permission checks through ContextCompat.
package io.rong.imkit.utilities;

import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

public class PermissionCheckUtil {

    public static boolean checkPermissions(Context context, String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /** 列出被拒绝权限的名称（系统标签，取不到时用权限名），供提示框使用 */
    public static String getNotGrantedPermissionMsg(Context context, String[] permissions, int[] grantResults) {
        PackageManager pm = context.getPackageManager();
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < permissions.length; i++) {
            if (i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED) continue;
            CharSequence label;
            try {
                label = pm.getPermissionInfo(permissions[i], 0).loadLabel(pm);
            } catch (PackageManager.NameNotFoundException e) {
                label = permissions[i];
            }
            if (names.indexOf(label.toString()) < 0) {
                names.append(names.length() > 0 ? "、" : "").append(label);
            }
        }
        return "需要以下权限才能继续，请在设置中开启：" + names;
    }
}
