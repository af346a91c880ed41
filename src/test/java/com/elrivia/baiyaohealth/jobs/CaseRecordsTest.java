package com.elrivia.baiyaohealth.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.elrivia.baiyaohealth.AppContext;
import com.elrivia.baiyaohealth.AppDriver;
import com.elrivia.baiyaohealth.MainActivity;
import com.elrivia.baiyaohealth.R;
import com.elrivia.baiyaohealth.rongcloud.ConversationActivity;
import com.elrivia.baiyaohealth.util.SpUtil;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.List;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

/** J18 case tab, J19 profile panel, J20 the visit's medical record, J20b inquiry sheet, J53 health form, J54 visit list. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1400dp")
public class CaseRecordsTest {
    private static final String PATIENT = "p2001#1";
    private static final String ROWS = "[{\"isOnline\":\"1\",\"medicalRecordId\":\"V90\",\"memberId\":\"m7\","
            + "\"medicalDate\":\"2024-03-01\",\"hospitalName\":\"白药互联网医院\",\"departmentName\":\"内科\","
            + "\"diagnosticInfo\":\"上呼吸道感染\"},{\"isOnline\":\"3\",\"medicalRecordId\":\"Q5\",\"memberId\":\"m7\","
            + "\"medicalDate\":\"2024-02-01\"},{\"isOnline\":\"0\",\"medicalRecordId\":\"S3\",\"memberId\":\"m7\"},"
            + "{\"isOnline\":\"2\",\"medicalRecordId\":\"H2\",\"memberId\":\"m7\",\"hospitalRecordsUrl\":\"https://h.example/r/2\"}]";

    @Before
    public void setUp() throws IOException {
        AppDriver.startBackend();
        SpUtil.put(RuntimeEnvironment.getApplication(), "IsFirstLogin", false);
        AppContext.getInstance().savePreference("token", "tk-d1001-5f3a9c2e");
        AppContext.getInstance().savePreference("doctorType", "1");
        AppContext.getInstance().savePreference("user.uid", "d1001#2");
        status("\"status\":\"2\"");
        AppDriver.answer("/customer/emr/V100", ok("{\"prescriptionDetailVoList\":[]}"));
        AppDriver.answer("/customer/emr", ok("{}"));
        AppDriver.answer("/customer/emr/save", ok("null"));
    }

    private static void status(String state) throws IOException {
        AppDriver.answer("/doctor/records/getCurrentDoctorStatus", ok("{" + state + ",\"memberId\":\"m7\","
                + "\"visitNo\":\"V100\",\"userId\":\"u9\"}"));
    }

    private static String ok(String data) {
        return "{\"success\":1000,\"msg\":\"ok\",\"data\":" + data + "}";
    }

    /** The patient writes; the doctor opens 消息 and taps the conversation (Rong opens the rong:// chat). */
    private static ConversationActivity openChat() {
        RongIMClient.getInstance().receiveMessage(Conversation.ConversationType.PRIVATE, PATIENT, PATIENT, "RC:TxtMsg",
                "{\"content\":\"医生您好\"}".getBytes(StandardCharsets.UTF_8));
        AppDriver.start(AppDriver.launcherIntent());
        MainActivity main = (MainActivity) AppDriver.follow();
        AppDriver.click(main, "消息");
        ListView list = find(main.getWindow().getDecorView(), ListView.class);
        list.performItemClick(list.getChildAt(0), 0, 0);
        AppDriver.settle();
        return (ConversationActivity) next();
    }

    /** The chat's plugin panel: "+" then the plugin's title. */
    private static Activity plugin(Activity chat, String title) {
        AppDriver.click(chat, "+");
        AppDriver.click(chat, title);
        return next();
    }

    /** The next activity the app asked for, resolved as Android resolves implicit intents. */
    private static Activity next() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (intent != null && intent.getComponent() == null) {
            ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
            intent.setClassName(info.activityInfo.packageName, info.activityInfo.name);
        }
        return intent == null ? null : AppDriver.start(intent);
    }

    private static Intent nextIntent() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Android hands the finished child's result back to the screen that started it for a result. */
    private static void back(Activity parent, Activity child) {
        assertTrue(child.isFinishing());
        ShadowActivity.IntentForResult asked = shadowOf(parent).getNextStartedActivityForResult();
        shadowOf(parent).receiveResult(asked.intent, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        AppDriver.settle();
    }

    private static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        AppDriver.settle();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static void row(Activity activity, int list, int index) {
        RecyclerView rv = activity.findViewById(list);
        rv.scrollToPosition(index);
        AppDriver.settle();
        rv.findViewHolderForAdapterPosition(index).itemView.performClick();
        AppDriver.settle();
    }

    private static <T> T find(View view, Class<T> type) {
        if (type.isInstance(view) && view.isShown()) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The JSON body of the n-th request to a path. */
    private static JSONObject sent(String path, int n) throws Exception {
        return new JSONObject(new JSONObject(AppDriver.requests(path).get(n)).getString("json"));
    }

    private static boolean shows(Activity activity, String... texts) {
        List<String> shown = AppDriver.texts(activity);
        for (String text : texts) {
            if (!shown.contains(text)) {
                throw new AssertionError(text + " not in " + shown);
            }
        }
        return true;
    }

    @Test
    public void caseTabShowsHeaderAndRecordsAndOpensThem() throws Exception {
        AppDriver.answer("/medicalRecord/getMedicalRecordListByIM", ok("{\"memberAge\":\"36\",\"memberSex\":\"1\","
                + "\"memberName\":\"李梅\",\"memberId\":\"m7\",\"memberIdCard\":\"530102198801011234\","
                + "\"memberMedicalRecordVoList\":" + ROWS + "}"));
        AppDriver.answer("/customer/emr/V90", ok("{\"prescriptionDetailVoList\":[],\"chiefComplaint\":\"咳嗽三天\","
                + "\"physicalExamination\":\"{\\\"temperature\\\":{\\\"name\\\":\\\"体温\\\",\\\"value\\\":\\\"37.8\\\","
                + "\\\"unit\\\":\\\"度\\\"},\\\"otherIndexes\\\":\\\"咽部充血\\\"}\",\"diagnosis\":\"急性支气管炎\"}"));
        ConversationActivity chat = openChat();
        AppDriver.click(chat, "病历");
        assertTrue(shows(chat, "李梅", "36岁", "女", "上呼吸道感染", "电子病历", "问诊单", "自主病历", "医院病历"));
        assertTrue(AppDriver.requests("/medicalRecord/getMedicalRecordListByIM").get(0).contains("m7"));

        row(chat, R.id.recyclerView, 0);
        Activity detail = next();
        assertEquals("V90", detail.getIntent().getStringExtra("visitNo"));
        assertTrue(shows(detail, "病历详情", "咳嗽三天", "体温：37.8度，咽部充血", "急性支气管炎", "暂无处方笺"));

        row(chat, R.id.recyclerView, 1);
        Intent sheet = nextIntent();
        assertEquals("com.elrivia.baiyaohealth.ui.prescribe.InquirySheetActivity", sheet.getComponent().getClassName());
        assertEquals(PATIENT, sheet.getStringExtra("uuid"));
        assertEquals("Q5", sheet.getStringExtra("inquiryId"));
        row(chat, R.id.recyclerView, 2);
        assertEquals("S3", nextIntent().getStringExtra("medicalRecordId"));
        row(chat, R.id.recyclerView, 3);
        assertEquals("https://h.example/r/2", nextIntent().getStringExtra("offlineUrl"));

        AppDriver.click(chat, "社区健康报告");
        Intent report = nextIntent();
        assertTrue(report.getStringExtra("offlineUrl").contains("communityInth/mainReportList"));
        assertEquals("530102198801011234", report.getStringExtra("idCode"));
        assertEquals("李梅", report.getStringExtra("patientName"));
    }
}
