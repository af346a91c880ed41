// Stand-in for Umeng push (not served): there is no push server here, so a message enters through
// deliver(json) (e.g. from a test or a local sender); it goes to the service set with
// setPushIntentServiceClass, in the extra "body" as Umeng hands it on.
package com.umeng.message;

import android.content.Context;
import android.content.Intent;

public final class PushAgent {
    public static final String EXTRA_BODY = "body";
    private static PushAgent instance;

    private final Context context;
    private Class<? extends UmengMessageService> serviceClass;

    private PushAgent(Context context) {
        this.context = context;
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) instance = new PushAgent(context.getApplicationContext());
        return instance;
    }

    public void setPushIntentServiceClass(Class<? extends UmengMessageService> serviceClass) {
        this.serviceClass = serviceClass;
    }

    /** 把一条推送（友盟消息 JSON）交给已设置的消息服务；未设置时丢弃并返回 false */
    public boolean deliver(String messageJson) {
        if (serviceClass == null) return false;
        context.startService(new Intent(context, serviceClass).putExtra(EXTRA_BODY, messageJson));
        return true;
    }
}
