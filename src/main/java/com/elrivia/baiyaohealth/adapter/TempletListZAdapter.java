/*
 * Shows the same template rows as TempletListAdapter, but on the project's BaseRecyclerAdapter.
 * createItemViewHolder inflates item_templet_layout and wraps it in a ViewHolder once per created
 * row, and bindItemViewHolder fills it for each position. Each bind sets the bean's name and
 * installs a new TempletTextAdapter over the bean's template details in the nested list. The
 * context field inherited from the base class is used both for inflation and for the nested
 * adapter.
 */
package com.elrivia.baiyaohealth.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrivia.baiyaohealth.R;
import com.elrivia.baiyaohealth.base.BaseRecyclerAdapter;
import com.elrivia.baiyaohealth.model.TempletListBean;
import com.elrivia.baiyaohealth.widget.NoTouchRecyclerView;

public class TempletListZAdapter extends BaseRecyclerAdapter<TempletListBean> {

    public TempletListZAdapter(Context context) {
        super(context, 0);
    }

    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_templet_layout, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    protected void bindItemViewHolder(RecyclerView.ViewHolder holder, TempletListBean item, int position) {
        // Rows whose holder is of any other type are left unbound.
        if (holder instanceof ViewHolder) {
            ((ViewHolder) holder).bind(item, position);
        }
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
            // The layout manager is set once per holder here, so bind only has to swap the nested
            // adapter.
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            recyclerView.setLayoutManager(layoutManager);
        }

        public void bind(TempletListBean bean, int position) {
            tvName.setText(bean.getName());
            TempletTextAdapter patientAdapter = new TempletTextAdapter(bean.getTemplateDetails(), context);
            recyclerView.setAdapter(patientAdapter);

        }
    }
}
