/*
 * Robolectric tests for the patient case screens, reached both from a doctor's chat with a patient
 * and through their own entry points. They cover the case tab and its record rows, the visit's
 * medical record written section by section, tests and exams with photos, the patient profile
 * panel, the inquiry sheet, the health record form and the visit list. setUp starts the test
 * backend, stores a login and answers the doctor-status call with a consultation for member m7,
 * visit V100 and user u9; it also sets empty medical-record answers that individual tests
 * override. Fixtures are written with single quotes and turned into JSON by j and ok, and request
 * bodies are read back through sent. Screens open either through the chat, with openChat and
 * plugin, or directly with open and intent extras, and back hands a child screen's result to its
 * parent.
 */
package com.elrivia.baiyaohealth.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.elrivia.baiyaohealth.AppDriver;
import com.elrivia.baiyaohealth.MainActivity;
import com.elrivia.baiyaohealth.R;
import com.elrivia.baiyaohealth.rongcloud.ConversationActivity;
import com.elrivia.baiyaohealth.ui.casehistory.AddUserCaseActivity;
import com.elrivia.baiyaohealth.ui.casehistory.CaseInfoItemsActivity;
import com.elrivia.baiyaohealth.ui.casehistory.CaseWebviewActivity;
import com.elrivia.baiyaohealth.ui.casehistory.DoctorComplainedActivity;
import com.elrivia.baiyaohealth.ui.casehistory.EditSickInfoActivity;
import com.elrivia.baiyaohealth.ui.casehistory.HealthRecordActivity;
import com.elrivia.baiyaohealth.ui.casehistory.SaveDiagnoseActivity;
import com.elrivia.baiyaohealth.ui.casehistory.UserIllnessListActivity;
import com.elrivia.baiyaohealth.ui.prescribe.DiagnosisListActivity;
import com.elrivia.baiyaohealth.ui.prescribe.InquirySheetActivity;
import com.elrivia.baiyaohealth.widget.flowlayout.TagFlowLayout;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Iterator;
import java.util.List;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

/** The case tab, the profile panel, the visit's medical record, the inquiry sheet, the health form, the visit list. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1400dp")
public class CaseRecordsTest {
    /**
     * Rong target id of the patient's conversation; the screens pass it on as uuid or targetId.
     */
    private static final String PATIENT = "p2001#1";
    /**
     * Four rows, one per isOnline value. 1 opens the record detail with medicalRecordId as
     * visitNo, 3 opens the inquiry sheet by inquiryId, 0 passes medicalRecordId on, and 2 passes
     * hospitalRecordsUrl as offlineUrl. The case-tab test checks each mapping.
     */
    private static final String ROWS = "[{'isOnline':'1','medicalRecordId':'V90','memberId':'m7',"
            + "'medicalDate':'2024-03-01','hospitalName':'白药互联网医院','departmentName':'内科',"
            + "'diagnosticInfo':'上呼吸道感染'},{'isOnline':'3','medicalRecordId':'Q5','memberId':'m7',"
            + "'medicalDate':'2024-02-01'},{'isOnline':'0','medicalRecordId':'S3','memberId':'m7'},"
            + "{'isOnline':'2','medicalRecordId':'H2','memberId':'m7','hospitalRecordsUrl':'https://h.example/r/2'}]";

    @Before
    public void setUp() throws IOException {
        AppDriver.startBackend();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AppDriver.storeLogin();
        // Status 2 with visit V100 is the consultation state the chat plugins act on; the
        // profile-panel test replaces it with a follow-up state.
        status("'status':'2'");
        // Default record answers: an empty record for V100 and for the list's re-query, and a save
        // that returns null data.
        AppDriver.answer("/customer/emr/V100", ok("{'prescriptionDetailVoList':[]}"));
        AppDriver.answer("/customer/emr", ok("{}"));
        AppDriver.answer("/customer/emr/save", ok("null"));
    }

    private static void status(String state) throws IOException {
        // Example: status("'status':'2'") answers
        // {"success":1000,"msg":"ok","data":{"status":"2","memberId":"m7","visitNo":"V100","userId":"u9"}}.
        AppDriver.answer("/doctor/records/getCurrentDoctorStatus", ok("{" + state + ",'memberId':'m7',"
                + "'visitNo':'V100','userId':'u9'}"));
    }

    /** JSON written with single quotes for brevity. */
    private static String j(String json) {
        // Every single quote becomes a double quote, so fixture text cannot contain an apostrophe.
        // A quote written with two backslashes in the Java source becomes an escaped double quote
        // inside a string, which is how nested JSON such as physicalExamination is written.
        return json.replace('\'', '"');
    }

    private static String ok(String data) {
        // Wraps data in the success envelope. data is inserted as-is, so it may be an object, an
        // array, a string or null.
        return j("{'success':1000,'msg':'ok','data':" + data + "}");
    }

    /** The patient writes; the doctor opens 消息 and taps the conversation (Rong opens the rong:// chat). */
    private static ConversationActivity openChat() {
        // The incoming text gives the message list a conversation row, and the first row is then
        // this patient's chat.
        RongIMClient.getInstance().receiveMessage(Conversation.ConversationType.PRIVATE, PATIENT, PATIENT, "RC:TxtMsg",
                j("{'content':'医生您好'}").getBytes(StandardCharsets.UTF_8));
        AppDriver.start(AppDriver.launcherIntent());
        MainActivity main = (MainActivity) AppDriver.follow();
        AppDriver.click(main, "消息");
        // The first shown ListView in the main window is taken to be the conversation list.
        ListView list = find(main.getWindow().getDecorView(), ListView.class);
        list.performItemClick(list.getChildAt(0), 0, 0);
        // The chat screen starts after the click's queued work runs, hence settle before follow.
        AppDriver.settle();
        return (ConversationActivity) AppDriver.follow();
    }

    /** The chat's plugin panel: "+" then the plugin's title. */
    private static Activity plugin(Activity chat, String title) {
        AppDriver.click(chat, "+");
        AppDriver.click(chat, title);
        return AppDriver.follow();
    }

    private static Intent nextIntent() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Android hands the finished child's result back to the screen that started it for a result. */
    private static void back(Activity parent, Activity child) {
        // Order matters: the child must already be finishing, and the parent's next for-result
        // start must be the one that opened this child, because receiveResult matches on that
        // intent.
        assertTrue(child.isFinishing());
        ShadowActivity.IntentForResult asked = shadowOf(parent).getNextStartedActivityForResult();
        shadowOf(parent).receiveResult(asked.intent, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        AppDriver.settle();
    }

    private static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        AppDriver.settle();
    }

    private static void row(Activity activity, int list, int index) {
        RecyclerView rv = activity.findViewById(list);
        // Scrolling first makes the RecyclerView lay out the row; findViewHolderForAdapterPosition
        // returns null for rows that are not laid out.
        rv.scrollToPosition(index);
        AppDriver.settle();
        rv.findViewHolderForAdapterPosition(index).itemView.performClick();
        AppDriver.settle();
    }

    private static <T> T find(View view, Class<T> type) {
        // Depth-first search: the view itself counts, a match must be shown, and the first match
        // in child order wins; it returns null if none is found.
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
        // Each recorded request is a JSON object whose json field holds the body as a string,
        // hence the two parses.
        return new JSONObject(new JSONObject(AppDriver.requests(path).get(n)).getString("json"));
    }

    private static boolean shows(Activity activity, String... texts) {
        // It throws with the missing text and everything that was shown, rather than returning
        // false, so a failure says what was on screen. It returns true only so that calls can sit
        // inside assertTrue and be joined with &&.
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
        // memberSex 1 shows as 女 and age 36 as 36岁 in the tab header.
        AppDriver.answer("/medicalRecord/getMedicalRecordListByIM", ok("{'memberAge':'36','memberSex':'1',"
                + "'memberName':'李梅','memberId':'m7','memberIdCard':'530102198801011234',"
                + "'memberMedicalRecordVoList':" + ROWS + "}"));
        // physicalExamination is itself a JSON string. The detail renders it as name, value and
        // unit, then otherIndexes: 体温：37.8度，咽部充血.
        AppDriver.answer("/customer/emr/V90", ok("{'prescriptionDetailVoList':[],'chiefComplaint':'咳嗽三天',"
                + "'physicalExamination':'{\\'temperature\\':{\\'name\\':\\'体温\\',\\'value\\':\\'37.8\\',"
                + "\\'unit\\':\\'度\\'},\\'otherIndexes\\':\\'咽部充血\\'}','diagnosis':'急性支气管炎'}"));
        ConversationActivity chat = openChat();
        AppDriver.click(chat, "病历");
        assertTrue(shows(chat, "李梅", "36岁", "女", "上呼吸道感染", "电子病历", "问诊单", "自主病历", "医院病历"));
        // The list is requested for member m7, taken from the doctor status.
        assertTrue(AppDriver.requests("/medicalRecord/getMedicalRecordListByIM").get(0).contains("m7"));

        row(chat, R.id.recyclerView, 0);
        Activity detail = AppDriver.follow();
        // Row 0 (isOnline 1) opens the detail with its medicalRecordId V90 as visitNo; the empty
        // prescription list shows 暂无处方笺.
        assertEquals("V90", detail.getIntent().getStringExtra("visitNo"));
        assertTrue(shows(detail, "病历详情", "咳嗽三天", "体温：37.8度，咽部充血", "急性支气管炎", "暂无处方笺"));

        // Rows 1 to 3 are checked only by the intent they start; the inquiry sheet gets the chat's
        // target id as uuid.
        row(chat, R.id.recyclerView, 1);
        Intent sheet = nextIntent();
        assertEquals("com.elrivia.baiyaohealth.ui.prescribe.InquirySheetActivity", sheet.getComponent().getClassName());
        assertEquals(PATIENT, sheet.getStringExtra("uuid"));
        assertEquals("Q5", sheet.getStringExtra("inquiryId"));
        row(chat, R.id.recyclerView, 2);
        assertEquals("S3", nextIntent().getStringExtra("medicalRecordId"));
        row(chat, R.id.recyclerView, 3);
        assertEquals("https://h.example/r/2", nextIntent().getStringExtra("offlineUrl"));

        // The community report gets the header's ID card number and name, and a URL containing the
        // report-list path.
        AppDriver.click(chat, "社区健康报告");
        Intent report = nextIntent();
        assertTrue(report.getStringExtra("offlineUrl").contains("communityInth/mainReportList"));
        assertEquals("530102198801011234", report.getStringExtra("idCode"));
        assertEquals("李梅", report.getStringExtra("patientName"));
    }

    /** 编辑病历 in the chat, then 编辑 on the detail: the record's section list. */
    private static Activity openItems() {
        Activity detail = plugin(openChat(), "编辑病历");
        // Visit V100 comes from the doctor status and the target id from the chat.
        assertEquals("V100", detail.getIntent().getStringExtra("visitNo"));
        assertEquals(PATIENT, detail.getIntent().getStringExtra("targetId"));
        AppDriver.click(detail, "编辑");
        return AppDriver.follow();
    }

    /** Opens a section's editor from the list, lets the test fill it, saves, and hands the result back. */
    private static Activity section(Activity items, String label) {
        // This only opens the editor; the caller types into it and then calls save(items, editor).
        AppDriver.click(items, label);
        return AppDriver.follow();
    }

    /** Saves; the record the list re-queries (getEmr) then holds every section saved so far, as the save bodies carry them. */
    private static void save(Activity items, Activity editor) throws Exception {
        AppDriver.click(editor, "保存");
        // Bodies are merged in save order, and later keys overwrite earlier ones; for example,
        // after 主诉 then 现病史 the record holds chiefComplaint, presentIllness and visitNo.
        JSONObject record = new JSONObject();
        for (int i = 0; i < AppDriver.requests("/customer/emr/save").size(); i++) {
            JSONObject body = sent("/customer/emr/save", i);
            for (Iterator<String> keys = body.keys(); keys.hasNext(); ) {
                String key = keys.next();
                record.put(key, body.get(key));
            }
        }
        // The answer must be in place before back, because the list re-queries the record when the
        // result is handed back.
        AppDriver.answer("/customer/emr", ok(record.toString()));
        back(items, editor);
    }

    @Test
    public void writeTheRecordSectionBySection() throws Exception {
        // Label dictionary for 基础病史: two diseases, one allergy source and one family disease, each
        // with its guId.
        AppDriver.answer("/medicalHistory/getLabel", ok("{'medicalHistoryList':[{'diseaseDesc':'高血压','guId':1},"
                + "{'diseaseDesc':'糖尿病','guId':2}],'allergyHistoryList':[{'allergySource':'青霉素',"
                + "'guId':31}],'familyHistoryList':[{'diseaseDesc':'冠心病','guId':41}]}"));
        AppDriver.answer("/common/diagnosis", j("{'success':1000,'data':['急性支气管炎','上呼吸道感染']}"));
        Activity items = openItems();
        assertTrue(shows(items, "病历信息", "主诉", "现病史", "基础病史", "体格检查", "辅助检查", "诊断结果", "医生建议"));
        // Opened without isPrescribe, so the prescribe button stays hidden.
        assertFalse(items.findViewById(R.id.open_prescribe).isShown());

        Activity editor = section(items, "主诉");
        AppDriver.type(editor, R.id.et_complained, "咳嗽三天");
        save(items, editor);
        editor = section(items, "现病史");
        AppDriver.type(editor, R.id.et_complained, "夜间加重");
        save(items, editor);
        editor = section(items, "医生建议");
        AppDriver.type(editor, R.id.et_complained, "多喝水，按时服药");
        save(items, editor);
        assertEquals("咳嗽三天", sent("/customer/emr/save", 0).getString("chiefComplaint"));
        assertEquals("夜间加重", sent("/customer/emr/save", 1).getString("presentIllness"));
        assertEquals("多喝水，按时服药", sent("/customer/emr/save", 2).getString("advice"));
        // Every save body also carries the visit number.
        assertEquals("V100", sent("/customer/emr/save", 2).getString("visitNo"));

        editor = section(items, "基础病史");
        AppDriver.click(editor, "糖尿病");
        AppDriver.click(editor, "青霉素");
        AppDriver.type(editor, R.id.et_history, "哮喘");
        save(items, editor);
        // Only tapped tags go into each list and typed text goes into the input field; an
        // untouched section is sent as an empty list with empty input.
        JSONObject history = sent("/customer/emr/save", 3);
        assertEquals(j("{'medicalHistoryList':[{'diseaseDesc':'糖尿病','guId':2}],'inputDisease':'哮喘'}"),
                history.getString("pastHistory"));
        assertEquals(j("{'allergyHistoryList':[{'allergySource':'青霉素','guId':31}],'inputAllergy':''}"),
                history.getString("allergyHistory"));
        assertEquals(j("{'familyHistoryList':[],'inputFamily':''}"), history.getString("familyHistory"));

        editor = section(items, "体格检查");
        AppDriver.type(editor, R.id.et_temperature, "37.8");
        AppDriver.type(editor, R.id.et_systolicPressure, "120");
        AppDriver.type(editor, R.id.et_check_input, "咽部充血");
        save(items, editor);
        // Each filled measurement is sent with its label and unit; untouched fields are left out
        // entirely.
        assertEquals(j("{'temperature':{'name':'体温','value':'37.8','unit':'度'},'systolicPressure':"
                + "{'name':'收缩压','value':'120','unit':'mmhg'},'otherIndexes':'咽部充血'}"),
                sent("/customer/emr/save", 4).getString("physicalExamination"));

        editor = section(items, "诊断结果");
        AppDriver.click(editor, "添加诊断");
        Activity picker = AppDriver.follow();
        assertTrue(AppDriver.requests("/common/diagnosis").get(0).contains("30"));
        AppDriver.click(picker, "上呼吸道感染");
        back(editor, picker);
        AppDriver.click(editor, "添加诊断");
        picker = AppDriver.follow();
        AppDriver.click(picker, "急性支气管炎");
        back(editor, picker);
        // Complaint and advice are saved but there is no diagnosis yet, so prescribing stays off
        // until the diagnosis save below.
        assertFalse(items.findViewById(R.id.open_prescribe).isEnabled());
        save(items, editor);
        // Diagnoses are joined with # in the order they were picked.
        assertEquals("上呼吸道感染#急性支气管炎", sent("/customer/emr/save", 5).getString("diagnosis"));

        // Each return re-queries the record; the list hands the saved sections to their editors again.
        assertEquals(7, AppDriver.requests("/customer/emr").size());
        assertTrue(items.findViewById(R.id.open_prescribe).isEnabled());
        assertTrue(shows(section(items, "主诉"), "咳嗽三天") && shows(section(items, "现病史"), "夜间加重")
                && shows(section(items, "医生建议"), "多喝水，按时服药"));
        editor = section(items, "基础病史");
        assertTrue(shows(editor, "哮喘"));
        // Selected positions within each tag list: 糖尿病 is the second disease, 青霉素 the first
        // allergy, and no family tag is selected.
        assertEquals("[1] [0] []", ((TagFlowLayout) editor.findViewById(R.id.past_flowlayout)).getSelectedList() + " "
                + ((TagFlowLayout) editor.findViewById(R.id.allergy_flowlayout)).getSelectedList() + " "
                + ((TagFlowLayout) editor.findViewById(R.id.family_flowlayout)).getSelectedList());
        assertTrue(shows(section(items, "体格检查"), "37.8", "120", "咽部充血"));
        assertTrue(shows(section(items, "诊断结果"), "上呼吸道感染", "急性支气管炎"));
    }

    @Test
    public void testsAndExamsFromTheDictionaryWithPhotos() throws Exception {
        // Two dictionary items for the test picker; the upload answer supplies the URL that ends
        // up in checkImages.
        AppDriver.answer("/dict/listInspectByPage", ok("[{'guId':11,'name':'白细胞','unit':'10^9/L'},"
                + "{'guId':12,'name':'血红蛋白','unit':'g/L'}]"));
        AppDriver.answer("/common/upload", ok("{'netUrl':'https://img.example/x1.jpg'}"));
        Activity items = openItems();
        Activity editor = section(items, "辅助检查");
        AppDriver.click(editor, "添加检验项目");
        Activity picker = AppDriver.follow();
        assertTrue(shows(picker, "检验项目", "白细胞", "血红蛋白"));
        JSONObject query = sent("/dict/listInspectByPage", 0);
        // The picker pages the inspect dictionary 15 items at a time.
        assertEquals("doctor_emr_inspect", query.getString("categoryKey"));
        assertEquals(15, query.getInt("showCount"));
        AppDriver.click(picker, "白细胞");
        back(editor, picker);
        AppDriver.click(editor, "保存");
        // A picked test needs a value before saving, and the toast names the item.
        assertEquals("请输入白细胞检验值", ShadowToast.getTextOfLatestToast());
        // The value is set directly on the first row's field.
        RecyclerView tests = editor.findViewById(R.id.testRecyclerView);
        ((EditText) tests.getChildAt(0).findViewById(R.id.et_value)).setText("9.8");

        // The photo button opens a sheet, and its album choice starts a GET_CONTENT request.
        editor.findViewById(R.id.iv_add).performClick();
        AppDriver.settle();
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        AppDriver.tap(sheet, "本地上传（相册）");
        File photo = File.createTempFile("throat", ".jpg");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        // Earlier for-result starts queued on the editor are skipped until the GET_CONTENT one,
        // whose result carries the temp file as the picked image.
        ShadowActivity.IntentForResult pick = shadowOf(editor).getNextStartedActivityForResult();
        while (!Intent.ACTION_GET_CONTENT.equals(pick.intent.getAction())) {
            pick = shadowOf(editor).getNextStartedActivityForResult();
        }
        shadowOf(editor).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        AppDriver.settle();
        // Picking the image uploads it at once, before saving.
        assertEquals(1, AppDriver.requests("/common/upload").size());
        save(items, editor);
        JSONObject exam = new JSONObject(sent("/customer/emr/save", 0).getString("assistantExamination"));
        JSONObject item = exam.getJSONArray("testItems").getJSONObject(0);
        // Each test item keeps its name, the entered value, the unit and the dictionary guId.
        assertEquals("白细胞 9.8 10^9/L 11", item.getString("name") + " " + item.getString("value") + " "
                + item.getString("unit") + " " + item.getLong("guId"));
        // The expected text has escaped slashes, as JSONArray.toString writes them.
        assertEquals(j("['https:\\/\\/img.example\\/x1.jpg']"), exam.getJSONArray("checkImages").toString());
        // Sections left untouched are omitted from assistantExamination.
        assertFalse(exam.has("checkItems") || exam.has("otherItem"));
        editor = section(items, "辅助检查");
        assertTrue(shows(editor, "白细胞", "9.8", "10^9/L"));
        assertEquals(2, ((RecyclerView) editor.findViewById(R.id.photo_rv)).getAdapter().getItemCount());
    }

    @Test
    public void profilePanelFromTheFollowUpChat() throws Exception {
        // Follow-up state: an empty status, followStatus 1 and follow record f3.
        status("'status':'','followStatus':'1','followRecordId':'f3'");
        AppDriver.answer("/family/info/member/details", ok("{'health':{'height':'170','weight':'65',"
                + "'marriageStatus':'2','educationLevel':'5','professional':'3','medicareType':'1',"
                + "'medicareCard':'YB3301'},'habit':{'elementPreference':'3','tastePreference':'4',"
                + "'mealsLaw':'1','smokingFrequency':'1','drinkingFrequency':'2','insomniaFrequency':'3'},"
                + "'history':{'pastHistory':{'medicalHistoryList':[{'diseaseDesc':'高血压'},{'diseaseDesc':'糖尿病'}],"
                + "'inputDisease':'哮喘'},'allergyHistory':{'allergyHistoryList':[{'allergySource':'青霉素'}]},"
                + "'familyHistory':{'familyHistoryList':[],'inputFamily':''}}}"));
        AppDriver.answer("/medicalRecord/getMedicalRecordList", ok(ROWS));
        Activity panel = plugin(openChat(), "查看病历");
        // The details request must carry both member m7 and user u9, in either order.
        assertTrue(AppDriver.requests("/family/info/member/details").get(0).matches(".*m7.*u9.*|.*u9.*m7.*"));
        AppDriver.click(panel, "基本信息");
        // Codes become labels: marriageStatus 2 → 已婚, educationLevel 5 → 大学本科/专科, professional 3 →
        // 职员, medicareType 1 → 城镇职工医保. Height and weight gain cm and kg.
        assertTrue(shows(AppDriver.follow(), "170cm", "65kg", "已婚", "大学本科/专科", "职员", "城镇职工医保", "YB3301"));
        AppDriver.click(panel, "基础病史");
        Activity sick = AppDriver.follow();
        // Listed diseases and the typed one are joined with ，, and the empty family history hides
        // its row.
        assertTrue(shows(sick, "高血压，糖尿病，哮喘", "青霉素"));
        assertFalse(sick.findViewById(R.id.tv_family_history).isShown());
        AppDriver.click(panel, "生活习惯");
        // The test checks that the six habit labels appear, not which code maps to which label.
        assertTrue(shows(AppDriver.follow(), "荤素均衡", "饮食清淡", "是", "从不", "偶尔", "经常"));
        AppDriver.click(panel, "病历列表");
        Activity list = AppDriver.follow();
        assertTrue(shows(list, "病历信息", "上呼吸道感染", "电子病历", "问诊单"));
        assertTrue(AppDriver.requests("/medicalRecord/getMedicalRecordList").get(0).contains("m7"));
        // Rows open the same targets as on the case tab: row 1 the inquiry sheet, row 0 the record
        // by visitNo.
        row(list, R.id.recyclerView, 1);
        Intent sheet = nextIntent();
        assertEquals(PATIENT, sheet.getStringExtra("uuid"));
        assertEquals("Q5", sheet.getStringExtra("inquiryId"));
        row(list, R.id.recyclerView, 0);
        assertEquals("V90", nextIntent().getStringExtra("visitNo"));
    }

    @Test
    public void inquirySheetFromThePatientsCard() throws Exception {
        AppDriver.answer("/doctorInquiry/getInquiryInfo", ok("{'memberName':'王建国','memberSex':'0','memberAge':'62',"
                + "'deseasestatementType':'2','illnessSelfReport':'咳嗽有痰一周','pastHistory':'高血压','drugAllergy':'',"
                + "'imageNetUrl':[{'netUrl':'https://img.example/i1.jpg'},{'netUrl':'https://img.example/i2.jpg'}],"
                + "'tongueImageNetUrl':[{'netUrl':'https://img.example/t1.jpg'}],'faceImageNetUrl':[]}"));
        // A patient card message; the test taps the card text, which shows memberType 1 as 父亲.
        RongIMClient.getInstance().receiveMessage(Conversation.ConversationType.PRIVATE, PATIENT, PATIENT, "app:patientInfo",
                j("{'uuid':'" + PATIENT + "','inquiryId':'Q8','memberId':77,'memberName':'王建国',"
                        + "'memberType':'1'}").getBytes(StandardCharsets.UTF_8));
        ConversationActivity chat = openChat();
        AppDriver.click(chat, "对话");
        AppDriver.click(chat, "我已上传王建国(父亲)的问诊单，请查看");
        Activity sheet = AppDriver.follow();
        String sent = AppDriver.requests("/doctorInquiry/getInquiryInfo").get(0);
        // The sheet is loaded with the card's inquiryId, memberId and uuid.
        assertTrue(sent, sent.contains("Q8") && sent.contains("77") && sent.contains(PATIENT));
        // Type 2 shows both illness and tongue photos, and memberSex 0 shows as 男; the empty
        // allergy field and the empty face list hide their blocks.
        assertTrue(shows(sheet, "查看问诊单", "王建国", "男", "62岁", "咳嗽有痰一周", "高血压", "病症照片", "舌苔照片"));
        assertFalse(sheet.findViewById(R.id.ll_allergy_sick_infos).isShown() || sheet.findViewById(R.id.llFacePhoto).isShown());
        RecyclerView photos = sheet.findViewById(R.id.rv_photo);
        // Tapping the second photo opens the viewer at position 1, with every illness photo URL in
        // order.
        photos.getChildAt(1).findViewById(R.id.iv_photo).performClick();
        Activity big = AppDriver.follow();
        assertEquals(1, big.getIntent().getIntExtra("position", -1));
        assertEquals("[https://img.example/i1.jpg, https://img.example/i2.jpg]",
                big.getIntent().getStringArrayListExtra("paths").toString());
    }

    @Test
    public void inquirySheetOfTypeOneShowsIllnessPhotosOnlyAndHidesAnEmptyHead() throws Exception {
        // Type 1 hides the tongue photos even though the answer supplies one, and the sheet's head
        // block stays hidden.
        AppDriver.answer("/doctorInquiry/getInquiryInfo", ok("{'memberName':'李梅','memberSex':'1','memberAge':'36',"
                + "'deseasestatementType':'1','tongueImageNetUrl':[{'netUrl':'https://img.example/t1.jpg'}]}"));
        Activity sheet = AppDriver.start(new Intent(RuntimeEnvironment.getApplication(),
                InquirySheetActivity.class).putExtra("uuid", PATIENT));
        assertTrue(shows(sheet, "李梅", "女", "36岁"));
        assertFalse(sheet.findViewById(R.id.ll_head).isShown());
        assertFalse(sheet.findViewById(R.id.llTonguePhoto).getVisibility() == View.VISIBLE);
    }

    /**
     * Extras come as key, value pairs. Integer and Boolean values keep their type and anything
     * else is cast to String, so another type fails with ClassCastException and an odd count fails
     * with an index error.
     */
    private static Activity open(Class<?> screen, Object... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        for (int i = 0; i < extras.length; i += 2) {
            if (extras[i + 1] instanceof Integer) {
                intent.putExtra((String) extras[i], (Integer) extras[i + 1]);
            } else if (extras[i + 1] instanceof Boolean) {
                intent.putExtra((String) extras[i], (Boolean) extras[i + 1]);
            } else {
                intent.putExtra((String) extras[i], (String) extras[i + 1]);
            }
        }
        return AppDriver.start(intent);
    }

    @Test
    public void textSectionsKeepTheirLengthLimitsAndRefuseEmptyText() throws Exception {
        // 53 characters, longer than every limit, so each editor's truncation can be seen.
        String longText = "一二三四五六七八九十一二三四五六七八九十一二三四五六七八九十一二三四五六七八九十一二三四五六七八九十五六七";
        // Pairs of editor type and the expected maximum length.
        int[][] limits = {{1, 20}, {2, 50}, {3, 20}};
        for (int[] limit : limits) {
            Activity editor = open(DoctorComplainedActivity.class,
                    "type", limit[0], "visitNo", "V100");
            AppDriver.type(editor, R.id.et_complained, longText);
            assertEquals(limit[1], ((EditText) editor.findViewById(R.id.et_complained)).getText().length());
            AppDriver.type(editor, R.id.et_complained, "");
            AppDriver.click(editor, "保存");
            // Types 1 and 2 refuse empty text and stay open; type 3 accepts it, reports 提交成功 and
            // closes.
            assertEquals(limit[0] != 3, !editor.isFinishing());
            assertEquals(limit[0] == 3 ? "提交成功" : "请填写内容", ShadowToast.getTextOfLatestToast());
        }
        // Only type 3 saved, and it sent an empty presentIllness.
        assertEquals(1, AppDriver.requests("/customer/emr/save").size());
        assertEquals("", sent("/customer/emr/save", 0).getString("presentIllness"));

        Activity diagnoses = open(SaveDiagnoseActivity.class, "visitNo", "V100");
        AppDriver.click(diagnoses, "保存");
        // Saving with no diagnosis picked sends nothing.
        assertEquals("请选择诊断结果", ShadowToast.getTextOfLatestToast());
        assertEquals(1, AppDriver.requests("/customer/emr/save").size());
    }

    @Test
    public void prescribeIsEnabledOnlyWithAdviceComplaintAndDiagnosis() throws Exception {
        // Each of the first three records lacks one of complaint, advice and diagnosis; the last
        // has all three.
        String[] records = {"{'chiefComplaint':'咳嗽','advice':'多喝水'}",
            "{'chiefComplaint':'咳嗽','diagnosis':'急性支气管炎'}",
            "{'advice':'多喝水','diagnosis':'急性支气管炎'}",
            "{'chiefComplaint':'咳嗽','advice':'多喝水','diagnosis':'急性支气管炎'}"};
        for (int i = 0; i < records.length; i++) {
            AppDriver.answer("/customer/emr", ok(records[i]));
            Activity items = open(CaseInfoItemsActivity.class,
                    "visitNo", "V100", "targetId", PATIENT, "isPrescribe", true);
            View prescribe = items.findViewById(R.id.open_prescribe);
            assertTrue(prescribe.isShown());
            assertEquals(i == 3, prescribe.isEnabled());
        }
        // The record is queried by the visit number passed in the extras.
        assertTrue(AppDriver.requests("/customer/emr").get(0).contains("V100"));
    }

    @Test
    public void healthRecordFormAndVisitList() throws Exception {
        Activity entry = open(HealthRecordActivity.class);
        assertTrue(shows(entry, "健康档案"));
        AppDriver.click(entry, "病历");
        // 病历 on the health record entry starts no screen.
        assertEquals(null, nextIntent());
        AppDriver.click(entry, "填写档案");
        Activity form = AppDriver.follow();
        assertTrue(shows(form, "基础资料", "姓名", "出生日期", "性别", "手机号", "体重"));
        AppDriver.click(form, "性别");
        // Confirming the sex picker without choosing leaves 男.
        AppDriver.tapDialog("完成");
        assertEquals("男", ((TextView) form.findViewById(R.id.tv_sex)).getText().toString());
        AppDriver.click(form, "保存");
        // An empty form is not sent.
        assertTrue(AppDriver.requests().isEmpty());

        AppDriver.answer("/medicalRecord/getMedicalRecordList", ok("{'userName':'王芳','sex':'1','age':'58',"
                + "'phoneNum':'13900001111','myMedicalRecordList':[{'guId':'G1','prescriptionDate':'2024-01-05',"
                + "'doctorName':'张医生','clinicalJobName':'主任医师','hospitalName':'白药医院',"
                + "'hospitalDeptName':'心内科'},{'guId':'G2','prescriptionNum':'P88','customerUserId':'u9',"
                + "'prescriptionDate':'2024-02-05'}]}"));
        Activity visits = open(UserIllnessListActivity.class,
                "userid", "p2001", "username", "王芳");
        // sex 1 shows as 女, age and phone share one line, and the doctor's title is in brackets.
        assertTrue(shows(visits, "王芳的病历", "就诊人:王芳", "女    58岁    手机:13900001111", "张医生  (主任医师)", "白药医院", "心内科"));
        assertTrue(AppDriver.requests("/medicalRecord/getMedicalRecordList").get(0).contains("p2001"));
        // A row without prescriptionNum opens the record by guId; a row with one opens the taker
        // detail screen.
        row(visits, R.id.rvUserIllness, 0);
        assertEquals("G1", nextIntent().getStringExtra("medicalRecordId"));
        row(visits, R.id.rvUserIllness, 1);
        assertTrue(nextIntent().getComponent().getClassName().endsWith("TakerDetailActivity"));

        // An empty list and a null data field both show the no-records text.
        AppDriver.answer("/medicalRecord/getMedicalRecordList", ok("{'userName':'王芳','myMedicalRecordList':[]}"));
        visits = open(UserIllnessListActivity.class, "userid", "p2001", "username", "王芳");
        assertTrue(shows(visits, "患者无历史病历"));
        AppDriver.answer("/medicalRecord/getMedicalRecordList", ok("null"));
        visits = open(UserIllnessListActivity.class, "userid", "p2001", "username", "王芳");
        assertTrue(shows(visits, "患者无历史病历"));
    }

    @Test
    public void olderDiagnosisPickerRecordWebPageAndEmptyEditors() throws Exception {
        AppDriver.answer("/common/diagnosis", ok("['高血压','冠心病']"));
        Activity picker = open(DiagnosisListActivity.class);
        // The older picker closes and returns the tapped diagnosis in the bean extra with result
        // code 2000.
        AppDriver.click(picker, "冠心病");
        assertTrue(picker.isFinishing());
        assertEquals(2000, shadowOf(picker).getResultCode());
        assertEquals("冠心病", shadowOf(picker).getResultIntent().getStringExtra("bean"));

        Activity web = open(CaseWebviewActivity.class, "netUrl", "https://h.example/emr/9");
        // The record web page loads exactly the netUrl extra.
        assertEquals("https://h.example/emr/9", shadowOf((WebView) web.findViewById(R.id.wv_protocol)).getLastLoadedUrl());
        // Both editors stay open when started without extras.
        assertFalse(open(AddUserCaseActivity.class).isFinishing());
        assertFalse(open(EditSickInfoActivity.class).isFinishing());
    }
}
