/*
 * Renders follow-up reminder messages (FollowUpAskMessage) in the chat list as a fixed card. The
 * card shows no per-message data, so newView only inflates a static layout, no view holder is
 * attached, and binding does nothing. Each overridden callback forwards to a public helper, so
 * behavior is changed in the helper, not in the override.
 */
package com.elrivia.baiyaohealth.rongcloud.message;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elrivia.baiyaohealth.R;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;

/**
 * 随访提醒消息
 *
 */

@ProviderTag(messageContent = FollowUpAskMessage.class, showReadState = true)
public class FollowUpAskProvider extends IContainerItemProvider.MessageProvider<FollowUpAskMessage> {

    @Override
    public View newView(Context context, ViewGroup viewGroup) {
        // Inflated with a null parent, so the list container supplies the layout params when it
        // attaches the view; no tag is set because renderContent never reads one.
        View view = LayoutInflater.from(context).inflate(R.layout.follow_up_ask_provider_layout, null);
        return view;
    }

    @Override
    public void bindView(View view, int i, FollowUpAskMessage followUpAskMessage, UIMessage uiMessage) {
        this.renderContent(view, i, followUpAskMessage, uiMessage);
    }

    @Override
    public Spannable getContentSummary(FollowUpAskMessage followUpAskMessage) {
        // The summary ignores the message content and is always the same text, "随访".
        return this.buildSummary(followUpAskMessage);
    }

    @Override
    public void onItemClick(View view, int i, FollowUpAskMessage followUpAskMessage, UIMessage uiMessage) {
        this.handleItemClick(view, i, followUpAskMessage, uiMessage);
    }

    /**
     * 消息数据展示在左侧信息
     */
    public Spannable buildSummary(FollowUpAskMessage orderCardMessage) {
        String summary = "随访";
        return new SpannableString(summary);
    }

    /**
     * 绑定视图，布局为固定内容，无需处理
     *
     * @param view     视图
     * @param position 消息在adapter中的位置
     * @param content  消息内容实例
     * @param message 消息实例
     */
    public void renderContent(View view, int position, FollowUpAskMessage content, UIMessage message) {
    }

    /**
     * 点击消息时不做处理
     */
    public void handleItemClick(View view, int position, FollowUpAskMessage orderCardMessage, UIMessage uiMessage) {
    }

}
