// Stand-in for RongCloud IMKit 2.x (not served): the kit's registries (message and conversation templates
// with their tags) and the UI listeners the app sets. Exists once RongIM.init has run.
package io.rong.imkit;

import android.content.Context;
import android.content.ContextWrapper;

import java.util.HashMap;
import java.util.Map;

import io.rong.imkit.model.ConversationProviderTag;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imkit.widget.provider.ImageMessageItemProvider;
import io.rong.imkit.widget.provider.PrivateConversationProvider;
import io.rong.imkit.widget.provider.TextMessageItemProvider;
import io.rong.imkit.widget.provider.UnknownMessageItemProvider;
import io.rong.imkit.model.UIConversation;
import io.rong.imlib.model.MessageContent;
import io.rong.message.TextMessage;

public class RongContext extends ContextWrapper {
    private static RongContext instance;

    private final Map<Class<?>, IContainerItemProvider.MessageProvider> messageTemplates = new HashMap<>();
    private final Map<Class<?>, ProviderTag> providerTags = new HashMap<>();
    private final Map<String, IContainerItemProvider.ConversationProvider<UIConversation>> conversationTemplates = new HashMap<>();
    private RongIM.ConversationClickListener conversationClickListener;
    private RongIM.ConversationListBehaviorListener conversationListBehaviorListener;

    /**
     * Only text, image and unknown message templates and the private conversation template are
     * registered here. IMKit also registers many more defaults, such as voice and location
     * messages and group and system conversations.
     */
    private RongContext(Context base) {
        super(base);
        registerMessageTemplate(new TextMessageItemProvider());
        registerMessageTemplate(new ImageMessageItemProvider());
        registerMessageTemplate(new UnknownMessageItemProvider());
        registerConversationTemplate(new PrivateConversationProvider());
    }

    static void init(Context context) {
        if (instance == null) {
            instance = new RongContext(context.getApplicationContext());
        }
    }

    public static RongContext getInstance() {
        return instance;
    }

    /** 以 provider 类上 @ProviderTag 的 messageContent 为键；后注册的替换先注册的 */
    public void registerMessageTemplate(IContainerItemProvider.MessageProvider provider) {
        ProviderTag tag = provider.getClass().getAnnotation(ProviderTag.class);
        messageTemplates.put(tag.messageContent(), provider);
        providerTags.put(tag.messageContent(), tag);
    }

    public IContainerItemProvider.MessageProvider getMessageTemplate(Class<? extends MessageContent> type) {
        return messageTemplates.get(type);
    }

    public ProviderTag getMessageProviderTag(Class<? extends MessageContent> type) {
        return providerTags.get(type);
    }

    /** 评价条目属于客服会话；本机没有客服会话，评价按文字消息显示 */
    public IContainerItemProvider getEvaluateProvider() {
        return getMessageTemplate(TextMessage.class);
    }

    public void registerConversationTemplate(IContainerItemProvider.ConversationProvider<UIConversation> provider) {
        ConversationProviderTag tag = provider.getClass().getAnnotation(ConversationProviderTag.class);
        conversationTemplates.put(tag.conversationType(), provider);
    }

    /** 没有为该类型注册时用私聊的模板 */
    public IContainerItemProvider.ConversationProvider<UIConversation> getConversationTemplate(String type) {
        IContainerItemProvider.ConversationProvider<UIConversation> provider = conversationTemplates.get(type);
        return provider != null ? provider : conversationTemplates.get("private");
    }

    public RongIM.ConversationClickListener getConversationClickListener() {
        return conversationClickListener;
    }

    void setConversationClickListener(RongIM.ConversationClickListener listener) {
        conversationClickListener = listener;
    }

    public RongIM.ConversationListBehaviorListener getConversationListBehaviorListener() {
        return conversationListBehaviorListener;
    }

    void setConversationListBehaviorListener(RongIM.ConversationListBehaviorListener listener) {
        conversationListBehaviorListener = listener;
    }
}
