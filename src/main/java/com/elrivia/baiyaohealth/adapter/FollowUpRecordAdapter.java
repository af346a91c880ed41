/*
 * Shows FollowUpListBean records as follow-up record rows through the app's BaseRecyclerAdapter.
 * createItemViewHolder inflates the row layout returned by initListeners and wraps it in a holder.
 * bindItemViewHolder passes each bean to that holder, which fills patient name, age and round
 * avatar along with the blood-sugar label, measurements and conclusion. The pressure and weight
 * rows are hidden when their values are empty.
 */
package com.elrivia.baiyaohealth.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrivia.baiyaohealth.R;
import com.elrivia.baiyaohealth.base.BaseRecyclerAdapter;
import com.elrivia.baiyaohealth.model.FollowUpListBean;
import com.elrivia.baiyaohealth.util.ImageLoader;

public class FollowUpRecordAdapter extends BaseRecyclerAdapter<FollowUpListBean> {

    public FollowUpRecordAdapter(Context context) {
        super(context, 0);
    }

    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // inflater is provided by the base class. The row is inflated with no parent, so the
        // root's layout_ attributes are not resolved against the RecyclerView.
        View convertView = inflater.inflate(initListeners(), null);
        return new ViewHolder(convertView);
    }

    @Override
    protected void bindItemViewHolder(RecyclerView.ViewHolder holder, FollowUpListBean data, int position) {
        // Only holders created by this adapter are bound. Any other holder type from the base
        // class is left unchanged.
        if (holder instanceof ViewHolder) {
            ((ViewHolder) holder).bindData(data);
        }
    }

    /**
     * Returns the row layout id that createItemViewHolder inflates.
     */
    public int initListeners() {
        return R.layout.follow_up_record_item;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_time_slot)
        TextView tvTimeSlot;
        @BindView(R.id.iv_avatar)
        ImageView ivAvatar;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_age)
        TextView tvAge;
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

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * Sets the time slot and measurement labels first, then visibility, then the patient
         * fields. Blood sugar and conclusion rows are never hidden here.
         */
        public void bindData(FollowUpListBean data) {
            String measureType = data.getMeasureType();
            String bloodSugar = data.getBloodSugar();
            String diastolicPressure = data.getDiastolicPressure();
            String systolicPressure = data.getSystolicPressure();
            String weight = data.getWeight();
            String conclusion = data.getConclusion();
            String careUserSex = data.getCustomerUserSex();
            setTimeSlot(measureType);
            tvBloodSugar.setText(bloodSugar + "mmol/L");
            // Systolic "130" and diastolic "85" display as "130/85mmHg". Only an empty systolic
            // value hides the row.
            tvBloodPressure.setText(systolicPressure + "/" + diastolicPressure + "mmHg");
            if (TextUtils.isEmpty(systolicPressure)) {
                llBloodPressure.setVisibility(View.GONE);
            } else {
                llBloodPressure.setVisibility(View.VISIBLE);
            }
            // For example, "70" shows as "70kg". A null or empty weight hides the row.
            tvWeight.setText(weight + "kg");
            if (TextUtils.isEmpty(weight)) {
                llWeight.setVisibility(View.GONE);
            } else {
                llWeight.setVisibility(View.VISIBLE);
            }
            tvFollowUpContent.setText(conclusion);

            tvName.setText(data.getCustomerUserName());
            // The age is placed between a label and a unit, so an age of 45 shows as "年龄: 45岁".
            tvAge.setText("年龄: " + data.getCustomerUserAge() + "岁");
            // The ImageLoader singleton loads the icon into the avatar view cropped as a circle.
            ImageLoader.getInstance().displayCircleImage(data.getCustomerUserIcon(), ivAvatar);
        }

        private void setTimeSlot(String measureType) {
            // A null measureType is switched on as an empty code, since switching on a null String
            // throws; codes outside 1 to 8 show the plain label.
            switch (measureType == null ? "" : measureType) {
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
