/*
 * Asks at runtime for external storage read and write access when the write permission is not yet
 * granted.
 */
package cn.talreno.esign.tsignsdk2.util;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.util.Log;

public class PermissionHelper {
    private static String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * 检测权限
     */
    public static void requestStoragePermission(Activity activity) {
        try {
            // Runtime requests exist only from API 23; earlier versions grant these at install, so
            // nothing happens there.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Only the write permission is checked, but both are requested; the answer comes
                // back asynchronously to the activity with request code 1.
                if (ActivityCompat.checkSelfPermission(activity, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    // do request permission.
                    ActivityCompat.requestPermissions(activity, permissions, 1);
                }
            }
        } catch (Error e) {
            // Only Error is caught and logged here; exceptions reach the caller.
            Log.e("权限", "获取权限出错", e);
        }
    }
}
