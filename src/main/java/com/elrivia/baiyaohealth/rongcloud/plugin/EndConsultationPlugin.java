/*
 * Adds an "end consultation" button (titled 结束问诊) that closes the current visit on the server and
 * then notifies the patient. A click calls DoctorApi.endAsk with the conversation's target id as
 * the visit id. It shows a progress indicator while the call runs, if the host activity is a
 * BaseTitleBarActivity. On success it posts a sticky event, finishes the host activity and sends a
 * FinishMessage into the private conversation. The titleBar field is set at click time and cleared
 * in the request's onFinish, so it links the click to the callback that closes the progress
 * indicator.
 */
package com.elrivia.baiyaohealth.rongcloud.plugin;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

import com.elrivia.baiyaohealth.R;
import com.elrivia.baiyaohealth.api.ApiCallback;
import com.elrivia.baiyaohealth.api.DoctorApi;
import com.elrivia.baiyaohealth.base.BaseTitleBarActivity;
import com.elrivia.baiyaohealth.model.MyResponse;
import com.elrivia.baiyaohealth.model.UserInfoBean;
import com.elrivia.baiyaohealth.rongcloud.message.FinishMessage;
import com.elrivia.baiyaohealth.util.ResultHolder;
import com.lzy.okgo.model.Response;

import org.greenrobot.eventbus.EventBus;

import io.rong.imkit.RongExtension;
import io.rong.imkit.RongIM;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imkit.plugin.IPluginRequestPermissionResultCallback;
import io.rong.imkit.plugin.image.PictureSelectorActivity;
import io.rong.imkit.utilities.PermissionCheckUtil;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

public class EndConsultationPlugin implements IPluginModule, IPluginRequestPermissionResultCallback {
    private String className = getClass().getSimpleName();
    /**
     * Holds the host activity only between a click and the matching onFinish, so the progress
     * indicator started there can be dismissed.
     */
    private BaseTitleBarActivity titleBar = null;
    @Override
    public Drawable obtainDrawable(Context context) {
        return ContextCompat.getDrawable(context, R.drawable.jieshuwenzhen);
    }

    @Override
    public String obtainTitle(Context context) {
        return "结束问诊";
    }

    @Override
    public void onClick(final Fragment fragment, RongExtension extension) {
        endConsultation(fragment, extension);
    }

    @Override
    public void onActivityResult(int i, int i1, Intent intent) {

    }

    @Override
    public boolean onRequestPermissionResult(Fragment fragment, RongExtension rongExtension, int i, @NonNull String[] strings, @NonNull int[] ints) {
        if (PermissionCheckUtil.checkPermissions(fragment.getActivity(), strings)) {
            Intent intent = new Intent(fragment.getActivity(), PictureSelectorActivity.class);
            rongExtension.startActivityForPluginResult(intent, 23, this);
        } else {
            rongExtension.showRequestPermissionFailedAlter(PermissionCheckUtil.getNotGrantedPermissionMsg(fragment.getActivity(), strings, ints));
        }
        return true;
    }

    private void endConsultation(final Fragment fragment, RongExtension extension) {
        // The conversation target id is used both as the visit id sent to the server and as the
        // recipient of the finish message.
        final String visitId = extension.getTargetId();
        final Conversation.ConversationType type = Conversation.ConversationType.PRIVATE;
        // The finish message is built before the request, with the fixed argument "2", so the
        // success callback can send it as is.
        final FinishMessage finishMessage = FinishMessage.obtain("2");

        // A host that is not a BaseTitleBarActivity gets no progress indicator, and titleBar keeps
        // its previous value.
        if (fragment.getActivity() != null && fragment.getActivity() instanceof BaseTitleBarActivity)
            titleBar = (BaseTitleBarActivity) fragment.getActivity();
        if (titleBar != null)
            titleBar.showProgress();
        DoctorApi.endAsk(visitId, new ApiCallback<MyResponse<UserInfoBean>>() {
            @Override
            public void onSuccess(Response<MyResponse<UserInfoBean>> response) {
                // The event is posted sticky, so a subscriber that registers after this point
                // still receives the ResultHolder with its fixed code.
                EventBus.getDefault().postSticky(new ResultHolder<>(21845));
                if (fragment.getActivity() != null)
                    fragment.getActivity().finish();
                // The message is sent through the RongIM instance with push text 问诊已结束
                // ("consultation ended") and no push data. All three callbacks are empty, so the
                // outcome of the send is not acted on.
                RongIM.getInstance().sendMessage(Message.obtain(visitId, type, finishMessage), "问诊已结束", null, new IRongCallback.ISendMessageCallback() {
                    @Override
                    public void onAttached(Message message) {

                    }

                    @Override
                    public void onSuccess(Message message) {

                    }

                    @Override
                    public void onError(Message message, RongIMClient.ErrorCode errorCode) {

                    }
                });
            }

            @Override
            public void onFinish() {
                if (titleBar != null)
                    titleBar.dismissProgress();
                titleBar = null;
            }
        });
    }

}
