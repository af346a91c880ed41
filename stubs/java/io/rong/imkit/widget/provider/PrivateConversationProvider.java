// Stand-in for RongCloud IMKit 2.x (not served): the conversation-list item of a private chat (title, time,
// last message summary, read mark).
package io.rong.imkit.widget.provider;

import android.content.Context;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.text.format.DateUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.rong.imkit.RongContext;
import io.rong.imkit.model.ConversationProviderTag;
import io.rong.imkit.model.UIConversation;
import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imkit.utilities.RongUtils;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UnknownMessage;
import io.rong.imlib.model.UserInfo;

@ConversationProviderTag(conversationType = "private", portraitPosition = 1)
public class PrivateConversationProvider implements IContainerItemProvider.ConversationProvider<UIConversation> {

    @Override
    public View newView(Context context, ViewGroup group) {
        int pad = RongUtils.dip2px(context, 4);
        ViewHolder holder = new ViewHolder();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(0, pad * 2, pad * 2, pad * 2);
        LinearLayout top = new LinearLayout(context);
        holder.title = new TextView(context);
        holder.title.setTextColor(0xFF333333);
        holder.title.setTextSize(16);
        holder.title.setSingleLine();
        holder.time = new TextView(context);
        holder.time.setTextColor(0xFF999999);
        top.addView(holder.title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        top.addView(holder.time);
        LinearLayout bottom = new LinearLayout(context);
        bottom.setPadding(0, pad, 0, 0);
        holder.readStatus = new ImageView(context);
        holder.readStatus.setImageResource(android.R.drawable.checkbox_on_background);
        holder.content = new TextView(context);
        holder.content.setTextColor(0xFF999999);
        holder.content.setSingleLine();
        holder.content.setEllipsize(TextUtils.TruncateAt.END);
        holder.notificationBlockImage = new ImageView(context);
        holder.notificationBlockImage.setImageResource(android.R.drawable.ic_lock_silent_mode);
        // The mute icon is never shown in this stub. IMKit's own provider shows it for
        // conversations whose notifications are blocked.
        holder.notificationBlockImage.setVisibility(View.GONE);
        int icon = RongUtils.dip2px(context, 16);
        bottom.addView(holder.readStatus, new LinearLayout.LayoutParams(icon, icon));
        bottom.addView(holder.content, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bottom.addView(holder.notificationBlockImage, new LinearLayout.LayoutParams(icon, icon));
        root.addView(top);
        root.addView(bottom);
        root.setTag(holder);
        return root;
    }

    /** 视图的 tag 必须是 ViewHolder（或其子类） */
    @Override
    public void bindView(View view, int position, UIConversation data) {
        ViewHolder holder = (ViewHolder) view.getTag();
        holder.title.setText(data.getUIConversationTitle());
        long time = data.getUIConversationTime();
        holder.time.setText(DateUtils.isToday(time) ? DateFormat.format("HH:mm", time) : DateFormat.format("MM-dd", time));
        holder.content.setText(getSummary(data));
        boolean sentByMe = data.getConversationSenderId() != null
                && data.getConversationSenderId().equals(RongIMClient.getInstance().getCurrentUserId());
        holder.readStatus.setVisibility(sentByMe && data.getSentStatus() == Message.SentStatus.READ ? View.VISIBLE : View.GONE);
    }

    /** 最后一条消息的摘要，由该消息类型的 provider 给出 */
    @Override
    public Spannable getSummary(UIConversation data) {
        MessageContent content = data.getMessageContent();
        if (content == null) {
            return new SpannableString("");
        }
        IContainerItemProvider.MessageProvider provider = RongContext.getInstance().getMessageTemplate(content.getClass());
        if (provider == null) {
            provider = RongContext.getInstance().getMessageTemplate(UnknownMessage.class);
        }
        @SuppressWarnings("unchecked")
        Spannable summary = provider.getContentSummary(content);
        return summary != null ? summary : new SpannableString("");
    }

    @Override
    public String getTitle(String id) {
        UserInfo info = RongUserInfoManager.getInstance().getUserInfo(id);
        return info != null && info.getName() != null ? info.getName() : id;
    }

    @Override
    public Uri getPortraitUri(String id) {
        UserInfo info = RongUserInfoManager.getInstance().getUserInfo(id);
        return info != null ? info.getPortraitUri() : null;
    }

    public static class ViewHolder {
        public TextView title;
        public TextView time;
        public TextView content;
        public ImageView notificationBlockImage;
        public ImageView readStatus;
    }
}
