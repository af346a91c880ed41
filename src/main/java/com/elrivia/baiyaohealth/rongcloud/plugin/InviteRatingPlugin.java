/*
 * Adds an "invite rating" button (titled 邀请评价) that asks the patient to rate the service, at most
 * once per visit as tracked by the server. A click checks with EvaluationApi whether an invite was
 * already sent for the saved visit number. "0" opens a confirm dialog, "1" shows a toast, and an
 * empty or other value does nothing. After confirmation, sendRateInvite sends an InviteRateMessage
 * into the private conversation. Only when that send succeeds does it tell the server, through
 * sendInviteEvaluate, that the invite went out. The order is: server check, dialog, chat message,
 * server record.
 */
package com.elrivia.baiyaohealth.rongcloud.plugin;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import com.elrivia.baiyaohealth.AppContext;
import com.elrivia.baiyaohealth.R;
import com.elrivia.baiyaohealth.api.ApiCallback;
import com.elrivia.baiyaohealth.api.EvaluationApi;
import com.elrivia.baiyaohealth.model.EmptyModel;
import com.elrivia.baiyaohealth.model.MyResponse;
import com.elrivia.baiyaohealth.rongcloud.message.InviteRateMessage;
import com.elrivia.baiyaohealth.util.DialogHelper;
import com.elrivia.baiyaohealth.util.SpUtil;
import com.elrivia.baiyaohealth.util.ToastUtil;
import com.lzy.okgo.model.Response;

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

public class InviteRatingPlugin implements IPluginModule, IPluginRequestPermissionResultCallback {
    private String className = getClass().getSimpleName();
    @Override
    public Drawable obtainDrawable(Context context) {
        return ContextCompat.getDrawable(context, R.drawable.yaoqingpingjia);
    }

    @Override
    public String obtainTitle(Context context) {
        return "邀请评价";
    }

    @Override
    public void onClick(Fragment fragment, final RongExtension extension) {
        // The value is final so both nested callbacks can use the same visit number read at click
        // time.
        final String visitNo = (String) SpUtil.get(AppContext.getInstance(), "currentVisitNo", "");
        EvaluationApi.checkInviteEvaluateMsgSent(visitNo, new ApiCallback<MyResponse<EmptyModel>>() {
            @Override
            public void onSuccess(Response<MyResponse<EmptyModel>> response) {
                String isAlreadySend = response.body().getIsAlreadySend();
                // A null or empty flag skips the switch, so nothing is shown to the user.
                if (!TextUtils.isEmpty(isAlreadySend)) {
                    switch (isAlreadySend) {
                        case "0":
                            // The dialog asks whether to invite the patient to rate the service,
                            // with a cancel button (取消) and an invite button (邀请).
                            DialogHelper.getInstance().showInviteEvaluateDialog(fragment.getContext(), "邀请评价", "是否要邀请患者对服务作出评价？", "取消", "邀请",
                                    new DialogHelper.DualActionCallback() {
                                        @Override
                                        public void onConfirm() {
                                            sendRateInvite(extension, visitNo);
                                        }

                                        @Override
                                        public void onCancel() {

                                        }
                                    });
                            break;
                        case "1":
                            // The toast tells the doctor the patient has already been invited.
                            ToastUtil.showCenterToast("您已经邀请过患者");
                            break;
                        // Any other flag value is ignored without feedback.
                        default:
                            break;
                    }
                }
            }

            @Override
            public void onFinish() {

            }
        });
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

    private void sendRateInvite(RongExtension extension, final String visitNo) {
        // The recipient is the conversation's target id, and the conversation type is always
        // PRIVATE, whatever kind of conversation hosts the extension.
        String targetId = extension.getTargetId();
        final Conversation.ConversationType type = Conversation.ConversationType.PRIVATE;
        IRongCallback.ISendMessageCallback mCallback = new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message message) {

            }

            @Override
            public void onSuccess(Message message) {
                // The server is told about the invite only after the chat message has been sent
                // successfully, so a failed send leaves no server record from this code.
                EvaluationApi.sendInviteEvaluate(visitNo, new ApiCallback<MyResponse<EmptyModel>>() {
                    @Override
                    public void onSuccess(Response<MyResponse<EmptyModel>> response) {

                    }

                    @Override
                    public void onFinish() {

                    }
                });
            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {

            }
        };
        // The message carries the visit number and the text 邀请评价：请对本次服务作出评价。 ("Invite rating:
        // please rate this service").
        InviteRateMessage rateMessage = InviteRateMessage.obtain(visitNo, "邀请评价：请对本次服务作出评价。");
        // The push content is 邀请评价, and no push data is passed.
        RongIM.getInstance().sendMessage(Message.obtain(targetId, type, rateMessage),
                "邀请评价", null, mCallback);
    }
}
