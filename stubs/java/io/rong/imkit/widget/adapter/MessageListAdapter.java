// Stand-in for RongCloud IMKit 2.x (not served): the message list of a conversation. Each row holds the sender
// portraits and a content frame filled by the provider registered for the message's content class (UnknownMessage's
// provider when none is), laid out by its @ProviderTag. Clicks go to the ConversationClickListener first.
package io.rong.imkit.widget.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.format.DateFormat;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import io.rong.imkit.RongContext;
import io.rong.imkit.RongIM;
import io.rong.imkit.RongMessageItemLongClickActionManager;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imkit.utilities.RongUtils;
import io.rong.imkit.widget.AsyncImageView;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imkit.widget.provider.MessageItemLongClickAction;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UnknownMessage;
import io.rong.imlib.model.UserInfo;

public class MessageListAdapter extends BaseAdapter<UIMessage> {
    /** 与上一条相隔超过此时长才显示时间 */
    private static final long TIME_GAP = 3 * 60 * 1000;

    public MessageListAdapter(Context context) {
        super(context);
    }

    @Override
    protected View newView(Context context, int position, ViewGroup group) {
        int pad = RongUtils.dip2px(context, 8);
        int portrait = RongUtils.dip2px(context, 40);
        ViewHolder holder = new ViewHolder();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        holder.time = new TextView(context);
        holder.time.setTextColor(0xFF999999);
        holder.time.setGravity(Gravity.CENTER);
        holder.layout = new LinearLayout(context);
        holder.leftIconView = new AsyncImageView(context);
        holder.rightIconView = new AsyncImageView(context);
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        column.setPadding(pad, 0, pad, 0);
        holder.contentView = new FrameLayout(context);
        holder.readReceipt = new TextView(context);
        holder.readReceipt.setTextSize(12);
        column.addView(holder.contentView);
        column.addView(holder.readReceipt);
        holder.layout.addView(holder.leftIconView, new LinearLayout.LayoutParams(portrait, portrait));
        holder.layout.addView(column);
        holder.layout.addView(holder.rightIconView, new LinearLayout.LayoutParams(portrait, portrait));
        root.addView(holder.time, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(holder.layout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.setTag(holder);
        return root;
    }

    @Override
    protected void bindView(View v, final int position, final UIMessage data) {
        final ViewHolder holder = (ViewHolder) v.getTag();
        IContainerItemProvider.MessageProvider found = RongContext.getInstance().getMessageTemplate(data.getContent().getClass());
        ProviderTag tag = found != null ? RongContext.getInstance().getMessageProviderTag(data.getContent().getClass())
                : RongContext.getInstance().getMessageProviderTag(UnknownMessage.class);
        final IContainerItemProvider.MessageProvider provider = found != null ? found
                : RongContext.getInstance().getMessageTemplate(UnknownMessage.class);

        long previous = position > 0 ? getItem(position - 1).getSentTime() : 0;
        holder.time.setVisibility(data.getSentTime() - previous > TIME_GAP ? View.VISIBLE : View.GONE);
        holder.time.setText(DateFormat.format("MM-dd HH:mm", data.getSentTime()));

        boolean sent = data.getMessageDirection() == Message.MessageDirection.SEND;
        final UserInfo sender = sent ? RongIM.getInstance().getCurrentUserInfo() : senderOf(data);
        holder.layout.setGravity(tag.centerInHorizontal() ? Gravity.CENTER_HORIZONTAL : sent ? Gravity.END : Gravity.START);
        boolean portraits = tag.showPortrait() && !tag.centerInHorizontal();
        holder.leftIconView.setVisibility(portraits && !sent ? View.VISIBLE : View.GONE);
        holder.rightIconView.setVisibility(portraits && sent ? View.VISIBLE : View.GONE);
        AsyncImageView portrait = sent ? holder.rightIconView : holder.leftIconView;
        portrait.setAvatar(sender != null ? sender.getPortraitUri() : null);
        View.OnClickListener portraitClick = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RongIM.ConversationClickListener listener = RongContext.getInstance().getConversationClickListener();
                if (listener != null && sender != null) {
                    listener.onUserPortraitClick(view.getContext(), data.getConversationType(), sender, data.getTargetId());
                }
            }
        };
        View.OnLongClickListener portraitLongClick = new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                RongIM.ConversationClickListener listener = RongContext.getInstance().getConversationClickListener();
                return listener != null && sender != null
                        && listener.onUserPortraitLongClick(view.getContext(), data.getConversationType(), sender, data.getTargetId());
            }
        };
        portrait.setOnClickListener(portraitClick);
        portrait.setOnLongClickListener(portraitLongClick);

        // The read receipt is always hidden here and tag.showReadState() is never read. IMKit
        // shows the receipt under sent messages whose provider tag sets showReadState.
        holder.readReceipt.setVisibility(View.GONE);
        ((LinearLayout.LayoutParams) holder.readReceipt.getLayoutParams()).gravity = sent ? Gravity.END : Gravity.START;

        View content = holder.contentView.getChildCount() > 0 ? holder.contentView.getChildAt(0) : null;
        if (content == null || holder.contentView.getTag() != provider) {
            holder.contentView.removeAllViews();
            content = provider.newView(v.getContext(), holder.contentView);
            holder.contentView.addView(content);
            holder.contentView.setTag(provider);
        }
        provider.bindView(content, position, data);
        holder.contentView.setOnClickListener(new View.OnClickListener() {
            @SuppressWarnings("unchecked")
            @Override
            public void onClick(View view) {
                RongIM.ConversationClickListener listener = RongContext.getInstance().getConversationClickListener();
                if (listener == null || !listener.onMessageClick(view.getContext(), view, data)) {
                    provider.onItemClick(holder.contentView.getChildAt(0), position, data.getContent(), data);
                }
            }
        });
        holder.contentView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                RongIM.ConversationClickListener listener = RongContext.getInstance().getConversationClickListener();
                if (listener == null || !listener.onMessageLongClick(view.getContext(), view, data)) {
                    showLongClickActions(view.getContext(), data);
                }
                return true;
            }
        });
    }

    /** 评价条目只出现在客服会话里，本机没有客服会话 */
    public boolean getNeedEvaluate(UIMessage data) {
        return false;
    }

    private static UserInfo senderOf(UIMessage data) {
        UserInfo info = RongUserInfoManager.getInstance().getUserInfo(data.getSenderUserId());
        return info != null ? info : data.getContent().getUserInfo();
    }

    private static void showLongClickActions(final Context context, final UIMessage data) {
        final List<MessageItemLongClickAction> actions = RongMessageItemLongClickActionManager.getInstance().getMessageItemLongClickActions();
        if (actions.isEmpty()) {
            return;
        }
        // Every registered action is listed here, with no per-message filter. IMKit first drops
        // the actions whose filter rejects this message.
        final MessageItemLongClickAction[] shown = actions.toArray(new MessageItemLongClickAction[0]);
        String[] titles = new String[shown.length];
        for (int i = 0; i < shown.length; i++) {
            titles[i] = shown[i].getTitle(context);
        }
        new AlertDialog.Builder(context).setItems(titles, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                shown[which].onMessageItemLongClick(context, data);
            }
        }).show();
    }

    public static class ViewHolder {
        public TextView time;
        public LinearLayout layout;
        public AsyncImageView leftIconView;
        public AsyncImageView rightIconView;
        public FrameLayout contentView;
        public TextView readReceipt;
    }
}
