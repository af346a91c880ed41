/*
 * Lists push messages; for each SortMessageBean it shows the message title, details and creation
 * time, plus a dot that is gray once read and red otherwise. convert hands every item to
 * bindMessage, which builds a new ViewHolder over the row view and binds the bean.
 */
package com.elrivia.baiyaohealth.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrivia.baiyaohealth.R;
import com.elrivia.baiyaohealth.model.SortMessageBean;

public class SortMessageAdapter extends BaseQuickAdapter<SortMessageBean, BaseViewHolder> {
    @Override
    protected void convert(BaseViewHolder baseViewHolder, SortMessageBean sortMessageBean) {
        bindMessage(baseViewHolder, sortMessageBean);
    }

    public SortMessageAdapter() {
        super(R.layout.item_push_message_layout);
    }

    protected void bindMessage(BaseViewHolder baseViewHolder, final SortMessageBean bean) {
        final View itemView = baseViewHolder.itemView;
        // The holder is recreated on each bind, so its ButterKnife lookups run every time.
        new ViewHolder(itemView).bind(bean);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.iv_red)
        ImageView ivRed;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_desc)
        TextView tvDesc;
        @BindView(R.id.tv_type)
        TextView tvType;
        @BindView(R.id.ll_item)
        LinearLayout llItem;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void bind(final SortMessageBean bean) {
            String title = bean.getMessageTitle();
            // Title text goes into tvType; tvTitle is not written here. Empty or null values leave
            // the view's current text as it was.
            if (!TextUtils.isEmpty(title)) {
                tvType.setText(title);
            }
            String desc = bean.getMessageDetails();
            if (!TextUtils.isEmpty(desc)) {
                tvDesc.setText(desc);
            }
            String time = bean.getCreateTime();
            if (!TextUtils.isEmpty(time)) {
                tvTime.setText(time);
            }
            // The dot is set on both branches, so a recycled row always shows the current read
            // state.
            if (bean.isRead()) {
                ivRed.setImageResource(R.drawable.gray_circle);
            } else {
                ivRed.setImageResource(R.drawable.red_circle);
            }
        }
    }
}
