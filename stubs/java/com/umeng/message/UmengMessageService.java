// Stand-in for Umeng push (not served): the service a push message is delivered to. PushAgent.deliver
// starts it with the message JSON in the extra "body"; onMessage runs on its worker thread.
package com.umeng.message;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

public abstract class UmengMessageService extends IntentService {

    public UmengMessageService() {
        super("UmengMessageService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent != null) onMessage(this, intent);
    }

    public abstract void onMessage(Context context, Intent intent);
}
