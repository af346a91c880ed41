// Stand-in for RongCloud IMLib 2.x (not served): a conversation summary built from the in-memory store.
package io.rong.imlib.model;

public class Conversation {
    private ConversationType conversationType;
    private String targetId;
    private int unreadMessageCount;
    private MessageContent latestMessage;
    private long sentTime;
    private String senderUserId;
    private Message.SentStatus sentStatus;

    public static Conversation obtain(ConversationType type, String targetId, Message latest, int unread) {
        Conversation conversation = new Conversation();
        conversation.conversationType = type;
        conversation.targetId = targetId;
        conversation.unreadMessageCount = unread;
        conversation.latestMessage = latest.getContent();
        conversation.sentTime = latest.getSentTime();
        conversation.senderUserId = latest.getSenderUserId();
        conversation.sentStatus = latest.getSentStatus();
        return conversation;
    }

    public ConversationType getConversationType() {
        return conversationType;
    }

    public String getTargetId() {
        return targetId;
    }

    public int getUnreadMessageCount() {
        return unreadMessageCount;
    }

    public MessageContent getLatestMessage() {
        return latestMessage;
    }

    public long getSentTime() {
        return sentTime;
    }

    public String getSenderUserId() {
        return senderUserId;
    }

    public Message.SentStatus getSentStatus() {
        return sentStatus;
    }

    public enum ConversationType {
        /**
         * This stub lists six types; the real enum also has others, such as CHATROOM.
         */
        PRIVATE("private"), DISCUSSION("discussion"), GROUP("group"), SYSTEM("system"),
        APP_PUBLIC_SERVICE("app_public_service"), PUBLIC_SERVICE("public_service");

        private final String name;

        ConversationType(String name) {
            this.name = name;
        }

        /** 会话 URI 里使用的名字，如 rong://pkg/conversation/private */
        public String getName() {
            return name;
        }
    }
}
