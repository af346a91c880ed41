/*
 * Renders FollowUpAnswerMessage items as a card of follow-up readings. newView inflates the card
 * and stores a ViewHolder in its tag. bindView parses the message payload with Gson into a
 * FollowUpListBean, then fills in the measure time, the blood sugar value and its time-slot label,
 * the blood pressure and the weight. Rows without a value are hidden. Every item in the
 * conversation list gets the same summary, and tapping a card does nothing.
 */
package com.elrivia.baiyaohealth.rongcloud.message;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrivia.baiyaohealth.R;
import com.elrivia.baiyaohealth.model.FollowUpListBean;
import com.google.gson.Gson;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.MessageContent;

/**
 * Registers this provider for FollowUpAnswerMessage and keeps the read state visible.
 */
@ProviderTag(messageContent = FollowUpAnswerMessage.class, showReadState = true)
public class FollowUpAnswerProvider extends IContainerItemProvider.MessageProvider<FollowUpAnswerMessage> {

    @Override
    public void bindView(View v, int position, FollowUpAnswerMessage content, UIMessage message) {
        bindMessageView(v, position, content, message);
    }

    @Override
    public Spannable getContentSummary(FollowUpAnswerMessage data) {
        return buildSummary(data);
    }

    @Override
    public void onItemClick(View view, int position, FollowUpAnswerMessage content, UIMessage message) {
        handleItemClick(view, position, content, message);
    }

    /**
     * Parses the payload as a FollowUpListBean. An empty payload makes Gson return null, and
     * the view is then left unbound.
     */
    public void bindMessageView(View v, int position, FollowUpAnswerMessage content, UIMessage message) {
        ViewHolder holder = (ViewHolder) v.getTag();

        String payload = content.getPayload();

        // A new Gson is created on every bind. The bean's getters supply each value as a string.
        FollowUpListBean followUpUserData = new Gson().fromJson(payload, FollowUpListBean.class);
        if (followUpUserData == null) {
            return;
        }
        String bloodSugar = followUpUserData.getBloodSugar();
        String diastolicPressure = followUpUserData.getDiastolicPressure();
        String systolicPressure = followUpUserData.getSystolicPressure();
        String weight = followUpUserData.getWeight();
        String measureTime = followUpUserData.getMeasureTime();

        // Built before the check below. For example, systolic "120" and diastolic "80" give
        // "120/80mmHg", but the row is shown only when the systolic value is non-empty.
        String bloodPressure = systolicPressure + "/" + diastolicPressure+"mmHg";
        holder.tvFollowUpTime.setText(measureTime);
        // The unit suffix always makes this text non-empty, so setRowText keeps the blood sugar
        // row visible whenever the payload parsed.
        setRowText(holder.rlBloodSugar, holder.tvBloodSugar, bloodSugar + "mmol/L");
        String measureType = followUpUserData.getMeasureType();
        setBloodSugarLabel(holder.tvTimeSlot, measureType);
        // With an empty value the row is hidden, so a recycled view does not keep an earlier
        // reading.
        if (!TextUtils.isEmpty(systolicPressure)) {
            setRowText(holder.rlBloodPressure, holder.tvBloodPressure, bloodPressure);
        } else {
            holder.rlBloodPressure.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(weight)) {
            setRowText(holder.rlWeight, holder.tvWeight, weight + "kg");
        } else {
            holder.rlWeight.setVisibility(View.GONE);
        }
    }

    /**
     * Hides the row for empty text. Otherwise it sets the text and makes the row visible again,
     * which a recycled row hidden by an earlier bind needs.
     */
    public void setRowText(RelativeLayout rowLayout, TextView rowText, String text) {
        if (TextUtils.isEmpty(text)) {
            rowLayout.setVisibility(View.GONE);
        } else {
            rowText.setText(text);
            rowLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The summary is the same fixed text whatever the payload contains.
     */
    public Spannable buildSummary(FollowUpAnswerMessage data) {
        return new SpannableString("随访");
    }

    @Override
    public View newView(Context context, ViewGroup group) {
        View view = LayoutInflater.from(context).inflate(R.layout.follow_up_answer_provider_layout, null);
        view.setTag(new ViewHolder(view));
        return view;
    }

    // Maps the measurement slot code to the blood sugar label text.
    private void setBloodSugarLabel(TextView bloodSugarLabel, String measureType) {
        // A null code is mapped to "" because switching on a null String throws. For example, "3"
        // shows "血糖（早餐后）", while "9", "" or null fall to the plain "血糖" label.
        switch (measureType == null ? "" : measureType) {
            case "1":
                bloodSugarLabel.setText("血糖（凌晨）");
                break;
            case "2":
                bloodSugarLabel.setText("血糖（空腹）");
                break;
            case "3":
                bloodSugarLabel.setText("血糖（早餐后）");
                break;
            case "4":
                bloodSugarLabel.setText("血糖（午餐前）");
                break;
            case "5":
                bloodSugarLabel.setText("血糖（午餐后）");
                break;
            case "6":
                bloodSugarLabel.setText("血糖（晚餐前）");
                break;
            case "7":
                bloodSugarLabel.setText("血糖（晚餐后）");
                break;
            case "8":
                bloodSugarLabel.setText("血糖（睡前）");
                break;
            default:
                bloodSugarLabel.setText("血糖");
                break;
        }
    }

    /**
     * Intentionally empty, so tapping an answer card has no effect.
     */
    public void handleItemClick(View view, int position, FollowUpAnswerMessage content, UIMessage message) {
    }



    /**
     * Its fields are set by ButterKnife.bind and released by the matching binding's unbind.
     */
    class ViewHolder {
        @BindView(R.id.tv_time_slot)
        TextView tvTimeSlot;
        @BindView(R.id.tv_blood_sugar)
        TextView tvBloodSugar;
        @BindView(R.id.rl_blood_sugar)
        RelativeLayout rlBloodSugar;
        @BindView(R.id.tv_blood_pressure)
        TextView tvBloodPressure;
        @BindView(R.id.rl_blood_pressure)
        RelativeLayout rlBloodPressure;
        @BindView(R.id.tv_weight)
        TextView tvWeight;
        @BindView(R.id.rl_weight)
        RelativeLayout rlWeight;
        @BindView(R.id.tv_follow_up_time)
        TextView tvFollowUpTime;
        @BindView(R.id.ll_follow_up_content)
        LinearLayout llFollowUpContent;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
