// Stand-in for RongCloud IMLib 2.x (not served): a server-less IM client. Connecting only records the token,
// and messages live in an in-memory store per conversation on this device. Callbacks run on the main thread.
package io.rong.imlib;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UnknownMessage;
import io.rong.message.ImageMessage;
import io.rong.message.RichContentMessage;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;

public class RongIMClient {
    /** 对方已读回执的类型名：收到后本会话中已发出的消息标为 READ */
    public static final String READ_RECEIPT = "RC:ReadNtf";

    private static final RongIMClient instance = new RongIMClient();
    private static ConnectionStatusListener connectionStatusListener;
    private static OnReceiveMessageListener receiveMessageListener;

    private final Map<String, Class<? extends MessageContent>> messageTypes = new HashMap<>();
    private final Map<String, List<Message>> messages = new LinkedHashMap<>();
    private final Map<String, Integer> unread = new HashMap<>();
    private final List<Runnable> storeListeners = new CopyOnWriteArrayList<>();
    private ConnectionStatusListener.ConnectionStatus status = ConnectionStatusListener.ConnectionStatus.DISCONNECTED;
    private String currentUserId;
    private int lastMessageId;
    private Handler mainHandler;

    private RongIMClient() {
        addMessageType(TextMessage.class);
        addMessageType(ImageMessage.class);
        addMessageType(VoiceMessage.class);
        addMessageType(RichContentMessage.class);
    }

    /**
     * This stub has no init step, unlike the real client, which must be initialised with an app
     * key before connect is called.
     */
    public static RongIMClient getInstance() {
        return instance;
    }

    public static void registerMessageType(Class<? extends MessageContent> type) {
        instance.addMessageType(type);
    }

    private void addMessageType(Class<? extends MessageContent> type) {
        MessageTag tag = type.getAnnotation(MessageTag.class);
        if (tag == null) {
            throw new IllegalArgumentException(type.getName() + " has no @MessageTag");
        }
        messageTypes.put(tag.value(), type);
    }

    public static void setConnectionStatusListener(ConnectionStatusListener listener) {
        connectionStatusListener = listener;
    }

    public static void setOnReceiveMessageListener(OnReceiveMessageListener listener) {
        receiveMessageListener = listener;
    }

    /**
     * 没有服务器可以把 token 换成用户，所以 token 本身就是当前用户的 id；空 token 回调 onTokenIncorrect。
     */
    public static RongIMClient connect(final String token, final ConnectCallback callback) {
        instance.runOnMain(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(token)) {
                    if (callback != null) callback.onTokenIncorrect();
                    return;
                }
                instance.setStatus(ConnectionStatusListener.ConnectionStatus.CONNECTING);
                instance.currentUserId = token;
                instance.setStatus(ConnectionStatusListener.ConnectionStatus.CONNECTED);
                if (callback != null) callback.onSuccess(token);
            }
        });
        return instance;
    }

    public void disconnect() {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                setStatus(ConnectionStatusListener.ConnectionStatus.DISCONNECTED);
            }
        });
    }

    /** 服务器通知本账号已在其它设备登录（服务器推送的入口）：状态变为 KICKED_OFFLINE_BY_OTHER_CLIENT */
    public void kickedOffline() {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                setStatus(ConnectionStatusListener.ConnectionStatus.KICKED_OFFLINE_BY_OTHER_CLIENT);
            }
        });
    }

    public ConnectionStatusListener.ConnectionStatus getCurrentConnectionStatus() {
        return status;
    }

    public String getCurrentUserId() {
        return currentUserId;
    }

    private void setStatus(ConnectionStatusListener.ConnectionStatus newStatus) {
        status = newStatus;
        if (connectionStatusListener != null) connectionStatusListener.onChanged(newStatus);
    }

    /**
     * 发出一条消息：填好发送方字段，可存储的消息放进本会话，然后回调。未连接时发送失败（状态 FAILED）。
     */
    public void sendMessage(final Message message, String pushContent, String pushData,
                            final IRongCallback.ISendMessageCallback callback) {
        // The pushContent and pushData arguments are ignored in this stub; the real client uses
        // them for the offline push notification of the message.
        runOnMain(new Runnable() {
            @Override
            public void run() {
                message.setMessageDirection(Message.MessageDirection.SEND);
                message.setSenderUserId(currentUserId);
                message.setSentTime(System.currentTimeMillis());
                message.setSentStatus(Message.SentStatus.SENDING);
                store(message, flagOf(message.getContent().getClass()), false);
                if (callback != null) callback.onAttached(message);
                if (status != ConnectionStatusListener.ConnectionStatus.CONNECTED) {
                    message.setSentStatus(Message.SentStatus.FAILED);
                    notifyStoreChanged();
                    if (callback != null) callback.onError(message, ErrorCode.RC_NET_CHANNEL_INVALID);
                    return;
                }
                message.setSentStatus(Message.SentStatus.SENT);
                notifyStoreChanged();
                if (callback != null) callback.onSuccess(message);
            }
        });
    }

    /**
     * 本机收到一条消息（服务器推送的入口）：按 objectName 找已注册的类型，用它的 (byte[]) 构造方法解码，
     * 未注册的类型成为 UnknownMessage；存储、计未读后交给接收监听。
     */
    public void receiveMessage(final Conversation.ConversationType type, final String targetId,
                               final String senderUserId, final String objectName, final byte[] data) {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                if (READ_RECEIPT.equals(objectName)) {
                    for (Message sent : list(type, targetId)) {
                        if (sent.getMessageDirection() == Message.MessageDirection.SEND
                                && sent.getSentStatus() == Message.SentStatus.SENT) {
                            sent.setSentStatus(Message.SentStatus.READ);
                        }
                    }
                    notifyStoreChanged();
                    return;
                }
                Class<? extends MessageContent> cls = messageTypes.get(objectName);
                MessageContent content;
                try {
                    content = cls.getConstructor(byte[].class).newInstance((Object) data);
                } catch (Exception e) {
                    cls = UnknownMessage.class;
                    content = new UnknownMessage(data);
                }
                Message message = Message.obtain(targetId, type, content);
                message.setObjectName(objectName);
                message.setMessageDirection(Message.MessageDirection.RECEIVE);
                message.setSenderUserId(senderUserId);
                message.setSentTime(System.currentTimeMillis());
                store(message, flagOf(cls), true);
                if (receiveMessageListener != null) receiveMessageListener.onReceived(message, 0);
                notifyStoreChanged();
            }
        });
    }

    /** 会话列表，最近的在前；不传类型时返回全部 */
    public void getConversationList(final ResultCallback<List<Conversation>> callback,
                                    final Conversation.ConversationType... types) {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                List<Conversation> result = new ArrayList<>();
                for (Map.Entry<String, List<Message>> entry : messages.entrySet()) {
                    List<Message> list = entry.getValue();
                    if (list.isEmpty()) continue;
                    Message latest = list.get(list.size() - 1);
                    if (matches(latest.getConversationType(), types)) {
                        result.add(Conversation.obtain(latest.getConversationType(), latest.getTargetId(),
                                latest, unreadOf(entry.getKey())));
                    }
                }
                Collections.sort(result, (a, b) -> Long.compare(b.getSentTime(), a.getSentTime()));
                callback.onSuccess(result);
            }
        });
    }

    /** 历史消息：早于 oldestMessageId（-1 为最新）的最多 count 条，最新的在前 */
    public void getHistoryMessages(final Conversation.ConversationType type, final String targetId,
                                   final int oldestMessageId, final int count,
                                   final ResultCallback<List<Message>> callback) {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                List<Message> result = new ArrayList<>();
                List<Message> list = list(type, targetId);
                for (int i = list.size() - 1; i >= 0 && result.size() < count; i--) {
                    if (oldestMessageId < 0 || list.get(i).getMessageId() < oldestMessageId) {
                        result.add(list.get(i));
                    }
                }
                callback.onSuccess(result);
            }
        });
    }

    public void getUnreadCount(final Conversation.ConversationType type, final String targetId,
                               final ResultCallback<Integer> callback) {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(unreadOf(key(type, targetId)));
            }
        });
    }

    /** 指定类型（不传为全部）的会话未读数之和 */
    public void getUnreadCount(final ResultCallback<Integer> callback, final Conversation.ConversationType... types) {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                int total = 0;
                for (Map.Entry<String, List<Message>> entry : messages.entrySet()) {
                    if (!entry.getValue().isEmpty()
                            && matches(entry.getValue().get(0).getConversationType(), types)) {
                        total += unreadOf(entry.getKey());
                    }
                }
                callback.onSuccess(total);
            }
        });
    }

    public void getTotalUnreadCount(ResultCallback<Integer> callback) {
        getUnreadCount(callback);
    }

    public void clearMessagesUnreadStatus(final Conversation.ConversationType type, final String targetId,
                                          final ResultCallback<Boolean> callback) {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                Integer old = unread.remove(key(type, targetId));
                if (old != null && old > 0) notifyStoreChanged();
                if (callback != null) callback.onSuccess(true);
            }
        });
    }

    public void deleteMessages(final int[] messageIds, final ResultCallback<Boolean> callback) {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                for (List<Message> list : messages.values()) {
                    for (int id : messageIds) {
                        for (int i = list.size() - 1; i >= 0; i--) {
                            if (list.get(i).getMessageId() == id) list.remove(i);
                        }
                    }
                }
                notifyStoreChanged();
                if (callback != null) callback.onSuccess(true);
            }
        });
    }

    /** 存储有变化（发送、接收、已读、删除）时在主线程上调用 */
    public void addStoreListener(Runnable listener) {
        storeListeners.add(listener);
    }

    public void removeStoreListener(Runnable listener) {
        storeListeners.remove(listener);
    }

    private void notifyStoreChanged() {
        for (Runnable listener : storeListeners) {
            listener.run();
        }
    }

    private void store(Message message, int flag, boolean incoming) {
        if ((flag & MessageTag.ISPERSISTED) == 0) {
            return;
        }
        message.setMessageId(++lastMessageId);
        list(message.getConversationType(), message.getTargetId()).add(message);
        if (incoming && (flag & MessageTag.ISCOUNTED) == MessageTag.ISCOUNTED) {
            String key = key(message.getConversationType(), message.getTargetId());
            unread.put(key, unreadOf(key) + 1);
        }
    }

    private List<Message> list(Conversation.ConversationType type, String targetId) {
        String key = key(type, targetId);
        List<Message> list = messages.get(key);
        if (list == null) {
            list = new ArrayList<>();
            messages.put(key, list);
        }
        return list;
    }

    private int unreadOf(String key) {
        Integer count = unread.get(key);
        return count == null ? 0 : count;
    }

    private static String key(Conversation.ConversationType type, String targetId) {
        return type.getName() + "/" + targetId;
    }

    private static int flagOf(Class<? extends MessageContent> type) {
        MessageTag tag = type.getAnnotation(MessageTag.class);
        return tag == null ? MessageTag.ISPERSISTED : tag.flag();
    }

    private static boolean matches(Conversation.ConversationType type, Conversation.ConversationType[] types) {
        if (types == null || types.length == 0) return true;
        for (Conversation.ConversationType t : types) {
            if (t == type) return true;
        }
        return false;
    }

    private void runOnMain(Runnable task) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
            return;
        }
        if (mainHandler == null) mainHandler = new Handler(Looper.getMainLooper());
        mainHandler.post(task);
    }

    public static abstract class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode errorCode);
    }

    public static abstract class ConnectCallback extends ResultCallback<String> {
        public abstract void onTokenIncorrect();
    }

    public interface ConnectionStatusListener {
        void onChanged(ConnectionStatus status);

        enum ConnectionStatus {
            /**
             * This stub has only four states; the real enum also has others, such as
             * NETWORK_UNAVAILABLE and TOKEN_INCORRECT.
             */
            CONNECTED, CONNECTING, DISCONNECTED, KICKED_OFFLINE_BY_OTHER_CLIENT
        }
    }

    public interface OnReceiveMessageListener {
        /** left：还有多少条在排队（本机直接投递，总是 0） */
        boolean onReceived(Message message, int left);
    }

    public enum ErrorCode {
        /**
         * This stub has only two codes; the real ErrorCode enum carries many more.
         */
        UNKNOWN,
        /** 未连接 */
        RC_NET_CHANNEL_INVALID
    }
}
