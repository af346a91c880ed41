/*
 * Renders FollowUpTemplateBean records as follow-up list rows through BaseQuickAdapter. Each
 * convert call wraps the row view in a new ViewHolder, which ButterKnife fills, and then writes
 * the template name, creation time and conclusion into it.
 */
package com.elrivia.baiyaohealth.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrivia.baiyaohealth.R;
import com.elrivia.baiyaohealth.model.FollowUpTemplateBean;

public class FollowUpListAdapter extends BaseQuickAdapter<FollowUpTemplateBean, BaseViewHolder> {


    public FollowUpListAdapter() {
        super(R.layout.follow_up_list_item);
    }


    @Override
    protected void convert(BaseViewHolder helper, FollowUpTemplateBean item) {
        bindTemplate(helper, item);
    }

    protected void bindTemplate(BaseViewHolder helper, FollowUpTemplateBean item) {
        // A new holder is built and its views are looked up again on every convert call, so no
        // state is carried between items.
        FollowUpListAdapter.ViewHolder holder = new FollowUpListAdapter.ViewHolder(helper.itemView);
        holder.bindData(item);
    }

    class ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_content)
        TextView tvContent;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        public void bindData(FollowUpTemplateBean data) {
            String templateName = data.getTemplateName();
            String createTime = data.getCreateTime();
            String followUpConclusion = data.getFollowUpConclusion();

            tvName.setText(templateName);
            tvTime.setText(createTime);
            // The conclusion follows a fixed label. A null conclusion is concatenated as the text
            // "null".
            tvContent.setText("随访结论："+followUpConclusion);
        }
    }
}
