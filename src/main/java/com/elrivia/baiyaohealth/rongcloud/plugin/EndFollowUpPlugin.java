/*
 * Adds an "end follow-up" button (titled 结束随访) that loads the current follow-up record and shows
 * it in a dialog. A click reads the follow-up id from shared preferences and requests the record
 * with DoctorApi.getFollowUpRecord. When data comes back, it shows FollowUpInfoDialog for the
 * conversation's target; when it does not, it shows a toast. The extension panel is collapsed as
 * soon as the request is sent, without waiting for the result.
 */
package com.elrivia.baiyaohealth.rongcloud.plugin;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;

import com.elrivia.baiyaohealth.R;
import com.elrivia.baiyaohealth.api.ApiCallback;
import com.elrivia.baiyaohealth.api.DoctorApi;
import com.elrivia.baiyaohealth.model.FollowUpListBean;
import com.elrivia.baiyaohealth.model.MyResponse;
import com.elrivia.baiyaohealth.util.SpUtil;
import com.elrivia.baiyaohealth.util.ToastUtil;
import com.elrivia.baiyaohealth.widget.FollowUpInfoDialog;
import com.lzy.okgo.model.Response;

import io.rong.imkit.RongExtension;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imkit.plugin.IPluginRequestPermissionResultCallback;
import io.rong.imkit.plugin.image.PictureSelectorActivity;
import io.rong.imkit.utilities.PermissionCheckUtil;

public class EndFollowUpPlugin implements IPluginModule, IPluginRequestPermissionResultCallback {
    private String className = getClass().getSimpleName();
    @Override
    public Drawable obtainDrawable(Context context) {
        return ContextCompat.getDrawable(context, R.drawable.jieshuwenzhen);
    }

    @Override
    public String obtainTitle(Context context) {
        return "结束随访";
    }

    @Override
    public void onClick(Fragment fragment, RongExtension extension) {
        // The activity is captured once, so the async callback shows the dialog on the same
        // activity that was current at click time.
        final FragmentActivity activity = fragment.getActivity();
        // The id comes from the preference key currentFollowId, with an empty-string default when
        // nothing is stored.
        final String followId = (String) SpUtil.get(activity, "currentFollowId", "");
        DoctorApi.getFollowUpRecord(followId, new ApiCallback<MyResponse<FollowUpListBean>>() {
            @Override
            public void onSuccess(Response<MyResponse<FollowUpListBean>> response) {
                // A response whose data field is null takes the else branch and shows the toast
                // 患者随访信息不存在 ("patient follow-up info does not exist").
                FollowUpListBean followUpDetail = response.body().data;
                if (followUpDetail != null) {
                    // The bean is stamped with the id used for the request before it is handed to
                    // the dialog.
                    followUpDetail.setFollowUpRecordId(followId);
                    FollowUpInfoDialog.getInstance().show(activity, followUpDetail, extension.getTargetId());
                } else {
                    ToastUtil.showCenterToast("患者随访信息不存在");
                }
            }

            @Override
            public void onFinish() {
            }
        });
        // This runs right after the request is sent, before any callback, so the panel closes
        // while the record is still loading.
        extension.collapseExtension();
    }

    @Override
    public void onActivityResult(int i, int i1, Intent intent) {

    }

    @Override
    public boolean onRequestPermissionResult(Fragment fragment, RongExtension rongExtension, int i, @NonNull String[] strings, @NonNull int[] ints) {
        // If the permissions are granted, the image picker opens with request code 23 and this
        // plugin gets the result; otherwise the denial alert is shown. True is returned either
        // way.
        if (PermissionCheckUtil.checkPermissions(fragment.getActivity(), strings)) {
            Intent intent = new Intent(fragment.getActivity(), PictureSelectorActivity.class);
            rongExtension.startActivityForPluginResult(intent, 23, this);
        } else {
            rongExtension.showRequestPermissionFailedAlter(PermissionCheckUtil.getNotGrantedPermissionMsg(fragment.getActivity(), strings, ints));
        }
        return true;
    }
}
