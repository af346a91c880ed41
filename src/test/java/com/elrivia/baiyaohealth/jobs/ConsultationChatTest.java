/*
 * Drives the app under Robolectric through AppDriver, which serves canned JSON for backend paths,
 * starts and follows activities, clicks views by their text and records each request body. setUp
 * gives every test a default waiting list, an empty appointment list and a consultation status of
 * "2". Tests replace a default by answering the same path again before opening the screen that
 * asks for it. Incoming chat messages enter through RongIMClient.receiveMessage in receive.
 * history and latest read stored messages back, and panel reads the titles that the "+" panel
 * shows. Assertions check visible texts, recorded requests, stored preferences and which activity
 * started next.
 */
package com.elrivia.baiyaohealth.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.elrivia.baiyaohealth.AppContext;
import com.elrivia.baiyaohealth.AppDriver;
import com.elrivia.baiyaohealth.MainActivity;
import com.elrivia.baiyaohealth.R;
import com.elrivia.baiyaohealth.rongcloud.ConversationActivity;
import com.elrivia.baiyaohealth.ui.appoint.PatientListActivity;
import com.elrivia.baiyaohealth.ui.appoint.ReversPatientListActivity;
import com.elrivia.baiyaohealth.ui.mine.PatientEvaluationActivity;
import com.elrivia.baiyaohealth.rongcloud.ConversationListClickHandler;
import com.elrivia.baiyaohealth.ui.casehistory.UserInfoPanelActivity;
import com.elrivia.baiyaohealth.ui.other.DoctorIMActivity;
import com.elrivia.baiyaohealth.tim.FloatVideoWindowService;
import com.elrivia.baiyaohealth.tim.TRTCVideoCallActivity;
import com.elrivia.baiyaohealth.util.SpUtil;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.yhao.floatwindow.FloatWindow;

import io.rong.imkit.IExtensionModule;
import io.rong.imkit.RongExtensionManager;
import io.rong.imkit.model.UIConversation;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imkit.widget.AsyncImageView;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.ImageMessage;
import io.rong.message.TextMessage;

import androidx.test.platform.app.InstrumentationRegistry;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Consultations and chat, the chat plugins and the rules they rest on. */
@RunWith(RobolectricTestRunner.class)
public class ConsultationChatTest {

    /**
     * The eight plugin titles, in order, that a patient conversation shows in status "2" or "3"
     * with no follow-up status. assertEquals compares ordered lists, so a reordered panel fails
     * even with the same titles.
     */
    static final List<String> FULL_PANEL = Arrays.asList("照片", "编辑病历", "在线开方", "结束问诊", "撤销处方", "视频聊天", "邀请评价", "服务推荐");

    @Before
    public void setUp() throws IOException {
        // The backend must be running before any answer is registered, and the stored login lets
        // openMain land on MainActivity.
        AppDriver.startBackend();
        AppDriver.storeLogin();
        AppDriver.answer("/doctor/records/getRecordsByDoctorId", WAITING);
        AppDriver.answer("/doctor/records/getReservationNumberByDoctorId", "{\"success\":1000,\"data\":[]}");
        // The status defaults to "2" with an empty follow-up status, which gives FULL_PANEL for
        // patient targets in the panel-rule cases below.
        AppDriver.answer("/doctor/records/getCurrentDoctorStatus", status("2", ""));
    }

    /**
     * Wraps halfDays in the success envelope (code 1000), which the waiting-list screen accepts.
     */
    static final String WAITING = "{\"success\":1000,\"data\":" + halfDays("08:00-11:30", "14:00-17:00") + "}";

    /**
     * Builds two morning patients (赵六 with status "3", 钱七 with status "1") and one afternoon
     * patient (孙八 with status "2") under the given half-day times. The first test shows status 1
     * as 接诊, 3 as 已完成 and 2 as 进行中.
     */
    static String halfDays(String amTime, String pmTime) {
        return "{\"amTime\":\"" + amTime + "\",\"pmTime\":\"" + pmTime + "\",\"am\":["
                + patient("p3001#1", "赵六", "A01", "3") + "," + patient("p3002#1", "钱七", "A02", "1") + "],"
                + "\"pm\":[" + patient("p3003#1", "孙八", "P01", "2") + "]}";
    }

    /**
     * Plain string concatenation with no escaping, so name, uuid and number must not contain
     * quotes or backslashes. Both avatar URLs are empty strings.
     */
    static String patient(String uuid, String name, String no, String status) {
        return "{\"uuid\":\"" + uuid + "\",\"userName\":\"" + name + "\",\"memberName\":\"" + name
                + "\",\"smallNetUrl\":\"\",\"memberSmallNetUrl\":\"\",\"sequenceNumber\":\"" + no + "\",\"status\":\"" + status + "\"}";
    }

    /**
     * Only status and followStatus vary. memberId m501 and visitNo V900 are fixed, and later tests
     * expect them in stored preferences and in the invite request.
     */
    static String status(String status, String followStatus) {
        return "{\"success\":1000,\"data\":{\"status\":\"" + status + "\",\"followStatus\":\"" + followStatus
                + "\",\"followRecordId\":\"f77\",\"memberId\":\"m501\",\"userId\":\"u501\",\"visitNo\":\"V900\"}}";
    }

    static MainActivity openMain() {
        // follow returns the activity that this start led to, and the cast fails if the launcher
        // does not end at MainActivity.
        AppDriver.start(AppDriver.launcherIntent());
        return (MainActivity) AppDriver.follow();
    }

    /** The plugin titles of the chat's "+" panel: the texts that opening it shows. */
    static List<String> panel(Activity chat) {
        // Works as a set difference on visible texts: removeAll drops every occurrence of a text
        // seen before the click. A plugin title that was already on screen, such as a chat message
        // reading 照片, would therefore be missing from the result.
        List<String> before = AppDriver.texts(chat);
        AppDriver.click(chat, "+");
        List<String> after = AppDriver.texts(chat);
        after.removeAll(before);                    // opening it can push chat rows out of view
        return after;
    }

    @Test
    public void waitingPatientsStartAConsultationWithTheFullPanel() throws IOException {
        MainActivity main = openMain();
        PatientListActivity.start(main);
        Activity list = AppDriver.follow();
        List<String> texts = AppDriver.texts(list);
        // 上午 first (the completed 赵六 sorted after 钱七), then 下午
        assertEquals(Arrays.asList("08:00-11:30", "钱七", "问诊编号:    A02", "接诊", "赵六", "已完成", "问诊编号:    A01", "下午",
                "14:00-17:00", "孙八", "进行中"), texts.subList(texts.indexOf("08:00-11:30"), texts.indexOf("进行中") + 1));

        // Only 钱七's row (status "1") carries 接诊, so the click can only start that patient's
        // consultation.
        AppDriver.click(list, "接诊");
        String sent = AppDriver.requests("/doctor/records/modifyAsk").get(0);
        // The modifyAsk body must name the patient uuid p3002#1 and the action "start" before the
        // chat opens.
        assertTrue(sent, sent.contains("p3002#1") && sent.contains("start"));
        Activity chat = AppDriver.follow();
        assertTrue(chat instanceof ConversationActivity);
        assertTrue(AppDriver.texts(chat).containsAll(Arrays.asList("钱七", "病历", "对话")));
        assertEquals(FULL_PANEL, panel(chat));
    }

    @Test
    public void aWaitingPatientWithoutAnAvatarIsStillReceived() throws IOException {
        // This record has no smallNetUrl or memberSmallNetUrl fields and no pm list. Receiving the
        // patient must still reach the conversation screen.
        AppDriver.answer("/doctor/records/getRecordsByDoctorId", "{\"success\":1000,\"data\":{\"amTime\":\"08:00-11:30\","
                + "\"am\":[{\"uuid\":\"p3004#1\",\"userName\":\"李四\",\"memberName\":\"李四\",\"sequenceNumber\":\"A03\",\"status\":\"1\"}]}}");
        PatientListActivity.start(openMain());
        AppDriver.click(AppDriver.follow(), "接诊");
        assertTrue(AppDriver.follow() instanceof ConversationActivity);
    }

    @Test
    public void appointmentSlotsListTheirPatients() throws IOException {
        // Slot 42 has a reservation number of "0", and the assertion after the tab click expects
        // it to be left out. Only slot 41 is listed, so "查看" can only open that slot.
        AppDriver.answer("/doctor/records/getReservationNumberByDoctorId", "{\"success\":1000,\"data\":["
                + "{\"guid\":41,\"date\":\"2024-05-06\",\"reservationNumber\":\"3\",\"smallNetUrls\":[]},"
                + "{\"guid\":42,\"date\":\"2024-05-07\",\"reservationNumber\":\"0\",\"smallNetUrls\":[]}]}");
        AppDriver.answer("/doctor/records/getRecordsByScheduleId", "{\"success\":1000,\"data\":" + halfDays("09:00-11:00", "15:00-16:00") + "}");
        PatientListActivity.start(openMain());
        Activity list = AppDriver.follow();
        AppDriver.click(list, "预约患者");
        List<String> texts = AppDriver.texts(list);
        assertTrue(texts.toString(), texts.contains("接诊日期:  2024-05-06") && texts.contains("接诊数量:  3"));
        assertTrue(!texts.contains("接诊日期:  2024-05-07"));
        AppDriver.click(list, "查看");
        Activity slot = AppDriver.follow();
        assertTrue(slot instanceof ReversPatientListActivity);
        // Opening a slot asks for its records by the slot guid, here 41.
        assertTrue(AppDriver.requests("/doctor/records/getRecordsByScheduleId").get(0).contains("41"));
        texts = AppDriver.texts(slot);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("09:00-11:00", "钱七", "赵六", "15:00-16:00", "孙八")));
    }

    /** A message arriving from the IM server (the stand-in's entry point). */
    static void receive(String from, String objectName, String json) {
        // The sender id is used as both the conversation target and the sender. settle lets the
        // resulting UI work finish before the caller reads texts.
        RongIMClient.getInstance().receiveMessage(Conversation.ConversationType.PRIVATE, from, from, objectName,
                json.getBytes(StandardCharsets.UTF_8));
        AppDriver.settle();
    }

    static String text(String content, String from, String name) {
        // Builds the RC:TxtMsg JSON body with content and sender info. Like patient, it does no
        // escaping.
        return "{\"content\":\"" + content + "\",\"user\":{\"id\":\"" + from + "\",\"name\":\"" + name + "\"}}";
    }

    static Activity openChat(String targetId, String title) {
        // Uses the conversation deep link with an encoded targetId and title, but pins
        // ConversationActivity by class name so the intent resolves without an intent filter
        // lookup.
        return AppDriver.start(new Intent(Intent.ACTION_VIEW, Uri.parse("rong://com.elrivia.baiyaohealth/conversation/private?targetId="
                + Uri.encode(targetId) + "&title=" + Uri.encode(title))).setClassName(RuntimeEnvironment.getApplication(), ConversationActivity.class.getName()));
    }

    /**
     * Depth-first pre-order walk that collects views of the given type that are shown. isShown
     * also checks ancestors, so views under hidden groups are skipped. The caller's list is filled
     * and returned, so get(0) gives the first visible match in tree order and throws if there is
     * none.
     */
    static <T extends View> List<T> views(View root, Class<T> type, List<T> found) {
        if (type.isInstance(root) && root.isShown()) {
            found.add(type.cast(root));
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                views(((ViewGroup) root).getChildAt(i), type, found);
            }
        }
        return found;
    }

    @Test
    public void conversationListTagsRolesCountsUnreadAndOpensTheChatWithItsPanel() throws IOException {
        MainActivity main = openMain();
        // The id suffix decides the role tag in the list: #1 shows 患者, #2 shows 医生 and #3 shows
        // 药师. 周九 sends two messages, so the row shows the newer text and an unread count of 2.
        receive("p5001#1", "RC:TxtMsg", text("医生您好", "p5001#1", "周九"));
        receive("p5001#1", "RC:TxtMsg", text("我咳嗽三天了", "p5001#1", "周九"));
        receive("d6001#2", "RC:TxtMsg", text("会诊请求", "d6001#2", "吴医生"));
        receive("h7001#3", "RC:TxtMsg", text("处方已审核", "h7001#3", "郑药师"));
        AppDriver.click(main, "消息");
        List<String> texts = AppDriver.texts(main);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("周九", "我咳嗽三天了", "患者", "2", "吴医生", "医生", "郑药师", "药师")));

        ListView list = views(main.getWindow().getDecorView(), ListView.class, new ArrayList<ListView>()).get(0);
        int row = 0;
        while (!"p5001#1".equals(((UIConversation) list.getAdapter().getItem(row)).getConversationTargetId())) row++;
        // Uses the child at the same index as the adapter position, which holds only while the
        // list is unscrolled and that row is among the visible children.
        list.performItemClick(list.getChildAt(row), row, row);
        AppDriver.settle();
        // The click handler asks for the doctor status of that target before starting the chat.
        assertTrue(AppDriver.requests("/doctor/records/getCurrentDoctorStatus").get(0).contains("p5001#1"));
        Activity chat = AppDriver.follow();
        assertTrue(AppDriver.texts(chat).containsAll(Arrays.asList("周九", "医生您好", "我咳嗽三天了")));
        assertEquals(FULL_PANEL, panel(chat));
    }

    @Test
    public void doctorIMActivityHostsTheSameList() {
        receive("p5002#1", "RC:TxtMsg", text("复诊", "p5002#1", "王十"));
        DoctorIMActivity.start(openMain());
        Activity im = AppDriver.follow();
        // DoctorIMActivity shows the same conversation row, role tag included, under the 在线问诊
        // title.
        assertTrue(AppDriver.texts(im).containsAll(Arrays.asList("在线问诊", "王十", "复诊", "患者")));
    }

    /** The panel from the consultation/follow-up status and the roles at both ends. */
    @Test
    public void thePanelFollowsTheStatusAndTheRoles() throws IOException {
        openMain();
        // Each row holds the status, the follow-up status, the target id and the expected titles.
        // A #3 target gets only photo and video even in status "2". A follow-up status of "1", an
        // empty status, or status "3" with follow-up "2" all give FOLLOW_UP_PANEL.
        Object[][] cases = {
                {"2", "", "p1#1", FULL_PANEL},
                {"2", "", "h1#3", Arrays.asList("照片", "视频聊天")},
                {"2", "1", "p1#1", FOLLOW_UP_PANEL},
                {"", "", "p1#1", FOLLOW_UP_PANEL},
                {"3", "2", "p1#1", FOLLOW_UP_PANEL},
                {"3", "", "p1#1", FULL_PANEL},
        };
        for (Object[] c : cases) {
            AppDriver.answer("/doctor/records/getCurrentDoctorStatus", status((String) c[0], (String) c[1]));
            // Clears the modules each time so the titles collected below come only from what this
            // click registers.
            AppContext.getInstance().removeDefaultExtensionModules();
            UIConversation row = UIConversation.obtain(Conversation.obtain(Conversation.ConversationType.PRIVATE, (String) c[2],
                    Message.obtain((String) c[2], Conversation.ConversationType.PRIVATE, TextMessage.obtain("")), 0));
            // The click needs an activity context and no view; the conversation row wraps an empty
            // text message from the same target.
            new ConversationListClickHandler().onConversationClick(followResolvedContext(), null, row);
            AppDriver.settle();
            List<String> titles = new ArrayList<>();
            // Titles are gathered in module order and then plugin order, matching the ordered
            // lists in cases.
            for (IExtensionModule module : RongExtensionManager.getInstance().getExtensionModules()) {
                for (IPluginModule plugin : module.getPluginModules(Conversation.ConversationType.PRIVATE)) {
                    titles.add(plugin.obtainTitle(RuntimeEnvironment.getApplication()));
                }
            }
            assertEquals(Arrays.toString(c), c[3], titles);
        }
    }

    /**
     * Expected plugin titles, in order, when the conversation is in follow-up mode rather than an
     * open consultation.
     */
    static final List<String> FOLLOW_UP_PANEL = Arrays.asList("照片", "查看病历", "查看随访", "结束随访");

    static Activity followResolvedContext() {
        // Returns a started DoctorIMActivity, so that activities launched by the click handler
        // start from an activity.
        return AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), DoctorIMActivity.class));
    }

    @Test
    public void chatShowsCaseTabReadReceiptsAndOpensThePatientPanel() throws IOException {
        AppDriver.click(openMain(), "消息");       // the Conversations tab sets the portrait handler
        receive("p5101#1", "RC:TxtMsg", text("您好医生", "p5101#1", "冯一"));
        Activity chat = openChat("p5101#1", "冯一");
        List<String> texts = AppDriver.texts(chat);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("冯一", "病历", "对话", "您好医生")));
        View title = chat.findViewById(R.id.head_layout);            // the tabs show whole below the title bar
        // The first tab's top must sit at or below the bottom edge of the title bar, so the tab is
        // not covered.
        assertTrue(AppDriver.top(chat.findViewById(R.id.btn_frag1)) >= AppDriver.top(title) + title.getHeight());
        // memberId and visitNo from the status answer are saved to preferences when the chat
        // opens, and the medical-record request then uses the member id.
        assertEquals("m501", SpUtil.get(chat, "currentMemberId", ""));
        assertEquals("V900", SpUtil.get(chat, "currentVisitNo", ""));
        assertTrue(AppDriver.requests("/medicalRecord/getMedicalRecordListByIM").get(0).contains("m501"));

        EditText input = views(chat.getWindow().getDecorView(), EditText.class, new ArrayList<EditText>()).get(0);
        input.setText("请描述症状");
        AppDriver.click(chat, "发送");
        texts = AppDriver.texts(chat);
        // The text right after a sent message is its receipt state. It stays 未读 until a
        // READ_RECEIPT from the target arrives, then turns to 已读.
        assertEquals("未读", texts.get(texts.indexOf("请描述症状") + 1));
        // Outgoing text messages carry "医生" in their extra field.
        assertEquals("医生", ((TextMessage) latest("p5101#1").getContent()).getExtra());
        receive("p5101#1", RongIMClient.READ_RECEIPT, "{}");
        texts = AppDriver.texts(chat);
        assertEquals("已读", texts.get(texts.indexOf("请描述症状") + 1));

        // The first visible AsyncImageView is an avatar. Clicking it opens the patient's info
        // panel through the portrait handler set up by the 消息 tab.
        views(chat.getWindow().getDecorView(), AsyncImageView.class, new ArrayList<AsyncImageView>()).get(0).performClick();
        Activity panel = AppDriver.follow();
        assertTrue(String.valueOf(panel), panel instanceof UserInfoPanelActivity);
    }

    /** The footer for each status (2 hides it, 3 ended, anything else not opened). */
    @Test
    public void chatFooterShowsTheConsultationState() throws IOException {
        openMain();
        AppDriver.answer("/doctor/records/getCurrentDoctorStatus", status("3", ""));
        // Status "3" shows the ended footer. Status "1", a failed query (code 2000) and an empty
        // status each show the not-opened footer, and status "1" also hides the 病历 tab.
        assertTrue(AppDriver.texts(openChat("p5201#1", "陈二")).contains("问诊结束！"));
        AppDriver.answer("/doctor/records/getCurrentDoctorStatus", status("1", ""));
        List<String> texts = AppDriver.texts(openChat("p5202#1", "褚三"));
        assertTrue(texts.contains("患者未开通服务！") && !texts.contains("病历"));
        AppDriver.answer("/doctor/records/getCurrentDoctorStatus", "{\"success\":2000,\"msg\":\"查询失败\"}");
        assertTrue(AppDriver.texts(openChat("p5203#1", "卫四")).contains("患者未开通服务！"));
        AppDriver.answer("/doctor/records/getCurrentDoctorStatus", "{\"success\":1000,\"data\":{\"status\":\"\"}}");
        assertTrue(AppDriver.texts(openChat("p5204#1", "杨五")).contains("患者未开通服务！"));
    }

    @Test
    public void endConsultationTellsTheServerSendsTheNoticeAndCloses() throws IOException {
        openMain();
        Activity chat = openChat("p5301#1", "蒋五");
        // The modules are reset after the chat is open and before panel(chat), so the "+" panel
        // shows what registerFirstExtensionModule registered.
        AppContext.getInstance().removeDefaultExtensionModules();
        AppContext.getInstance().registerFirstExtensionModule();
        panel(chat);
        AppDriver.click(chat, "结束问诊");
        String sent = AppDriver.requests("/doctor/records/modifyAsk").get(0);
        // Ending sends modifyAsk with the target and "end", finishes the chat, and leaves a 问诊已结束
        // notice that shows when the chat is reopened.
        assertTrue(sent, sent.contains("p5301#1") && sent.contains("end"));
        assertTrue(chat.isFinishing());
        assertTrue(AppDriver.texts(openChat("p5301#1", "蒋五")).contains("问诊已结束"));
    }

    @Test
    public void inviteRatingSendsTheCardOnceAndTheCardListsEvaluations() throws IOException {
        // isAlreadySend "0" lets the invite go on to its confirm dialog. Later, "1" stops it with
        // a toast and sends no card.
        AppDriver.answer("/doctor/evaluation/isInviteEvaluateMsgSend", "{\"success\":1000,\"isAlreadySend\":\"0\"}");
        // A tag count of 1200 is shown as "999+", so counts above 999 are capped in the label.
        AppDriver.answer("/doctor/evaluation/list", "{\"success\":1000,\"tagCountsList\":[{\"tagValue\":\"态度好\",\"counts\":1200,\"tag\":\"1\"}],"
                + "\"evaluationList\":[{\"content\":\"讲解很耐心\",\"createTime\":\"2024-05-01\",\"mobilePhone\":\"139****0001\",\"star\":5,\"tagValue\":\"态度好\"}]}");
        openMain();
        Activity chat = openChat("p5401#1", "沈六");
        AppContext.getInstance().removeDefaultExtensionModules();
        AppContext.getInstance().registerFirstExtensionModule();
        panel(chat);
        AppDriver.click(chat, "邀请评价");
        AppDriver.tapDialog("邀请");
        // The invite request carries visitNo V900 from the status answer.
        assertTrue(AppDriver.requests("/doctor/evaluation/sendInviteEvaluate").get(0).contains("V900"));
        AppDriver.click(chat, "邀请评价：请对本次服务作出评价。");
        Activity evaluations = AppDriver.follow();
        assertTrue(String.valueOf(evaluations), evaluations instanceof PatientEvaluationActivity);
        List<String> texts = AppDriver.texts(evaluations);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("态度好  999+", "讲解很耐心", "139****0001")));
        // The evaluation list is requested for the doctor id d1001#2, the same id that the video
        // service later receives as userId.
        assertTrue(AppDriver.requests("/doctor/evaluation/list").get(0).contains("d1001#2"));

        AppDriver.answer("/doctor/evaluation/isInviteEvaluateMsgSend", "{\"success\":1000,\"isAlreadySend\":\"1\"}");
        AppDriver.click(chat, "邀请评价");
        assertEquals("您已经邀请过患者", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void serviceCardOpensTheBookedServiceDetails() throws IOException {
        AppDriver.answer("/customer/reservation/service/preRecordDetail", "{\"success\":1000,\"data\":{\"servicePackageName\":\"中医推拿\","
                + "\"serviceDateTime\":\"2024-05-08\",\"weekTime\":\"周三\",\"serviceStartHour\":\"09:00\",\"serviceEndHour\":\"10:00\","
                + "\"servicePackageContent\":\"肩颈推拿一次\",\"servicePackageNotice\":\"请提前十分钟到达\"}}");
        openMain();
        // The payload field is a JSON object encoded as a string inside the message JSON, hence
        // the doubled escaping. Its guid g88 is what the detail request must carry.
        receive("p5501#1", "app:recommend", "{\"payload\":\"{\\\"guid\\\":\\\"g88\\\",\\\"servicePackageId\\\":\\\"sp9\\\","
                + "\\\"servicePackageName\\\":\\\"中医推拿\\\"}\"}");
        Activity chat = openChat("p5501#1", "杨八");
        AppDriver.click(chat, "中医推拿");
        Activity service = AppDriver.follow();
        assertTrue(AppDriver.requests("/customer/reservation/service/preRecordDetail").get(0).contains("g88"));
        // The date line joins the service date, the weekday and the start and end hours.
        assertTrue(AppDriver.texts(service).containsAll(Arrays.asList("中医推拿", "2024-05-08 周三 09:00-10:00", "肩颈推拿一次")));
        assertEquals("请提前十分钟到达", ((TextView) service.findViewById(R.id.servicePackageNoticeTv)).getText().toString());
    }

    /** The conversation's stored messages, newest first, at most count of them. */
    static List<Message> history(String targetId, int count) {
        final List<Message> found = new ArrayList<>();
        // -1 is passed as the oldest message id. found is returned right after the call, so it
        // holds messages only if onSuccess ran before getHistoryMessages returned. onError leaves
        // it empty.
        RongIMClient.getInstance().getHistoryMessages(Conversation.ConversationType.PRIVATE, targetId, -1, count,
                new RongIMClient.ResultCallback<List<Message>>() {
                    @Override
                    public void onSuccess(List<Message> messages) {
                        found.addAll(messages);
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                    }
                });
        return found;
    }

    /** The conversation's newest stored message. */
    static Message latest(String targetId) {
        // Throws IndexOutOfBoundsException when the conversation has no stored message.
        return history(targetId, 1).get(0);
    }

    @Test
    public void videoChatCallsTheTargetAndTheFloatingWindowLeadsBackToTheCall() {
        openMain();
        // The body built by text ends in "}}" only once, so the replacement adds a portrait field
        // inside the user object.
        receive("p5601#1", "RC:TxtMsg", text("能视频吗", "p5601#1", "朱九").replace("}}", ",\"portrait\":\"http://127.0.0.1/p.png\"}}"));
        Activity chat = openChat("p5601#1", "朱九");
        // The photo and video plugins need these permissions to be granted before they are
        // clicked.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        assertEquals(Arrays.asList("照片", "视频聊天"), panel(chat));
        AppDriver.click(chat, "视频聊天");
        Activity call = AppDriver.follow();
        assertTrue(String.valueOf(call), call instanceof TRTCVideoCallActivity);
        assertTrue(AppDriver.texts(call).toString(), AppDriver.texts(call).contains("正在呼叫 朱九…"));

        // Overlay drawing must be allowed, or the floating window cannot be added.
        ShadowSettings.setCanDrawOverlays(true);
        AppDriver.click(call, "悬浮窗");
        // The floating-window tap starts FloatVideoWindowService. Building it from that same
        // intent makes the bind see the userId extra.
        Intent bind = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        FloatVideoWindowService floating = Robolectric.buildService(FloatVideoWindowService.class, bind).create().bind().get();
        assertEquals("d1001#2", bind.getStringExtra("userId"));
        List<View> windows = ((ShadowWindowManagerImpl) Shadow.extract(call.getSystemService(Context.WINDOW_SERVICE))).getViews();
        // The most recently added window view is taken as the floating window.
        View window = windows.get(windows.size() - 1);
        TXCloudVideoView small = window.findViewById(R.id.float_videoview);
        // While floating, the small video view owns a GL surface. Tapping the window starts the
        // call activity again, and restarting that activity releases the surface.
        assertTrue(small.getGLSurfaceView() != null);
        window.performClick();
        assertEquals(TRTCVideoCallActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        InstrumentationRegistry.getInstrumentation().callActivityOnRestart(call);
        assertTrue(small.getGLSurfaceView() == null);
        // EventBus.getDefault() and FloatWindow are process-wide, so the service registration and
        // the window are torn down to keep them from reaching later tests.
        EventBus.getDefault().unregister(floating);
        FloatWindow.destroy();
    }

    @Test
    public void photoPluginSendsThePickedImagesIntoTheChat() {
        openMain();
        Activity chat = openChat("p5701#1", "秦十");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        panel(chat);
        AppDriver.click(chat, "照片");
        // The photo plugin starts a picker for result, and the picker in turn asks the system
        // gallery with ACTION_GET_CONTENT.
        ShadowActivity.IntentForResult pick = shadowOf(chat).getNextStartedActivityForResult();
        Activity picker = AppDriver.start(pick.intent);
        ShadowActivity.IntentForResult gallery = shadowOf(picker).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.intent.getAction());
        Uri photo = Uri.parse("content://media/external/images/media/41");
        // The gallery result goes to the picker first. The picker's own result code and intent are
        // then passed back to the chat, as the system would do.
        shadowOf(picker).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(photo));
        shadowOf(chat).receiveResult(pick.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        AppDriver.settle();
        ImageMessage sent = (ImageMessage) latest("p5701#1").getContent();
        // The sent image message keeps the picked URI as its local URI and carries "医生" in its
        // extra field, like sent text.
        assertEquals(Arrays.asList(photo, "医生"), Arrays.asList(sent.getLocalUri(), sent.getExtra()));
    }
}
