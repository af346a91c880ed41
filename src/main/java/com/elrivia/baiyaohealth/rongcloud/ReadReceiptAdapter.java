/*
 * Adds a read-receipt label to the chat message list on top of the base adapter's row binding.
 * After the base class binds a row, bindView looks up the message's provider tag, falling back to
 * the tag for unknown messages when no template exists. For text and image messages sent by this
 * side, it then sets the row's readReceipt label to unread, read or hidden based on the sent
 * status, the conversation type and the tag.
 */
package com.elrivia.baiyaohealth.rongcloud;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import io.rong.common.RLog;
import io.rong.imkit.RongContext;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.adapter.MessageListAdapter;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UnknownMessage;
import io.rong.message.ImageMessage;
import io.rong.message.TextMessage;

/**
 * Only bindView is overridden, so the base adapter's row creation, view holders and other
 * behaviour stay in place.
 */
public class ReadReceiptAdapter extends MessageListAdapter {
    public ReadReceiptAdapter(Context context) {
        super(context);
    }

    @Override
    protected void bindView(View v, int position, UIMessage data) {
        // Calling super first lets the base adapter fill the row; the holder read from the view's
        // tag is the one that bind left on it.
        super.bindView(v, position, data);
        ViewHolder holder = (ViewHolder) v.getTag();
        ProviderTag tag;

        // For rows that need evaluation, only the provider tag for the content's class is looked
        // up before the label logic.
        if (getNeedEvaluate(data)) {
            IContainerItemProvider provider = RongContext.getInstance().getEvaluateProvider();
            tag = RongContext.getInstance().getMessageProviderTag(data.getContent().getClass());
        } else {
            // An early return here, or below when no provider is found, leaves the receipt label
            // exactly as the base bind left it.
            if (RongContext.getInstance() == null || data.getContent() == null) {
                RLog.e("MessageListAdapter", "Message is null !");
                return;
            }
            IContainerItemProvider.MessageProvider provider = RongContext.getInstance().getMessageTemplate(data.getContent().getClass());
            // If no template is registered for the content class, the unknown-message template and
            // its tag are used instead, so the tag matches the provider actually picked.
            if (provider == null) {
                provider = RongContext.getInstance().getMessageTemplate(UnknownMessage.class);
                tag = RongContext.getInstance().getMessageProviderTag(UnknownMessage.class);
            } else {
                tag = RongContext.getInstance().getMessageProviderTag(data.getContent().getClass());
            }
            if (provider == null) {
                RLog.e("MessageListAdapter", data.getObjectName() + " message provider not found !");
                return;
            }
        }

        // Only outgoing text and image messages get a label here; every other row keeps whatever
        // the base adapter set.
        if (data.getContent() instanceof TextMessage || data.getContent() instanceof ImageMessage) {
            if (data.getMessageDirection() == Message.MessageDirection.SEND) {
                // SENT means the message reached the server but has no read receipt yet, so it
                // shows the unread label in the unread colour.
                if ((data.getSentStatus() == Message.SentStatus.SENT)) {
                    holder.readReceipt.setText("未读");
                    holder.readReceipt.setTextColor(Color.parseColor("#F05522"));
                    holder.readReceipt.setVisibility(View.VISIBLE);
                } else if (data.getSentStatus() == Message.SentStatus.READ) {
                    // READ shows the read label only in a private conversation whose provider tag
                    // allows read state; a group message with READ status still shows unread.
                    if (data.getConversationType().equals(Conversation.ConversationType.PRIVATE) && tag.showReadState()) {
                        holder.readReceipt.setText("已读");
                        holder.readReceipt.setTextColor(Color.parseColor("#ACB3BF"));
                        holder.readReceipt.setVisibility(View.VISIBLE);
                    } else {
                        holder.readReceipt.setText("未读");
                        holder.readReceipt.setTextColor(Color.parseColor("#F05522"));
                        holder.readReceipt.setVisibility(View.VISIBLE);
                    }
                } else {
                    holder.readReceipt.setText("已读");
                    holder.readReceipt.setTextColor(Color.parseColor("#ACB3BF"));
                    holder.readReceipt.setVisibility(View.GONE);
                }
            }
        }
    }
}
