/*
 * Adds an "edit case history" button (titled 编辑病历) to the chat plugin panel. Clicking it opens
 * CaseDetailActivity for the visit number saved in shared preferences and for the conversation's
 * target id. It also handles permission results by opening the picture selector when the
 * permissions are granted.
 */
package com.elrivia.baiyaohealth.rongcloud.plugin;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

import com.elrivia.baiyaohealth.AppContext;
import com.elrivia.baiyaohealth.R;
import com.elrivia.baiyaohealth.ui.casehistory.CaseDetailActivity;
import com.elrivia.baiyaohealth.util.SpUtil;

import io.rong.imkit.RongExtension;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imkit.plugin.IPluginRequestPermissionResultCallback;
import io.rong.imkit.plugin.image.PictureSelectorActivity;
import io.rong.imkit.utilities.PermissionCheckUtil;

public class CaseHistoryPlugin implements IPluginModule, IPluginRequestPermissionResultCallback {
    private String className = getClass().getSimpleName();
    @Override
    public Drawable obtainDrawable(Context context) {
        return ContextCompat.getDrawable(context, R.drawable.bianjibingli);
    }

    @Override
    public String obtainTitle(Context context) {
        return "编辑病历";
    }

    @Override
    public void onClick(Fragment fragment, RongExtension extension) {
        // The visit number is read from the preference key currentVisitNo and defaults to an empty
        // string, so it must be saved before the click for the detail screen to get a real value.
        String visitNo = (String) SpUtil.get(AppContext.getInstance(), "currentVisitNo", "");
        CaseDetailActivity.launchWithTarget(fragment.getActivity(), visitNo, extension.getTargetId());
    }

    /**
     * Results from activities started for this plugin are not handled.
     */
    @Override
    public void onActivityResult(int i, int i1, Intent intent) {

    }

    @Override
    public boolean onRequestPermissionResult(Fragment fragment, RongExtension rongExtension, int i, @NonNull String[] strings, @NonNull int[] ints) {
        // If every requested permission is granted, the image picker is started through the
        // extension with request code 23, and this plugin receives the result. Otherwise the
        // extension shows its permission-denied alert built from the permissions that were not
        // granted. Either way true is returned.
        if (PermissionCheckUtil.checkPermissions(fragment.getActivity(), strings)) {
            Intent intent = new Intent(fragment.getActivity(), PictureSelectorActivity.class);
            rongExtension.startActivityForPluginResult(intent, 23, this);
        } else {
            rongExtension.showRequestPermissionFailedAlter(PermissionCheckUtil.getNotGrantedPermissionMsg(fragment.getActivity(), strings, ints));
        }
        return true;
    }
}
