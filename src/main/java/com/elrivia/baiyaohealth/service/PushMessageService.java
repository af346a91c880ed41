/*
 * Receives push payloads from the push SDK, refreshes the unread counts through UnreadManager, and
 * hands the raw "body" JSON to NotificationService as its "UmengMsg" extra for display.
 */
package com.elrivia.baiyaohealth.service;

import android.content.Context;
import android.content.Intent;

import com.elrivia.baiyaohealth.util.UnreadManager;
import com.umeng.message.UmengMessageService;

public class PushMessageService extends UmengMessageService {
    private String tag = getClass().getSimpleName();

    @Override
    public void onMessage(Context context, Intent intent) {
        UnreadManager.getInstance().loadMessageTypeUnread();

        String message = intent.getStringExtra("body");
        Intent intenti = new Intent();
        intenti.setClass(context, NotificationService.class);
        intenti.putExtra("UmengMsg", message);
        context.startService(intenti);
    }

    
}
