// Stand-in for RongCloud IMKit 2.x (not served): one entry of the menu shown on a long press of a message.
package io.rong.imkit.widget.provider;

import android.content.Context;

import io.rong.imkit.model.UIMessage;

public class MessageItemLongClickAction {
    private final String title;
    private final MessageItemLongClickListener listener;

    public MessageItemLongClickAction(String title, MessageItemLongClickListener listener) {
        this.title = title;
        this.listener = listener;
    }

    public String getTitle(Context context) {
        return title;
    }

    public boolean onMessageItemLongClick(Context context, UIMessage message) {
        return listener.onMessageItemLongClick(context, message);
    }

    public interface MessageItemLongClickListener {
        boolean onMessageItemLongClick(Context context, UIMessage message);
    }
}
