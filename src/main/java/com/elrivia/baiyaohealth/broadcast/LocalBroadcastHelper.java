/*
 * Process-wide singleton around LocalBroadcastManager that registers receivers for one action and
 * sends action-only intents within the app.
 */
package com.elrivia.baiyaohealth.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

/**
 * 应用内广播（LocalBroadcastManager）：按 action 注册接收者、发送广播。
 */
public class LocalBroadcastHelper {

    private static LocalBroadcastHelper instance;
    private final LocalBroadcastManager manager;

    private LocalBroadcastHelper(Context context) {
        // Keeps the application context, so the caller's Context is not retained; contexts passed
        // on later getInstance calls are ignored.
        manager = LocalBroadcastManager.getInstance(context.getApplicationContext());
    }

    public static synchronized LocalBroadcastHelper getInstance(Context context) {
        if (instance == null) {
            instance = new LocalBroadcastHelper(context);
        }
        return instance;
    }

    public void register(String action, BroadcastReceiver receiver) {
        // Each call registers the receiver for a single action; the filter matches by action only.
        manager.registerReceiver(receiver, new IntentFilter(action));
    }

    public void send(String action) {
        // The intent carries only the action, no extras.
        manager.sendBroadcast(new Intent(action));
    }
}
