// Stand-in for RongCloud IMKit 2.x (not served): shows a text message in a bubble; web links go to the
// conversation click listener first and otherwise open in the browser.
package io.rong.imkit.widget.provider;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.text.util.Linkify;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import io.rong.imkit.RongContext;
import io.rong.imkit.RongIM;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.utilities.RongUtils;
import io.rong.imkit.widget.AutoLinkTextView;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

@ProviderTag(messageContent = TextMessage.class, showReadState = true)
public class TextMessageItemProvider extends IContainerItemProvider.MessageProvider<TextMessage> {

    public TextMessageItemProvider() {
    }

    @Override
    public View newView(Context context, ViewGroup group) {
        AutoLinkTextView text = new AutoLinkTextView(context);
        text.setId(android.R.id.text1);
        int padding = RongUtils.dip2px(context, 10);
        text.setPadding(padding, padding, padding, padding);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        text.setMaxWidth(RongUtils.dip2px(context, 240));
        return text;
    }

    @Override
    public void bindView(View v, int position, TextMessage content, final UIMessage message) {
        AutoLinkTextView text = (AutoLinkTextView) v.findViewById(android.R.id.text1);
        boolean sent = message.getMessageDirection() == Message.MessageDirection.SEND;
        text.setBackground(RongUtils.roundRect(v.getContext(), sent ? 0xFF3A91F3 : 0xFFFFFFFF, 6));
        SpannableString spannable = new SpannableString(content.getContent() == null ? "" : content.getContent());
        if (Linkify.addLinks(spannable, Linkify.WEB_URLS)) {
            for (final URLSpan span : spannable.getSpans(0, spannable.length(), URLSpan.class)) {
                int start = spannable.getSpanStart(span);
                int end = spannable.getSpanEnd(span);
                spannable.removeSpan(span);
                spannable.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        RongIM.ConversationClickListener listener = RongContext.getInstance().getConversationClickListener();
                        if (listener == null || !listener.onMessageLinkClick(widget.getContext(), span.getURL(), message)) {
                            span.onClick(widget);
                        }
                    }
                }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            text.setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            text.setMovementMethod(null);
        }
        text.setText(spannable);
    }

    @Override
    public Spannable getContentSummary(TextMessage data) {
        return new SpannableString(data.getContent() == null ? "" : data.getContent());
    }

    @Override
    public void onItemClick(View view, int position, TextMessage content, UIMessage message) {
    }
}
