// Stand-in for RongCloud IMKit 2.x (not served): a conversation as shown in the conversation list.
package io.rong.imkit.model;

import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

public class UIConversation {
    private String conversationTargetId;
    private Conversation.ConversationType conversationType;
    private String uiConversationTitle;
    private MessageContent messageContent;
    private long uiConversationTime;
    private int unReadMessageCount;
    private Message.SentStatus sentStatus;
    private String conversationSenderId;
    private UnreadRemindType unReadType = UnreadRemindType.REMIND_WITH_COUNTING;

    /** 标题和头像取自用户信息缓存，没有时标题为 targetId */
    public static UIConversation obtain(Conversation conversation) {
        UIConversation ui = new UIConversation();
        ui.conversationTargetId = conversation.getTargetId();
        ui.conversationType = conversation.getConversationType();
        UserInfo info = RongUserInfoManager.getInstance().getUserInfo(conversation.getTargetId());
        ui.uiConversationTitle = info != null && info.getName() != null ? info.getName() : conversation.getTargetId();
        ui.messageContent = conversation.getLatestMessage();
        ui.uiConversationTime = conversation.getSentTime();
        ui.unReadMessageCount = conversation.getUnreadMessageCount();
        ui.sentStatus = conversation.getSentStatus();
        ui.conversationSenderId = conversation.getSenderUserId();
        return ui;
    }

    public String getConversationTargetId() {
        return conversationTargetId;
    }

    public Conversation.ConversationType getConversationType() {
        return conversationType;
    }

    public String getUIConversationTitle() {
        return uiConversationTitle;
    }

    public MessageContent getMessageContent() {
        return messageContent;
    }

    public long getUIConversationTime() {
        return uiConversationTime;
    }

    public int getUnReadMessageCount() {
        return unReadMessageCount;
    }

    public Message.SentStatus getSentStatus() {
        return sentStatus;
    }

    public String getConversationSenderId() {
        return conversationSenderId;
    }

    public UnreadRemindType getUnReadType() {
        return unReadType;
    }

    public void setUnreadType(UnreadRemindType type) {
        unReadType = type;
    }

    public enum UnreadRemindType {
        /** 只显示红点 */
        REMIND_ONLY,
        /** 显示未读数 */
        REMIND_WITH_COUNTING
    }
}
