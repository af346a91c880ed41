/*
 * Lists templates for single selection; each row shows the template name, a nested list of its
 * details and a checkbox. The shared selectedPosition decides which checkbox is on. Tapping a
 * row's check area moves the selection and redraws all rows. Tapping tvTime returns that row's
 * bean to the hosting activity with result code 3000 and closes it.
 */
package com.elrivia.baiyaohealth.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrivia.baiyaohealth.R;
import com.elrivia.baiyaohealth.model.TempletListBean;
import com.elrivia.baiyaohealth.widget.NoTouchRecyclerView;

public class SelectTempletListAdapter extends BaseQuickAdapter<TempletListBean, BaseViewHolder> {
    /**
     * Starts at 0, so the first row shows as selected before any tap; getSelectedPosition reads it
     * back.
     */
    private int selectedPosition = 0;

    @Override
    protected void convert(BaseViewHolder baseViewHolder, TempletListBean bean) {
        bindTemplet(baseViewHolder, bean);
    }

    public SelectTempletListAdapter() {
        super(R.layout.item_select_templet_layout);
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    protected void bindTemplet(BaseViewHolder baseViewHolder, final TempletListBean bean) {
        final View itemView = baseViewHolder.itemView;
        // A new ViewHolder is built on every bind, so its views are looked up and a layout manager
        // is set each time.
        new ViewHolder(itemView).bind(bean,baseViewHolder.getAdapterPosition());
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.recyclerView)
        NoTouchRecyclerView recyclerView;
        @BindView(R.id.ll_check)
        LinearLayout llCheck;
        @BindView(R.id.cb_select)
        CheckBox cbSelect;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
            recyclerView.setLayoutManager(layoutManager);
        }

        public void bind(final TempletListBean bean, final int position) {
            // The checkbox is recomputed from selectedPosition on every bind, so a recycled row
            // never keeps another row's check.
            if (selectedPosition == position) {
                cbSelect.setChecked(true);
            } else {
                cbSelect.setChecked(false);
            }
            tvName.setText(bean.getName());
            tvTime.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // mContext must be an Activity here, or the cast throws.
                    Intent intent = new Intent();
                    intent.putExtra("bean",bean);
                    ((Activity)mContext).setResult(3000, intent);
                    ((Activity)mContext).finish();
                }
            });
            TempletTextAdapter adapter = new TempletTextAdapter(bean.getTemplateDetails(),mContext);
            recyclerView.setAdapter(adapter);
            llCheck.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Example: with row 0 selected, tapping row 2 sets selectedPosition to 2. The
                    // full refresh then rebinds both rows, unchecking row 0 and checking row 2.
                    selectedPosition = position;
                    notifyDataSetChanged();
                }
            });
        }
    }
}
