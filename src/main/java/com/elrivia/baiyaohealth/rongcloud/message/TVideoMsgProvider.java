/*
 * Displays TVideoMessage items in the chat list as a bubble holding the message text and a video
 * image. newView inflates the layout once and stores a ViewHolder in the view's tag. bindView runs
 * for each reuse of the view, reads that tag back and fills it, so it depends on a view built by
 * newView. The list summary is the message's own content text, and clicks do nothing.
 */
package com.elrivia.baiyaohealth.rongcloud.message;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrivia.baiyaohealth.R;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Message;

@ProviderTag(messageContent = TVideoMessage.class, showReadState = true)
public class TVideoMsgProvider extends IContainerItemProvider.MessageProvider<TVideoMessage> {
    @Override
    public View newView(Context context, ViewGroup group) {
        View view = LayoutInflater.from(context).inflate(R.layout.trc_video_msg_layout, null);
        // ButterKnife.bind in the holder constructor fills root, ivVideo and tvContent through
        // TVideoMsgProvider$ViewHolder_ViewBinding.
        ViewHolder holder = new ViewHolder(view);
        view.setTag(holder);
        return view;
    }

    @Override
    public void bindView(View view, int position, TVideoMessage content, UIMessage message) {
        this.renderVideoMessage(view, position, content, message);
    }

    @Override
    public Spannable getContentSummary(TVideoMessage content) {
        return this.buildSummary(content);
    }

    @Override
    public void onItemClick(View view, int position, TVideoMessage content, UIMessage message) {
        this.handleItemClick(view, position, content, message);
    }

    /**
     * 绑定视频消息视图
     *
     * @param view      视图
     * @param position  消息在adapter中的位置
     * @param content   消息内容实例
     * @param uiMessage 消息实例
     */
    public void renderVideoMessage(View view, int position, TVideoMessage content, UIMessage uiMessage) {
        // The cast depends on newView having set this tag; a view from anywhere else would fail
        // here.
        ViewHolder holder = (ViewHolder) view.getTag();
        String title = content.getContent();
        content.getDuration();
        content.getStatus();
        holder.tvContent.setText(title);
        // Received messages get the left-hand bubble, and every other direction, including sent,
        // gets the right-hand one, so a recycled view always has its background reset.
        if (uiMessage.getMessageDirection() == Message.MessageDirection.RECEIVE) {
            holder.root.setBackgroundResource(R.drawable.rc_ic_bubble_left);
        } else {
            holder.root.setBackgroundResource(R.drawable.rc_ic_bubble_right);
        }
    }

    /**
     * 消息数据展示在左侧信息
     */
    public Spannable buildSummary(TVideoMessage content) {
        // The summary uses the same text that the bubble shows.
        String summary = content.getContent();
        return new SpannableString(summary);
    }

    /**
     * 点击消息时不做处理
     */
    public void handleItemClick(View view, int position, TVideoMessage content, UIMessage message) {
    }

    class ViewHolder {
        @BindView(R.id.root)
        LinearLayout root;
        @BindView(R.id.iv_video)
        ImageView ivVideo;
        @BindView(R.id.tv_content)
        TextView tvContent;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
