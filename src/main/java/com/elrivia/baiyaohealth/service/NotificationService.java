/*
 * Turns a pushed message, delivered as a JSON string in the "UmengMsg" extra, into a system
 * notification whose tap and dismiss actions are routed by the message payload. onStartCommand
 * parses the extra into a UMessage and reports any earlier message to UTrack as dismissed. It then
 * calls showNotification, which builds the notification and attaches the PendingIntents from
 * createContentIntent and createDeleteIntent. The static lastMessage field links successive
 * starts, so each new message closes out the previous one. buildRouteIntent decodes the embedded
 * "data" JSON and chooses a target activity from the scheme, host and path of its URL.
 */
package com.elrivia.baiyaohealth.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;

import com.elrivia.baiyaohealth.AppContext;
import com.elrivia.baiyaohealth.R;
import com.elrivia.baiyaohealth.broadcast.NotificationBroadcast;
import com.elrivia.baiyaohealth.model.DaoSession;
import com.elrivia.baiyaohealth.model.PushMessageBean;
import com.elrivia.baiyaohealth.model.PushMessageBeanDao;
import com.elrivia.baiyaohealth.ui.message.MessageCenterActivity;
import com.elrivia.baiyaohealth.ui.message.SystemMsgDetailActivity;
import com.elrivia.baiyaohealth.ui.prescribe.TakerDetailActivity;
import com.elrivia.baiyaohealth.util.JsonUtil;
import com.umeng.message.UTrack;
import com.umeng.message.entity.UMessage;

import java.util.Map;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

public class NotificationService extends Service {


    /**
     * Static, so it is shared by every start of the service. showNotification sets it, and the
     * next onStartCommand reports it as dismissed before showing the newer message.
     */
    public static UMessage lastMessage;
    private PushMessageBeanDao pushMessageDao;
    private static final String TAG = "com.elrivia.baiyaohealth.service.NotificationService";

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }


    @Override
    public void onCreate() {
        super.onCreate();

        // The DAO is fetched only when the application already has a database session; otherwise
        // pushMessageDao stays null.
        DaoSession daoSession = AppContext.getInstance().getDaoSession();
        if (daoSession != null) {
            pushMessageDao = daoSession.getPushMessageBeanDao();
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent is ignored, so nothing is shown.
        if (intent != null) {
            String msg = intent.getStringExtra("UmengMsg");
            UMessage message;
            try {
                message = new UMessage(new JSONObject(msg));
                // The previous message is reported as dismissed before the new one is shown,
                // matching the cancelAll in showNotification.
                if (lastMessage != null) {
                    UTrack.getInstance(this.getApplicationContext()).setClearPrevMessage(true);
                    UTrack.getInstance(this.getApplicationContext()).trackMsgDismissed(lastMessage);
                }

                showNotification(message);

            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
        // Restart behaviour is left to the default Service implementation.
        return super.onStartCommand(intent, flags, startId);
    }

    private void showNotification(UMessage completedMsg) {
        Notification notification;
        NotificationCompat.Builder builder;

        // The generator is seeded from nanoTime, and the ID may be any int, including negative
        // values.
        Random random = new Random(System.nanoTime());
        int notifyID = random.nextInt();//每个通知ID必须不同
        lastMessage = completedMsg;
        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Every notification this app currently shows is removed, so at most one pushed message is
        // visible at a time.
        notificationManager.cancelAll();
        // From Android O on, a notification needs a channel. Channel "1" is created with high
        // importance, and creating it again with the same ID on later calls reuses the existing
        // channel.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            // 通知渠道的id
            String id = "1";
            // 用户可以看到的通知渠道的名字.
            CharSequence name = "YSJK";
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel mChannel = null;
            mChannel = new NotificationChannel(id, name, importance);
            // 配置通知渠道的属性
            mChannel.enableLights(true);
            //小圆点颜色
            mChannel.setLightColor(getResources().getColor(R.color.app_main_color));
            //是否显示角标
            mChannel.setShowBadge(true);
            if (notificationManager != null){
                notificationManager.createNotificationChannel(mChannel);
            }
            builder = new NotificationCompat.Builder(this, id);
        } else {
            // Before Android O there are no channels, so a null channel ID is passed.
            builder = new NotificationCompat.Builder(this, null);
        }

        //设置标题
        builder.setContentTitle(completedMsg.title)
                //设置内容
                .setContentText(completedMsg.text)
                //设置状态栏提示条文
                .setTicker(completedMsg.ticker)
                //设置发送时间
                .setWhen(System.currentTimeMillis())
                //设置小图标，通知栏图标
                .setSmallIcon(R.drawable.logo)
                .setDefaults(Notification.DEFAULT_ALL)
                .setAutoCancel(true);
        // The intents are set directly on the built Notification rather than through the builder,
        // so they are attached after the builder's defaults and auto-cancel flag.
        notification = builder.getNotification();
        PendingIntent pendingIntent = createContentIntent(this, completedMsg);
        PendingIntent pendingIntent1 = createDeleteIntent(this, completedMsg);
        notification.deleteIntent = pendingIntent1;
        notification.contentIntent = pendingIntent;
        notificationManager.notify(notifyID, notification);
    }

    /**
     * 点击通知回调
     */
    public PendingIntent createContentIntent(Context context, UMessage uMessage) {
        // The tap target depends entirely on the "data" entry in the message's extra map; see
        // buildRouteIntent.
        Intent intent = buildRouteIntent(uMessage.extra);
        // The request code comes from the current time, and FLAG_CANCEL_CURRENT replaces any
        // earlier PendingIntent that matches, so the newest extras always win.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, (int) System.currentTimeMillis(),
                intent, PendingIntent.FLAG_CANCEL_CURRENT);
        // The message is also reported to UTrack as clicked, with clearing of previous messages
        // enabled.
        UTrack.getInstance(context).setClearPrevMessage(true);
        UTrack.getInstance(context).trackMsgClick(uMessage);

        return pendingIntent;
    }

    /**
     * 清除通知回调
     */
    public PendingIntent createDeleteIntent(Context context, UMessage uMessage) {
        Intent intent = new Intent();
        intent.setClass(context, NotificationBroadcast.class);
        // NotificationBroadcast receives the full raw JSON of the message and action code 11 when
        // the user dismisses the notification.
        intent.putExtra("MSG", uMessage.getRaw().toString());
        intent.putExtra("ACTION", 11);
        // Adding one to the time keeps this request code different from the one used for the
        // content intent built just before it.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context,
                (int) (System.currentTimeMillis() + 1), intent,
                PendingIntent.FLAG_CANCEL_CURRENT);
        return pendingIntent;
    }

    private Intent buildRouteIntent(Map<String, String> map) {
        // The "data" value is itself JSON and is mapped to a PushMessageBean to obtain the URL,
        // the detail text and the creation time.
        PushMessageBean pushMessageBean =
                JsonUtil.fromJsonClass(map.get("data"), PushMessageBean.class);
        String url = pushMessageBean.getMessageUrl();
        String content = pushMessageBean.getMessageDetails();
        String createTime = pushMessageBean.getCreateTime();

        Intent intent = new Intent();
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        String host = uri.getHost();
        String pathParam = uri.getPath();
        String guid = uri.getQueryParameter("guid");
        intent.putExtra("guid", guid);
        intent.putExtra("push_guid", pushMessageBean.getGuid() + "");
        // REORDER_TO_FRONT brings an existing instance of the target activity forward instead of
        // stacking a new copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        // When the scheme does not start with "ysjk", or the host is not "doctor", no class is
        // set, and the intent carries only its extras and flags.
        if (!TextUtils.isEmpty(scheme) && scheme.startsWith("ysjk") &&
                host.equals("doctor")) {
            switch (pathParam) {
                // Only the clinic-pause notice needs the message text and creation time, because
                // SystemMsgDetailActivity shows them directly.
                case "/clinicstoppingadmission"://医院暂停收诊
                    intent.putExtra("content", content);
                    intent.putExtra("time", createTime);
                    intent.setClass(this, SystemMsgDetailActivity.class);
                    break;
                case "/prescriptionpassed"://处方通过
                    intent.setClass(this, TakerDetailActivity.class);
                    break;
                case "/prescriptionnotpassed"://处方不通过
                    intent.setClass(this, TakerDetailActivity.class);
                    break;
                default:
                    intent.setClass(this, MessageCenterActivity.class);
                    break;

            }
        }
        return intent;
    }

}
