/*
 * Renders app:Prescribe messages centered and without a portrait, using finish_msg_layout together
 * with FinishMsgProvider's ViewHolder. newView inflates the layout and stores that holder as the
 * view tag. bindContent casts the tag back to the same type, so the two methods must agree on it.
 * The other three overrides forward to public methods of this class.
 */
package com.elrivia.baiyaohealth.rongcloud.message;

import android.content.Context;
import android.text.Spannable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.elrivia.baiyaohealth.R;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;

/**
 * 开处方
 *
 */
@ProviderTag(
        messageContent = PrescribeMessage.class
        ,showReadState = true
        ,showPortrait = false
        , centerInHorizontal = true
)
public class PrescribeProvider extends IContainerItemProvider.MessageProvider<PrescribeMessage> {

    @Override
    public void bindView(View v, int position, PrescribeMessage content, UIMessage message) {
        bindContent(v , position, content, message);
    }

    @Override
    public Spannable getContentSummary(PrescribeMessage data) {
        return buildSummary(data);
    }

    @Override
    public void onItemClick(View view, int position, PrescribeMessage content, UIMessage message) {
        handleClick(view, position, content, message);
    }

    @Override
    public View newView(Context context, ViewGroup group) {
        // Inflating with a null parent means the root's XML layout parameters are not applied.
        View view = LayoutInflater.from(context).inflate(R.layout.finish_msg_layout, null);
        FinishMsgProvider.ViewHolder holder = new FinishMsgProvider.ViewHolder(view);
        view.setTag(holder);
        return view;
    }

    public void bindContent(View v, int position, PrescribeMessage content, UIMessage message) {
        // This cast matches the FinishMsgProvider holder set in newView, not the ViewHolder
        // declared in this class.
        FinishMsgProvider.ViewHolder holder = (FinishMsgProvider.ViewHolder) v.getTag();
        // After binding, all three text views are GONE, so the row shows none of their text.
        holder.tvTitle.setText("医生正在为您开具电子处方");
        holder.tvDesc.setVisibility(View.GONE);
        holder.tvEnd.setVisibility(View.GONE);
        holder.tvTitle.setVisibility(View.GONE);
    }

    /**
     * Returns null, so this message type supplies no summary Spannable.
     */
    public Spannable buildSummary(PrescribeMessage data) {
        return null;
    }

    /**
     * A tap on this item performs no action.
     */
    public void handleClick(View view, int position, PrescribeMessage content, UIMessage message) {

    }

    /**
     * Lists tv_title, tv_desc and tv_end, the ids its binding class looks up.
     */
    static class ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_desc)
        TextView tvDesc;
        @BindView(R.id.tv_end)
        TextView tvEnd;
    }
}
