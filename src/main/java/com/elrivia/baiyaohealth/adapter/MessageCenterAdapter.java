/*
 * Shows one row per message type in a RecyclerView, with an icon, a name and an unread badge. Each
 * row's click is forwarded with its position and bean to a listener set through setListener. The
 * adapter holds the activity, used for inflating, and the list it is given. It reads that list on
 * every bind, so later changes to the list show only after the RecyclerView rebinds.
 */
package com.elrivia.baiyaohealth.adapter;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrivia.baiyaohealth.R;
import com.elrivia.baiyaohealth.model.MessageTypeBean;
import com.elrivia.baiyaohealth.util.ImageLoader;

import java.util.List;

public class MessageCenterAdapter extends RecyclerView.Adapter<MessageCenterAdapter.MessageCenterViewHolder> {

    private Activity activity;
    /**
     * May be null; getItemCount then reports zero rows, so onBindViewHolder is never reached with
     * a null list.
     */
    private List<MessageTypeBean> messages;
    MessageTypeClickListener listener;

    public MessageCenterAdapter(Activity activity, List<MessageTypeBean> messages) {
        this.activity = activity;
        this.messages = messages;
    }

    @NonNull
    @Override
    public MessageCenterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(activity).inflate(R.layout.item_messsagecenter_type, parent, false);
        return new MessageCenterViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull MessageCenterViewHolder holder, int position) {
        // The holder does all view work; the adapter only picks the bean for the position.
        holder.bind(position, messages.get(position));
    }

    @Override
    public int getItemCount() {
        return messages == null ? 0 : messages.size();
    }

    /**
     * The field is read inside each click handler at click time, so a listener set after rows are
     * bound still receives their clicks.
     */
    public void setListener(MessageTypeClickListener listener) {
        this.listener = listener;
    }

    class MessageCenterViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.name)
        TextView tv_name;
        @BindView(R.id.icon)
        ImageView icon;
        @BindView(R.id.tv_msg_unread)
        TextView tv_msg_unread;
        @BindView(R.id.rl_item)
        RelativeLayout rl_item;
        @BindView(R.id.view_line)
        View view_line;

        public MessageCenterViewHolder(View inflate) {
            super(inflate);
            // Binds the @BindView fields from the inflated row; they must be set before bind()
            // touches them.
            ButterKnife.bind(this, inflate);
        }

        public void bind(final int position, final MessageTypeBean messageType) {

            // A new handler replaces the old one on every bind, so a recycled holder reports the
            // bean and position of the row it now shows.
            rl_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemClick(position, messageType);
                    }
                }
            });

            // Only the last row hides its divider; with 3 messages, position 2 gets GONE and
            // positions 0 and 1 get VISIBLE.
            if (position == messages.size() - 1) {
                view_line.setVisibility(View.GONE);
            } else {
                view_line.setVisibility(View.VISIBLE);
            }

            String name = messageType.getName();
            String iconUrl = messageType.getIconUrl();
            int notReads = messageType.getNotReads();

            // Badge rule: 1 to 99 shows the number (42 shows "42"), above 99 shows "99+" (150
            // shows "99+"), and zero or negative hides the badge.
            if (notReads > 0 && notReads <= 99) {
                tv_msg_unread.setVisibility(View.VISIBLE);
                tv_msg_unread.setText(notReads + "");
            } else if (notReads > 99) {
                tv_msg_unread.setVisibility(View.VISIBLE);
                tv_msg_unread.setText("99+");
            } else {
                tv_msg_unread.setVisibility(View.GONE);
            }
            // The icon is loaded from the bean's URL into the row's ImageView by the shared
            // ImageLoader instance.
            ImageLoader.getInstance().displayImage(iconUrl, icon);
            if (!TextUtils.isEmpty(name)) {
                tv_name.setText(name);
            }
        }
    }

    public interface MessageTypeClickListener {
        void onItemClick(int position, MessageTypeBean messageType);
    }
}
