/*
 * Renders FollowUpListBean records as follow-up history detail rows through BaseQuickAdapter. On
 * each convert call, the adapter builds a fresh inner ViewHolder over the row's view and binds the
 * bean to it. Binding fills the time-slot label from the measure type code and formats blood
 * sugar, pressure and weight with units. It hides the pressure and weight rows when their values
 * are empty.
 */
package com.elrivia.baiyaohealth.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrivia.baiyaohealth.R;
import com.elrivia.baiyaohealth.model.FollowUpListBean;

public class FollowUpHistoryDetailAdapter extends BaseQuickAdapter<FollowUpListBean, BaseViewHolder> {


    public FollowUpHistoryDetailAdapter() {
        // BaseQuickAdapter inflates this layout for every row.
        super(R.layout.follow_up_history_datail_layout);
    }


    @Override
    protected void convert(BaseViewHolder helper, FollowUpListBean item) {
        bindDetail(helper, item);
    }

    protected void bindDetail(BaseViewHolder helper, FollowUpListBean item) {
        // No holder is cached on the row, so ButterKnife looks up every view again each time an
        // item is converted.
        FollowUpHistoryDetailAdapter.ViewHolder holder = new FollowUpHistoryDetailAdapter.ViewHolder(helper.itemView);
        holder.bindData(item);
    }

    class ViewHolder {
        @BindView(R.id.tv_time_slot)
        TextView tvTimeSlot;
        @BindView(R.id.tv_blood_sugar)
        TextView tvBloodSugar;
        @BindView(R.id.ll_blood_sugar)
        LinearLayout llBloodSugar;
        @BindView(R.id.tv_blood_pressure)
        TextView tvBloodPressure;
        @BindView(R.id.ll_blood_pressure)
        LinearLayout llBloodPressure;
        @BindView(R.id.tv_weight)
        TextView tvWeight;
        @BindView(R.id.ll_weight)
        LinearLayout llWeight;
        @BindView(R.id.tv_follow_up_content)
        TextView tvFollowUpContent;
        @BindView(R.id.ll_follow_up_content)
        LinearLayout llFollowUpContent;
        @BindView(R.id.tv_follow_up_time)
        TextView tvFollowUpTime;

        /**
         * This is a plain object, not a RecyclerView holder. It only gives named access to the
         * views inside the given row view.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        /**
         * Fills every label first and then sets visibility. Blood sugar and content are always
         * shown as set, while pressure and weight rows depend on their values.
         */
        public void bindData(FollowUpListBean data) {
            String measureType = data.getMeasureType();
            String bloodSugar = data.getBloodSugar();
            String diastolicPressure = data.getDiastolicPressure();
            String systolicPressure = data.getSystolicPressure();
            String weight = data.getWeight();
            String followUpConclusion = data.getFollowUpConclusion();
            tvFollowUpTime.setText(data.getFollowUpTime());
            setTimeSlot(measureType);
            // Concatenation appends the unit, e.g. "6.1" becomes "6.1mmol/L", and Java turns a
            // null value into the text "null".
            tvBloodSugar.setText(bloodSugar + "mmol/L");
            // Systolic "120" and diastolic "80" give "120/80mmHg". Visibility below depends on the
            // systolic value only.
            tvBloodPressure.setText(systolicPressure + "/" + diastolicPressure + "mmHg");
            tvFollowUpContent.setText(followUpConclusion);
            if (TextUtils.isEmpty(systolicPressure)) {
                llBloodPressure.setVisibility(View.GONE);
            } else {
                llBloodPressure.setVisibility(View.VISIBLE);
            }
            // For example, "65" shows as "65kg". The row is hidden when weight is null or empty.
            tvWeight.setText(weight + "kg");
            if (TextUtils.isEmpty(weight)) {
                llWeight.setVisibility(View.GONE);
            } else {
                llWeight.setVisibility(View.VISIBLE);
            }

        }

        private void setTimeSlot(String measureType) {
            // A null measureType is switched on as an empty code, since switching on a null String
            // raises a NullPointerException; unknown codes fall back to the plain label.
            switch (measureType == null ? "" : measureType) {
                // Codes "1" to "8" each pick a blood-sugar label with a time-of-day or meal
                // qualifier.
                case "1":
                    tvTimeSlot.setText("血糖（凌晨）");
                    break;
                case "2":
                    tvTimeSlot.setText("血糖（空腹）");
                    break;
                case "3":
                    tvTimeSlot.setText("血糖（早餐后）");
                    break;
                case "4":
                    tvTimeSlot.setText("血糖（午餐前）");
                    break;
                case "5":
                    tvTimeSlot.setText("血糖（午餐后）");
                    break;
                case "6":
                    tvTimeSlot.setText("血糖（晚餐前）");
                    break;
                case "7":
                    tvTimeSlot.setText("血糖（晚餐后）");
                    break;
                case "8":
                    tvTimeSlot.setText("血糖（睡前）");
                    break;
                default:
                    tvTimeSlot.setText("血糖");
                    break;
            }
        }
    }
}
