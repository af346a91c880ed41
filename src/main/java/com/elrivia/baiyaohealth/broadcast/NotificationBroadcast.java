/*
 * Handles a dismissed push notification: it rebuilds the message from its JSON, reports it as
 * dismissed and clears the shared last message.
 */
package com.elrivia.baiyaohealth.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.elrivia.baiyaohealth.service.NotificationService;
import com.umeng.message.UTrack;
import com.umeng.message.entity.UMessage;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 推送通知被用户划掉（NotificationService 的 deleteIntent，ACTION = 11，"MSG" 为原始推送 JSON）：
 * 上报该消息已忽略，并清掉 lastMessage，免得下一条消息到来时再报一次。
 */
public class NotificationBroadcast extends BroadcastReceiver {

    public static final int ACTION_DISMISS = 11;

    @Override
    public void onReceive(Context context, Intent intent) {
        // A missing ACTION extra (read as -1) or any other value is ignored.
        if (intent.getIntExtra("ACTION", -1) != ACTION_DISMISS) {
            return;
        }
        try {
            UMessage message = new UMessage(new JSONObject(intent.getStringExtra("MSG")));
            UTrack.getInstance(context.getApplicationContext()).trackMsgDismissed(message);
            // Cleared only after the report; if the JSON fails to parse, the stack trace is
            // printed and lastMessage is left as it was.
            NotificationService.lastMessage = null;
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
