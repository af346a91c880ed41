// Stand-in for RongCloud IMKit 2.x (not served): the kit's entry point over the server-less RongIMClient.
// It registers templates and listeners, attaches the current user to outgoing messages, keeps unread
// observers up to date and opens the app's conversation screen through rong://<package>/conversation/<type>.
package io.rong.imkit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import java.util.LinkedHashMap;
import java.util.Map;

import io.rong.imkit.manager.IUnReadMessageObserver;
import io.rong.imkit.model.UIConversation;
import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

public class RongIM {
    private static final RongIM instance = new RongIM();
    private static RongIMClient.OnReceiveMessageListener receiveMessageListener;

    private final Map<IUnReadMessageObserver, Conversation.ConversationType[]> unreadObservers = new LinkedHashMap<>();
    private UserInfo currentUserInfo;
    private boolean messageAttachedUserInfo;
    private OnSendMessageListener sendMessageListener;

    public static RongIM getInstance() {
        return instance;
    }

    /** appKey 与推送开关没有服务可用，只建立本机的注册表和默认扩展模块 */
    public static void init(Context context, String appKey, boolean enablePush) {
        RongContext.init(context);
        RongExtensionManager.getInstance().registerExtensionModule(new DefaultExtensionModule());
        RongIMClient.setOnReceiveMessageListener(new RongIMClient.OnReceiveMessageListener() {
            @Override
            public boolean onReceived(Message message, int left) {
                UserInfo sender = message.getContent().getUserInfo();
                if (sender != null && sender.getUserId() != null) {
                    RongUserInfoManager.getInstance().setUserInfo(sender);
                }
                return receiveMessageListener != null && receiveMessageListener.onReceived(message, left);
            }
        });
        RongIMClient.getInstance().addStoreListener(new Runnable() {
            @Override
            public void run() {
                instance.notifyUnreadObservers();
            }
        });
    }

    public static void connect(String token, RongIMClient.ConnectCallback callback) {
        RongIMClient.connect(token, callback);
    }

    public static void registerMessageType(Class<? extends MessageContent> type) {
        RongIMClient.registerMessageType(type);
    }

    public static void registerMessageTemplate(IContainerItemProvider.MessageProvider provider) {
        RongContext.getInstance().registerMessageTemplate(provider);
    }

    public static void registerConversationTemplate(IContainerItemProvider.ConversationProvider<UIConversation> provider) {
        RongContext.getInstance().registerConversationTemplate(provider);
    }

    public static void setConnectionStatusListener(RongIMClient.ConnectionStatusListener listener) {
        RongIMClient.setConnectionStatusListener(listener);
    }

    public static void setOnReceiveMessageListener(RongIMClient.OnReceiveMessageListener listener) {
        receiveMessageListener = listener;
    }

    public static void setConversationClickListener(ConversationClickListener listener) {
        RongContext.getInstance().setConversationClickListener(listener);
    }

    public static void setConversationListBehaviorListener(ConversationListBehaviorListener listener) {
        RongContext.getInstance().setConversationListBehaviorListener(listener);
    }

    public static void setUserInfoProvider(UserInfoProvider provider, boolean isCacheUserInfo) {
        RongUserInfoManager.getInstance().setUserInfoProvider(provider, isCacheUserInfo);
    }

    public void setSendMessageListener(OnSendMessageListener listener) {
        sendMessageListener = listener;
    }

    public RongIMClient.ConnectionStatusListener.ConnectionStatus getCurrentConnectionStatus() {
        return RongIMClient.getInstance().getCurrentConnectionStatus();
    }

    public void disconnect() {
        RongIMClient.getInstance().disconnect();
    }

    public void setCurrentUserInfo(UserInfo userInfo) {
        currentUserInfo = userInfo;
    }

    public UserInfo getCurrentUserInfo() {
        return currentUserInfo;
    }

    /** 打开后，发出的消息带上当前用户信息（内容里还没有时） */
    public void setMessageAttachedUserInfo(boolean state) {
        messageAttachedUserInfo = state;
    }

    public void refreshUserInfoCache(UserInfo userInfo) {
        RongUserInfoManager.getInstance().setUserInfo(userInfo);
    }

    public void startPrivateChat(Context context, String targetId, String title) {
        startConversation(context, Conversation.ConversationType.PRIVATE, targetId, title);
    }

    /** 以隐式 Intent 打开 App 声明的会话界面 */
    public void startConversation(Context context, Conversation.ConversationType type, String targetId, String title) {
        Uri uri = Uri.parse("rong://" + context.getApplicationInfo().packageName).buildUpon()
                .appendPath("conversation").appendPath(type.getName())
                .appendQueryParameter("targetId", targetId)
                .appendQueryParameter("title", title)
                .build();
        Intent intent = new Intent(Intent.ACTION_VIEW, uri).setPackage(context.getPackageName());
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * 先交给 OnSendMessageListener.onSend（返回 null 则不发），再按设置附上当前用户信息后发出；
     * 发送结果也告诉 onSent。
     */
    public void sendMessage(Message message, String pushContent, String pushData,
                            final IRongCallback.ISendMessageCallback callback) {
        if (sendMessageListener != null) {
            message = sendMessageListener.onSend(message);
            if (message == null) return;
        }
        if (messageAttachedUserInfo && currentUserInfo != null && message.getContent().getUserInfo() == null) {
            message.getContent().setUserInfo(currentUserInfo);
        }
        RongIMClient.getInstance().sendMessage(message, pushContent, pushData, new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message message) {
                if (callback != null) callback.onAttached(message);
            }

            @Override
            public void onSuccess(Message message) {
                if (sendMessageListener != null) sendMessageListener.onSent(message, null);
                if (callback != null) callback.onSuccess(message);
            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                // Every failure reaches onSent as UNKNOWN. IMKit instead maps the client's error
                // code to a matching SentMessageErrorCode, such as NOT_IN_GROUP or
                // REJECTED_BY_BLACKLIST.
                if (sendMessageListener != null) sendMessageListener.onSent(message, SentMessageErrorCode.UNKNOWN);
                if (callback != null) callback.onError(message, errorCode);
            }
        });
    }

    public void getUnreadCount(Conversation.ConversationType type, String targetId,
                               RongIMClient.ResultCallback<Integer> callback) {
        RongIMClient.getInstance().getUnreadCount(type, targetId, callback);
    }

    /** 加入时先报一次当前未读数，之后存储每次变化都报 */
    public void addUnReadMessageCountChangedObserver(IUnReadMessageObserver observer,
                                                     Conversation.ConversationType... types) {
        unreadObservers.put(observer, types);
        notifyUnreadObserver(observer, types);
    }

    public void removeUnReadMessageCountChangedObserver(IUnReadMessageObserver observer) {
        unreadObservers.remove(observer);
    }

    private void notifyUnreadObservers() {
        for (Map.Entry<IUnReadMessageObserver, Conversation.ConversationType[]> entry
                : new LinkedHashMap<>(unreadObservers).entrySet()) {
            notifyUnreadObserver(entry.getKey(), entry.getValue());
        }
    }

    private void notifyUnreadObserver(final IUnReadMessageObserver observer, Conversation.ConversationType[] types) {
        RongIMClient.getInstance().getUnreadCount(new RongIMClient.ResultCallback<Integer>() {
            @Override
            public void onSuccess(Integer count) {
                observer.onCountChanged(count);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
            }
        }, types);
    }

    public interface ConversationClickListener {
        boolean onUserPortraitClick(Context context, Conversation.ConversationType type, UserInfo user, String targetId);

        boolean onUserPortraitLongClick(Context context, Conversation.ConversationType type, UserInfo user, String targetId);

        boolean onMessageClick(Context context, View view, Message message);

        boolean onMessageLinkClick(Context context, String link, Message message);

        boolean onMessageLongClick(Context context, View view, Message message);
    }

    public interface ConversationListBehaviorListener {
        boolean onConversationPortraitClick(Context context, Conversation.ConversationType type, String targetId);

        boolean onConversationPortraitLongClick(Context context, Conversation.ConversationType type, String targetId);

        boolean onConversationLongClick(Context context, View view, UIConversation conversation);

        boolean onConversationClick(Context context, View view, UIConversation conversation);
    }

    public interface OnSendMessageListener {
        /** 发送前调用，可修改消息；返回 null 则不发送 */
        Message onSend(Message message);

        /** 发送后调用；成功时 errorCode 为 null */
        boolean onSent(Message message, SentMessageErrorCode errorCode);
    }

    public interface UserInfoProvider {
        UserInfo getUserInfo(String userId);
    }

    /**
     * IMKit's enum also has values such as NOT_IN_DISCUSSION, NOT_IN_GROUP, NOT_IN_CHATROOM and
     * REJECTED_BY_BLACKLIST. This one has only UNKNOWN.
     */
    public enum SentMessageErrorCode {
        UNKNOWN
    }
}
