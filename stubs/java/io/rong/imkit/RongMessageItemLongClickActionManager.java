// Stand-in for RongCloud IMKit 2.x (not served): the long-press menu of messages, with the stock
// "复制消息" and "删除消息" entries. The list may be changed while it is being iterated.
package io.rong.imkit;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.MessageItemLongClickAction;
import io.rong.imlib.RongIMClient;
import io.rong.message.TextMessage;

public class RongMessageItemLongClickActionManager {
    private static final RongMessageItemLongClickActionManager instance = new RongMessageItemLongClickActionManager();
    private final List<MessageItemLongClickAction> actions = new CopyOnWriteArrayList<>();

    private RongMessageItemLongClickActionManager() {
        actions.add(new MessageItemLongClickAction("复制消息", new MessageItemLongClickAction.MessageItemLongClickListener() {
            @Override
            public boolean onMessageItemLongClick(Context context, UIMessage message) {
                if (!(message.getContent() instanceof TextMessage)) {
                    return false;
                }
                ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                clipboard.setPrimaryClip(ClipData.newPlainText(null, ((TextMessage) message.getContent()).getContent()));
                return true;
            }
        }));
        actions.add(new MessageItemLongClickAction("删除消息", new MessageItemLongClickAction.MessageItemLongClickListener() {
            @Override
            public boolean onMessageItemLongClick(Context context, UIMessage message) {
                RongIMClient.getInstance().deleteMessages(new int[]{message.getMessageId()}, null);
                return true;
            }
        }));
    }

    public static RongMessageItemLongClickActionManager getInstance() {
        return instance;
    }

    public List<MessageItemLongClickAction> getMessageItemLongClickActions() {
        return actions;
    }

    public void removeMessageItemLongClickAction(MessageItemLongClickAction action) {
        actions.remove(action);
    }
}
