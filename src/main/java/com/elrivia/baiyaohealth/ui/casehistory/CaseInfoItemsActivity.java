/*
 * Shows the sections of one visit's medical record as tappable rows, loads that record for the
 * visitNo passed in the intent, and opens a separate editor screen for each section. initView
 * reads the intent extras and shows or hides the prescribe button and its tip. setupViews then
 * loads the record through DoctorApi.getEmr, which caches the bean and four of its texts in fields
 * and recolors the prescribe button. Those cached values are handed to the editors opened from
 * onViewClick, and a result returning under one of the listed request codes reloads the record.
 * Pressing the enabled prescribe button fetches the current family member, opens the prescription
 * screen and sends a private chat message to targetId.
 */
package com.elrivia.baiyaohealth.ui.casehistory;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elrivia.baiyaohealth.AppContext;
import com.elrivia.baiyaohealth.R;
import com.elrivia.baiyaohealth.api.ApiCallback;
import com.elrivia.baiyaohealth.api.DoctorApi;
import com.elrivia.baiyaohealth.base.BaseTitleBarActivity;
import com.elrivia.baiyaohealth.model.DoctorInputCaseInfoBean;
import com.elrivia.baiyaohealth.model.FamilyMemberInfo;
import com.elrivia.baiyaohealth.model.MyResponse;
import com.elrivia.baiyaohealth.rongcloud.message.PrescribeMessage;
import com.elrivia.baiyaohealth.ui.prescribe.PrescriptionDetailActivity;
import com.elrivia.baiyaohealth.util.SpUtil;
import com.lzy.okgo.model.Response;

import io.rong.imkit.RongIM;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

public class CaseInfoItemsActivity extends BaseTitleBarActivity {


    @BindView(R.id.rl_complained)
    RelativeLayout rl_complained;
    @BindView(R.id.rl_current_ill)
    RelativeLayout rl_current_ill;
    @BindView(R.id.rl_past_his)
    RelativeLayout rl_past_his;
    @BindView(R.id.rl_tige_jiancha)
    RelativeLayout rl_tige_jiancha;
    @BindView(R.id.rl_fuzhu_jiancha)
    RelativeLayout rl_fuzhu_jiancha;
    @BindView(R.id.rl_zhenduan_jieguo)
    RelativeLayout rl_zhenduan_jieguo;
    @BindView(R.id.rl_doctor_advice)
    RelativeLayout rl_doctor_advice;
    @BindView(R.id.open_prescribe)
    TextView open_prescribe;
    @BindView(R.id.tv_tips)
    View tv_tips;
    private String visitNo;
    /**
     * These start as empty strings, so the editor launches in onViewClick pass a non-null text
     * before any record has loaded; a successful getEmr then replaces them with whatever the bean
     * holds.
     */
    private String chiefComplaint = "";
    private String presentIllness = "";
    private String advice = "";
    /**
     * Unlike its neighbours, diagnosis starts as null, but it is read only in
     * updatePrescribeButton, which runs after a record has been stored.
     */
    private String diagnosis;
    private String remark = "";
    private String note = "";
    /**
     * Set from the isPrescribe extra and used only for visibility; whether the button is enabled
     * is decided separately by updatePrescribeButton.
     */
    private boolean prescribeEnabled;

    /**
     * Chat target passed in through start; it becomes the recipient of the prescribe message and
     * is also handed on to PrescriptionDetailActivity.
     */
    private String targetId;
    /**
     * Last record returned by getEmr; it is null until the first non-null response, and
     * onViewClick picks between launching an editor with the record or launching a blank one based
     * on it.
     */
    private DoctorInputCaseInfoBean caseInfo;

    /**
     * Stores visitNo, targetId and isPrescribe under the same keys that initView reads back, so
     * the keys in both places must stay in step.
     */
    public static void start(Activity activity, String visitNo,String targetId, boolean isPrescribe) {
        Intent intent = new Intent();
        intent.setClass(activity, CaseInfoItemsActivity.class);
        intent.putExtra("visitNo", visitNo);
        intent.putExtra("targetId", targetId);
        intent.putExtra("isPrescribe", isPrescribe);
        activity.startActivity(intent);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_case_info_items;
    }

    @Override
    protected void initView() {
        setTitleOnly("病历信息");
        setDividerVisible(true);
        visitNo=getIntent().getStringExtra("visitNo");
        targetId=getIntent().getStringExtra("targetId");
        // A missing isPrescribe extra defaults to false, which hides both the button and the tip.
        prescribeEnabled=getIntent().getBooleanExtra("isPrescribe",false);
        if(prescribeEnabled){
            open_prescribe.setVisibility(View.VISIBLE);
            tv_tips.setVisibility(View.VISIBLE);
        }else{
            open_prescribe.setVisibility(View.GONE);
            tv_tips.setVisibility(View.GONE);
        }
    }


    @Override
    protected void setupViews() {
        // The first load happens here; onActivityResult calls the same loader again after an
        // editor returns.
        onAddFooterClick();
    }


    /**
     * Shows the progress indicator, requests the record for visitNo, and on a non-null payload
     * overwrites caseInfo and the four cached texts before recoloring the button; the indicator is
     * dismissed in onFinish.
     */
    private void onAddFooterClick() {
        showProgress();
        DoctorApi.getEmr(visitNo, new ApiCallback<MyResponse<DoctorInputCaseInfoBean>>() {
            @Override
            public void onSuccess(Response<MyResponse<DoctorInputCaseInfoBean>> response) {
                DoctorInputCaseInfoBean info = response.body().data;
                // A null data payload leaves the earlier record, fields and button state as they
                // were, so a reload that returns nothing does not wipe what is on screen.
                if (info != null) {
                    caseInfo = info;
                    chiefComplaint = info.getChiefComplaint();
                    presentIllness = info.getPresentIllness();
                    diagnosis=info.getDiagnosis();
                    advice = info.getAdvice();
                    // Must run after the fields above are assigned, because it decides from their
                    // new values.
                    updatePrescribeButton();
                }
            }

            @Override
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
            public void onFinish() {
                dismissProgress();
            }
        });
    }

    /**
     * The button is enabled only when advice, chief complaint and diagnosis are all non-empty;
     * present illness is not checked. For example, advice "" with the other two filled gives a
     * gray, disabled button.
     */
    private void updatePrescribeButton() {

        // Before any record has loaded, the button keeps whatever color and enabled state it
        // started with.
        if(caseInfo==null){
            return;
        }

        if(TextUtils.isEmpty(advice)||TextUtils.isEmpty(chiefComplaint)||TextUtils.isEmpty(diagnosis)){
            open_prescribe.setBackgroundColor(getResources().getColor(R.color.border_gray));
            open_prescribe.setEnabled(false);
        }else{
            open_prescribe.setBackgroundColor(getResources().getColor(R.color.app_main_color));
            open_prescribe.setEnabled(true);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any of these five request codes triggers a full reload, whatever resultCode is, so
        // coming back from an editor without saving also refetches the record.
        if (requestCode == 121||requestCode == 131||requestCode == 141||requestCode == 151||requestCode == 161) {
            onAddFooterClick();
        }
    }

    @OnClick({R.id.rl_complained, R.id.rl_current_ill, R.id.rl_past_his, R.id.rl_tige_jiancha,
            R.id.rl_fuzhu_jiancha, R.id.rl_zhenduan_jieguo, R.id.rl_doctor_advice,R.id.open_prescribe})
    public void onViewClick(View view) {
        // The same DoctorComplainedActivity serves three rows and is told apart only by its first
        // int: 1 for the chief complaint, 3 for present illness and 2 for advice, each with its
        // cached text.
        switch (view.getId()) {
            case R.id.rl_complained:
                DoctorComplainedActivity.start(this, 1, visitNo, chiefComplaint);

                break;
            case R.id.rl_current_ill:
                DoctorComplainedActivity.start(this, 3, visitNo, presentIllness);
                break;
            case R.id.rl_past_his:
                //既往信息
                if (caseInfo != null) {
                    EditBasicSickInfoActivity.startWithCaseInfo(this, visitNo, caseInfo);
                } else {
                    EditBasicSickInfoActivity.start(this, visitNo);
                }
                break;
            case R.id.rl_tige_jiancha:
                if (caseInfo != null) {
                    //体格检查
                    PhysiqueCheckActivity.start(this, visitNo, caseInfo.getPhysicalExamination());
                } else {
                    PhysiqueCheckActivity.start(this, visitNo, "");
                }
                break;
            case R.id.rl_fuzhu_jiancha:
                if (caseInfo != null) {
                    //辅助检查
                    AssistCheckActivity.launchWithExamination(this, visitNo, caseInfo.getAssistantExamination());
                } else {
                    AssistCheckActivity.launch(this, visitNo);
                }
                break;
            case R.id.rl_zhenduan_jieguo:
               // 诊断结果
                if (caseInfo != null) {
                    SaveDiagnoseActivity.start(this, visitNo, caseInfo.getDiagnosis());
                } else {
                    SaveDiagnoseActivity.start(this, visitNo, "");
                }
                break;
            case R.id.rl_doctor_advice:
                DoctorComplainedActivity.start(this, 2, visitNo, advice);

                break;
            case R.id.open_prescribe:
                    // Android does not deliver clicks to a disabled view, so this is reached only
                    // after updatePrescribeButton has enabled the button.
                    openPrescription();
                break;

        }
    }

    /**
     * 获取成员信息，跳转至开处方页面
     */
    private void openPrescription() {
        // Reads currentMemberId from SpUtil with "0" as the default, and the cast requires the
        // stored value to be a String. On success it copies userId into customerUserId as text
        // (userId 42 becomes "42"), opens PrescriptionDetailActivity with caseInfo, the member and
        // targetId, and only then sends the chat message.
        DoctorApi.getFamilyMemberInfo((String) SpUtil.get(AppContext.getInstance(), "currentMemberId", "0"), new ApiCallback<MyResponse<FamilyMemberInfo>>() {
            @Override
            public void onSuccess(Response<MyResponse<FamilyMemberInfo>> response) {
                FamilyMemberInfo memberInfo = response.body().data;
                memberInfo.setCustomerUserId(memberInfo.getUserId()+"");
                PrescriptionDetailActivity.start(CaseInfoItemsActivity.this, caseInfo,memberInfo,targetId);
                sendPrescribeMessage();
            }

            @Override
            public void onError(Response<MyResponse<FamilyMemberInfo>> response) {
                // On failure, only the base callback's handling runs: no prescription screen opens
                // and no message is sent.
                super.onError(response);
            }

            @Override
            public void onFinish() {
            }
        });
    }

    /**
     * Wraps a PrescribeMessage built from "1" in a private-conversation Message addressed to
     * targetId and sends it through RongIM, with the second argument as the push text. The
     * callbacks are empty, so a failed send has no visible effect here.
     */
    private void sendPrescribeMessage() {
        String targetId = this.targetId;
        Conversation.ConversationType type = io.rong.imlib.model.Conversation.ConversationType.PRIVATE;
        PrescribeMessage prescribeMessage = PrescribeMessage.obtain("1");
        Message message = Message.obtain(targetId, type,prescribeMessage);


        RongIM.getInstance().sendMessage(message, "正在开方", null, new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message message) {
                // 消息成功存到本地数据库的回调
            }
            @Override
            public void onSuccess(Message message) {
                // 消息通过网络发送成功的回调
            }
            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {
            }
        });
    }
}
