/*
 * Adds a "view case history" button (titled 查看病历) that logs an analytics event and opens
 * UserInfoPanelActivity for the conversation's target id. It also handles permission results by
 * opening the image picker when the permissions are granted.
 */
package com.elrivia.baiyaohealth.rongcloud.plugin;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

import com.elrivia.baiyaohealth.R;
import com.elrivia.baiyaohealth.ui.casehistory.UserInfoPanelActivity;
import com.umeng.analytics.MobclickAgent;

import io.rong.imkit.RongExtension;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imkit.plugin.IPluginRequestPermissionResultCallback;
import io.rong.imkit.plugin.image.PictureSelectorActivity;
import io.rong.imkit.utilities.PermissionCheckUtil;

public class ViewCaseHistoryPlugin implements IPluginModule, IPluginRequestPermissionResultCallback {
    private String className = getClass().getSimpleName();
    @Override
    public Drawable obtainDrawable(Context context) {
        return ContextCompat.getDrawable(context, R.drawable.chakanbingli);
    }

    @Override
    public String obtainTitle(Context context) {
        return "查看病历";
    }

    @Override
    public void onClick(Fragment fragment, RongExtension extension) {
        // The Umeng event is recorded with the fixed id D020202 before navigation, so the click is
        // counted even if the screen fails to open.
        MobclickAgent.onEvent(fragment.getActivity(), "D020202");
        UserInfoPanelActivity.start(fragment.getActivity(), extension.getTargetId());
    }

    @Override
    public void onActivityResult(int i, int i1, Intent intent) {

    }

    @Override
    public boolean onRequestPermissionResult(Fragment fragment, RongExtension rongExtension, int i, @NonNull String[] strings, @NonNull int[] ints) {
        // If the permissions are granted, the image picker opens with request code 23; otherwise
        // the extension shows its denial alert. True is returned either way.
        if (PermissionCheckUtil.checkPermissions(fragment.getActivity(), strings)) {
            Intent intent = new Intent(fragment.getActivity(), PictureSelectorActivity.class);
            rongExtension.startActivityForPluginResult(intent, 23, this);
        } else {
            rongExtension.showRequestPermissionFailedAlter(PermissionCheckUtil.getNotGrantedPermissionMsg(fragment.getActivity(), strings, ints));
        }
        return true;
    }
}
