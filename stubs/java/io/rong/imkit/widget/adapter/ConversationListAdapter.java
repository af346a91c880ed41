// Stand-in for RongCloud IMKit 2.x (not served): the conversation list. Each row has the portrait, an unread
// badge over its corner and a content frame filled by the conversation provider registered for the type.
package io.rong.imkit.widget.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import io.rong.imkit.RongContext;
import io.rong.imkit.RongIM;
import io.rong.imkit.model.UIConversation;
import io.rong.imkit.utilities.RongUtils;
import io.rong.imkit.widget.AsyncImageView;
import io.rong.imkit.widget.provider.IContainerItemProvider;

public class ConversationListAdapter extends BaseAdapter<UIConversation> {

    public ConversationListAdapter(Context context) {
        super(context);
    }

    @Override
    protected View newView(Context context, int position, ViewGroup group) {
        int portrait = RongUtils.dip2px(context, 48);
        int margin = RongUtils.dip2px(context, 10);
        int badge = RongUtils.dip2px(context, 18);
        ViewHolder holder = new ViewHolder();
        FrameLayout root = new FrameLayout(context);
        holder.layout = root;
        holder.leftImageView = new AsyncImageView(context);
        FrameLayout.LayoutParams portraitLp = new FrameLayout.LayoutParams(portrait, portrait, Gravity.CENTER_VERTICAL);
        portraitLp.leftMargin = margin;
        portraitLp.topMargin = portraitLp.bottomMargin = margin;
        holder.contentView = new FrameLayout(context);
        FrameLayout.LayoutParams contentLp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL);
        contentLp.leftMargin = portrait + margin * 2;
        TextView unread = new TextView(context);
        unread.setTextColor(0xFFFFFFFF);
        unread.setTextSize(11);
        unread.setGravity(Gravity.CENTER);
        unread.setBackground(RongUtils.roundRect(context, 0xFFF0443C, 9));
        FrameLayout.LayoutParams unreadLp = new FrameLayout.LayoutParams(badge, badge);
        unreadLp.leftMargin = portrait + margin - badge / 2;
        unreadLp.topMargin = margin / 2;
        holder.leftUnReadView = unread;
        holder.unReadMsgCount = unread;
        root.addView(holder.leftImageView, portraitLp);
        root.addView(holder.contentView, contentLp);
        root.addView(unread, unreadLp);
        root.setTag(holder);
        return root;
    }

    @Override
    protected void bindView(View v, int position, final UIConversation data) {
        ViewHolder holder = (ViewHolder) v.getTag();
        IContainerItemProvider.ConversationProvider<UIConversation> provider =
                RongContext.getInstance().getConversationTemplate(data.getConversationType().getName());
        View content = holder.contentView.getChildCount() > 0 ? holder.contentView.getChildAt(0) : null;
        if (content == null || holder.contentView.getTag() != provider) {
            holder.contentView.removeAllViews();
            content = provider.newView(v.getContext(), holder.contentView);
            holder.contentView.addView(content);
            holder.contentView.setTag(provider);
        }
        provider.bindView(content, position, data);
        holder.leftImageView.setAvatar(provider.getPortraitUri(data.getConversationTargetId()));
        holder.leftImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RongIM.ConversationListBehaviorListener listener = RongContext.getInstance().getConversationListBehaviorListener();
                if (listener != null) {
                    listener.onConversationPortraitClick(view.getContext(), data.getConversationType(), data.getConversationTargetId());
                }
            }
        });
        holder.leftImageView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                RongIM.ConversationListBehaviorListener listener = RongContext.getInstance().getConversationListBehaviorListener();
                return listener != null && listener.onConversationPortraitLongClick(view.getContext(), data.getConversationType(), data.getConversationTargetId());
            }
        });
        int count = data.getUnReadMessageCount();
        holder.leftUnReadView.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        boolean counting = data.getUnReadType() == UIConversation.UnreadRemindType.REMIND_WITH_COUNTING;
        holder.unReadMsgCount.setText(counting ? (count > 99 ? "99+" : String.valueOf(count)) : "");
    }

    public static class ViewHolder {
        public View layout;
        public AsyncImageView leftImageView;
        /** 未读角标；布局参数是 FrameLayout.LayoutParams（MarginLayoutParams） */
        public View leftUnReadView;
        public TextView unReadMsgCount;
        public FrameLayout contentView;
    }
}
