/*
 * Builds each row in code: a checkbox, then a column holding the template name and a
 * HerbalTagFlowLayout that shows its herb tags. The row's tag stores the HerbalTagAdapter created
 * with it, so convert can refill that adapter without searching for it. Selection is a single data
 * index that starts at 0; a checkbox click sets it from the adapter position minus the header
 * count and rebinds every row. Tapping the box that is already checked unchecks it briefly, and
 * the rebind restores it.
 */
package com.elrivia.baiyaohealth.adapter;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrivia.baiyaohealth.model.TempletListBean;
import com.elrivia.baiyaohealth.widget.herbal_flow.HerbalTagAdapter;
import com.elrivia.baiyaohealth.widget.herbal_flow.HerbalTagFlowLayout;

/**
 * 中药处方模版单选列表：每行勾选框、模版名称和可折叠的药材标签；默认选中第一行。
 */
public class SelectHerbalTempletAdapter extends BaseQuickAdapter<TempletListBean, BaseViewHolder> {

    private int selectedPosition = 0;

    public SelectHerbalTempletAdapter() {
        // Layout id 0 is never inflated, because onCreateDefViewHolder builds the row.
        super(0);
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        float density = parent.getResources().getDisplayMetrics().density;
        // 15dp converted to pixels for the row padding.
        int pad = (int) (15 * density);
        LinearLayout row = new LinearLayout(parent.getContext());
        row.setPadding(pad, pad, pad, pad);
        row.setBackgroundColor(Color.WHITE);
        row.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        CheckBox checkBox = new CheckBox(parent.getContext());
        checkBox.setId(android.R.id.checkbox);
        row.addView(checkBox);
        LinearLayout content = new LinearLayout(parent.getContext());
        content.setOrientation(LinearLayout.VERTICAL);
        content.setPadding(pad / 2, 0, 0, 0);
        TextView name = new TextView(parent.getContext());
        name.setId(android.R.id.text1);
        name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        name.setTextColor(Color.parseColor("#333333"));
        content.addView(name);
        HerbalTagFlowLayout flowLayout = new HerbalTagFlowLayout(parent.getContext());
        // android.R.id.list lets convert find the flow layout through helper.getView.
        flowLayout.setId(android.R.id.list);
        HerbalTagAdapter tagAdapter = new HerbalTagAdapter();
        flowLayout.setTagAdapter(tagAdapter);
        flowLayout.setItemModel(HerbalTagFlowLayout.MODEL_NAME_DOSE);
        content.addView(flowLayout);
        // Zero width with weight 1 gives the content column the width the checkbox leaves.
        row.addView(content, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        // Each row keeps its own tag adapter for its whole life, and convert reuses it on every
        // rebind.
        row.setTag(tagAdapter);
        return createBaseViewHolder(row);
    }

    @Override
    protected void convert(final BaseViewHolder helper, TempletListBean item) {
        helper.setText(android.R.id.text1, item.getName());
        ((HerbalTagAdapter) helper.itemView.getTag()).setData(item.getTemplateDetails());
        // A null detail list counts as 0, so the hint reads "共0种药材".
        int size = item.getTemplateDetails() == null ? 0 : item.getTemplateDetails().size();
        HerbalTagFlowLayout flowLayout = helper.getView(android.R.id.list);
        // The expand and fold hints are given the same text.
        flowLayout.setExpandHint("共" + size + "种药材");
        flowLayout.setFoldHint("共" + size + "种药材");
        CheckBox checkBox = helper.getView(android.R.id.checkbox);
        // Recomputed on every bind, since rows are recycled between items.
        checkBox.setChecked(helper.getAdapterPosition() - getHeaderLayoutCount() == selectedPosition);
        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 单选：重绘全部行以清掉原来的勾选
                selectedPosition = helper.getAdapterPosition() - getHeaderLayoutCount();
                notifyDataSetChanged();
            }
        });
    }
}
