/*
 * Drives the doctor app's Home tab, message centre, push notifications and push-message list
 * through Robolectric, using canned backend answers registered with AppDriver.answer. setUp stores
 * a login token and preference flags and answers the category list with zero unreads. It also
 * registers a receiver for the badge-count action so that appBadge can read the counts broadcast.
 * Helpers build message JSON and pushes, and run the two services a delivered push starts, in
 * order. Other helpers walk up the view tree to read drawables. Tests click by visible text and
 * then check the next started activity's component and extras, captured requests, posted
 * notifications and the local push-message table.
 */
package com.elrivia.baiyaohealth.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elrivia.baiyaohealth.AppContext;
import com.elrivia.baiyaohealth.AppDriver;
import com.elrivia.baiyaohealth.MainActivity;
import com.elrivia.baiyaohealth.R;
import com.elrivia.baiyaohealth.model.PushMessageBean;
import com.elrivia.baiyaohealth.model.PushMessageBeanDao;
import com.elrivia.baiyaohealth.service.NotificationService;
import com.elrivia.baiyaohealth.service.PushMessageService;
import com.elrivia.baiyaohealth.ui.addressbook.SearchUserActivity;
import com.elrivia.baiyaohealth.ui.appoint.PatientListActivity;
import com.elrivia.baiyaohealth.ui.followup.FollowUpListActivity;
import com.elrivia.baiyaohealth.ui.followup.FollowUpRecordActivity;
import com.elrivia.baiyaohealth.ui.message.MessageCenterActivity;
import com.elrivia.baiyaohealth.ui.message.MessageSortListActivity;
import com.elrivia.baiyaohealth.ui.message.PushMessageActivity;
import com.elrivia.baiyaohealth.ui.message.SystemMsgDetailActivity;
import com.elrivia.baiyaohealth.ui.other.DoctorIMActivity;
import com.elrivia.baiyaohealth.ui.other.SetHelloActivity;
import com.elrivia.baiyaohealth.ui.prescribe.HistoryTakerActivity;
import com.elrivia.baiyaohealth.ui.prescribe.TakerDetailActivity;
import com.elrivia.baiyaohealth.ui.prescribe.TemplteListActivity;
import com.elrivia.baiyaohealth.ui.recommend.ServiceListActivity;
import com.elrivia.baiyaohealth.ui.recommend.ServiceOrderDetailsActivity;
import com.elrivia.baiyaohealth.ui.setting.ResetSignaturePwdActivity;
import com.elrivia.baiyaohealth.util.SpUtil;
import com.umeng.message.PushAgent;
import com.yzq.zxinglibrary.android.CaptureActivity;
import com.yzq.zxinglibrary.common.Constant;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

/** The Home tab, the message centre, a push notification, the push-message list. */
@RunWith(RobolectricTestRunner.class)
public class HomeMessagesTest {

    /**
     * The badge-update action the tests watch for; appBadge filters broadcasts on it, and setUp
     * registers a receiver for it.
     */
    private static final String BADGE = "android.intent.action.BADGE_COUNT_UPDATE";
    private Application app;

    @Before
    public void setUp() throws IOException {
        AppDriver.startBackend();
        app = RuntimeEnvironment.getApplication();
        // A stored token and doctor type let the launcher path go straight to MainActivity without
        // a login screen.
        AppContext.getInstance().savePreference("token", "tk-d1001-5f3a9c2e");
        AppContext.getInstance().savePreference("doctorType", "1");
        // Preset flags that the launch path reads before it reaches MainActivity.
        SpUtil.put(app, "IsFirstLogin", false);
        SpUtil.put(app, "has_agree_privacy", true);
        // A default answer, so any test that opens Home sees zero unread messages unless it
        // answers the category list again.
        types(0, 0);
        // a launcher that takes app-icon badges, so ShortcutBadger's broadcast can be seen
        ActivityInfo launcher = new ActivityInfo();
        launcher.packageName = "fr.neamar.kiss";
        launcher.name = "fr.neamar.kiss.BadgeReceiver";
        // The receiver and its filter make the package manager resolve the badge action; the
        // existing comment above gives the reason.
        shadowOf(app.getPackageManager()).addOrUpdateReceiver(launcher);
        shadowOf(app.getPackageManager()).addIntentFilterForReceiver(
                new ComponentName(launcher.packageName, launcher.name), new IntentFilter(BADGE));
    }

    // ---------------------------------------------------------------- helpers

    /** Launcher → stored login → MainActivity, whose first tab is the Home dashboard. */
    private static MainActivity openHome() {
        // follow() returns the activity the launcher started; the cast throws if the stored login
        // did not lead to MainActivity.
        AppDriver.start(AppDriver.launcherIntent());
        return (MainActivity) AppDriver.follow();
    }

    private static void types(int system, int prescription) throws IOException {
        // Two categories, types "1" and "2", with the given unread counts. Answering the path
        // again replaces what later loads see, as the badge test does when it goes from (2, 3) to
        // (0, 0).
        AppDriver.answer("/common/recordList", "{\"success\":1000,\"data\":["
                + "{\"type\":\"1\",\"name\":\"系统消息\",\"iconUrl\":\"\",\"notReads\":" + system + "},"
                + "{\"type\":\"2\",\"name\":\"处方消息\",\"iconUrl\":\"\",\"notReads\":" + prescription + "}]}");
    }

    private static void userInfo(String name, boolean eSign) throws IOException {
        // The eSign flag decides whether a tile opens its screen or shows the activation dialog
        // instead.
        AppDriver.answer("/user/getUserInfo", "{\"success\":1000,\"data\":{\"userName\":\"" + name + "\","
                + "\"clinicalJobName\":\"副主任医师\",\"hospitalName\":\"城南医院\",\"deptName\":\"心内科\","
                + "\"attend\":\"冠心病\",\"mobilePhone\":\"13900002002\",\"netUrl\":\"\",\"eSign\":" + eSign + "}}");
    }

    /** Lets a second pass, as the screens' delayed first loads wait for it. */
    private static void later() {
        // Advances the main looper by one second so delayed posts run, then lets the resulting
        // work settle.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        AppDriver.settle();
    }

    private Intent nextActivity() {
        // Each call takes the next started intent off the queue, so a later call sees only what
        // started afterwards, or null when nothing started.
        return shadowOf(app).getNextStartedActivity();
    }

    private static int imageOf(Activity activity, int id) {
        // Returns the resource id the ImageView's drawable was created from, so it can be compared
        // with R.drawable values.
        return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /** The app-icon badge count of the last ShortcutBadger broadcast (-1 when none was sent). */
    private int appBadge() {
        // Scans every broadcast sent and keeps the count from the last badge intent, so the newest
        // update wins.
        int count = -1;
        for (Intent sent : shadowOf(app).getBroadcastIntents()) {
            if (BADGE.equals(sent.getAction())) {
                count = sent.getIntExtra("badge_count", -1);
            }
        }
        return count;
    }

    private static String sortMessages(String... rows) throws IOException {
        // Wraps the rows in a success envelope and registers it as the answer for the category
        // detail list.
        String json = "{\"success\":1000,\"data\":[" + String.join(",", rows) + "]}";
        AppDriver.answer("/common/recordsDetail", json);
        return json;
    }

    private static String row(long guid, String type, String url, boolean read, String details) {
        // The title is built from the guid. guid % 10 supplies the last digit of the day in
        // createTime, so guid 53 gets day 03, which the routing test checks.
        return "{\"guid\":" + guid + ",\"messageType\":\"" + type + "\",\"messageTitle\":\"标题" + guid + "\","
                + "\"messageDetails\":\"" + details + "\",\"createTime\":\"2024-03-0" + guid % 10 + " 10:00\","
                + "\"messageUrl\":\"" + url + "\",\"read\":" + read + "}";
    }

    /** A push as the Umeng stand-in hands it on: title/text and the message JSON under extra.data. */
    private static String push(String title, String url) {
        // The message JSON has its quotes escaped so it sits as a string inside extra.data. It
        // always carries guid 88 and message type "1", and its details are the title with a fixed
        // suffix added.
        String data = "{\\\"guid\\\":88,\\\"messageUrl\\\":\\\"" + url + "\\\",\\\"messageDetails\\\":\\\"" + title
                + "详情\\\",\\\"createTime\\\":\\\"2024-03-05 09:00\\\",\\\"messageType\\\":\\\"1\\\"}";
        // The notification text is the title with a different fixed suffix; the replacement test
        // matches that text.
        return "{\"body\":{\"title\":\"" + title + "\",\"text\":\"" + title + "内容\",\"ticker\":\"" + title + "\"},"
                + "\"extra\":{\"data\":\"" + data + "\"}}";
    }

    /** Runs the services Android would start for a delivered push: PushMessageService, then NotificationService. */
    private void runStartedServices() {
        // A delivered push must first start PushMessageService, which handleIntent runs
        // synchronously. That service in turn starts NotificationService, so the order cannot be
        // swapped.
        Intent pushed = shadowOf(app).getNextStartedService();
        assertEquals(PushMessageService.class.getName(), pushed.getComponent().getClassName());
        Robolectric.buildIntentService(PushMessageService.class, pushed).create().handleIntent();
        AppDriver.settle();
        Intent notify = shadowOf(app).getNextStartedService();
        assertEquals(NotificationService.class.getName(), notify.getComponent().getClassName());
        // startCommand runs the notification service with flags 0 and start id 1, which posts the
        // notification that notifications() then reads.
        Robolectric.buildService(NotificationService.class, notify).create().startCommand(0, 1);
    }

    private List<Notification> notifications() {
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    /**
     * Delivers a push, runs the services it starts, taps the first posted notification, and
     * returns the activity that the tap started.
     */
    private Intent tapNotification(String pushJson) throws Exception {
        PushAgent.getInstance(app).deliver(pushJson);
        runStartedServices();
        notifications().get(0).contentIntent.send();
        return nextActivity();
    }

    // ---------------------------------------------------------------- Home dashboard

    @Test
    public void homeShowsTheDoctorTheTilesAndTheWaitingBadgeAndEachTileOpensItsScreen() throws IOException {
        // Both answers are registered before Home opens, because Home loads them while it starts.
        userInfo("李华", true);
        AppDriver.answer("/doctor/records/getWaitCount", "{\"success\":1000,\"data\":5}");
        MainActivity main = openHome();
        List<String> texts = AppDriver.texts(main);
        assertTrue(texts.toString(), texts.contains("李华   副主任医师"));
        assertTrue(texts.contains("城南医院   心内科"));
        assertTrue(texts.contains("擅长：冠心病"));
        // The waiting count is rendered as the text right after its tile label in the collected
        // texts.
        int waiting = texts.indexOf("侯诊患者");
        assertEquals("5", texts.get(waiting + 1));
        // Home also stores the department and phone from the user info in SpUtil.
        assertEquals("心内科", SpUtil.get(app, "deptName", ""));
        assertEquals("13900002002", SpUtil.get(app, "userPhone", ""));

        String[] tiles = {"在线问诊", "侯诊患者", "已开处方", "快速开方", "处方模版", "随访记录", "随访模版", "欢迎语设置", "服务记录"};
        Class<?>[] screens = {DoctorIMActivity.class, PatientListActivity.class, HistoryTakerActivity.class,
                SearchUserActivity.class, TemplteListActivity.class, FollowUpRecordActivity.class,
                FollowUpListActivity.class, SetHelloActivity.class, ServiceListActivity.class};
        // Each click's intent is consumed here, so the next loop pass sees only the intent from
        // its own tile.
        for (int i = 0; i < tiles.length; i++) {
            AppDriver.click(main, tiles[i]);
            assertEquals(tiles[i], screens[i].getName(), nextActivity().getComponent().getClassName());
        }
    }

    @Test
    public void aRecreatedMainShowsOnlyItsRestoredHomeTab() {
        // After recreation, exactly one fragment may be visible, and it must be tagged "tab0", so
        // restoring the state does not leave other tabs showing.
        MainActivity main = AppDriver.recreate(openHome());
        List<Fragment> shown = new ArrayList<>();
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (!fragment.isHidden()) shown.add(fragment);
        }
        assertEquals(1, shown.size());
        assertEquals("tab0", shown.get(0).getTag());
    }

    @Test
    public void aTileWithoutTheESignOffersOnlyTheSignaturePasswordScreen() throws IOException {
        // With eSign false, tiles show an activation dialog instead of opening their screens.
        userInfo("李华", false);
        MainActivity main = openHome();
        AppDriver.click(main, "处方模版");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        View content = dialog.getWindow().getDecorView();
        assertEquals("李华医生，您的电子签名还没有激活，无法正常在线服务患者!",
                ((TextView) content.findViewById(R.id.tv_subtitle)).getText().toString());
        // Cancel dismisses the dialog and starts nothing.
        AppDriver.tap(content, "取消");
        assertFalse(dialog.isShowing());
        assertNull(nextActivity());

        AppDriver.click(main, "在线问诊");
        // The activation button opens the signature-password screen with isNew set.
        AppDriver.tapDialog("去激活");
        Intent next = nextActivity();
        assertEquals(ResetSignaturePwdActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("isNew", false));
    }

    @Test
    public void unreadBadgesSumTheMessageTypesAndThePrivateChats() throws IOException {
        // 2 system and 3 prescription unreads plus one private chat message give the app badge 2 +
        // 3 + 1 = 6.
        types(2, 3);
        RongIMClient.getInstance().receiveMessage(Conversation.ConversationType.PRIVATE, "p77", "p77", "RC:TxtMsg",
                "{\"content\":\"医生您好\"}".getBytes(StandardCharsets.UTF_8));
        AppDriver.settle();
        MainActivity main = openHome();
        assertEquals(R.drawable.messagered, imageOf(main, R.id.iv_message));
        assertEquals(6, appBadge());
        List<String> texts = AppDriver.texts(main);
        // The online consultation tile shows only the chat unread count, 1.
        assertEquals("1", texts.get(texts.indexOf("在线问诊") + 1));

        RongIMClient.getInstance().clearMessagesUnreadStatus(Conversation.ConversationType.PRIVATE, "p77", null);
        types(0, 0);
        // Clears the chat, answers zero unreads, and calls the Home fragment's onResume again to
        // reload; the icon and the badge must drop back to plain and 0.
        main.getSupportFragmentManager().getFragments().get(0).onResume();
        AppDriver.settle();
        assertEquals(R.drawable.message, imageOf(main, R.id.iv_message));
        assertEquals(0, appBadge());
    }

    @Test
    public void aScannedVoucherOpensItsServiceOrder() {
        // Granting camera and storage up front lets the scan icon open the capture screen without
        // a permission prompt.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = openHome();
        main.findViewById(R.id.iv_scan).performClick();
        AppDriver.settle();
        Intent scan = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(CaptureActivity.class.getName(), scan.getComponent().getClassName());
        // A capture screen is built with the scanned code as its coded content, and its result is
        // fed back to MainActivity. The query parameters of the code become the order screen's
        // extras.
        Activity capture = Robolectric.buildActivity(CaptureActivity.class, new Intent(scan)
                .putExtra(Constant.CODED_CONTENT, "ysjk://doctor/writeoff?serviceRecordId=sr-31&encrypt=enc9")).setup().get();
        shadowOf(main).receiveResult(scan, shadowOf(capture).getResultCode(), shadowOf(capture).getResultIntent());
        Intent order = nextActivity();
        assertEquals(ServiceOrderDetailsActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("sr-31", order.getStringExtra("serviceRecordId"));
        assertEquals("enc9", order.getStringExtra("encrypt"));
    }

    // ---------------------------------------------------------------- message centre

    @Test
    public void messageCentreListsCategoriesAndOpeningAnUnreadMessageMarksItRead() throws IOException {
        // Unread counts 1 and 4. Row 41 is unread and has a prescription URL; row 42 is already
        // read and has no URL.
        types(1, 4);
        sortMessages(row(41, "1", "ysjk://doctor/prescriptionpassed?guid=rx-41", false, "处方已通过"),
                row(42, "1", "", true, "旧消息"));
        MainActivity main = openHome();
        main.findViewById(R.id.iv_message).performClick();
        AppDriver.settle();
        Activity centre = AppDriver.follow();
        assertTrue(centre instanceof MessageCenterActivity);
        // The centre's first load is delayed, so the counts appear only after later().
        later();
        List<String> texts = AppDriver.texts(centre);
        assertEquals("1", texts.get(texts.indexOf("系统消息") + 1));
        assertEquals("4", texts.get(texts.indexOf("处方消息") + 1));

        AppDriver.click(centre, "处方消息");
        Activity list = AppDriver.follow();
        assertTrue(list instanceof MessageSortListActivity);
        // Opening the prescription category asks for the detail list with type "2".
        assertTrue(AppDriver.requests("/common/recordsDetail").get(0).contains("\"type\":\"2\""));
        assertTrue(AppDriver.texts(list).containsAll(java.util.Arrays.asList("处方已通过", "旧消息")));

        AppDriver.click(list, "处方已通过");
        // Opening an unread row reports its guid as read, then routes by URL, taking the guid from
        // the query.
        assertTrue(AppDriver.requests("/common/readRecord").get(0).contains("41"));
        Intent next = nextActivity();
        assertEquals(TakerDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("rx-41", next.getStringExtra("guid"));

        AppDriver.click(list, "旧消息");
        // A row that is already read sends no second read report, and its empty URL starts
        // nothing.
        assertEquals(1, AppDriver.requests("/common/readRecord").size());
        assertNull(nextActivity());
    }

    @Test
    public void aCategoryMessageRoutesByItsTypeAndUrl() throws IOException {
        // Type "0" with a web URL opens the text detail with the details as its content. Rejected
        // prescriptions open the prescription detail. Admission stops open the text detail with
        // their creation time.
        sortMessages(row(51, "0", "https://x.example/a", false, "平台公告"),
                row(52, "1", "ysjk://doctor/prescriptionnotpassed?guid=rx-52", true, "处方未通过"),
                row(53, "1", "ysjk://doctor/clinicstoppingadmission", true, "医院暂停收诊"));
        Activity list = AppDriver.start(new Intent(app, MessageSortListActivity.class).putExtra("type", "1"));
        AppDriver.click(list, "平台公告");
        Intent text = nextActivity();
        assertEquals(SystemMsgDetailActivity.class.getName(), text.getComponent().getClassName());
        assertEquals("平台公告", text.getStringExtra("content"));
        AppDriver.click(list, "处方未通过");
        Intent rx = nextActivity();
        assertEquals(TakerDetailActivity.class.getName(), rx.getComponent().getClassName());
        assertEquals("rx-52", rx.getStringExtra("guid"));
        AppDriver.click(list, "医院暂停收诊");
        Intent stop = nextActivity();
        assertEquals(SystemMsgDetailActivity.class.getName(), stop.getComponent().getClassName());
        assertEquals("2024-03-03 10:00", stop.getStringExtra("time"));
        // Starting the intent shows the message details on the detail screen.
        assertTrue(AppDriver.texts(AppDriver.start(stop)).contains("医院暂停收诊"));
    }

    // ---------------------------------------------------------------- push notification

    @Test
    public void aPushShowsOneNotificationThatOpensItsScreenAndDismissingIsReported() throws Exception {
        // Home is open before the push arrives, so the message icon's refresh can be observed.
        MainActivity main = openHome();
        // Answering two prescription unreads is what turns the icon red once the push is handled.
        types(0, 2);
        PushAgent.getInstance(app).deliver(push("处方审核通过", "ysjk://doctor/prescriptionpassed?guid=rx-88"));
        runStartedServices();
        AppDriver.settle();
        assertEquals(R.drawable.messagered, imageOf(main, R.id.iv_message));
        List<Notification> shown = notifications();
        assertEquals(1, shown.size());
        assertEquals("处方审核通过", shadowOf(shown.get(0)).getContentTitle().toString());
        assertEquals("1", shown.get(0).getChannelId());

        shown.get(0).contentIntent.send();
        Activity opened = AppDriver.follow();
        assertTrue(opened instanceof TakerDetailActivity);
        assertEquals("rx-88", opened.getIntent().getStringExtra("guid"));
        // push_guid carries guid 88 from the push's extra.data, separately from the prescription
        // guid in the URL.
        assertEquals("88", opened.getIntent().getStringExtra("push_guid"));

        assertTrue(NotificationService.lastMessage != null);
        // Dismissing the notification clears the static lastMessage, which was set while the
        // notification was shown.
        shown.get(0).deleteIntent.send();
        AppDriver.settle();
        assertNull(NotificationService.lastMessage);
    }

    @Test
    public void aNewPushReplacesTheShownOneAndEachUrlRoutesToItsScreen() throws Exception {
        // Each call taps notification 0, so each push must replace the one shown before it.
        Intent stop = tapNotification(push("停诊通知", "ysjk://doctor/clinicstoppingadmission"));
        assertEquals(SystemMsgDetailActivity.class.getName(), stop.getComponent().getClassName());
        assertEquals("停诊通知详情", stop.getStringExtra("content"));
        Intent rx = tapNotification(push("处方未通过", "ysjk://doctor/prescriptionnotpassed?guid=rx-9"));
        assertEquals(TakerDetailActivity.class.getName(), rx.getComponent().getClassName());
        // A URL with no specific route falls back to the message centre.
        Intent other = tapNotification(push("新订单", "ysjk://doctor/neworder"));
        assertEquals(MessageCenterActivity.class.getName(), other.getComponent().getClassName());
        // After three pushes only one notification remains, and it shows the newest push's text.
        assertEquals(1, notifications().size());
        assertEquals("新订单内容", shadowOf(notifications().get(0)).getContentText().toString());
    }

    // ---------------------------------------------------------------- push-message list

    private static void doctorMessages() throws IOException {
        // Three messages: guid 61 is type "0", and guids 62 and 63 are prescriptions that were
        // passed and rejected.
        AppDriver.answer("/doctorPrescription/doctorMessage", "{\"success\":1000,\"data\":["
                + "{\"guid\":61,\"messageType\":\"0\",\"messageTitle\":\"维护通知\",\"messageDetails\":\"系统维护\",\"createTime\":\"t1\",\"messageUrl\":\"ysjk://doctor/notice\"},"
                + "{\"guid\":62,\"messageType\":\"1\",\"messageDetails\":\"处方通过\",\"createTime\":\"t2\",\"messageUrl\":\"ysjk://doctor/prescriptionpassed?guid=rx-62\"},"
                + "{\"guid\":63,\"messageType\":\"1\",\"messageDetails\":\"处方驳回\",\"createTime\":\"t3\",\"messageUrl\":\"ysjk://doctor/prescriptionnotpassed?guid=rx-63\"}]}");
    }

    private static int dotOf(Activity list, String details) {
        // Walks up from the text's view until an ancestor contains the red-dot ImageView, which is
        // that message's row, then reads its drawable id.
        View row = AppDriver.find(list.getWindow().getDecorView(), details);
        while (row.findViewById(R.id.iv_red) == null) {
            row = (View) row.getParent();
        }
        return shadowOf(((ImageView) row.findViewById(R.id.iv_red)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void pushMessageListShowsReadStateFromTheLocalTableAndOpensEachRow() throws IOException {
        doctorMessages();
        PushMessageBeanDao dao = AppContext.getInstance().getDaoSession().getPushMessageBeanDao();
        // Only guid 62 is stored locally, so 62 shows gray as read and the others show red.
        dao.insert(new PushMessageBean(62L));
        Activity list = AppDriver.start(new Intent(app, PushMessageActivity.class));
        assertTrue(AppDriver.texts(list).containsAll(java.util.Arrays.asList("系统消息", "处方消息", "维护通知", "系统维护")));
        assertEquals(R.drawable.red_circle, dotOf(list, "系统维护"));
        assertEquals(R.drawable.gray_circle, dotOf(list, "处方通过"));
        assertEquals(R.drawable.red_circle, dotOf(list, "处方驳回"));
        // A table that already has rows is not topped up with the received guids.
        assertEquals(1, dao.count());

        AppDriver.click(list, "系统维护");
        assertEquals(SystemMsgDetailActivity.class.getName(), nextActivity().getComponent().getClassName());
        AppDriver.click(list, "处方通过");
        Intent passed = nextActivity();
        assertEquals(HistoryTakerActivity.class.getName(), passed.getComponent().getClassName());
        // A passed prescription opens the prescription history on page 1, and a rejected one opens
        // it on page 2.
        assertEquals(1, passed.getIntExtra("currentPage", -1));
        AppDriver.click(list, "处方驳回");
        assertEquals(2, nextActivity().getIntExtra("currentPage", -1));
    }

    @Test
    public void anEmptyLocalTableIsSeededWithTheReceivedGuids() throws IOException {
        doctorMessages();
        // With an empty table the screen stores every received guid in list order, so all rows,
        // including 63, show as read.
        Activity list = AppDriver.start(new Intent(app, PushMessageActivity.class));
        PushMessageBeanDao dao = AppContext.getInstance().getDaoSession().getPushMessageBeanDao();
        List<Long> guids = new ArrayList<>();
        for (PushMessageBean bean : dao.loadAll()) {
            guids.add(bean.getGuid());
        }
        assertEquals(java.util.Arrays.asList(61L, 62L, 63L), guids);
        assertEquals(R.drawable.gray_circle, dotOf(list, "处方驳回"));
    }
}
