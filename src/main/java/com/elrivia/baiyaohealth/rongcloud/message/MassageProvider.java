/*
 * Renders app:recommend messages in a RongCloud conversation and opens the massage service detail
 * screen on tap. The payload is a JSON string that Gson parses into a MassageMessageBean twice:
 * once when the row is bound and again when it is clicked, with nothing kept in between. newView
 * builds the row and stores the ViewHolder as the view tag, and bindContent reads it back. The
 * summary is a fixed label.
 */
package com.elrivia.baiyaohealth.rongcloud.message;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrivia.baiyaohealth.R;
import com.elrivia.baiyaohealth.model.MassageMessageBean;
import com.elrivia.baiyaohealth.ui.recommend.MassageServiceActivity;
import com.elrivia.baiyaohealth.util.ClickFilter;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;

/**
 * 推拿服务消息
 *
 */
@ProviderTag(messageContent = MassageMessage.class, showReadState = true)
public class MassageProvider extends IContainerItemProvider.MessageProvider<MassageMessage> {

    @Override
    public void bindView(View v, int position, MassageMessage content, UIMessage message) {
        bindContent(v, position, content, message);
    }

    @Override
    public Spannable getContentSummary(MassageMessage data) {
        return buildSummary(data);
    }

    @Override
    public void onItemClick(View view, int position, MassageMessage content, UIMessage message) {
        openService(view, position, content, message);
    }

    @Override
    public View newView(Context context, ViewGroup group) {
        // The bottom text and the icon do not depend on the message, so they are set once per
        // inflated row here; only mTvContent changes in bindContent.
        View view = LayoutInflater.from(context).inflate(R.layout.invite_rate_provider_layout, null);
        ViewHolder holder = new ViewHolder(view);
        holder.mTvBottom.setText("点击可查看推荐");
        holder.image.setImageResource(R.drawable.im_massage_ic);
        view.setTag(holder);
        return view;
    }

    public void bindContent(View v, int position, MassageMessage content, UIMessage message) {
        MassageProvider.ViewHolder holder = (MassageProvider.ViewHolder) v.getTag();
        // An empty or null payload, or one that fails to parse, leaves mTvContent unchanged.
        String data = content.getPayload();
        if (!TextUtils.isEmpty(data)) {
            // Malformed JSON makes Gson throw while the view is bound, so it is caught here.
            MassageMessageBean msg;
            try {
                // Gson returns null for a whitespace-only document, and the null check below
                // covers that case.
                msg = new Gson().fromJson(data, MassageMessageBean.class);
            } catch (JsonParseException e) {
                msg = null;
            }
            if (msg != null) {
                holder.mTvContent.setText(msg.getServicePackageName());
            }
        }
    }

    public Spannable buildSummary(MassageMessage data) {
        // Every message gets the same fixed label; data is not read.
        Spannable spannable = new SpannableString("推拿服务");
        return spannable;
    }

    /**
     * 打开并到推拿服务详情页面
     */
    public void openService(View view, int position, MassageMessage content, UIMessage message) {
        // The tap is dropped before any parsing whenever the payload is empty or
        // ClickFilter.INSTANCE.isRapidClick() returns true.
        String data = content.getPayload();
        if(!TextUtils.isEmpty(data)){
            if (ClickFilter.INSTANCE.isRapidClick()) {
                return;
            }
            MassageMessageBean msg;
            // A parse error or a null result ends the tap silently, without starting the service
            // screen.
            try {
                msg = new Gson().fromJson(data, MassageMessageBean.class);
            } catch (JsonParseException e) {
                return;
            }
            if (msg == null) {
                return;
            }
            MassageServiceActivity.Companion.start(view.getContext(), msg.getServicePackageId(),
                    msg.getGuid(), msg.getDoctorId() , msg.getServicePackageId());
        }
    }

    /**
     * ButterKnife.bind in the constructor fills these three views from the row passed in.
     */
    static class ViewHolder {
        @BindView(R.id.textView)
        TextView mTvContent;
        @BindView(R.id.textView2)
        TextView mTvBottom;
        @BindView(R.id.imageView)
        ImageView image;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
