/*
 * Adds an extension panel button that starts an online prescription for the current visit, but
 * only once that visit has a complete electronic case record. onClick reads the visit number from
 * shared preferences and fetches the record. If advice, chief complaint or diagnosis is missing,
 * it offers to open the case-record editor instead. Otherwise openPrescription fetches the
 * patient's family-member profile, opens the prescription detail screen and sends a prescribe
 * message into the private conversation. visitNo and memberId are overwritten on every tap and
 * read from the asynchronous callbacks.
 */
package com.elrivia.baiyaohealth.rongcloud.plugin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import com.elrivia.baiyaohealth.AppContext;
import com.elrivia.baiyaohealth.R;
import com.elrivia.baiyaohealth.api.ApiCallback;
import com.elrivia.baiyaohealth.api.DoctorApi;
import com.elrivia.baiyaohealth.model.DoctorInputCaseInfoBean;
import com.elrivia.baiyaohealth.model.FamilyMemberInfo;
import com.elrivia.baiyaohealth.model.MyResponse;
import com.elrivia.baiyaohealth.rongcloud.message.PrescribeMessage;
import com.elrivia.baiyaohealth.ui.casehistory.CaseInfoItemsActivity;
import com.elrivia.baiyaohealth.ui.prescribe.PrescriptionDetailActivity;
import com.elrivia.baiyaohealth.util.DialogHelper;
import com.elrivia.baiyaohealth.util.SpUtil;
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

public class OnlinePrescribePlugin implements IPluginModule, IPluginRequestPermissionResultCallback {
    private String tag = getClass().getSimpleName();
    /**
     * Set from the preference key currentVisitNo on each click; the empty default is still sent to
     * the record lookup when the key is unset.
     */
    private String visitNo;
    private String memberId;//每一次开方是 都需要查患者信息

    @Override
    public Drawable obtainDrawable(Context context) {
        return ContextCompat.getDrawable(context,R.drawable.zaixiankaifang);
    }

    @Override
    public String obtainTitle(Context context) {
        return "在线开方";
    }

    @Override
    public void onClick(final Fragment currentFragment, final RongExtension extension) {
        // Captured as finals so the network callbacks can still reach them after onClick has
        // returned.
        final String targetId = extension.getTargetId();
        final FragmentActivity activity = currentFragment.getActivity();
        visitNo = (String) SpUtil.get(AppContext.getInstance(), "currentVisitNo", "");
        DoctorApi.getEmr(visitNo, new ApiCallback<MyResponse<DoctorInputCaseInfoBean>>() {
            @Override
            public void onSuccess(Response<MyResponse<DoctorInputCaseInfoBean>> response) {
                // A successful response with no record body is handled the same way as an
                // incomplete record: it shows the add-record dialog.
                DoctorInputCaseInfoBean data = response.body().data;
                if (data != null) {
                    String advice = data.getAdvice();
                    String chiefComplaint = data.getChiefComplaint();
                    String diagnosis = data.getDiagnosis();
                    // All three fields must be non-empty. TextUtils.isEmpty treats null and zero
                    // length alike, so a record with advice and diagnosis but a null chief
                    // complaint still shows the dialog.
                    if (TextUtils.isEmpty(advice) || TextUtils.isEmpty(chiefComplaint)
                            || TextUtils.isEmpty(diagnosis)) {
                        showAddRecordDialog(activity, visitNo, targetId);
                    } else {
                        openPrescription(data,targetId,activity,extension);

                    }
                } else {
                    showAddRecordDialog(activity, visitNo, targetId);
                }
            }

            @Override
            public void onFinish() {

            }
        });

    }

    /**
     * Second stage, reached only with a complete record. It loads the patient profile, then opens
     * the prescription screen with both the record and the profile. The member id is re-read from
     * the preference key currentMemberId here, defaulting to "0", not captured at click time.
     */
    private void openPrescription(final DoctorInputCaseInfoBean data,final String targetId,final FragmentActivity activity,final RongExtension extension) {
        memberId = (String) SpUtil.get(AppContext.getInstance(), "currentMemberId", "0");
        DoctorApi.getFamilyMemberInfo(memberId, new ApiCallback<MyResponse<FamilyMemberInfo>>() {
            @Override
            public void onSuccess(Response<MyResponse<FamilyMemberInfo>> response) {
                FamilyMemberInfo familyMemberInfo =  response.body().data;
                // A missing profile ends the flow silently: no screen opens and no notice is sent.
                if (familyMemberInfo == null) return;
                // The profile's user id is turned into a string and copied into the customer user
                // id, so 1024 becomes "1024", before the detail screen receives the profile.
                familyMemberInfo.setCustomerUserId(familyMemberInfo.getUserId()+"");
                PrescriptionDetailActivity.start(activity, data, familyMemberInfo, targetId);
                // Sent in the same callback right after the screen starts, so the notice goes out
                // only when the profile has loaded.
                sendPrescribeNotice(extension);
            }

            @Override
            public void onError(Response<MyResponse<FamilyMemberInfo>> response) {
                // Failure is left to ApiCallback's own error handling; the plugin adds nothing
                // here.
                super.onError(response);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Confirming the one-button dialog opens the case-record items screen for the same visit
     * number and conversation target, with true passed as the last argument.
     */
    private void showAddRecordDialog(final Activity activity, final String visit_no, final String targetId) {
        DialogHelper.getInstance().showSaveSuccessDialogWithButton(activity, "开方提示", "用户尚未添加电子病历", "立即添加", new DialogHelper.ConfirmCallback() {
            @Override
            public void onButtonConfirmClick() {
                CaseInfoItemsActivity.start(activity, visit_no, targetId, true);
            }
        });
    }

    @Override
    public void onActivityResult(int i, int i1, Intent intent) {

    }

    @Override
    public boolean onRequestPermissionResult(Fragment fragment, RongExtension rongExtension, int i, @NonNull String[] strings, @NonNull int[] ints) {
        // A granted result starts the picture selector with request code 23; a refusal shows the
        // kit's alert listing the permissions that were not granted. True is returned either way.
        if (PermissionCheckUtil.checkPermissions(fragment.getActivity(), strings)) {
            Intent intent = new Intent(fragment.getActivity(), PictureSelectorActivity.class);
            rongExtension.startActivityForPluginResult(intent, 23, this);
        } else {
            rongExtension.showRequestPermissionFailedAlter(PermissionCheckUtil.getNotGrantedPermissionMsg(fragment.getActivity(), strings, ints));
        }
        return true;
    }

    /**
     * 发一条消息告知 用户
     *
     * @param extension
     */
    private void sendPrescribeNotice(RongExtension extension) {
        // This is the same target id that openPrescription passed to the prescription screen.
        final String targetId = extension.getTargetId();
        sendPrescribeMessage(targetId);
    }

    private void sendPrescribeMessage(final String targetId) {
        // The type is fixed to private, so the message goes to the one-to-one chat with targetId
        // whatever conversation the extension is showing.
        Conversation.ConversationType conversationType = Conversation.ConversationType.PRIVATE;
        PrescribeMessage prescribeMessage = PrescribeMessage.obtain("1");
        Message message = Message.obtain(targetId, conversationType, prescribeMessage);
        String pushContent = "正在开方";// 当前会话窗口的 push 信息
        // The send outcome is not acted on: all three callbacks are empty and the third argument
        // is passed as null.
        RongIM.getInstance().sendMessage(message, pushContent, null, new IRongCallback.ISendMessageCallback() {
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
}
