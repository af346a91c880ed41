/*
 * Adds an extension panel button that opens the prescription-recall screen from the chat. The kit
 * renders it from obtainDrawable and obtainTitle. A tap starts RecallPrescribeActivity with only
 * the host activity, so no per-conversation data or state is carried.
 */
package com.elrivia.baiyaohealth.rongcloud.plugin;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

import com.elrivia.baiyaohealth.R;
import com.elrivia.baiyaohealth.ui.prescribe.RecallPrescribeActivity;

import io.rong.imkit.RongExtension;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imkit.plugin.IPluginRequestPermissionResultCallback;
import io.rong.imkit.plugin.image.PictureSelectorActivity;
import io.rong.imkit.utilities.PermissionCheckUtil;

public class RecallPrescribePlugin implements IPluginModule, IPluginRequestPermissionResultCallback {
    private String tag = getClass().getSimpleName();

    @Override
    public Drawable obtainDrawable(Context context) {
        return ContextCompat.getDrawable(context,R.drawable.chexiaochufang);
    }

    @Override
    public String obtainTitle(Context context) {
        return "撤销处方";
    }


    @Override
    public void onClick(Fragment currentFragment, final RongExtension extension) {
        // The conversation's target id is not passed, so the recall screen gets no conversation
        // context from this plugin.
        RecallPrescribeActivity.start(currentFragment.getActivity());
    }


    @Override
    public void onActivityResult(int i, int i1, Intent intent) {

    }

    @Override
    public boolean onRequestPermissionResult(Fragment fragment, RongExtension rongExtension, int i, @NonNull String[] strings, @NonNull int[] ints) {
        // If the requested permissions are now held, the picture selector starts with request code
        // 23. Otherwise the kit's alert lists the permissions that were not granted.
        if (PermissionCheckUtil.checkPermissions(fragment.getActivity(), strings)) {
            Intent intent = new Intent(fragment.getActivity(), PictureSelectorActivity.class);
            rongExtension.startActivityForPluginResult(intent, 23, this);
        } else {
            rongExtension.showRequestPermissionFailedAlter(PermissionCheckUtil.getNotGrantedPermissionMsg(fragment.getActivity(), strings, ints));
        }
        // True is returned in both branches, marking the result as handled.
        return true;
    }
}
