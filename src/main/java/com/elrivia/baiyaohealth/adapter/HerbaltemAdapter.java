/*
 * Lists the herbs of a prescription or template as editable rows, using BaseListAdapter with the
 * herbal_medicine_item layout. bindViewHolder hands each MedicineBean and its position to the
 * holder, which fills the name, dose and unit from whichever of two field sets is filled. A delete
 * removes the bean from items and refreshes this adapter and the enclosing RecyclerView adapter. A
 * row tap asks the hosting activity, if it is one of two known types, to open its edit dialog.
 */
package com.elrivia.baiyaohealth.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrivia.baiyaohealth.R;
import com.elrivia.baiyaohealth.base.BaseListAdapter;
import com.elrivia.baiyaohealth.model.MedicineBean;
import com.elrivia.baiyaohealth.ui.prescribe.PrescriptionDetailActivity;
import com.elrivia.baiyaohealth.ui.prescribe.TemplteDetailActivity;

import java.util.List;

/**
 * 药材列表 Adapter
 */

public class HerbaltemAdapter extends BaseListAdapter<MedicineBean> {

    /**
     * Outer adapter that holds this list, refreshed after each delete.
     */
    RecyclerView.Adapter parentAdapter;

    public HerbaltemAdapter(RecyclerView.Adapter parentAdapter, List<MedicineBean> items, Context context) {
        super(items, context);
        this.parentAdapter = parentAdapter;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(2131297629)
        TextView tvName;
        @BindView(R.id.tv_number)
        TextView tvNumber;
        @BindView(R.id.tv_unit)
        TextView tvUnit;
        @BindView(R.id.iv_delete)
        ImageView ivDelete;
        @BindView(R.id.rl_item)
        LinearLayout rlItem;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        private void bind(final MedicineBean data, final int position) {
            final String name = data.getName();
            // Each shown value falls back to a second field: name falls back to medicineName and
            // unit to singleDoseUnit when empty, and number falls back to weight when 0. For
            // example, number 0 with weight 12 shows "12".
            final String nameStr = !TextUtils.isEmpty(name) ? name : data.getMedicineName();
            final String unit = data.getUnit();
            final String unitStr = !TextUtils.isEmpty(unit) ? unit : data.getSingleDoseUnit();
            final int number = data.getNumber();
            final int numberStr = number == 0 ? data.getWeight() : number;

            tvName.setText(nameStr);
            tvUnit.setText(unitStr);
            tvNumber.setText(numberStr + "");

            ivDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // List.remove(Object) drops the first element equal to data, so the captured
                    // position plays no part in the delete.
                    items.remove(data);
                    notifyDataSetChanged();
                    if (context instanceof PrescriptionDetailActivity) {
                        ((PrescriptionDetailActivity) context).updateSubmitState();
                    }
                    // The outer adapter is refreshed last, after this list and the prescription
                    // activity's submit state are updated.
                    parentAdapter.notifyDataSetChanged();
                }
            });

            //编辑
            rlItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The edit call goes to whichever of the two activities hosts the list,
                    // passing the position captured at bind time. In any other context the tap
                    // does nothing.
                    if (context instanceof PrescriptionDetailActivity) {
                        ((PrescriptionDetailActivity) context).openEditDialog(data, position);
                    } else if (context instanceof TemplteDetailActivity) {
                        ((TemplteDetailActivity) context).showEditDialog(data, position);
                    }
                }
            });
        }
    }

    @Override
    protected void bindViewHolder(RecyclerView.ViewHolder holder, MedicineBean data, int position) {
        if (holder instanceof ViewHolder) {
            ((ViewHolder) holder).bind(data, position);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.herbal_medicine_item;
    }
}
