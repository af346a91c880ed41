package com.elrivia.baiyaohealth.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.elrivia.baiyaohealth.AppContext;
import com.elrivia.baiyaohealth.AppDriver;
import com.elrivia.baiyaohealth.MainActivity;
import com.elrivia.baiyaohealth.rongcloud.ConversationActivity;
import com.elrivia.baiyaohealth.ui.appoint.PatientListActivity;
import com.elrivia.baiyaohealth.ui.appoint.ReversPatientListActivity;
import com.elrivia.baiyaohealth.util.SpUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;

/** J14-J17 consultations and chat, the chat plugins J26-J32 and the rules they rest on. */
@RunWith(RobolectricTestRunner.class)
public class ConsultationChatTest {

    static final List<String> FULL_PANEL = Arrays.asList("照片", "编辑病历", "在线开方", "结束问诊", "撤销处方", "视频聊天", "邀请评价", "服务推荐");

    @Before
    public void setUp() throws IOException {
        AppDriver.startBackend();
        AppContext.getInstance().savePreference("token", "tk-d1001-5f3a9c2e");
        AppContext.getInstance().savePreference("doctorType", "1");
        AppContext.getInstance().savePreference("user.uid", "d1001#2");
        SpUtil.put(RuntimeEnvironment.getApplication(), "IsFirstLogin", false);
        AppDriver.answer("/doctor/records/getRecordsByDoctorId", WAITING);
        AppDriver.answer("/doctor/records/getReservationNumberByDoctorId", "{\"success\":1000,\"data\":[]}");
        AppDriver.answer("/doctor/records/getCurrentDoctorStatus", status("2", ""));
    }

    static final String WAITING = "{\"success\":1000,\"data\":" + halfDays("08:00-11:30", "14:00-17:00") + "}";

    static String halfDays(String amTime, String pmTime) {
        return "{\"amTime\":\"" + amTime + "\",\"pmTime\":\"" + pmTime + "\",\"am\":["
                + patient("p3001#1", "赵六", "A01", "3") + "," + patient("p3002#1", "钱七", "A02", "1") + "],"
                + "\"pm\":[" + patient("p3003#1", "孙八", "P01", "2") + "]}";
    }

    static String patient(String uuid, String name, String no, String status) {
        return "{\"uuid\":\"" + uuid + "\",\"userName\":\"" + name + "\",\"memberName\":\"" + name
                + "\",\"smallNetUrl\":\"\",\"memberSmallNetUrl\":\"\",\"sequenceNumber\":\"" + no + "\",\"status\":\"" + status + "\"}";
    }

    static String status(String status, String followStatus) {
        return "{\"success\":1000,\"data\":{\"status\":\"" + status + "\",\"followStatus\":\"" + followStatus
                + "\",\"followRecordId\":\"f77\",\"memberId\":\"m501\",\"userId\":\"u501\",\"visitNo\":\"V900\"}}";
    }

    static MainActivity openMain() {
        AppDriver.start(AppDriver.launcherIntent());
        return (MainActivity) AppDriver.follow();
    }

    /** The activity the app asked for, resolved as Android resolves an implicit intent (the chat's rong:// URI). */
    static Activity followResolved() {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(next, 0);
        return AppDriver.start(next.setClassName(info.activityInfo.packageName, info.activityInfo.name));
    }

    /** The plugin titles of the chat's "+" panel. */
    static List<String> panel(Activity chat) {
        List<String> before = AppDriver.texts(chat);
        AppDriver.click(chat, "+");
        List<String> after = AppDriver.texts(chat);
        return after.subList(before.size(), after.size());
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

        AppDriver.click(list, "接诊");
        String sent = AppDriver.requests("/doctor/records/modifyAsk").get(0);
        assertTrue(sent, sent.contains("p3002#1") && sent.contains("start"));
        Activity chat = followResolved();
        assertTrue(chat instanceof ConversationActivity);
        assertTrue(AppDriver.texts(chat).containsAll(Arrays.asList("钱七", "病历", "对话")));
        assertEquals(FULL_PANEL, panel(chat));
    }

    @Test
    public void appointmentSlotsListTheirPatientsAndTheirButtonsStartTheChat() throws IOException {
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
        assertTrue(AppDriver.requests("/doctor/records/getRecordsByScheduleId").get(0).contains("41"));
        texts = AppDriver.texts(slot);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("09:00-11:00", "钱七", "赵六", "15:00-16:00", "孙八")));
        AppDriver.click(slot, "接诊");
        assertTrue(AppDriver.requests("/doctor/records/modifyAsk").get(0).contains("p3002#1"));
        assertTrue(followResolved() instanceof ConversationActivity);
    }
}
