/*
 * RongIM conversation click listener; returning true consumes an event, and returning false leaves
 * it to RongIM's default handling. A portrait tap on a user id ending in "#1" is always consumed.
 * It opens UserInfoPanelActivity for the String argument when the stored current member and user
 * ids are present. A long press is consumed, which suppresses the default menu, in three cases:
 * any received message; voice, invite-rate, video and image messages; and any other sent message
 * older than two minutes.
 */
package com.elrivia.baiyaohealth.rongcloud;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.elrivia.baiyaohealth.AppContext;
import com.elrivia.baiyaohealth.rongcloud.message.InviteRateMessage;
import com.elrivia.baiyaohealth.rongcloud.message.TVideoMessage;
import com.elrivia.baiyaohealth.ui.casehistory.UserInfoPanelActivity;
import com.elrivia.baiyaohealth.util.SpUtil;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.message.ImageMessage;
import io.rong.message.VoiceMessage;

public class ConversationClickHandler implements RongIM.ConversationClickListener {
    @Override
    public boolean onUserPortraitClick(Context context, Conversation.ConversationType conversationType, UserInfo userInfo, String s) {
        if (userInfo.getUserId().endsWith("#1")) {
            // Each lookup passes "0" as its default; the check below opens the panel unless either
            // value is empty or null.
            String memberId = (String) SpUtil.get(AppContext.getInstance(), "currentMemberId", "0");
            String currentUserId = (String) SpUtil.get(AppContext.getInstance(), "currentUserId", "0");
            if (TextUtils.isEmpty(memberId) || TextUtils.isEmpty(currentUserId)) {
                return true;
            } else {
                UserInfoPanelActivity.start(context, s);
                return true;
            }

        }
        return false;
    }

    @Override
    public boolean onUserPortraitLongClick(Context context, Conversation.ConversationType conversationType, UserInfo userInfo, String s) {
        return false;
    }

    @Override
    public boolean onMessageClick(Context context, View view, Message message) {
        return false;
    }

    @Override
    public boolean onMessageLinkClick(Context context, String s, Message message) {
        return false;
    }

    @Override
    public boolean onMessageLongClick(final Context context, final View view, final Message message) {
        // Returning true here hides the default long-press actions on every message from the other
        // side.
        if (message.getMessageDirection() == Message.MessageDirection.RECEIVE) {
            return true;
        }
        long sentTime = message.getSentTime();
        long currentTimeMillis = System.currentTimeMillis();
        //语音、邀请评价、视频、图片消息始终拦截长按；其他消息发送超过2分钟后拦截
        MessageContent content = message.getContent();
        boolean isUnLimitType = content instanceof VoiceMessage || content instanceof InviteRateMessage || content instanceof TVideoMessage || content instanceof ImageMessage;
        // Example: a text message sent 90 s ago gives 90000 > 120000, which is false, so the
        // default menu shows; at 150 s the press is consumed.
        return isUnLimitType || (currentTimeMillis - sentTime > 2 * 60 * 1000);
    }
}
