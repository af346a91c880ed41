/*
 * Conversation list row provider for private chats that inflates its own item layout with an extra
 * identity label. bindView lets the parent class fill the row first. It then labels the other
 * party as patient, doctor or pharmacist from the segment of the target id after the first '#',
 * and hides the read status icon. The summary, title and portrait overrides only call the parent
 * versions.
 */
package com.elrivia.baiyaohealth.rongcloud;

import android.content.Context;
import android.net.Uri;
import android.text.Spannable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.elrivia.baiyaohealth.AppContext;
import com.elrivia.baiyaohealth.R;

import io.rong.imkit.model.ConversationProviderTag;
import io.rong.imkit.model.UIConversation;
import io.rong.imkit.widget.provider.PrivateConversationProvider;

/**
 * 对话列表页，隐藏了已读状态图标，显示患者、医生、药师身份
 */
@ConversationProviderTag(conversationType = "private", portraitPosition = 1)
public class PrivateConversationProvider2 extends PrivateConversationProvider {

    /**
     * Captured once, when the provider is constructed, from the app preference store.
     */
    private final String userId;

    public PrivateConversationProvider2(){
        userId = AppContext.instance.getPreference("user.uid"); //唯一标识
    }

    @Override
    public View newView(Context context, ViewGroup viewGroup) {
        // With a null parent, the root view's layout attributes are not applied at inflation.
        View view = LayoutInflater.from(context).inflate(R.layout.item_private_conversation_provider, null);
        ConversationViewHolder conversationViewHolder = new ConversationViewHolder();
        conversationViewHolder.title = (TextView) view.findViewById(R.id.my_rc_conversation_title);
        conversationViewHolder.time = (TextView) view.findViewById(R.id.my_rc_conversation_time);
        conversationViewHolder.content = (TextView) view.findViewById(R.id.my_rc_conversation_content);
        conversationViewHolder.notificationBlockImage = (ImageView) view.findViewById(R.id.my_rc_conversation_msg_block);
        conversationViewHolder.readStatus = (ImageView) view.findViewById(R.id.my_rc_conversation_status);
        conversationViewHolder.identifyView = (TextView) view.findViewById(R.id.my_rc_conversation_identify);
        // The holder is stored as the view's tag so bindView can read it back without searching
        // the row again.
        view.setTag(conversationViewHolder);
        return view;

    }


    @Override
    public void bindView(View view, int i, UIConversation uiConversation) {
        // Runs first so the label and read status changes below are applied over whatever the
        // parent set.
        super.bindView(view, i, uiConversation);
        String targetId = uiConversation.getConversationTargetId();
        ConversationViewHolder conversationViewHolder = (ConversationViewHolder) view.getTag();
        // Example: "abc#1" shows 患者, "abc#2" shows 医生 and "abc#3" shows 药师. "abc#9" or an id
        // without '#' hides the label, so a recycled row never keeps an old one.
        if (targetId.contains("#")) {
            conversationViewHolder.identifyView.setVisibility(View.VISIBLE);
            if (targetId.split("#")[1].equals("1")) {
                conversationViewHolder.identifyView.setText("患者");
            } else if (targetId.split("#")[1].equals("2")) {
                conversationViewHolder.identifyView.setText("医生");
            } else if (targetId.split("#")[1].equals("3")){
                conversationViewHolder.identifyView.setText("药师");
            }else{
                conversationViewHolder.identifyView.setVisibility(View.GONE);
            }
        } else {
            conversationViewHolder.identifyView.setVisibility(View.GONE);
        }
        //隐藏已读状态图标
        conversationViewHolder.readStatus.setVisibility(View.GONE);

    }

    @Override
    public Spannable getSummary(UIConversation uiConversation) {
        return super.getSummary(uiConversation);
    }

    @Override
    public String getTitle(String s) {
        return super.getTitle(s);
    }

    @Override
    public Uri getPortraitUri(String s) {
        return super.getPortraitUri(s);
    }

    /**
     * Extends the parent holder so one tag object carries both the parent's views and the identity
     * label.
     */
    class ConversationViewHolder extends PrivateConversationProvider.ViewHolder {
        TextView identifyView;
    }


}
