/*
 * Lists a prescription's medicines by overriding BaseListAdapter's createViewHolder,
 * bindViewHolder and getLayoutId hooks. The row count is capped at two unless expanded is set; an
 * expanded list uses the base count. Each row shows name, specification, quantity, usage,
 * frequency and single dose, plus a day count from the note when there is one.
 */
package com.elrivia.baiyaohealth.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrivia.baiyaohealth.R;
import com.elrivia.baiyaohealth.base.BaseListAdapter;
import com.elrivia.baiyaohealth.model.MedicineBean;

import java.util.List;

public class PrescribeMedicineItemAdapter extends BaseListAdapter<MedicineBean> {

    //是否展开
    private boolean expanded = false;

    public PrescribeMedicineItemAdapter(List<MedicineBean> items, Context context) {
        super(items, context);
    }


    /**
     * Only stores the flag; the new row count takes effect once the RecyclerView asks for the
     * count again, for example after a notify call.
     */
    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }


    /**
     * Example: five collapsed items give 2, one item gives 1 and no items give 0, while an
     * expanded list defers to the base count.
     */
    @Override
    public int getItemCount() {
        if (items.size() == 0) return 0;
        //选中则显示所有
        if (expanded) return super.getItemCount();
        //长度少于2，则显示所有
        if (items.size() < 2) return 1;
        //其他情况显示2个
        return 2;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View view) {
        return new MyViewHolder(view);
    }

    @Override
    protected void bindViewHolder(RecyclerView.ViewHolder holder, MedicineBean item, int position) {
        // A null item or another holder type leaves the row unchanged.
        if (item != null && holder instanceof MyViewHolder) {
            ((MyViewHolder) holder).bind(item, position);
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.prescribe_detail_content_item;
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_medicine_name)
        TextView tvMedicalName;
        @BindView(R.id.tv_rule)
        TextView tvRule;
        @BindView(R.id.tv_way)
        TextView tvWay;
        @BindView(R.id.tv_frequency)
        TextView tvFrequency;
        @BindView(R.id.tv_dose)
        TextView tvDose;
        @BindView(R.id.tv_medicine_count)
        TextView tvMedicalNum;
        @BindView(R.id.ll_item)
        LinearLayout llItem;
        @BindView(R.id.tv_days)
        TextView tv_days;
        @BindView(R.id.last_line)
        View last_line;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void bind(MedicineBean item, int position) {
            String generalName = item.getGeneralName();
            String specification = item.getSpecification();
            int num = item.getNumber();
            int cartNum = item.getNum();
            // number takes priority and the cart num is used only when it is 0: number 0 with num
            // 3 shows "x3", and number 2 shows "x2".
            if (num == 0) {
                tvMedicalNum.setText("x" + cartNum);
            } else {
                tvMedicalNum.setText("x" + num);
            }
            tvRule.setText("规格：" + specification);
            tvMedicalName.setText(generalName);

            String way = item.getUsage();
            String frequency = item.getMedicineFrequent();
            String dose = item.getSingleDose();
            item.getTakeTime();
            String days = item.getNote();
            // Empty values become "" so recycled rows do not keep old text.
            tvWay.setText(TextUtils.isEmpty(way) ? "" : way);
            tvFrequency.setText(TextUtils.isEmpty(frequency) ? "" : frequency);
            tvDose.setText(TextUtils.isEmpty(dose) ? "" : dose);
            // A non-empty note becomes a total-days label, so "7" is shown as 共7天, and last_line
            // appears with it; otherwise both are hidden.
            if (!TextUtils.isEmpty(days)) {
                tv_days.setVisibility(View.VISIBLE);
                tv_days.setText("共" + days + "天");
                last_line.setVisibility(View.VISIBLE);
            } else {
                tv_days.setVisibility(View.GONE);
                last_line.setVisibility(View.GONE);
            }

        }
    }
}
