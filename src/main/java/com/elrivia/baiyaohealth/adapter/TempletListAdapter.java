/*
 * Shows TempletListBean rows with the quick-adapter library, one item_templet_layout per bean,
 * each holding a nested NoTouchRecyclerView of the bean's template details rendered by
 * TempletTextAdapter. On each convert call the library's row view is wrapped in a fresh
 * ViewHolder. That holder binds its views and sets a vertical LinearLayoutManager, and then
 * receives the name and a nested adapter.
 */
package com.elrivia.baiyaohealth.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrivia.baiyaohealth.R;
import com.elrivia.baiyaohealth.model.TempletListBean;
import com.elrivia.baiyaohealth.widget.NoTouchRecyclerView;

public class TempletListAdapter extends BaseQuickAdapter<TempletListBean, BaseViewHolder> {
    public TempletListAdapter() {
        super(R.layout.item_templet_layout);
    }

    @Override
    protected void convert(BaseViewHolder holder, TempletListBean bean) {
        bindTemplet(holder, bean);
    }

    protected void bindTemplet(BaseViewHolder holder, TempletListBean bean) {
        // A new holder is built around the library's itemView on every bind, so the layout manager
        // and a new TempletTextAdapter are installed again each time the row is shown.
        ViewHolder viewHolder = new ViewHolder(holder.itemView);
        viewHolder.bind(bean, holder.getAdapterPosition());
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.recyclerView)
        NoTouchRecyclerView recyclerView;
        @BindView(R.id.ll_item)
        LinearLayout llitem;


        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
            recyclerView.setLayoutManager(layoutManager);
        }

        public void bind(TempletListBean bean, int position) {
            tvName.setText(bean.getName());
            TempletTextAdapter patientAdapter = new TempletTextAdapter(bean.getTemplateDetails(), mContext);
            recyclerView.setAdapter(patientAdapter);

        }
    }

}
