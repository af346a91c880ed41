/*
 * Supplies BaseListAdapter with a layout, a holder and a binding step for each InspectBean. Each
 * bind writes the name and unit and installs a row click listener that reports the item with the
 * position it was bound at. The holder is an empty anonymous subclass, because
 * RecyclerView.ViewHolder is abstract; views are looked up on every bind rather than cached.
 */
package com.elrivia.baiyaohealth.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.elrivia.baiyaohealth.R;
import com.elrivia.baiyaohealth.base.BaseListAdapter;
import com.elrivia.baiyaohealth.model.InspectBean;

import java.util.List;

/**
 * 检验 / 检查项目选择列表：每行项目名和单位，点击行回调 OnInspectSelectListener。
 */
public class SelectInspectAdapter extends BaseListAdapter<InspectBean> {

    public interface OnInspectSelectListener {
        void onInspectSelected(InspectBean bean, int position);
    }

    private OnInspectSelectListener onInspectSelectListener;

    public SelectInspectAdapter(List<InspectBean> items, Context context) {
        super(items, context);
    }

    public void setOnInspectSelectListener(OnInspectSelectListener listener) {
        this.onInspectSelectListener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.templet_text_item;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View view) {
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    protected void bindViewHolder(RecyclerView.ViewHolder holder, final InspectBean item, final int position) {
        ((TextView) holder.itemView.findViewById(R.id.tv_name)).setText(item.getName());
        ((TextView) holder.itemView.findViewById(R.id.tv_number)).setText(item.getUnit());
        // The listener is read at click time, so one set after binding still works, and none set
        // means the tap does nothing.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onInspectSelectListener != null) {
                    // The position is the one captured at bind time.
                    onInspectSelectListener.onInspectSelected(item, position);
                }
            }
        });
    }
}
