/*
 * Drives the app's prescription screens end to end under Robolectric, on a tall 400×1600 dp
 * screen. Each test first registers a canned JSON reply for each server path with
 * AppDriver.answer. It then moves through screens by tapping shown texts or view ids, and at the
 * end reads back what the app sent through sent(), checking fields, toasts and which activity
 * opens next. The helpers tap, tapId, press and find turn a text or id into a click on the nearest
 * listening ancestor or list item. back() hands a finished child's result to its parent, and
 * later() advances the main looper past delayed work. Replies must be registered before the screen
 * that asks for them is opened or refreshed.
 */
package com.elrivia.baiyaohealth.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elrivia.baiyaohealth.AppContext;
import com.elrivia.baiyaohealth.AppDriver;
import com.elrivia.baiyaohealth.MainActivity;
import com.elrivia.baiyaohealth.R;
import com.elrivia.baiyaohealth.ui.prescribe.HistoryTakerActivity;
import com.elrivia.baiyaohealth.ui.prescribe.PrescriptionDetailActivity;
import com.elrivia.baiyaohealth.ui.prescribe.TakerDetailActivity;
import com.elrivia.baiyaohealth.util.SpUtil;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;

/** Prescribing, re-prescribing, revoking, templates, the usage dictionary, paper prescriptions. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class PrescriptionsTest {
    /**
     * Opens a success envelope and leaves the data value open, so every use appends a payload plus
     * one extra closing brace; for example, OK + "{}}" closes both the empty data object and the
     * envelope.
     */
    private static final String OK = "{\"success\":1000,\"msg\":\"ok\",\"data\":";

    /**
     * Every test registers answers and reads requests from the backend AppDriver starts here, so
     * it must be up before any test body runs.
     */
    @Before
    public void setUp() throws IOException {
        AppDriver.startBackend();
    }

    /** Stored login → launcher → main screen (the home grid after the user info arrives). */
    private static Activity main() {
        // The login is stored before the launcher starts, and the assertion fails the test if the
        // launcher lands anywhere other than MainActivity.
        AppDriver.storeLogin();
        AppDriver.start(AppDriver.launcherIntent());
        Activity main = AppDriver.follow();
        assertTrue(main instanceof MainActivity);
        return main;
    }

    /** A person's tap on the text: the nearest view (itself or a parent) that listens for clicks. */
    private static void tap(Activity a, String text) {
        // Searches the whole window of the activity. On a miss, the error lists every text on the
        // screen so a failing run shows what was there instead.
        View v = AppDriver.find(a.getWindow().getDecorView(), text);
        if (v == null) {
            throw new AssertionError("no \"" + text + "\" in " + AppDriver.texts(a));
        }
        press(v);
    }

    /**
     * Like tap, but matches by resource id among shown views only. The error names the id by its
     * resource entry name rather than its number.
     */
    private static void tapId(View root, int id) {
        View v = find(root, id);
        if (v == null) {
            throw new AssertionError("no shown view " + root.getResources().getResourceEntryName(id));
        }
        press(v);
    }

    /**
     * Climbs from the found view through its parents until one has a click listener, because texts
     * usually sit inside a clickable row or button. If a parent on the way is an AdapterView, rows
     * have no listener of their own, so the click goes to the list as an item click at that row's
     * position. If no ancestor listens, the loop stops at the topmost View and performClick on it
     * runs no listener.
     */
    private static void press(View v) {
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
            if (v.getParent() instanceof android.widget.AdapterView) {
                android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) v.getParent();
                // getPositionForView maps the row view back to its adapter position, and the item
                // id is taken from the adapter at that position, as a real tap would pass them.
                int position = list.getPositionForView(v);
                list.performItemClick(v, position, list.getItemIdAtPosition(position));
                AppDriver.settle();
                return;
            }
            v = (View) v.getParent();
        }
        // Reached either with a listening view or with the top of the tree when nothing listens.
        // Settling afterwards lets the click's posted work and replies run before the caller
        // checks anything.
        v.performClick();
        AppDriver.settle();
    }

    /**
     * Depth-first, pre-order search that returns the first matching id. It prunes any subtree
     * whose root is not shown, so an id inside a hidden container is never returned even when
     * another copy exists there.
     */
    private static View find(View v, int id) {
        if (!v.isShown()) {
            return null;
        }
        if (v.getId() == id) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps a text in the dialog on top. */
    private static void tapDialog(String text) {
        // Uses the most recently shown dialog. The assertion turns the case of no dialog ever
        // shown into a clear failure rather than a null pointer.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        View v = AppDriver.find(dialog.getWindow().getDecorView(), text);
        if (v == null) {
            throw new AssertionError("no \"" + text + "\" in the dialog");
        }
        press(v);
    }

    /**
     * Has no null check of its own, so calling it when no dialog was shown fails with a
     * NullPointerException rather than an assertion.
     */
    private static void tapDialogId(int id) {
        tapId(ShadowDialog.getLatestDialog().getWindow().getDecorView(), id);
    }

    /** Hands a finished child's result back to the activity that started it, as Android does. */
    private static void back(Activity parent, Activity child) {
        // The child must already be finishing, or the test fails here. Passing the child's own
        // starting intent lets Robolectric match the request code its parent used when it started
        // the child.
        assertTrue(child.isFinishing());
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        AppDriver.settle();
    }

    /** Lets delayed work (the screen's posted set-up, the 1 s tip) run. */
    private static void later() {
        // Advances the main looper by 1100 ms, just past one second, so work posted with a
        // one-second delay has run before settle.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1100));
        AppDriver.settle();
    }

    /** The JSON body (or form) of the n-th request to a path. */
    private static JSONObject sent(String path, int n) throws Exception {
        // Each recorded line for a path is a JSON object. The index n is zero-based, so n = 0
        // needs at least one request.
        List<String> lines = AppDriver.requests(path);
        assertTrue(path + " not requested", lines.size() > n);
        JSONObject line = new JSONObject(lines.get(n));
        // Prefers a JSON body. Without one, it uses the form fields if there are any, and
        // otherwise the query parameters, so a request carrying only query parameters still yields
        // them.
        return line.has("json") ? new JSONObject(line.getString("json"))
                : line.getJSONObject("form").length() > 0 ? line.getJSONObject("form") : line.getJSONObject("query");
    }

    /**
     * Builds the detail reply for prescription 301 with the three status fields and the medicine
     * type chosen by the caller. The medicine array is embedded as a JSON string value, so its
     * quotes are escaped first. Tests later recover it with new
     * JSONArray(getString("prescriptionMedicine")).
     */
    private static String detail(String status, String order, String pick, String type, String medicines) {
        return OK + "{\"guId\":301,\"prescriptionNumber\":\"CF301\",\"prescriptionStatus\":\"" + status
                + "\",\"medicalOrderStatus\":\"" + order + "\",\"isPickMedicine\":\"" + pick + "\",\"medicineType\":\""
                + type + "\",\"diagnosticInfo\":\"急性咽炎,发热\",\"customerUserId\":\"2001\",\"memberId\":3001,"
                + "\"memberName\":\"张伟\",\"memberAge\":\"38\",\"memberSex\":\"0\",\"medicationInstructions\":\"6,2,3\","
                + "\"daysUse\":\"3\",\"prescriptionMedicine\":\"" + medicines.replace("\"", "\\\"") + "\"}}";
    }

    /**
     * One drug row with quantity 2. Its note value "3" is where the usage dialog's day count ends
     * up, as the submit tests show when 3 or 5 days are typed.
     */
    private static final String AMOXICILLIN = "[{\"pharmacyMedicineId\":501,\"medicineName\":\"阿莫西林胶囊\","
            + "\"generalName\":\"阿莫西林胶囊\",\"specification\":\"0.25g*24粒\",\"price\":12.5,\"num\":2,\"usage\":\"口服\","
            + "\"medicineFrequent\":\"一日三次\",\"singleDose\":\"0.5 g\",\"note\":\"3\"}]";

    // ---- browse, view, revoke ----

    @Test
    public void issuedPrescriptionsAreListedByStatusViewedAndRevoked() throws Exception {
        // One issued prescription row for the list screen. Its text row is what the test taps
        // next.
        AppDriver.answer("/doctorPrescription/prescriptionList", OK + "[{\"guId\":301,\"prescriptionNumber\":\"CF301\","
                + "\"prescriptionDate\":\"2024-03-01\",\"memberName\":\"张伟\",\"memberAge\":\"38\",\"memberSex\":\"0\","
                + "\"medicineType\":\"1\",\"diagnosticIfo\":\"急性咽炎\",\"prescriptionStatus\":\"1\",\"medicalOrderStatus\":\"0\"}]}");
        AppDriver.answer("/prescriptionOrder/toPrescriptionIdGetDetails", detail("1", "0", "0", "1", AMOXICILLIN));
        tap(main(), "已开处方");
        Activity list = AppDriver.follow();
        assertTrue(list instanceof HistoryTakerActivity);
        // The list's first request must ask for the "dsh" tab with pages of 15, and either request
        // may carry them, since the whole request list is checked as one string.
        String tabs = AppDriver.requests("/doctorPrescription/prescriptionList").toString();
        assertTrue(tabs, tabs.contains("\"searchType\":\"dsh\"") && tabs.contains("\"showCount\":\"15\""));
        View row = AppDriver.find(list.getWindow().getDecorView(), "张伟   男   38岁");   // right under the tabs
        // The tapped row must sit less than 300 px below the tab indicator, so the list is shown
        // right under the tabs rather than pushed down the screen.
        assertTrue(AppDriver.texts(list).toString(), AppDriver.top(row) - AppDriver.top(list.findViewById(R.id.magic_indicator)) < 300);

        tap(list, "张伟   男   38岁");
        Activity detail = AppDriver.follow();
        assertTrue(detail instanceof TakerDetailActivity);
        // The detail screen sends the guid from the list row, 301, under the name "prescription".
        assertEquals("301", sent("/prescriptionOrder/toPrescriptionIdGetDetails", 0).getString("prescription"));
        List<String> texts = AppDriver.texts(detail);
        // Status 1 with order 0 and pickup 0 offers 撤销处方 and no 重新开方, which matches the first row
        // of the status table below.
        assertTrue(texts.toString(), texts.contains("张伟") && texts.contains("撤销处方") && !texts.contains("重新开方"));

        // Registered before the revoke, so the detail the screen fetches after revoking reports
        // status 4. The final check depends on that refetch swapping 撤销处方 for 重新开方.
        AppDriver.answer("/prescriptionOrder/toPrescriptionIdGetDetails", detail("4", "0", "0", "1", AMOXICILLIN));
        tap(detail, "撤销处方");
        tapDialog("确认");
        assertEquals("301", sent("/doctorPrescription/revokePrescription", 0).getString("prescriptionId"));
        assertEquals("撤销成功！", ShadowToast.getTextOfLatestToast());
        texts = AppDriver.texts(detail);
        assertTrue(texts.toString(), texts.contains("重新开方") && !texts.contains("撤销处方"));
    }

    // ---- re-prescribe ----

    /** 已开处方 → the rejected prescription → 重新开方: the prefilled form. */
    private static Activity reissue(String number) throws Exception {
        // Status 3 is the state in which the detail screen offers 重新开方, per the case table in
        // revokeAndReissueShowByStatusOrderAndSelfPickup.
        AppDriver.answer("/doctorPrescription/prescriptionList", OK + "[{\"guId\":301,\"memberName\":\"张伟\","
                + "\"memberAge\":\"38\",\"memberSex\":\"0\",\"prescriptionStatus\":\"3\"}]}");
        // The replacement changes only prescriptionNumber, since "CF301" appears nowhere else in
        // detail(). This lets a caller pass "R301" to reach the referral path.
        AppDriver.answer("/prescriptionOrder/toPrescriptionIdGetDetails",
                detail("3", "0", "0", "1", AMOXICILLIN).replace("CF301", number));
        // Severity 1 with no advice takes the no-risk path, and isEnterSecret "0" lets the save
        // follow without the password screen.
        AppDriver.answer("/doctor/rational", OK + "{\"rationalId\":\"r9\",\"severity\":\"1\",\"advice\":[]}}");
        AppDriver.answer("/doctor/esign/query", OK + "{\"isEnterSecret\":\"0\"}}");
        tap(main(), "已开处方");
        tap(AppDriver.follow(), "张伟   男   38岁");
        tap(AppDriver.follow(), "重新开方");
        Activity form = AppDriver.follow();
        assertTrue(form instanceof PrescriptionDetailActivity);
        // Lets the form's posted set-up run, so the prefilled drugs and diagnoses are shown before
        // the caller reads texts.
        later();
        return form;
    }

    @Test
    public void aRejectedPrescriptionIsReissuedPrefilledAndSentWithItsGuid() throws Exception {
        Activity form = reissue("CF301");
        List<String> texts = AppDriver.texts(form);
        // The "2" on screen is the copied quantity from AMOXICILLIN, and 西药 follows from medicine
        // type "1" in the detail reply.
        assertTrue(texts.toString(), texts.contains("重新开方") && texts.contains("阿莫西林胶囊") && texts.contains("急性咽炎")
                && texts.contains("发热") && texts.contains("西药") && texts.contains("2"));

        tap(form, "签名并提交处方");
        // Waits out the one-second no-risk tip, after which signing and saving proceed on their
        // own.
        later();
        JSONObject check = sent("/doctor/rational", 0);
        // The stored diagnosis text "急性咽炎,发热" is split on the comma into a two-item array for the
        // rational check, but it is saved back joined as one string.
        assertEquals("[\"急性咽炎\",\"发热\"]", check.getJSONArray("diagnosticInfos").toString());
        assertEquals("2001", check.getString("userId"));
        JSONObject saved = sent("/doctorPrescription/save/info", 0);
        // Sending the original guid makes the save refer to the rejected prescription, 301. A new
        // prescription from the chat carries no guid at all.
        assertEquals(301, saved.getInt("guid"));
        assertEquals("急性咽炎,发热", saved.getString("diagnosticInfo"));
        assertEquals("r9", saved.getString("rationalId"));
        assertEquals(2, new org.json.JSONArray(saved.getString("prescriptionMedicine")).getJSONObject(0).getInt("num"));
        // esignContext is a string that itself holds JSON, so the guid is checked by substring.
        assertTrue(saved.getString("esignContext").contains("\"guid\":301"));
        assertEquals("开方成功!", ShadowToast.getTextOfLatestToast());
        assertTrue(form.isFinishing());
        // After a successful save the form finishes and the issued-prescriptions list opens next.
        assertTrue(AppDriver.follow() instanceof HistoryTakerActivity);
    }

    @Test
    public void aReissuedReferralGoesToThePrescriptionsUser() throws Exception {
        Activity form = reissue("R301");
        tap(form, "签名并提交处方");
        later();
        JSONObject saved = sent("/doctorPrescription/save/info", 0);
        // With the number "R301", the save is flagged isReferral and gets the prescription's
        // customer user id as userUuid.
        assertEquals("true", saved.getString("isReferral"));
        assertEquals("2001", saved.getString("userUuid"));
        // The screen opened after saving carries a data Uri whose targetId is that same user id.
        assertEquals("2001", AppDriver.follow().getIntent().getData().getQueryParameter("targetId"));
    }

    // ---- prescribe in the chat ----

    private static final String DRUGS = OK + "[{\"guId\":501,\"generalName\":\"阿莫西林胶囊\",\"medicineName\":\"阿莫西林胶囊\","
            + "\"specification\":\"0.25g*24粒\",\"enterprise\":\"示例制药\",\"price\":12.5}]}";

    /** Main screen → 消息 → the patient's conversation → "+" → 在线开方: the prescription screen. */
    private static Activity prescribeFromChat(String auditType) throws Exception {
        // auditType lists the prescription types this doctor may issue. Tests pass "1,2,3" or "1",
        // and the drug search is later asked for type "1".
        AppDriver.answer("/user/getUserInfo", OK + "{\"userName\":\"王明\",\"netUrl\":\"\",\"qualificationType\":\"1\","
                + "\"auditType\":\"" + auditType + "\",\"eSign\":true}}");
        // Status "2" with a visit number is what the chat's prescribe entry reads. The visit
        // number is echoed by the record request and the save.
        AppDriver.answer("/doctor/records/getCurrentDoctorStatus", OK + "{\"status\":\"2\",\"visitNo\":\"V88\","
                + "\"memberId\":\"3001\",\"userId\":\"2001\"}}");
        // The record's diagnosis uses '#' between items, and the form shows each one separately.
        AppDriver.answer("/customer/emr", OK + "{\"advice\":\"多饮水\",\"chiefComplaint\":\"咽痛\",\"diagnosis\":\"急性咽炎#发热\"}}");
        AppDriver.answer("/family/member/getMemberInfo", OK + "{\"realName\":\"张伟\",\"age\":\"38\",\"sex\":\"0\","
                + "\"userId\":2001,\"memberId\":3001,\"isSearch\":true}}");
        Activity main = main();
        // Injects an incoming private text message so the conversation list under 消息 has a row
        // showing its text to tap.
        io.rong.imlib.RongIMClient.getInstance().receiveMessage(io.rong.imlib.model.Conversation.ConversationType.PRIVATE,
                "u2001#1", "u2001#1", "RC:TxtMsg", "{\"content\":\"医生您好\"}".getBytes("UTF-8"));
        AppDriver.settle();
        tap(main, "消息");
        tap(main, "医生您好");
        Activity chat = AppDriver.follow();
        // Opens the chat's extension panel, whose 在线开方 item starts PrescriptionDetailActivity.
        tap(chat, "+");
        tap(chat, "在线开方");
        Activity form = AppDriver.follow();
        assertTrue(form instanceof PrescriptionDetailActivity);
        // Lets the form's delayed set-up, the record and patient loading, run before the caller
        // asserts.
        later();
        return form;
    }

    /** 添加药品 → search → detail → 加入处方, back on the form; returns the usage dialog it opens. */
    private static Activity addDrug(Activity form) {
        // Goes form → drug search → drug detail, and the add button on the detail screen finishes
        // it with a result.
        tap(form, "添加药品");
        Activity search = AppDriver.follow();
        tap(search, "阿莫西林胶囊");
        Activity detail = AppDriver.follow();
        assertTrue(AppDriver.texts(detail).contains("¥12.5"));
        tapId(detail.getWindow().getDecorView(), R.id.iv_add_medicine);
        // Results are handed back innermost first: the detail to the search, which then finishes,
        // then the search to the form. The reverse order would fail the finishing check in back().
        back(search, detail);
        back(form, search);
        // The form reacts to the added drug by starting the usage screen, which is returned for
        // the caller to fill.
        return AppDriver.follow();
    }

    @Test
    public void aDoctorPrescribesInTheChatSignsAndSubmits() throws Exception {
        AppDriver.answer("/drug/getHospitalDrugList", DRUGS);
        AppDriver.answer("/drug/getHospitalDrug", OK + "{\"guId\":501,\"generalName\":\"阿莫西林胶囊\",\"specification\":\"0.25g*24粒\","
                + "\"price\":12.5,\"instructions\":\"<p>口服</p>\",\"images\":\"[]\"}}");
        AppDriver.answer("/dict/details", OK + "[{\"key\":\"静滴\",\"index\":2},{\"key\":\"口服\",\"index\":1}]}");
        // Severity 2 with one advice entry shows a risk list that still offers 继续提交.
        AppDriver.answer("/doctor/rational", OK + "{\"rationalId\":\"r7\",\"severity\":\"2\",\"advice\":[{\"阿莫西林胶囊\":\"青霉素过敏者禁用\"}]}}");
        // isEnterSecret "1" sends the doctor to a password screen before the save.
        AppDriver.answer("/doctor/esign/query", OK + "{\"isEnterSecret\":\"1\"}}");
        Activity form = prescribeFromChat("1,2,3");
        assertEquals("V88", sent("/customer/emr", 0).getString("visitNo"));
        List<String> texts = AppDriver.texts(form);
        assertTrue(texts.toString(), texts.contains("张伟") && texts.contains("急性咽炎") && texts.contains("发热"));

        Activity usage = addDrug(form);
        // The drug search uses type "1", the western type of this chat form.
        assertEquals("1", sent("/drug/getHospitalDrugList", 0).getString("type"));
        assertEquals("501", sent("/drug/getHospitalDrug", 0).getString("hospitalDrugId"));
        tap(usage, "选择");                                   // from the usage dialog: the route dictionary
        Activity dict = AppDriver.follow();
        // The route field's 选择 opens the dictionary with dicCode medication_route, and the tapped
        // entry comes back as the route text.
        assertEquals("medication_route", sent("/dict/details", 0).getString("dicCode"));
        tap(dict, "口服");
        back(usage, dict);
        AppDriver.type(usage, R.id.et_frequency, "一日三次");
        AppDriver.type(usage, R.id.et_single_dose, "0.5");
        AppDriver.type(usage, R.id.et_dose_unit, "g");
        AppDriver.type(usage, R.id.et_days, "3");
        tap(usage, "确定");
        back(form, usage);
        texts = AppDriver.texts(form);
        // The form shows the dose and its unit joined with a space as "0.5 g". The counter reads
        // 共1件药品 for one drug at quantity 1.
        assertTrue(texts.toString(), texts.contains("口服") && texts.contains("0.5 g") && texts.contains("共1件药品"));
        // The full-width ＋ raises the row's quantity to 2, which the counter and the saved num
        // both reflect.
        tap(form, "＋");
        assertTrue(AppDriver.texts(form).contains("共2件药品"));

        tap(form, "签名并提交处方");
        JSONObject check = sent("/doctor/rational", 0);
        JSONObject checked = check.getJSONArray("prescriptionMedicine").getJSONObject(0);
        // The rational check gets the dose and its unit as separate fields, while the save below
        // gets them joined as "0.5 g".
        assertEquals("0.5", checked.getString("singleDose"));
        assertEquals("g", checked.getString("singleDoseUnit"));
        assertEquals("2001", check.getString("userId"));
        tapDialog("继续提交");
        Activity sign = AppDriver.follow();
        AppDriver.type(sign, R.id.et_password, "123456");
        tap(sign, "确认签名");
        assertEquals("123456", sent("/doctor/esign/check/pwd", 0).toString().contains("123456") ? "123456" : "");
        // The finished sign screen's result is what triggers the save on the form.
        back(form, sign);

        JSONObject saved = sent("/doctorPrescription/save/info", 0);
        assertEquals("V88", saved.getString("visitNo"));
        assertEquals("3001", saved.getString("memberId"));
        assertEquals("2001", saved.getString("customerUserId"));
        assertEquals("急性咽炎,发热", saved.getString("diagnosticInfo"));
        assertEquals("r7", saved.getString("rationalId"));
        assertEquals(1, saved.getInt("type"));
        // A new prescription carries neither guid nor userUuid, unlike the reissued and referral
        // cases.
        assertTrue(!saved.has("guid") && !saved.has("userUuid"));
        JSONObject drug = new org.json.JSONArray(saved.getString("prescriptionMedicine")).getJSONObject(0);
        assertEquals(501, drug.getInt("pharmacyMedicineId"));
        assertEquals(2, drug.getInt("num"));
        assertEquals("口服", drug.getString("usage"));
        assertEquals("一日三次", drug.getString("medicineFrequent"));
        assertEquals("0.5 g", drug.getString("singleDose"));
        // The note holds the days typed in the usage screen, "3".
        assertEquals("3", drug.getString("note"));
        assertEquals("开方成功!", ShadowToast.getTextOfLatestToast());
        assertTrue(AppDriver.follow() instanceof HistoryTakerActivity);
    }

    // ---- revoke from the chat ----

    @Test
    public void theVisitsPrescriptionsAreRevokedFromTheChat() throws Exception {
        Activity form = prescribeFromChat("1");
        form.finish();
        // Takes the chat as the entry just below the top of AppContext's activity stack, the one
        // that started the form.
        Activity chat = AppContext.getInstance().getActivityStack().get(AppContext.getInstance().getActivityStack().size() - 2);
        AppDriver.answer("/doctorPrescription/revokePrescription/list", OK + "[{\"prescriptionId\":\"305\",\"memberName\":\"张伟\","
                + "\"memberAge\":\"38\",\"memberSex\":\"0\",\"prescriptionNumber\":\"CF305\",\"medicineType\":\"1\"}]}");
        // Status 2, order 1, pickup 0 is a row of the status table that offers 撤销处方.
        AppDriver.answer("/prescriptionOrder/toPrescriptionIdGetDetails", detail("2", "1", "0", "1", AMOXICILLIN));
        tap(chat, "撤销处方");
        Activity list = AppDriver.follow();
        // The revocable list for the chat is requested by the visit number from the doctor status
        // reply.
        assertEquals("V88", sent("/doctorPrescription/revokePrescription/list", 0).getString("visitNo"));
        tap(list, "张伟   男   38岁");
        Activity detail = AppDriver.follow();
        tap(detail, "撤销处方");
        tapDialog("确认");
        // The revoke sends the prescriptionId from the list row, 305, not the 301 in the detail
        // reply.
        assertEquals("305", sent("/doctorPrescription/revokePrescription", 0).getString("prescriptionId"));
    }

    // ---- quick prescribe (herbal) ----

    @Test
    public void quickHerbalPrescriptionForASearchedPatient() throws Exception {
        // auditType "1,3" lets this doctor issue type 3, which the herbal form and its drug list
        // use.
        AppDriver.answer("/user/getUserInfo", OK + "{\"userName\":\"王明\",\"netUrl\":\"\",\"qualificationType\":\"2\","
                + "\"auditType\":\"1,3\",\"eSign\":true}}");
        AppDriver.answer("/contacts/toSearchUser", OK + "[{\"realName\":\"李娜\",\"mobilePhone\":\"13900000002\",\"age\":\"52\","
                + "\"sex\":\"1\",\"userId\":2002,\"customerUserId\":\"2002\",\"memberId\":3002}]}");
        AppDriver.answer("/common/diagnosis", OK + "[\"脾胃虚弱\"]}");
        AppDriver.answer("/drug/getHospitalChineseDrugList", OK + "[{\"medicineId\":701,\"name\":\"黄芪\",\"unit\":\"g\"}]}");
        tap(main(), "快速开方");
        Activity search = AppDriver.follow();
        AppDriver.type(search, R.id.et_search, "139");
        tap(search, "搜索");
        // The typed phone fragment is sent as basicInfo.
        assertEquals("139", sent("/contacts/toSearchUser", 0).getString("basicInfo"));
        tap(search, "李娜");
        Activity form = AppDriver.follow();
        later();
        assertTrue(AppDriver.texts(form).contains("李娜"));
        tap(form, "添加诊断");
        Activity diagnose = AppDriver.follow();
        tap(diagnose, "脾胃虚弱");
        back(form, diagnose);
        tap(form, "添加药品");
        Activity drugs = AppDriver.follow();
        // The herbal drug list is requested with type "3".
        assertEquals("3", sent("/drug/getHospitalChineseDrugList", 0).getString("type"));
        tap(drugs, "黄芪");
        back(form, drugs);
        // Picking a herb returns to the form, which opens an amount screen for it.
        Activity amount = AppDriver.follow();
        // The amount starts at 10, and the ＋ below raises it to 11, the saved weight.
        assertTrue(AppDriver.texts(amount).contains("10"));     // herbal default amount
        tap(amount, "＋");
        tap(amount, "确定");
        back(form, amount);
        assertTrue(AppDriver.texts(form).toString(), AppDriver.texts(form).contains("共1种药材"));
        // The four dosage fields map in order to buyNum, frequency, timesUsing and daysUse in the
        // saved body.
        AppDriver.type(form, R.id.et_total_dosage, "7");
        AppDriver.type(form, R.id.et_per_dosage, "1");
        AppDriver.type(form, R.id.et_per_times, "2");
        AppDriver.type(form, R.id.et_usage_days, "7");
        tap(form, "签名并提交处方");
        // Herbal submits skip the rational check, so no reply for it is registered and none is
        // requested.
        assertTrue(AppDriver.requests("/doctor/rational").isEmpty());      // herbal skips the rational check
        JSONObject saved = sent("/doctorPrescription/saveChinesePrescription", 0);
        assertEquals("7", saved.getString("buyNum"));
        assertEquals("1", saved.getString("frequency"));
        assertEquals("2", saved.getString("timesUsing"));
        assertEquals("7", saved.getString("daysUse"));
        assertEquals("2002", saved.getString("userId"));
        assertEquals("3002", saved.getString("memberId"));
        assertEquals("脾胃虚弱", saved.getString("diagnosticInfo"));
        assertEquals(3, saved.getInt("type"));
        JSONObject herb = saved.getJSONArray("drugList").getJSONObject(0);
        assertEquals(701, herb.getInt("medicineId"));
        // The herb's medicineId fills both medicineId and pharmacyMedicineId.
        assertEquals(701, herb.getInt("pharmacyMedicineId"));
        assertEquals(11, herb.getInt("weight"));
        assertEquals("g", herb.getString("singleDoseUnit"));
        assertEquals("黄芪", herb.getString("medicineName"));
        assertEquals("开方成功!", ShadowToast.getTextOfLatestToast());
    }

    // ---- templates ----

    @Test
    public void templatesAreListedViewedEditedAndDeleted() throws Exception {
        // Two templates of type "1". Only the first has a drug, and totalCount 2 covers both.
        AppDriver.answer("/prescription/template/list", OK + "[{\"templateId\":41,\"name\":\"感冒方\",\"type\":\"1\","
                + "\"templateDetails\":[{\"pharmacyMedicineId\":501,\"medicineName\":\"阿莫西林胶囊\",\"generalName\":\"阿莫西林胶囊\","
                + "\"num\":2,\"usage\":\"口服\",\"medicineFrequent\":\"一日三次\",\"singleDose\":\"0.5 g\",\"note\":\"3\"}]},"
                + "{\"templateId\":42,\"name\":\"咳嗽方\",\"type\":\"1\",\"templateDetails\":[]}],\"totalCount\":2}");
        tap(main(), "处方模版");
        Activity list = AppDriver.follow();
        assertTrue(AppDriver.texts(list).toString(), AppDriver.texts(list).containsAll(Arrays.asList("感冒方", "咳嗽方")));
        // each type's tab asks for its own first page; the order of the tabs' requests is not fixed
        String pages = AppDriver.requests("/prescription/template/list").toString();
        assertTrue(pages, pages.contains("\"type\":\"1\"") && pages.contains("\"currentPage\":\"1\""));
        tap(list, "感冒方");
        Activity detail = AppDriver.follow();
        List<String> texts = AppDriver.texts(detail);
        // The read-only view shows the template's drug and route but offers 删除模版 only after 编辑.
        assertTrue(texts.toString(), texts.contains("阿莫西林胶囊") && texts.contains("口服") && !texts.contains("删除模版"));

        tap(detail, "编辑");
        // The ＋ raises the one drug's quantity from 2 to 3, the num asserted in the update.
        tap(detail, "＋");
        tap(detail, "保存");
        JSONObject update = sent("/prescription/template/update", 0);
        assertEquals("41", update.getString("templateId"));
        assertEquals("感冒方", update.getString("name"));
        assertEquals(1, update.getInt("type"));
        JSONObject drug = update.getJSONArray("templateDetails").getJSONObject(0);
        assertEquals(501, drug.getInt("pharmacyMedicineId"));
        assertEquals(3, drug.getInt("num"));
        // Saving the edit finishes the detail screen, so the list is tapped again next.
        assertTrue(detail.isFinishing());

        tap(list, "感冒方");
        detail = AppDriver.follow();
        tap(detail, "编辑");
        tap(detail, "删除模版");
        // The delete confirmation dialog is confirmed by its bt_confirm button id rather than by
        // text.
        tapDialogId(R.id.bt_confirm);
        assertEquals("41", sent("/prescription/template/delete", 0).getString("templateId"));
        assertTrue(detail.isFinishing());
    }

    @Test
    public void aNewTemplateIsCreatedFromThePickedType() throws Exception {
        AppDriver.answer("/drug/getHospitalDrugList", DRUGS);
        AppDriver.answer("/drug/getHospitalDrug", OK + "{\"guId\":501,\"generalName\":\"阿莫西林胶囊\",\"price\":12.5,\"images\":\"[]\"}}");
        tap(main(), "处方模版");
        Activity list = AppDriver.follow();
        tap(list, "新建");
        // Accepts the type picker's default choice. The saved template ends up with type 1.
        tapDialog("完成");
        Activity editor = AppDriver.follow();
        tap(editor, "保存");
        // Saving with no drugs is blocked first. The missing name is only reported once a drug
        // exists, as the second toast shows.
        assertEquals("请先添加药品", ShadowToast.getTextOfLatestToast());
        Activity usage = addDrug(editor);
        // Here the route is typed straight into its field instead of being picked from the
        // dictionary.
        AppDriver.type(usage, R.id.et_route, "口服");
        AppDriver.type(usage, R.id.et_frequency, "一日两次");
        AppDriver.type(usage, R.id.et_single_dose, "1");
        AppDriver.type(usage, R.id.et_dose_unit, "粒");
        AppDriver.type(usage, R.id.et_days, "5");
        tap(usage, "确定");
        back(editor, usage);
        tap(editor, "保存");
        assertEquals("请填写模版名称", ShadowToast.getTextOfLatestToast());
        AppDriver.type(editor, R.id.et_templet_name, "咽炎方");
        tap(editor, "保存");
        JSONObject saved = sent("/prescription/template/save", 0);
        assertEquals("咽炎方", saved.getString("name"));
        assertEquals(1, saved.getInt("type"));
        // A new template is saved without a templateId, while an edit sends its own.
        assertTrue(!saved.has("templateId"));
        JSONObject drug = saved.getJSONArray("templateDetails").getJSONObject(0);
        assertEquals(501, drug.getInt("pharmacyMedicineId"));
        // The dose and unit are joined with a space, and the note holds the five days typed.
        assertEquals("1 粒", drug.getString("singleDose"));
        assertEquals("5", drug.getString("note"));
    }

    // ---- the drug-usage dictionary (as DrugUsageDialog's 选择 starts it for 用药频次) ----

    @Test
    public void theFrequencyDictionaryIsFilteredPickedAndReordered() throws Exception {
        AppDriver.answer("/dict/details", OK + "[{\"key\":\"一日三次\",\"index\":5},{\"key\":\"一日两次\",\"index\":6},"
                + "{\"key\":\"每晚一次\",\"index\":7}]}");
        // Search type 2 is the frequency dictionary, asked for with dicCode medication_times.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), com.elrivia.baiyaohealth.ui.drugs.SearchDrugUsageActivity.class)
                .putExtra("search_type", 2);
        Activity dict = AppDriver.start(open);
        assertEquals("medication_times", sent("/dict/details", 0).getString("dicCode"));
        // Tapping the search hint first exposes the search field that is then typed into.
        tap(dict, "请输入用药频次");
        AppDriver.type(dict, R.id.et_search, "一日");
        AppDriver.settle();
        List<String> texts = AppDriver.texts(dict);
        assertTrue(texts.toString(), texts.contains("一日两次") && !texts.contains("每晚一次"));
        // Filtering to entries containing "一日" made no second dictionary request, so the list is
        // filtered from the entries already loaded.
        assertEquals(1, AppDriver.requests("/dict/details").size());   // filtered locally
        tap(dict, "一日两次");
        assertEquals("一日两次", shadowOf(dict).getResultIntent().getStringExtra("text"));
        // The picked text comes back in the "text" extra with result code 4000.
        assertEquals(4000, shadowOf(dict).getResultCode());

        // Starts the dictionary afresh, so it loads in reply order again with its own recorded
        // request.
        dict = AppDriver.start(open);
        tap(dict, "排序");
        android.support.v7.widget.RecyclerView rv = dict.findViewById(R.id.recyclerView);
        // Reads the activity's private dragCallback field by reflection, since the test cannot
        // perform a drag gesture.
        java.lang.reflect.Field f = dict.getClass().getDeclaredField("dragCallback");
        f.setAccessible(true);
        ((android.support.v7.widget.helper.ItemTouchHelper.Callback) f.get(dict)).onMove(rv,
                rv.findViewHolderForAdapterPosition(2), rv.findViewHolderForAdapterPosition(0));   // drag 每晚一次 to the top
        AppDriver.settle();
        tap(dict, "保存");
        tapDialog("保存");
        JSONObject order = sent("/dict/dictOrder", 0);
        assertEquals("medication_times", order.getString("categoryKey"));
        // The saved order lists the reply's index values, so after the move the entry with index 7
        // comes first.
        assertEquals("[7,5,6]", order.getJSONArray("ids").toString());
    }

    // ---- rules of the prescription screen ----

    @Test
    public void aLoadedTemplateFillsFiveDrugsAndNoSixthCanBeAddedThenTheListSavesAsATemplate() throws Exception {
        // Builds five template rows with ids 501 to 505, named 药1 to 药5, each at quantity 1.
        StringBuilder five = new StringBuilder();
        for (int i = 1; i <= 5; i++) {
            five.append(i > 1 ? "," : "").append("{\"pharmacyMedicineId\":50").append(i).append(",\"generalName\":\"药").append(i)
                    .append("\",\"medicineName\":\"药").append(i).append("\",\"num\":1,\"usage\":\"口服\",\"medicineFrequent\":\"一日一次\","
                    + "\"singleDose\":\"1 片\",\"note\":\"2\"}");
        }
        AppDriver.answer("/prescription/template/list", OK + "[{\"templateId\":42,\"name\":\"五味方\",\"doctorAdvice\":\"饭后服\","
                + "\"templateDetails\":[" + five + "]}]}");
        Activity form = prescribeFromChat("1");
        tap(form, "选择处方模版");
        Activity pick = AppDriver.follow();
        // The template picker for this form asks for type "1".
        assertEquals("1", sent("/prescription/template/list", 0).getString("type"));
        tap(pick, "使用");
        back(form, pick);
        List<String> texts = AppDriver.texts(form);
        assertTrue(texts.toString(), texts.contains("药5") && texts.contains("选择处方模版"));
        // With five drugs already listed, the add button must not start the medicine search.
        tapId(form.getWindow().getDecorView(), R.id.iv_add_medicine);
        // Drains every started intent. Intents without a component pass the check, and any that
        // targets SearchMedicineActivity fails it.
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            assertTrue("no sixth drug", i.getComponent() == null || !i.getComponent().getClassName().endsWith("SearchMedicineActivity"));
        }
        // A dialog is shown instead of the search, and it is dismissed so later dialog lookups
        // find the naming dialog.
        ShadowDialog.getLatestDialog().dismiss();

        // Raising the first drug from 1 to 2 makes the list differ from the loaded template before
        // 保存处方模版.
        tap(form, "＋");                                  // the list now differs from the template
        tap(form, "保存处方模版");
        Dialog named = ShadowDialog.getLatestDialog();
        ((TextView) named.findViewById(R.id.et_content)).setText("五味加量");
        tapDialogId(R.id.bt_confirm);
        JSONObject saved = sent("/prescription/template/save", 0);
        assertEquals("五味加量", saved.getString("name"));
        // The template's doctor advice is carried into the new template along with all five rows.
        assertEquals("饭后服", saved.getString("doctorAdvice"));
        assertEquals(1, saved.getInt("type"));
        assertEquals(5, saved.getJSONArray("templateDetails").length());
        assertEquals(2, saved.getJSONArray("templateDetails").getJSONObject(0).getInt("num"));
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theRationalCheckTipsContinuesOrBlocksBySeverity() throws Exception {
        AppDriver.answer("/prescription/template/list", OK + "[{\"templateId\":43,\"name\":\"单方\",\"templateDetails\":["
                + "{\"pharmacyMedicineId\":501,\"generalName\":\"阿莫西林胶囊\",\"num\":1,\"usage\":\"口服\",\"medicineFrequent\":\"一日三次\","
                + "\"singleDose\":\"0.5 g\",\"note\":\"3\"}]}]}");
        AppDriver.answer("/doctor/esign/query", OK + "{\"isEnterSecret\":\"0\"}}");
        // Severity 3 shows the advice list offering only 返回修改, and neither signing nor saving
        // follows.
        AppDriver.answer("/doctor/rational", OK + "{\"rationalId\":\"r3\",\"severity\":\"3\",\"advice\":[{\"阿莫西林胶囊\":\"禁用\"}]}}");
        Activity form = prescribeFromChat("1");
        tap(form, "选择处方模版");
        Activity pick = AppDriver.follow();
        tap(pick, "使用");
        back(form, pick);
        tap(form, "签名并提交处方");                       // 3: the list with 返回修改 only, nothing goes on
        tapDialog("返回修改");
        later();
        // Even after the delay, no e-sign query is sent for severity 3.
        assertTrue(AppDriver.requests("/doctor/esign/query").isEmpty());

        // Replacing the answer lets the same form be submitted again, this time at severity 1.
        AppDriver.answer("/doctor/rational", OK + "{\"rationalId\":\"r1\",\"severity\":\"1\",\"advice\":[]}}");
        tap(form, "签名并提交处方");                       // 1: the no-risk tip, then signing on its own
        View tip = ShadowDialog.getLatestDialog().findViewById(R.id.tv_desc);
        // At severity 1 a tip states that there is no risk. The e-sign query comes only after the
        // one-second delay, never at once.
        assertEquals("诊断结果与处方药品无风险\n审核通过", ((TextView) tip).getText().toString());
        assertTrue(AppDriver.requests("/doctor/esign/query").isEmpty());
        later();
        assertEquals(1, AppDriver.requests("/doctor/esign/query").size());
        assertEquals("r1", sent("/doctorPrescription/save/info", 0).getString("rationalId"));
    }

    @Test
    public void revokeAndReissueShowByStatusOrderAndSelfPickup() throws Exception {
        // Each row holds the status, the order status and the pickup flag, then whether 撤销处方 and
        // whether 重新开方 should be shown. For example, status 2, order 1, pickup 1 shows neither,
        // while the same row with pickup 0 shows 撤销处方.
        String[][] cases = {   // status, medicalOrderStatus, isPickMedicine → 撤销处方, 重新开方
                {"1", "0", "0", "true", "false"}, {"1", "0", "1", "false", "false"}, {"2", "1", "1", "false", "false"},
                {"2", "1", "0", "true", "false"}, {"2", "2", "1", "true", "false"}, {"3", "0", "0", "false", "true"},
                {"4", "1", "1", "false", "true"}};
        for (String[] c : cases) {
            AppDriver.answer("/prescriptionOrder/toPrescriptionIdGetDetails", detail(c[0], c[1], c[2], "1", AMOXICILLIN));
            // Each case opens a fresh detail screen directly with the guid extra. This works
            // because the reply for that row was registered just before.
            Activity detail = AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), TakerDetailActivity.class)
                    .putExtra("guid", "301"));
            List<String> texts = AppDriver.texts(detail);
            // The joined row is the failure message, so a failing case names its own inputs.
            assertEquals(String.join(",", c), Boolean.parseBoolean(c[3]), texts.contains("撤销处方"));
            assertEquals(String.join(",", c), Boolean.parseBoolean(c[4]), texts.contains("重新开方"));
        }
    }

    // ---- prescriptions by date range (我的 → 数据统计 → the prescription total) ----

    @Test
    public void theWeeksPrescriptionTotalOpensThoseWeeksPrescriptions() throws Exception {
        // The two days' counts, 2 and 1, add up to the total of 3 shown on the statistics screen.
        AppDriver.answer("/doctor/statistics/prescription/thisweek", OK + "[{\"date\":\"2024-03-04\",\"count\":2},"
                + "{\"date\":\"2024-03-05\",\"count\":1}]}");
        AppDriver.answer("/doctorPrescription/prescriptionList", OK + "[{\"guId\":307,\"memberName\":\"王芳\",\"memberAge\":\"30\","
                + "\"memberSex\":\"1\",\"prescriptionStatus\":\"2\",\"prescriptionNumber\":\"CF307\"}]}");
        Activity main = main();
        tap(main, "我的");
        // Opens statistics through its layout id on the 我的 tab.
        tapId(main.getWindow().getDecorView(), R.id.ll_shujutongji);
        Activity stats = AppDriver.follow();
        tap(stats, "开方总数：3    查看处方 >");
        Activity list = AppDriver.follow();
        JSONObject range = sent("/doctorPrescription/prescriptionList", 0);
        assertEquals("15", range.getString("showCount"));
        // The range's exact dates are not fixed here, only that the start is not after the end.
        assertTrue(range.getString("startDate").compareTo(range.getString("endDate")) <= 0);
        List<String> texts = AppDriver.texts(list);
        assertTrue(texts.toString(), texts.contains("已开处方") && texts.contains("王芳   女   30岁"));
    }

    // ---- upload a paper prescription (nothing starts UpLoadTakerActivity: by intent) ----

    @Test
    public void aPaperPrescriptionIsUploadedWithPharmacyPhotoAndAddress() throws Exception {
        AppDriver.answer("/prescription/query/pharmacy", OK + "[{\"pharmacyId\":61,\"pharmacyName\":\"仁心大药房\",\"address\":\"中山路1号\"}]}");
        AppDriver.answer("/common/upload", OK + "{\"fileid\":\"f1\"}}");
        AppDriver.answer("/paperPrescription/saveUserAddress", OK + "{\"guid\":71}}");
        AppDriver.answer("/prescriptionApi/save/first", "{\"success\":1000,\"msg\":\"ok\",\"prescriptionBaseId\":81}");
        AppDriver.answer("/drug/getHospitalDrugList", OK + "[{\"guId\":501,\"pharmacyMedicineId\":501,\"generalName\":\"阿莫西林胶囊\"}]}");
        AppDriver.answer("/prescriptionApi/save/info", OK + "{}}");
        Activity upload = AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), com.elrivia.baiyaohealth.ui.prescribe.UpLoadTakerActivity.class));
        // Opens the pharmacy picker, and 完成 takes the one pharmacy from the reply.
        tapId(upload.getWindow().getDecorView(), R.id.rl_select_medical);
        tapDialog("完成");
        assertTrue(AppDriver.texts(upload).contains("仁心大药房"));

        // Writes a real 1200×900 JPEG to a temp file so the picked photo can be decoded and
        // uploaded.
        java.io.File photo = java.io.File.createTempFile("rx-photo", ".jpg");   // a camera-sized picture
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(1200, 900, java.awt.image.BufferedImage.TYPE_INT_RGB), "jpg", photo);
        // Adds two photos. Each time, it picks the album option and answers the ACTION_PICK intent
        // with the file's Uri.
        for (int i = 0; i < 2; i++) {
            tapId(upload.getWindow().getDecorView(), R.id.iv_add_taker);
            tapDialog("本地上传（相册）");
            Intent pick = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(Intent.ACTION_PICK, pick.getAction());
            shadowOf(upload).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(photo)));
            AppDriver.settle();
        }
        // Each photo is uploaded once. Both replies carry file id f1, so the submit later joins
        // them as "f1,f1".
        assertEquals(2, AppDriver.requests("/common/upload").size());
        View photoRow = upload.findViewById(R.id.photo_rv);
        // Polls up to 50 times at 100 ms, about five seconds, until the first thumbnail has a
        // drawable.
        for (int i = 0; i < 50 && ((android.widget.ImageView) photoRow.findViewById(R.id.iv_photo)).getDrawable() == null; i++) {
            Thread.sleep(100);                                    // the thumbnails load off the main thread
            AppDriver.settle();
        }
        // Even with two photos, the submit button must still lie within the window.
        assertTrue(AppDriver.inWindow(upload.findViewById(R.id.reg_button)));

        tapId(upload.getWindow().getDecorView(), R.id.rl_adderss);
        Activity address = AppDriver.follow();
        AppDriver.type(address, R.id.et_contact, "张伟");
        AppDriver.type(address, R.id.et_phone, "13800000001");
        AppDriver.type(address, R.id.et_detail_adrress, "人民路8号");
        TextView area = address.findViewById(R.id.tv_address);
        // Polls up to about five seconds. Each round it reopens the area picker and confirms it if
        // shown, until the area text is filled.
        for (int i = 0; i < 50 && area.getText().length() == 0; i++) {   // province.json is parsed off the main thread
            Thread.sleep(100);
            tapId(address.getWindow().getDecorView(), R.id.rl_adderss);
            if (AppDriver.find(address.getWindow().getDecorView(), "确定") != null) {
                tap(address, "确定");                                     // the area picker over the screen
            }
        }
        tap(address, "保存");
        JSONObject saved = sent("/paperPrescription/saveUserAddress", 0);
        assertEquals("张伟", saved.getString("userName"));
        assertEquals("人民路8号", saved.getString("address"));
        back(upload, address);
        assertTrue(AppDriver.texts(upload).toString(), AppDriver.texts(upload).contains("张伟"));

        tap(upload, "提交");
        JSONObject first = sent("/prescriptionApi/save/first", 0);
        // The address id 71 is the guid from the saveUserAddress reply, and the pharmacy id 61 is
        // from the picker.
        assertEquals("71", first.getString("addressId"));
        assertEquals("f1,f1", first.getString("images"));
        assertEquals("61", first.getString("pharmacyInfoId"));
        // After save/first, the next screen collects the patient data, and its opening tip is
        // dismissed first.
        Activity more = AppDriver.follow();
        tapDialog("我知道了");                                    // the 请填写真实信息 tip
        AppDriver.type(more, R.id.et_name, "李娜");
        AppDriver.type(more, R.id.et_phone, "13900000002");
        AppDriver.type(more, R.id.et_hospital, "市一院");
        AppDriver.type(more, R.id.et_taker, "P-9");
        AppDriver.type(more, R.id.et_result, "高血压");
        tap(more, "出生日期");
        // The date wheels take year, month and day in that order, and they come back as
        // "1990.03.05", zero-padded with dots.
        wheels(ShadowDialog.getLatestDialog().getWindow().getDecorView(), 1990, 3, 5);
        tapDialog("完成");
        tap(more, "性别");
        wheels(ShadowDialog.getLatestDialog().getWindow().getDecorView(), 1);
        tapDialog("完成");
        tap(more, "下一步");
        Activity add = AppDriver.follow();
        List<String> texts = AppDriver.texts(add);
        // With no department typed, the summary shows 科室：无.
        assertTrue(texts.toString(), texts.contains("姓名：李娜") && texts.contains("处方号：P-9") && texts.contains("科室：无"));
        // Adds the same drug twice, and the submit sends one row whose number is 2.
        for (int i = 0; i < 2; i++) {                            // the same drug twice: one row of 2
            tapId(add.getWindow().getDecorView(), R.id.ll_add);
            Activity search = AppDriver.follow();
            tapId(search.getWindow().getDecorView(), R.id.iv_add_medicine);
            back(add, search);
        }
        tap(add, "提交");
        JSONObject info = sent("/prescriptionApi/save/info", 0);
        // The prescriptionBaseId 81 comes from the top level of the save/first reply, not from a
        // data object.
        assertEquals("81", info.getString("prescriptionBaseId"));
        assertEquals("李娜", info.getString("realName"));
        assertEquals("1", info.getString("sex"));
        assertEquals("1990.03.05", info.getString("birthDate"));
        assertEquals("P-9", info.getString("prescriptionNumber"));
        assertEquals("高血压", info.getString("diagnosticInfo"));
        JSONObject drug = new org.json.JSONArray(info.getString("prescriptionMedicine")).getJSONObject(0);
        assertEquals(2, drug.getInt("number"));
        assertEquals(501, drug.getInt("pharmacyMedicineId"));
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
    }

    // ---- PrescriptionActivity (nothing starts it; it takes no extras) ----

    @Test
    public void theOldPrescribeEntryAsksForAPhoneSearchThenOpensThePrescriptionForm() throws Exception {
        // The stored auditType "1,3" supplies the choices offered by the form's type picker.
        SpUtil.put(RuntimeEnvironment.getApplication(), "auditType", "1,3");
        Activity entry = AppDriver.start(new Intent(RuntimeEnvironment.getApplication(),
                com.elrivia.baiyaohealth.ui.prescribe.PrescriptionActivity.class));
        assertTrue(AppDriver.texts(entry).contains("基础资料"));
        // Both 提交 and 添加药品 are refused with the same toast until a patient is found by phone.
        for (String text : new String[]{"提交", "添加药品"}) {
            tap(entry, text);
            assertEquals("请先输入手机号查询", ShadowToast.getTextOfLatestToast());
        }
        tap(entry, "输入患者手机号查询");
        Activity form = AppDriver.follow();
        later();
        tap(form, "请选择");                                      // 处方类型 from the stored auditType
        // Wheel value 1 picks the herbal type, shown as 草药, so 添加药品 opens the herbal list with
        // type "3".
        wheels(ShadowDialog.getLatestDialog().getWindow().getDecorView(), 1);
        tapDialog("完成");
        assertTrue(AppDriver.texts(form).toString(), AppDriver.texts(form).contains("草药"));
        tap(form, "添加药品");                                    // the herbal list
        assertTrue(AppDriver.follow() instanceof com.elrivia.baiyaohealth.ui.drugs.SearchMedicineActivity);
        assertEquals("3", sent("/drug/getHospitalChineseDrugList", 0).getString("type"));
    }

    /** Turns a picker's shown wheels to the values, in order. */
    private static void wheels(View root, int... values) {
        // Pickers are set in the depth-first order collect finds them. Passing more values than
        // shown pickers throws IndexOutOfBoundsException.
        List<View> found = new java.util.ArrayList<>();
        collect(root, found);
        for (int i = 0; i < values.length; i++) {
            ((android.widget.NumberPicker) found.get(i)).setValue(values[i]);
        }
    }

    private static void collect(View v, List<View> out) {
        // A picker's own children are not searched. Hidden pickers are skipped, and since isShown
        // also checks ancestors, so are pickers inside hidden groups.
        if (v instanceof android.widget.NumberPicker && v.isShown()) {
            out.add(v);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }
}
