/*
 * Shows herbal templates as a list with one row per TempletListBean, each showing the template
 * name and a HerbalTagFlowLayout of its herbs. Rows are inflated in createItemViewHolder from
 * templet_detail_herbal_content_list, and the base adapter receives 0 as its layout id. Each
 * holder builds its own HerbalTagAdapter once at creation. bind then only swaps that adapter's
 * data and the hint texts.
 */
package com.elrivia.baiyaohealth.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrivia.baiyaohealth.R;
import com.elrivia.baiyaohealth.base.BaseRecyclerAdapter;
import com.elrivia.baiyaohealth.model.TempletListBean;
import com.elrivia.baiyaohealth.widget.herbal_flow.HerbalTagAdapter;
import com.elrivia.baiyaohealth.widget.herbal_flow.HerbalTagFlowLayout;

public class HerbalTempleAdapter extends BaseRecyclerAdapter<TempletListBean> {

    public HerbalTempleAdapter(Context context) {
        super(context, 0);
    }

    /**
     * Wraps an already inflated row view, and createItemViewHolder relies on it.
     */
    public RecyclerView.ViewHolder createContentHolder(View itemView) {
        return new HerbalViewHolderContent(itemView);
    }

    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.templet_detail_herbal_content_list, parent, false);
        return createContentHolder(view);
    }

    @Override
    protected void bindItemViewHolder(RecyclerView.ViewHolder holder, TempletListBean data, int position) {
        if (holder instanceof HerbalViewHolderContent) {
            ((HerbalViewHolderContent) holder).bind(data);
        }
    }

    public class HerbalViewHolderContent extends RecyclerView.ViewHolder {

        @BindView(R.id.tag_flow_layout)
        HerbalTagFlowLayout mTagFlowLayout;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        private HerbalTagAdapter tagAdapter;

        HerbalViewHolderContent(final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // One tag adapter per holder is reused across binds. The name-and-dose item model is
            // set once here rather than on each bind.
            tagAdapter = new HerbalTagAdapter();
            mTagFlowLayout.setTagAdapter(tagAdapter);
            mTagFlowLayout.setItemModel(HerbalTagFlowLayout.MODEL_NAME_DOSE);
        }

        public void bind(TempletListBean data) {
            tvTitle.setText(data.getName());
            // With no details the tag layout is hidden, so a recycled row does not show another
            // template's herbs.
            if (data.getTemplateDetails() != null && data.getTemplateDetails().size() > 0) {
                mTagFlowLayout.setVisibility(View.VISIBLE);
                tagAdapter.setData(data.getTemplateDetails());
                // Both the expand and fold hints carry the herb count, so 5 details give "共5种药材".
                int size = data.getTemplateDetails().size();
                mTagFlowLayout.setExpandHint("共" + size + "种药材");
                mTagFlowLayout.setFoldHint("共" + size + "种药材");
            } else {
                mTagFlowLayout.setVisibility(View.GONE);
            }
        }
    }
}
