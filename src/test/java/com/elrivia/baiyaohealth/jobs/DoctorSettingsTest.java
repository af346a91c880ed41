/*
 * Exercises the doctor-side screens under Robolectric, one test per flow. Each test sets the
 * backend replies it needs with AppDriver.answer, starts from a stored login, navigates by
 * clicking visible texts, and checks the screens opened, toasts, SpUtil values and the last body
 * sent to each endpoint. OK is the shared prefix of a successful reply. Helpers format calendars
 * as yyyy-MM-dd, tap calendar cells with synthetic touches, wait out the app's one-second tap
 * filter, and feed a scanned QR result into the home screen.
 */
package com.elrivia.baiyaohealth.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.elrivia.baiyaohealth.AppContext;
import com.elrivia.baiyaohealth.AppDriver;
import com.elrivia.baiyaohealth.MainActivity;
import com.elrivia.baiyaohealth.R;
import com.elrivia.baiyaohealth.login.activity.UserInfosActivity;
import com.elrivia.baiyaohealth.login.activity.WriteInfosActivity;
import com.elrivia.baiyaohealth.ui.mine.AboutUsActivity;
import com.elrivia.baiyaohealth.ui.mine.DataStatisticsActivity;
import com.elrivia.baiyaohealth.ui.mine.DoctorDetailActivity;
import com.elrivia.baiyaohealth.ui.mine.ZuoZhenInfoActivity;
import com.elrivia.baiyaohealth.ui.other.SetHelloActivity;
import com.elrivia.baiyaohealth.ui.prescribe.SortPrescribeActivity;
import com.elrivia.baiyaohealth.ui.recommend.ServiceListActivity;
import com.elrivia.baiyaohealth.ui.recommend.ServiceOrderDetailsActivity;
import com.elrivia.baiyaohealth.ui.recommend.WriteOffActivity;
import com.elrivia.baiyaohealth.ui.setting.FeedBackActivity;
import com.elrivia.baiyaohealth.ui.setting.NotificationSettingActivity;
import com.elrivia.baiyaohealth.ui.setting.ResetSignaturePwdActivity;
import com.elrivia.baiyaohealth.ui.setting.UserSettingActivity;
import com.elrivia.baiyaohealth.ui.signature.SignManagerActivity;
import com.elrivia.baiyaohealth.ui.signature.SignatureSettting;
import com.elrivia.baiyaohealth.util.SpUtil;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import cn.talreno.esign.tsignsdk2.QuickSignManager;
import cn.talreno.esign.tsignsdk2.enums.DisplayMode;
import cn.talreno.esign.tsignsdk2.util.listener.QuickSignListener;
import cn.talreno.esign.tsignsdk2.view.Activity.QuickToSignFullActivity;

/**
 * Profile / statistics / about, schedule, notifications, feedback, welcome message,
 * service records and write-off, e-sign password, handwritten seal, password-free switch,
 * personal-info fields; then the schedule's day states, write-off branches, password checks and sign results.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DoctorSettingsTest {

    /**
     * Prefix of a success-1000 reply. Callers append the data value and the closing brace; for
     * example OK + "\"1\"}" yields data "1".
     */
    private static final String OK = "{\"success\":1000,\"msg\":\"ok\",\"data\":";

    @Before
    public void setUp() throws IOException {
        AppDriver.startBackend();
        // Storage and camera permissions are granted before each test so screens that request them
        // proceed without a prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    // ---- helpers ----

    /** Launcher with a stored login → the main screen. */
    private static MainActivity main() {
        // Skipping the guide and storing a token with doctorType 1 makes the launcher open
        // MainActivity directly.
        SpUtil.put(RuntimeEnvironment.getApplication(), "IsFirstLogin", false);
        AppContext.getInstance().savePreference("token", "tk-d1001-5f3a9c2e");
        AppContext.getInstance().savePreference("doctorType", "1");
        AppDriver.start(AppDriver.launcherIntent());
        return (MainActivity) AppDriver.follow();
    }

    private static MainActivity mine() {
        MainActivity main = main();
        // Switches to the 我的 tab inside the same MainActivity, so later clicks on profile entries
        // search that activity.
        AppDriver.click(main, "我的");
        return main;
    }

    private static String texts(Activity activity) {
        // Joins all visible texts into one string, so contains() checks match anywhere on the
        // screen.
        return AppDriver.texts(activity).toString();
    }

    private static String sent(String path) throws IOException {
        List<String> requests = AppDriver.requests(path);
        // Fails with the path in the message when nothing was sent. Otherwise it returns the most
        // recent body, so a test that sends twice checks the second.
        assertFalse("nothing sent to " + path, requests.isEmpty());
        return requests.get(requests.size() - 1);
    }

    private static String date(Calendar c) {
        // Calendar months are zero-based, hence +1; for example 7 March 2026 becomes 2026-03-07.
        // Locale.US keeps the digits ASCII.
        return String.format(Locale.US, "%04d-%02d-%02d", c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1,
                c.get(Calendar.DAY_OF_MONTH));
    }

    /**
     * xy holds x,y pairs and needs at least one. The first pair is the down point, each further
     * pair a move 20 ms later, and the last pair also the up point. drag(v, 40, 60, 90, 80)
     * presses at (40,60), moves to (90,80) and lifts there.
     */
    private static void drag(View view, float... xy) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, xy[0], xy[1], 0));
        for (int i = 2; i < xy.length; i += 2) {
            t += 20;
            view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, xy[i], xy[i + 1], 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, xy[xy.length - 2], xy[xy.length - 1], 0));
        // Lets the view's reactions to the gesture run before the caller checks the result.
        AppDriver.settle();
    }

    // ---- profile, statistics, about ----

    @Test
    public void mineShowsOwnProfileStatisticsAndAbout() throws IOException {
        // Inquiry counts 3 and 4 sum to 问诊总数：7, and the single prescription day gives 开方总数：2.
        AppDriver.answer("/doctor/statistics/inquiry/thisweek", OK + "[{\"date\":\"2026-12-07\",\"count\":3},{\"date\":\"2026-12-08\",\"count\":4}]}");
        AppDriver.answer("/doctor/statistics/prescription/thisweek", OK + "[{\"date\":\"2026-12-07\",\"count\":2}]}");
        MainActivity main = mine();

        AppDriver.click(main, "我的资料");
        Activity detail = AppDriver.follow();
        assertTrue(detail instanceof DoctorDetailActivity);
        String shown = texts(detail);
        // The profile shows the phone with its middle four digits masked and joins hospital and
        // department with two spaces.
        assertTrue(shown, shown.contains("王明") && shown.contains("主任医师") && shown.contains("手机号：138****1001")
                && shown.contains("医院科室：示例市第一人民医院  内科"));

        AppDriver.click(main, "数据统计");
        Activity stats = AppDriver.follow();
        assertTrue(stats instanceof DataStatisticsActivity);
        shown = texts(stats);
        assertTrue(shown, shown.contains("问诊总数：7") && shown.contains("2026-12-08    4"));
        // Clicking the prescription total line opens the sorted prescription list.
        AppDriver.click(stats, "开方总数：2    查看处方 >");
        assertTrue(AppDriver.follow() instanceof SortPrescribeActivity);

        AppDriver.click(main, "设置");
        Activity settings = AppDriver.follow();
        assertTrue(settings instanceof UserSettingActivity);
        AppDriver.click(settings, "关于我们");
        Activity about = AppDriver.follow();
        assertTrue(about instanceof AboutUsActivity);
        assertTrue(texts(about), texts(about).contains("版本号 V1.0"));
    }

    // ---- schedule and its day states ----

    private static String session(String date, String range, String time, String stopped) {
        // Builds one session entry. timeRange "0" and "1" are the day's two slots, matched on
        // screen to iv_suspend1 and iv_suspend2, and isStopped "1" marks a stopped slot.
        return "{\"date\":\"" + date + "\",\"timeRange\":\"" + range + "\",\"inquiryTime\":\"" + time
                + "\",\"limitUser\":20,\"price\":\"30\",\"isStopped\":\"" + stopped + "\"}";
    }

    @Test
    public void scheduleShowsTheDaysStatesAndTurnsMonths() throws IOException {
        Calendar today = Calendar.getInstance();
        String day = date(today);
        Calendar other = (Calendar) today.clone();
        // The schedule follows today's real date, so the second day is the 10th, or the 11th when
        // today is the 10th, keeping it in the same month and never equal to today.
        other.set(Calendar.DAY_OF_MONTH, today.get(Calendar.DAY_OF_MONTH) == 10 ? 11 : 10);
        AppDriver.answer("/doctorInquiry/getScheduleList", OK + "[{\"inquiryInfo\":["
                + session(day, "0", "08:00-12:00", "0") + "," + session(day, "1", "14:00-17:00", "1") + ","
                + session(date(other), "0", "09:00-11:00", "0") + "]}]}");
        MainActivity main = mine();
        AppDriver.click(main, "出诊信息");
        ZuoZhenInfoActivity schedule = (ZuoZhenInfoActivity) AppDriver.follow();
        // Opening the schedule requests the current month using today's date.
        assertTrue(sent("/doctorInquiry/getScheduleList").contains(day));

        // today: morning and afternoon, the afternoon stopped
        String shown = texts(schedule);
        assertTrue(shown, shown.contains("坐诊时间    08:00-12:00") && shown.contains("坐诊时间    14:00-17:00")
                && shown.contains("坐诊费用    30元") && shown.contains("接诊数量    20人"));
        // Slot 0 is running, so its suspend mark is hidden; slot 1 has isStopped "1", so its mark
        // shows.
        assertEquals(View.GONE, schedule.findViewById(R.id.iv_suspend1).getVisibility());
        assertEquals(View.VISIBLE, schedule.findViewById(R.id.iv_suspend2).getVisibility());
        // The calendar's day marks, read by reflection, must include both a stopped day and a day
        // with sessions.
        String marks = schemes(schedule).toString();
        assertTrue(marks, marks.contains("停诊") && marks.contains("有诊"));

        // a morning-only day, then a day without sessions
        tapDay(schedule, other);
        shown = texts(schedule);
        assertTrue(shown, shown.contains("坐诊时间    09:00-11:00") && !shown.contains("14:00-17:00"));
        Calendar free = (Calendar) today.clone();
        // The 20th, or the 21st when today is the 20th, can't equal today or the 10th/11th day, so
        // it has no sessions and shows 今日无诊.
        free.set(Calendar.DAY_OF_MONTH, today.get(Calendar.DAY_OF_MONTH) == 20 ? 21 : 20);
        tapDay(schedule, free);
        assertTrue(texts(schedule).contains("今日无诊"));

        // next month asks for its 1st
        schedule.findViewById(R.id.btn_nextMonth).performClick();
        AppDriver.settle();
        Calendar next = (Calendar) today.clone();
        // The day is set to 1 before adding a month so add cannot clamp. From 31 January, setting
        // 1 January then adding gives 1 February, the date the request must contain.
        next.set(Calendar.DAY_OF_MONTH, 1);
        next.add(Calendar.MONTH, 1);
        assertTrue(sent("/doctorInquiry/getScheduleList").contains(date(next)));
        // The header shows year年month月 with the month one-based.
        assertEquals(next.get(Calendar.YEAR) + "年" + (next.get(Calendar.MONTH) + 1) + "月",
                ((TextView) schedule.findViewById(R.id.calendar_top_month_year)).getText().toString());
    }

    private static Object schemes(ZuoZhenInfoActivity schedule) {
        try {
            // Reads the calendar view's private schemes map and joins each CalendarDay's scheme
            // with spaces. Reflection failures become an AssertionError so the test fails rather
            // than erroring.
            java.lang.reflect.Field field = schedule.findViewById(R.id.calendarView).getClass().getDeclaredField("schemes");
            field.setAccessible(true);
            StringBuilder out = new StringBuilder();
            for (Object day : ((java.util.Map<?, ?>) field.get(schedule.findViewById(R.id.calendarView))).values()) {
                out.append(((com.elrivia.baiyaohealth.widget.calendar.CalendarDay) day).getScheme()).append(' ');
            }
            return out;
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Taps a day cell of the month shown. */
    private static void tapDay(ZuoZhenInfoActivity schedule, Calendar day) {
        View month = null;
        // The calendar's first child holds the month pager at index 1. The visible page is the
        // child whose left edge, less the pager's scroll offset, is zero.
        ViewGroup pager = (ViewGroup) ((ViewGroup) ((ViewGroup) schedule.findViewById(R.id.calendarView)).getChildAt(0)).getChildAt(1);
        android.support.v4.view.ViewPager viewPager = (android.support.v4.view.ViewPager) pager;
        for (int i = 0; i < viewPager.getChildCount(); i++) {
            View child = viewPager.getChildAt(i);
            if (child.getLeft() - viewPager.getScrollX() == 0) {
                month = child;
            }
        }
        Calendar first = (Calendar) day.clone();
        first.set(Calendar.DAY_OF_MONTH, 1);
        // Grid index in a 7-column, 6-row month starting on Sunday; DAY_OF_WEEK of the 1st minus 1
        // is the number of leading cells. If the 1st is a Tuesday (3), day 10 gives 2 + 9 = 11:
        // row 1, column 4.
        int index = first.get(Calendar.DAY_OF_WEEK) - 1 + day.get(Calendar.DAY_OF_MONTH) - 1;
        float cell = month.getWidth() / 7f;
        float row = month.getHeight() / 6f;
        // A single x,y pair makes drag a tap at the centre of that cell.
        drag(month, (index % 7 + 0.5f) * cell, (index / 7 + 0.5f) * row);
    }

    // ---- notifications ----

    @Test
    public void notificationSwitchesAreSavedPerType() throws IOException {
        // The first row (type inquiry) starts on and the second (type prescription) off. Both rows
        // use the same switch id, so each is found within its own row.
        AppDriver.answer("/doctor/message/settingList", OK + "[{\"name\":\"问诊消息\",\"subName\":\"患者发来的问诊\",\"type\":\"inquiry\",\"on\":true},"
                + "{\"name\":\"处方消息\",\"subName\":\"处方审核结果\",\"type\":\"prescription\",\"on\":false}]}");
        MainActivity main = mine();
        AppDriver.click(main, "设置");
        AppDriver.click(AppDriver.follow(), "消息通知");
        Activity notes = AppDriver.follow();
        assertTrue(notes instanceof NotificationSettingActivity);
        assertTrue(texts(notes), texts(notes).contains("处方审核结果"));
        ViewGroup list = notes.findViewById(R.id.recyclerView);
        CompoundButton first = list.getChildAt(0).findViewById(R.id.switch_prescription);
        CompoundButton second = list.getChildAt(1).findViewById(R.id.switch_prescription);
        assertTrue(first.isChecked());
        assertFalse(second.isChecked());
        // Flipping each switch sends its type: inquiry switched off goes to closeMessage,
        // prescription switched on goes to openMessage.
        first.performClick();
        second.performClick();
        AppDriver.settle();
        assertTrue(sent("/doctor/message/closeMessage").contains("\"type\":\"inquiry\""));
        assertTrue(sent("/doctor/message/openMessage").contains("\"type\":\"prescription\""));
    }

    // ---- feedback ----

    @Test
    public void feedbackWithAPhotoIsSubmitted() throws IOException {
        // The upload reply's fileid f77 is what the feedback submit later sends as
        // customerUserImgId.
        AppDriver.answer("/common/upload", OK + "{\"fileid\":\"f77\",\"url\":\"http://127.0.0.1/f77.jpg\"}}");
        MainActivity main = mine();
        AppDriver.click(main, "设置");
        AppDriver.click(AppDriver.follow(), "意见反馈");
        FeedBackActivity feedback = (FeedBackActivity) AppDriver.follow();

        AppDriver.click(feedback, "提交");
        // An empty suggestion is refused with a toast before anything is submitted.
        assertEquals("请填写建议", ShadowToast.getTextOfLatestToast());
        AppDriver.type(feedback, R.id.et_suggest, "处方页希望能搜索药品");
        // The counter counts the typed characters against a 500 limit; this suggestion is 10
        // characters.
        assertTrue(texts(feedback), texts(feedback).contains("10/500"));

        AppDriver.tap(feedback.findViewById(R.id.iv_add_taker));
        AppDriver.tapDialog("本地上传（相册）");
        // Choosing the album option starts a picker for result. Its intent is answered below with
        // a file URI, which triggers the upload.
        Intent picker = shadowOf(feedback).getNextStartedActivityForResult().intent;
        assertNotNull(picker);
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "shot.jpg");
        // Any non-empty content will do; only the file name is checked in the upload request.
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        shadowOf(feedback).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        AppDriver.settle();
        assertTrue(sent("/common/upload").contains("shot.jpg"));
        assertEquals(1, ((ViewGroup) feedback.findViewById(R.id.photo_rv)).getChildCount());

        AppDriver.click(feedback, "提交");
        String sent = sent("/doctorPrescription/doctorSavearSuggest");
        assertTrue(sent, sent.contains("处方页希望能搜索药品") && sent.contains("\"customerUserImgId\":\"f77\""));
        assertEquals("反馈成功!", ShadowToast.getTextOfLatestToast());
        assertTrue(feedback.isFinishing());

        StringBuilder longText = new StringBuilder();
        // 501 characters, one over the limit, so the toast appears on typing and the counter reads
        // 501/500.
        for (int i = 0; i < 501; i++) {
            longText.append('字');
        }
        // The first feedback screen has finished, so a new one is started directly.
        FeedBackActivity again = AppDriver.start(new Intent(main, FeedBackActivity.class));
        AppDriver.type(again, R.id.et_suggest, longText.toString());
        assertEquals("超出字数限制", ShadowToast.getTextOfLatestToast());
        assertTrue(texts(again).contains("501/500"));
    }

    // ---- welcome message ----

    @Test
    public void welcomeMessageIsLoadedEditedAndSaved() throws IOException {
        // msgStatus "0" in the reply leaves the default-send switch off.
        AppDriver.answer("/rongMessage/getMyWelcomeMsg", OK + "{\"WelcomeMessage\":\"您好，我是王医生\",\"msgStatus\":\"0\"}}");
        MainActivity main = main();
        AppDriver.click(main, "欢迎语设置");
        SetHelloActivity hello = (SetHelloActivity) AppDriver.follow();
        EditText text = hello.findViewById(R.id.et_result);
        assertEquals("您好，我是王医生", text.getText().toString());
        CompoundButton on = hello.findViewById(R.id.sb_default);
        assertFalse(on.isChecked());
        // Advances the main looper 600 ms, after which the screen has stored guideHi as false.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600));
        assertEquals(false, SpUtil.get(hello, "guideHi", true));

        // The counter includes the two surrounding spaces (8 characters plus 2 gives 10/50), but
        // the saved message is trimmed.
        text.setText(" 您好，请描述病情 ");
        assertTrue(texts(hello).contains("10/50"));
        on.setChecked(true);
        AppDriver.click(hello, "保存");
        String sent = sent("/rongMessage/saveWelcomeMsg");
        // With the switch on, the request carries msgStatus "1" and isSendHello is stored as true.
        assertTrue(sent, sent.contains("\"message\":\"您好，请描述病情\"") && sent.contains("\"msgStatus\":\"1\""));
        assertEquals(true, SpUtil.get(hello, "isSendHello", false));
        assertTrue(hello.isFinishing());
    }

    // ---- service records and the write-off branches ----

    private static final String RECORD = "{\"serviceRecordId\":501,\"serviceStatus\":\"1\",\"servicePackagePrice\":\"199\","
            + "\"doctorName\":\"王明\",\"doctorJobTitle\":\"主任医师\",\"hospitalName\":\"示例医院\",\"departmentName\":\"内科\","
            + "\"serviceNo\":\"SN501\",\"sex\":\"1\",\"doctorSex\":\"0\",\"doctorHeadImg\":\"\",\"servicePackageName\":\"推拿套餐\","
            + "\"customerUserName\":\"李娜\",\"age\":\"32\",\"serviceStartHour\":\"09:00:00\",\"serviceEndHour\":\"10:00:00\","
            + "\"serviceDateTime\":\"2026-12-20\",\"weekTime\":\"周日\",\"idCard\":\"110101199001011234\",\"phoneNum\":\"13900002002\","
            + "\"createTime\":\"2026-12-01 10:00\",\"verificationCode\":\"V-8812\"}";

    @Test
    public void serviceRecordsOpenTheOrderAndAScannedVoucherIsWrittenOff() throws Exception {
        // The list asks for serviceStatus "1". Sex "1" shows as 女, and the hours drop their
        // seconds, so 09:00:00–10:00:00 becomes 09:00-10:00.
        AppDriver.answer("/customer/reservation/service/recordList", OK + "[" + RECORD + "]}");
        AppDriver.answer("/customer/reservation/service/recordDetail", OK + RECORD + "}");
        MainActivity main = main();
        AppDriver.click(main, "服务记录");
        Activity list = AppDriver.follow();
        assertTrue(list instanceof ServiceListActivity);
        assertTrue(AppDriver.requests("/customer/reservation/service/recordList").toString().contains("\"serviceStatus\":\"1\""));
        String shown = texts(list);
        assertTrue(shown, shown.contains("推拿套餐") && shown.contains("李娜  女  32岁") && shown.contains("2026-12-20  周日  09:00-10:00"));

        AppDriver.click(list, "推拿套餐");
        Activity order = AppDriver.follow();
        assertTrue(order instanceof ServiceOrderDetailsActivity);
        // Opened from the list, the order shows the voucher code but no 核销 button; the scanned
        // path below shows one.
        assertTrue(texts(order), texts(order).contains("V-8812") && !texts(order).contains("核销"));
        // The record id goes into the detail request as a string.
        assertTrue(sent("/customer/reservation/service/recordDetail").contains("\"serviceRecordId\":\"501\""));

        // the Home QR scan hands the voucher in
        AppDriver.answer("/reservation/cancelAfterVerification", OK + "\"1\"}");
        // The scanned URL carries serviceRecordId and encrypt, and encrypt is sent with the
        // write-off request.
        Activity scanned = scan(main, "501", "enc-7f");
        // The scan's own taps were within the last second, so the click must wait or the tap
        // filter drops it.
        pause();
        AppDriver.click(scanned, "核销");
        assertTrue(sent("/reservation/cancelAfterVerification").contains("\"encrypt\":\"enc-7f\""));
        // Data "1" in the write-off reply opens WriteOffActivity with 核销成功 and finishes the order
        // screen.
        Activity result = AppDriver.follow();
        assertTrue(result instanceof WriteOffActivity);
        assertTrue(texts(result), texts(result).contains("核销成功"));
        assertTrue(scanned.isFinishing());
    }

    /** ClickFilter drops a tap within 1 s (wall clock) of the last accepted one anywhere in the app. */
    private static void pause() throws InterruptedException {
        // 1100 ms, just over the one-second window, so the next tap is accepted.
        Thread.sleep(1100);
    }

    /** Home header QR → the scanner (for result 1000) → its text comes back to MainActivity. */
    private static Activity scan(MainActivity main, String id, String encrypt) {
        // Clears the activity started on the application, then takes the one main started for
        // result and answers it with codedContent holding the voucher URL.
        main.findViewById(R.id.iv_scan).performClick();
        AppDriver.settle();
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Intent scanner = shadowOf(main).getNextStartedActivityForResult().intent;
        shadowOf(main).receiveResult(scanner, Activity.RESULT_OK, new Intent()
                .putExtra("codedContent", "https://health.example/voucher?serviceRecordId=" + id + "&encrypt=" + encrypt));
        AppDriver.settle();
        // Returns whatever activity the scan result opened.
        return AppDriver.follow();
    }

    @Test
    public void writeOffRetriesOnServerCode2000AndReportsAnInvalidVoucher() throws Exception {
        AppDriver.answer("/customer/reservation/service/recordDetail", OK + RECORD + "}");
        // A success-2000 reply opens the failure screen with 重试; changing the reply to data "3"
        // makes the retry show the invalid-voucher note.
        AppDriver.answer("/reservation/cancelAfterVerification", "{\"success\":2000,\"msg\":\"2000\"}");
        MainActivity main = main();
        Activity order = scan(main, "501", "enc-7f");
        pause();
        AppDriver.click(order, "核销");
        Activity retry = AppDriver.follow();
        assertTrue(texts(retry), texts(retry).contains("核销失败") && texts(retry).contains("重试"));

        AppDriver.answer("/reservation/cancelAfterVerification", OK + "\"3\"}");
        pause();
        AppDriver.click(retry, "重试");
        Activity invalid = AppDriver.follow();
        assertTrue(texts(invalid), texts(invalid).contains("温馨提示：券号已失效，请核对订单状态。"));

        // an order already written off (status 2) goes straight to the invalid screen
        AppDriver.answer("/customer/reservation/service/recordDetail", OK + RECORD.replace("\"serviceStatus\":\"1\"", "\"serviceStatus\":\"2\"") + "}");
        Activity done = scan(main, "501", "enc-7f");
        assertTrue(done.isFinishing());
        assertTrue(AppDriver.follow() instanceof WriteOffActivity);
    }

    // ---- e-sign password and the password checks ----

    @Test
    public void activationSetsThePasswordAndOpensSignatureCapture() throws Exception {
        // eSign false in the user info makes 欢迎语设置 open a dialog instead of a screen; its 去激活
        // button leads to activation.
        AppDriver.answer("/user/getUserInfo", OK + "{\"userId\":\"1001\",\"userName\":\"王明\",\"mobilePhone\":\"13800001001\",\"netUrl\":\"\",\"eSign\":false}}");
        AppDriver.answer("/doctor/esign/add", OK + "{\"accountId\":\"acc-9\",\"esignId\":42,\"isFreeSecret\":\"0\",\"isEnterSecret\":\"1\",\"esignImageUrl\":\"http://127.0.0.1/seal.png\"}}");
        // The stored userPhone is what the SMS request carries and what the masked hint shows.
        SpUtil.put(RuntimeEnvironment.getApplication(), "userPhone", "13800001001");
        MainActivity main = main();
        AppDriver.click(main, "欢迎语设置");
        assertNull(AppDriver.follow());
        AppDriver.tapDialog("去激活");
        ResetSignaturePwdActivity activate = (ResetSignaturePwdActivity) AppDriver.follow();
        // Activation sends type "set" to the SMS endpoint, while the reset flow below sends
        // "reset".
        String sms = sent("/common/esign/send");
        assertTrue(sms, sms.contains("13800001001") && sms.contains("\"type\":\"set\""));
        assertTrue(texts(activate), texts(activate).contains("已发送验证码到您的手机号138****1001"));

        AppDriver.type(activate, R.id.et_code, "5566");
        AppDriver.type(activate, R.id.et_password, "123456");
        // Mismatched passwords are refused on the device, so no add request is made.
        AppDriver.type(activate, R.id.et_sure_password, "654321");
        AppDriver.tap(activate.findViewById(R.id.resetBtn));
        assertEquals("两次输入密码不一致", ShadowToast.getTextOfLatestToast());
        assertTrue(AppDriver.requests("/doctor/esign/add").isEmpty());

        AppDriver.type(activate, R.id.et_sure_password, "123456");
        AppDriver.tap(activate.findViewById(R.id.resetBtn));
        // The add request wraps its fields as a JSON string under the key json, so the body is
        // parsed twice.
        JSONObject add = new JSONObject(new JSONObject(sent("/doctor/esign/add")).getString("json"));
        assertEquals("5566", add.getString("vCode"));
        assertEquals("123456", add.getString("esignPwd"));
        // The reply's esignId and accountId are stored, and the seal screen receives esignImageUrl
        // as imgUrl.
        assertEquals(true, SpUtil.get(activate, "eSign", false));
        assertEquals(42, SpUtil.get(activate, "esignId", 0));
        assertEquals("acc-9", SpUtil.get(activate, "eAccountId", ""));
        Activity seal = AppDriver.follow();
        assertTrue(seal instanceof SignatureSettting);
        assertEquals("http://127.0.0.1/seal.png", seal.getIntent().getStringExtra("imgUrl"));
    }

    @Test
    public void resetShowsSuccessAndServerRefusesAShortPassword() throws IOException {
        AppDriver.answer("/doctor/esign/query", OK + "{\"accountId\":\"acc-9\",\"esignId\":42,\"isFreeSecret\":\"0\",\"esignImageUrl\":\"\"}}");
        // The two-digit password is refused by the server reply, not on the device: its msg is
        // toasted and the screen stays open.
        AppDriver.answer("/doctor/esign/reset/pwd", "{\"success\":2000,\"msg\":\"密码须为6位数字\"}");
        SpUtil.put(RuntimeEnvironment.getApplication(), "userPhone", "13800001001");
        MainActivity main = mine();
        AppDriver.click(main, "签名管理");
        Activity manager = AppDriver.follow();
        AppDriver.click(manager, "密码重置");
        ResetSignaturePwdActivity reset = (ResetSignaturePwdActivity) AppDriver.follow();
        assertTrue(sent("/common/esign/send").contains("\"type\":\"reset\""));
        AppDriver.type(reset, R.id.et_code, "1234");
        AppDriver.type(reset, R.id.et_password, "12");
        AppDriver.type(reset, R.id.et_sure_password, "12");
        AppDriver.click(reset, "重置");
        assertEquals("密码须为6位数字", ShadowToast.getTextOfLatestToast());
        assertFalse(reset.isFinishing());

        // Replaces the error reply. The retry sends the queried esignId 42 as the string guid and
        // finishes on success.
        AppDriver.answer("/doctor/esign/reset/pwd", OK + "{\"accountId\":\"acc-9\",\"esignId\":42}}");
        AppDriver.type(reset, R.id.et_password, "246810");
        AppDriver.type(reset, R.id.et_sure_password, "246810");
        AppDriver.click(reset, "重置");
        String sent = sent("/doctor/esign/reset/pwd");
        assertTrue(sent, sent.contains("\"guid\":\"42\"") && sent.contains("\"esignPwd\":\"246810\""));
        assertEquals("重置成功", ShadowToast.getTextOfLatestToast());
        assertTrue(reset.isFinishing());
    }

    // ---- handwritten seal, password-free switch and the signature result path ----

    @Test
    public void handwrittenSignatureIsSavedAndUploadedAsTheSeal() throws Exception {
        // isFreeSecret "1" checks the password-free switch. The empty image URL makes the seal
        // screen open the signing pad straight away.
        AppDriver.answer("/doctor/esign/query", OK + "{\"accountId\":\"acc-9\",\"esignId\":42,\"isFreeSecret\":\"1\",\"esignImageUrl\":\"\"}}");
        MainActivity main = mine();
        AppDriver.click(main, "签名管理");
        SignManagerActivity manager = (SignManagerActivity) AppDriver.follow();
        assertTrue(((CompoundButton) manager.findViewById(R.id.switch_mianmi)).isChecked());

        AppDriver.click(manager, "签名图章");
        SignatureSettting seal = (SignatureSettting) AppDriver.follow();
        Activity pad = AppDriver.follow();
        assertTrue(pad instanceof QuickToSignFullActivity);
        View signature = pad.findViewById(R.id.signature_pad);
        // Draws a stroke through four points so the pad has something to save.
        drag(signature, 40, 60, 90, 80, 140, 70, 200, 120);
        AppDriver.click(pad, "完成");
        assertTrue(pad.isFinishing());
        String upload = sent("/doctor/esign/save/sealdata");
        JSONObject body = new JSONObject(new JSONObject(upload).getString("json"));
        assertEquals(42, body.optInt("guid"));
        // The seal data is base64 of the drawn image. Its first bytes 0x89 and 'P' match the PNG
        // signature.
        byte[] png = android.util.Base64.decode(body.optString("esignSealData"), android.util.Base64.DEFAULT);
        assertEquals((byte) 0x89, png[0]);
        assertEquals('P', png[1]);
        assertNotNull(((android.widget.ImageView) seal.findViewById(R.id.iv_signature)).getDrawable());
    }

    @Test
    public void passwordFreeSwitchSendsTheMode() throws IOException {
        // With a seal image URL present, the seal screen opens without starting the pad, which is
        // why follow() is null below.
        AppDriver.answer("/doctor/esign/query", OK + "{\"accountId\":\"acc-9\",\"esignId\":42,\"isFreeSecret\":\"0\",\"esignImageUrl\":\"http://127.0.0.1/seal.png\"}}");
        MainActivity main = mine();
        AppDriver.click(main, "签名管理");
        SignManagerActivity manager = (SignManagerActivity) AppDriver.follow();
        CompoundButton free = manager.findViewById(R.id.switch_mianmi);
        assertFalse(free.isChecked());
        free.performClick();
        AppDriver.settle();
        String sent = sent("/doctor/esign/set/freesecret");
        // Flipping the switch sends the new mode "1" with esignId 42 as guid, and the queried
        // accountId is stored.
        assertTrue(sent, sent.contains("\"guid\":\"42\"") && sent.contains("\"isFreeSecret\":\"1\""));
        assertEquals("acc-9", SpUtil.get(manager, "eAccountId", ""));

        AppDriver.click(manager, "签名图章");
        Activity seal = AppDriver.follow();
        assertEquals("http://127.0.0.1/seal.png", seal.getIntent().getStringExtra("imgUrl"));
        assertNull(AppDriver.follow());
    }

    @Test
    public void signPadReportsCancelOrTheSavedFile() {
        // Each callback appends a tagged string, so the order and kind of outcomes can be
        // compared.
        final List<String> results = new ArrayList<>();
        QuickSignListener listener = new QuickSignListener() {
            @Override
            public void onResult(String code, String data) {
                results.add("file " + data);
            }

            @Override
            public void onJsonResult(JSONObject result) {
                results.add("error " + result);
            }

            @Override
            public void onCancel(JSONObject result) {
                results.add("cancel " + result.optInt("errCode"));
            }
        };
        // Any started activity can host the pad; this one is opened directly.
        Activity host = AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), AboutUsActivity.class));
        QuickSignManager.getInstance().startQuickSign(host, "acc-9", DisplayMode.FullScreen, listener);
        Activity pad = AppDriver.follow();
        // Backing out of the pad reports onCancel with errCode 2.
        pad.onBackPressed();
        assertEquals("[cancel 2]", results.toString());

        QuickSignManager.getInstance().startQuickSign(host, "acc-9", DisplayMode.FullScreen, listener);
        pad = AppDriver.follow();
        drag(pad.findViewById(R.id.signature_pad), 30, 30, 120, 90, 180, 40);
        AppDriver.click(pad, "完成");
        assertEquals(2, results.size());
        String file = results.get(1);
        // Completing reports a file through onResult. Dropping the five-character "file " prefix
        // leaves the path, which must name a non-empty PNG.
        assertTrue(file, file.startsWith("file ") && file.endsWith(".png") && new File(file.substring(5)).length() > 0);
    }

    // ---- personal-info fields ----

    @Test
    public void personalInfoIdCardFieldIsCheckedInItsEditor() {
        UserInfosActivity infos = AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), UserInfosActivity.class));
        AppDriver.click(infos, "身份证号");
        WriteInfosActivity editor = (WriteInfosActivity) AppDriver.follow();
        assertEquals("请输入身份证号", ((EditText) editor.findViewById(R.id.et_input)).getHint().toString());
        AppDriver.type(editor, R.id.et_input, "12345");
        AppDriver.click(editor, "保存");
        // Five digits are refused with a toast, while an 18-character number is accepted and
        // echoed back in the toast.
        assertEquals("非法身份证号", ShadowToast.getTextOfLatestToast());
        AppDriver.type(editor, R.id.et_input, "110101199003071233");
        AppDriver.click(editor, "保存");
        assertEquals("110101199003071233", ShadowToast.getTextOfLatestToast());

        AppDriver.click(infos, "性别");
        Dialog picker = ShadowDialog.getLatestDialog();
        // The sex picker's tv_finish is looked up in the latest dialog if one is showing,
        // otherwise in the activity itself. Confirming without a change leaves 男.
        View root = picker != null && picker.isShowing() ? picker.getWindow().getDecorView() : infos.getWindow().getDecorView();
        root.findViewById(R.id.tv_finish).performClick();
        assertEquals("男", ((TextView) infos.findViewById(R.id.tv_sex)).getText().toString());
    }
}
