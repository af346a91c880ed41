/*
 * Shows invite-to-rate messages in a RongCloud conversation, gives them a summary label, and opens
 * the patient evaluation screen on tap. The framework calls newView first, which inflates the row
 * and stores a ViewHolder as the view's tag. bindView later reads that tag back, so binding needs
 * a view made by newView. The other three overrides just forward to the public methods of the same
 * class.
 */
package com.elrivia.baiyaohealth.rongcloud.message;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrivia.baiyaohealth.AppContext;
import com.elrivia.baiyaohealth.R;
import com.elrivia.baiyaohealth.ui.mine.PatientEvaluationActivity;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;

/**
 * 邀请评价
 *
 */
@ProviderTag(messageContent = InviteRateMessage.class, showReadState = true)
public class InviteRateProvider extends IContainerItemProvider.MessageProvider<InviteRateMessage> {

    @Override
    public void bindView(View v, int position, InviteRateMessage content, UIMessage message) {
        bindContent(v, position, content, message);
    }

    @Override
    public Spannable getContentSummary(InviteRateMessage data) {
        return buildSummary(data);
    }

    @Override
    public void onItemClick(View view, int position, InviteRateMessage content, UIMessage message) {
        openEvaluation(view, position, content, message);
    }

    @Override
    public View newView(Context context, ViewGroup group) {
        // Inflating with a null parent means the root's XML layout parameters are not applied.
        View view = LayoutInflater.from(context).inflate(R.layout.invite_rate_provider_layout, null);
        ViewHolder holder = new ViewHolder(view);
        view.setTag(holder);
        return view;
    }

    public void bindContent(View v, int position, InviteRateMessage content, UIMessage message) {
        // The cast relies on the tag set in newView; a view without that tag would fail here.
        InviteRateProvider.ViewHolder holder = (InviteRateProvider.ViewHolder) v.getTag();
        String data = content.getContent();
        // An empty or null content leaves the text view's current text unchanged.
        if (!TextUtils.isEmpty(data)) {
            holder.mTvContent.setText(data);
        }
    }

    public Spannable buildSummary(InviteRateMessage data) {
        // Every message gets the same fixed label; data is not read.
        Spannable spannable = new SpannableString("邀请评价");
        return spannable;
    }

    public void openEvaluation(View view, int position, InviteRateMessage content, UIMessage message) {
        // The target screen gets the stored user.uid preference, not anything from the message;
        // when that preference is empty or missing, the tap opens nothing.
        String uid = AppContext
                .getInstance()
                .getPreference("user.uid");
        if(!TextUtils.isEmpty(uid)){
            PatientEvaluationActivity
                    .start(view.
                            getContext(), uid);
        }
    }

    /**
     * ButterKnife.bind fills mTvContent through the matching binding class for this holder.
     */
    static class ViewHolder {
        @BindView(R.id.textView)
        TextView mTvContent;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
