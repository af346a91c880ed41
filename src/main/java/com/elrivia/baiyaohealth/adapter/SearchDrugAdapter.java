/*
 * Lists drug search keys in a draggable list, one search_drug_item row per SearchDrugBean. convert
 * shows the bean's key, and shows or hides the drag handle according to dragEnabled, which starts
 * false.
 */
package com.elrivia.baiyaohealth.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrivia.baiyaohealth.R;
import com.elrivia.baiyaohealth.model.SearchDrugBean;

import java.util.List;

public class SearchDrugAdapter extends BaseItemDraggableAdapter<SearchDrugBean, BaseViewHolder> {

    /**
     * Read only during convert, so changing it affects rows as they are next bound.
     */
    private boolean dragEnabled;

    public SearchDrugAdapter(List<SearchDrugBean> data, Context context) {
        super(R.layout.search_drug_item, data);
        dragEnabled = false;
    }

    public void setDragEnabled(boolean dragEnabled) {
        // No refresh happens here; rows already on screen keep their handle state until the
        // adapter is notified and rebinds them.
        this.dragEnabled = dragEnabled;
    }


    @Override
    protected void convert(BaseViewHolder holder, SearchDrugBean bean) {
        // A new holder is built around the item view on each convert, which repeats the view
        // lookup.
        ViewHolder vh = new ViewHolder(holder.itemView);
        vh.tvTitle.setText(bean.getKey());
        if (dragEnabled) {
            vh.ivDrag.setVisibility(View.VISIBLE);
        } else {
            vh.ivDrag.setVisibility(View.GONE);
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.ll_item)
        LinearLayout llItem;
        @BindView(R.id.iv_drag)
        ImageView ivDrag;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
