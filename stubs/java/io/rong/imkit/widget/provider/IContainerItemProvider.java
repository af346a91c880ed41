// Stand-in for RongCloud IMKit 2.x (not served): item providers that build and bind list item views.
package io.rong.imkit.widget.provider;

import android.content.Context;
import android.net.Uri;
import android.text.Spannable;
import android.view.View;
import android.view.ViewGroup;

import io.rong.imkit.model.UIMessage;
import io.rong.imlib.model.MessageContent;

public interface IContainerItemProvider<T> {

    View newView(Context context, ViewGroup group);

    void bindView(View v, int position, T data);

    /** 一种消息内容的显示：注册时由 @ProviderTag 指明内容类 */
    abstract class MessageProvider<K extends MessageContent> implements IContainerItemProvider<UIMessage> {

        @SuppressWarnings("unchecked")
        @Override
        public final void bindView(View v, int position, UIMessage data) {
            bindView(v, position, (K) data.getContent(), data);
        }

        public abstract void bindView(View v, int position, K content, UIMessage message);

        /** 会话列表里显示的摘要，可为 null */
        public abstract Spannable getContentSummary(K data);

        public abstract void onItemClick(View view, int position, K content, UIMessage message);
    }

    /** 一种会话类型在会话列表里的显示：注册时由 @ConversationProviderTag 指明类型 */
    interface ConversationProvider<T> extends IContainerItemProvider<T> {

        Spannable getSummary(T data);

        String getTitle(String id);

        Uri getPortraitUri(String id);
    }
}
