/*
 * Shared single instance that builds a new Dialog on each show call, fills it with one follow-up
 * record's readings and an editable conclusion, and keeps the activity, record and chat target for
 * the click handlers. While the dialog is shown, the instance is registered on EventBus, so a
 * template picked in SelectFollowUpListActivity arrives through onMessageEvent and replaces the
 * conclusion text. Saving posts the conclusion with the record id. On success it sends the finish
 * message to the target, posts the end event and dismisses. The dismiss listener then unregisters
 * and drops the activity and dialog.
 */
package com.elrivia.baiyaohealth.widget;

import android.app.Dialog;
import android.content.DialogInterface;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.elrivia.baiyaohealth.R;
import com.elrivia.baiyaohealth.api.ApiCallback;
import com.elrivia.baiyaohealth.api.DoctorApi;
import com.elrivia.baiyaohealth.model.FollowUpListBean;
import com.elrivia.baiyaohealth.model.MyResponse;
import com.elrivia.baiyaohealth.rongcloud.message.FinishMessage;
import com.elrivia.baiyaohealth.ui.followup.SelectFollowUpListActivity;
import com.elrivia.baiyaohealth.util.DensityUtil;
import com.elrivia.baiyaohealth.util.ResultHolder;
import com.elrivia.baiyaohealth.util.ToastUtil;
import com.lzy.okgo.model.Response;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 结束随访：显示本次随访的测量数据，填写（或从随访模版选择）随访结论并保存。
 * 保存成功后给患者发 FinishMessage("5")（随访已结束），并发事件 0x9999999 让会话页刷新状态、清除 currentFollowId。
 */
public class FollowUpInfoDialog implements View.OnClickListener {
    /** SelectFollowUpListActivity 选中模版后发出，data 为结论文字 */
    private static final int CODE_CONCLUSION = 0x999999;
    /**
     * Posted after a successful save; it differs from CODE_CONCLUSION, so this class's own
     * subscriber ignores it.
     */
    private static final int CODE_FOLLOW_UP_END = 0x9999999;
    /**
     * Indexed by measureType minus 1.
     */
    private static final String[] TIME_SLOTS = {"凌晨", "空腹", "早餐后", "午餐前", "午餐后", "晚餐前", "晚餐后", "睡前"};
    /**
     * Created on the first getInstance call; each show call overwrites the per-dialog fields
     * below.
     */
    private static FollowUpInfoDialog instance;

    private FragmentActivity activity;
    private Dialog dialog;
    private EditText etConclusion;
    private FollowUpListBean detail;
    private String targetId;

    public static FollowUpInfoDialog getInstance() {
        if (instance == null) {
            instance = new FollowUpInfoDialog();
        }
        return instance;
    }

    public void show(FragmentActivity activity, FollowUpListBean detail, String targetId) {
        this.activity = activity;
        this.detail = detail;
        this.targetId = targetId;
        dialog = new Dialog(activity, R.style.dialog_style);
        dialog.setContentView(R.layout.dialog_follow_up_info);
        // Width is 85% of the screen, for example 918px on a 1080px screen; height wraps the
        // content.
        dialog.getWindow().setLayout(DensityUtil.getScreenWidth(activity) * 85 / 100, ViewGroup.LayoutParams.WRAP_CONTENT);

        setText(R.id.tv_name, detail.getCustomerUserName() + "    年龄: " + detail.getCustomerUserAge() + "岁");
        setText(R.id.tv_measure_time, detail.getMeasureTime());
        String sugar = detail.getBloodSugar();
        // Each optional reading becomes null when its source is empty, and setText then hides that
        // row; the blood pressure row depends only on the systolic value.
        setText(R.id.tv_blood_sugar, TextUtils.isEmpty(sugar) ? null : timeSlot(detail.getMeasureType()) + "：" + sugar + "mmol/L");
        String systolic = detail.getSystolicPressure();
        setText(R.id.tv_blood_pressure, TextUtils.isEmpty(systolic) ? null
                : "血压：" + systolic + "/" + detail.getDiastolicPressure() + "mmHg");
        String weight = detail.getWeight();
        setText(R.id.tv_weight, TextUtils.isEmpty(weight) ? null : "体重：" + weight + "kg");
        String conclusion = detail.getConclusion();
        setText(R.id.tv_conclusion, TextUtils.isEmpty(conclusion) ? null : "测量结论：" + conclusion);
        etConclusion = dialog.findViewById(R.id.et_conclusion);
        etConclusion.setText(detail.getFollowUpConclusion());
        dialog.findViewById(R.id.tv_template).setOnClickListener(this);
        dialog.findViewById(R.id.bt_cancel).setOnClickListener(this);
        dialog.findViewById(R.id.bt_confirm).setOnClickListener(this);

        // 选模版的结论经 EventBus 送回，对话框显示期间才接收
        if (!EventBus.getDefault().isRegistered(this)) {
            // Guarded because EventBus throws when the same subscriber registers twice, which
            // would happen if show ran again before the previous dialog was dismissed.
            EventBus.getDefault().register(this);
        }
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                if (d == dialog) {  // 只有当前显示的对话框关闭时才注销、释放
                    EventBus.getDefault().unregister(FollowUpInfoDialog.this);
                    FollowUpInfoDialog.this.activity = null;
                    dialog = null;
                }
            }
        });
        dialog.show();
    }

    /** 空值隐藏该行 */
    private void setText(int id, String text) {
        // Works only while dialog is set, which holds inside show.
        TextView view = dialog.findViewById(id);
        view.setText(text);
        view.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    /** measureType 1..8 对应的血糖测量时段，其它显示 "血糖" */
    private static String timeSlot(String measureType) {
        // Empty or non-numeric types become 0 and fall through to plain 血糖: for example, "3" gives
        // 血糖（早餐后）, while "9" gives 血糖.
        int type = TextUtils.isEmpty(measureType) || !TextUtils.isDigitsOnly(measureType) ? 0 : Integer.parseInt(measureType);
        return type >= 1 && type <= TIME_SLOTS.length ? "血糖（" + TIME_SLOTS[type - 1] + "）" : "血糖";
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ResultHolder resultHolder) {
        if (resultHolder.getCode() == CODE_CONCLUSION && etConclusion != null) {
            // The data is cast to String, so any sender of this code must put the conclusion text
            // in it.
            etConclusion.setText((String) resultHolder.getData());
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_template:
                // Opens the template list from the activity given to show; the chosen text comes
                // back as a CODE_CONCLUSION event.
                SelectFollowUpListActivity.start(activity);
                break;
            case R.id.bt_cancel:
                dialog.dismiss();
                break;
            case R.id.bt_confirm:
                save();
                break;
        }
    }

    private void save() {
        String conclusion = etConclusion.getText().toString().trim();
        if (conclusion.isEmpty()) {
            ToastUtil.showCenterToast("请输入随访结论");
            return;
        }
        // The current dialog and target are captured, so the callback acts on the dialog that
        // started the request even if a later show replaces the fields.
        final Dialog shown = dialog;
        final String receiver = targetId;
        // Disabled to stop double submission; onFinish turns it back on.
        shown.findViewById(R.id.bt_confirm).setEnabled(false);
        // EndFollowUpPlugin 把 currentFollowId 放进 followUpRecordId，作为本次随访记录的 id 提交
        DoctorApi.saveFollowUpConclusion(conclusion, detail.getFollowUpRecordId(), new ApiCallback<MyResponse<Integer>>() {
            @Override
            public void onSuccess(Response<MyResponse<Integer>> response) {
                // Sends FinishMessage with "5" to the captured receiver in a private conversation,
                // with 随访已结束 as push text and no push data or send callback.
                Message message = Message.obtain(receiver, Conversation.ConversationType.PRIVATE, FinishMessage.obtain("5"));
                RongIM.getInstance().sendMessage(message, "随访已结束", null, null);
                EventBus.getDefault().post(new ResultHolder<>(CODE_FOLLOW_UP_END));
                ToastUtil.showCenterToast("随访已结束");
                // Dismissing runs the listener set in show, which unregisters from EventBus while
                // this is still the current dialog.
                shown.dismiss();
            }

            @Override
            public void onFinish() {
                shown.findViewById(R.id.bt_confirm).setEnabled(true);
            }
        });
    }
}
