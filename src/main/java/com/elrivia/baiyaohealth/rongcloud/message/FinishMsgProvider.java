/*
 * Draws FinishMessage items in a conversation as a centred status line with no portrait, and
 * supplies their one-line summary for the conversation list. newView inflates the row and stores a
 * ViewHolder in its tag. bindView reads that tag back, so every view passed to bindView must have
 * come from newView. Binding hides the title and description and shows only tvEnd, whose text is
 * picked by askType. buildSummary maps the same code onto three broader phrases. Clicks are
 * ignored.
 */
package com.elrivia.baiyaohealth.rongcloud.message;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrivia.baiyaohealth.R;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.MessageContent;

/**
 * Links this provider to FinishMessage. The flags centre the row horizontally, hide the sender
 * portrait and keep the read state visible.
 */
@ProviderTag(messageContent = FinishMessage.class, showPortrait = false, centerInHorizontal = true, showReadState = true)
public class FinishMsgProvider extends IContainerItemProvider.MessageProvider<FinishMessage> {

    @Override
    public void bindView(View v, int position, FinishMessage content, UIMessage message) {
        bindMessageView(v, position, content, message);
    }

    @Override
    public Spannable getContentSummary(FinishMessage data) {
        return buildSummary(data);
    }

    @Override
    public void onItemClick(View view, int position, FinishMessage content, UIMessage message) {
        handleItemClick(view, position, content, message);
    }

    public void bindMessageView(View v, int position, FinishMessage content, UIMessage message) {
        // The cast depends on the tag set in newView; a view inflated elsewhere fails here.
        ViewHolder holder = (ViewHolder) v.getTag();
        holder.tvDesc.setVisibility(View.GONE);
        holder.tvTitle.setVisibility(View.GONE);
        holder.tvEnd.setVisibility(View.VISIBLE);
        String askType = content.getAskType();
        // Codes outside 1 to 5 leave tvEnd empty, since recycled views would otherwise
        // keep old content.
        holder.tvEnd.setText("");
        if (!TextUtils.isEmpty(askType)){
            switch (askType){
                case "1":
                    holder.tvEnd.setText("医生正在开方");
                    break;
                case "2":
                    holder.tvEnd.setText("问诊已结束");
                    break;
                case "3":
                    holder.tvEnd.setText("问诊已开始");
                    break;
                case "4":
                    holder.tvEnd.setText("开始随访");
                    break;
                case "5":
                    holder.tvEnd.setText("随访已结束");
                    break;
            }
        }
    }

    /**
     * A null or empty code gives "会话结束", "2" or "3" gives "问诊结束", and every other value, including
     * "1", "4", "5" and unknown codes, gives "随访结束".
     */
    public Spannable buildSummary(FinishMessage data) {
        String askType = data.getAskType();
        if (TextUtils.isEmpty(askType)) {
            return new SpannableString("会话结束");
        }
        if (askType.equals("2") || askType.equals("3")) {
            return new SpannableString("问诊结束");
        }
        return new SpannableString("随访结束");
    }

    @Override
    public View newView(Context context, ViewGroup group) {
        // Inflated without a parent, so the list container supplies the layout params when it adds
        // the row.
        View view = LayoutInflater.from(context).inflate(R.layout.finish_msg_layout, null);
        view.setTag(new ViewHolder(view));
        return view;
    }

    /**
     * Intentionally empty, so tapping a finish message does nothing.
     */
    public void handleItemClick(View view, int position, FinishMessage content, UIMessage message) {
    }


    static class ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_desc)
        TextView tvDesc;
        @BindView(R.id.tv_end)
        TextView tvEnd;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
