/*
 * Builds each row in code, not from a layout: a checkbox, then a column with the name, creation
 * time and conclusion under framework ids. Selection is a single data index that starts at 0. A
 * checkbox click sets it to the row's adapter position minus the header count and rebinds every
 * row, so only one box stays checked. With one header, tapping the row at adapter position 3
 * selects data index 2.
 */
package com.elrivia.baiyaohealth.adapter;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrivia.baiyaohealth.model.FollowUpTemplateBean;

/**
 * 随访模版单选列表：每行左侧勾选框，右侧模版名称、创建时间和随访结论；默认选中第一行。
 */
public class SelectFollowUpListAdapter extends BaseQuickAdapter<FollowUpTemplateBean, BaseViewHolder> {

    /**
     * A data index that excludes headers; starting at 0 makes the first row checked before any
     * tap.
     */
    private int selectedPosition = 0;

    public SelectFollowUpListAdapter() {
        // Layout id 0 is never inflated, because onCreateDefViewHolder builds the row itself.
        super(0);
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        float density = parent.getResources().getDisplayMetrics().density;
        // 15dp in pixels; at density 2.0 this is 30px of padding.
        int pad = (int) (15 * density);
        LinearLayout row = new LinearLayout(parent.getContext());
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setPadding(pad, pad, pad, pad);
        row.setBackgroundColor(Color.WHITE);
        row.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        CheckBox checkBox = new CheckBox(parent.getContext());
        checkBox.setId(android.R.id.checkbox);
        row.addView(checkBox);
        LinearLayout texts = new LinearLayout(parent.getContext());
        texts.setOrientation(LinearLayout.VERTICAL);
        texts.setPadding(pad / 2, 0, 0, 0);
        texts.addView(text(row, android.R.id.text1, 15, "#333333"));
        texts.addView(text(row, android.R.id.text2, 12, "#999999"));
        texts.addView(text(row, android.R.id.summary, 13, "#666666"));
        // Zero width with weight 1 gives the text column all the width the checkbox leaves.
        row.addView(texts, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return createBaseViewHolder(row);
    }

    /**
     * parent is used only for its context.
     */
    private static TextView text(View parent, int id, int sp, String color) {
        TextView tv = new TextView(parent.getContext());
        tv.setId(id);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        tv.setTextColor(Color.parseColor(color));
        return tv;
    }

    @Override
    protected void convert(final BaseViewHolder helper, FollowUpTemplateBean item) {
        helper.setText(android.R.id.text1, item.getTemplateName());
        helper.setText(android.R.id.text2, item.getCreateTime());
        // String concatenation shows a null conclusion as the word "null" after the prefix.
        helper.setText(android.R.id.summary, "随访结论：" + item.getFollowUpConclusion());
        CheckBox checkBox = helper.getView(android.R.id.checkbox);
        // Worked out again on every bind, because a recycled row may still show the checked state
        // of another item.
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
