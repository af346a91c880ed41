package com.elrivia.baiyaohealth.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.elrivia.baiyaohealth.AppContext;
import com.elrivia.baiyaohealth.AppDriver;
import com.elrivia.baiyaohealth.R;
import com.elrivia.baiyaohealth.ui.appoint.PatientListActivity;
import com.elrivia.baiyaohealth.ui.recommend.CalendarDayPainter;
import com.elrivia.baiyaohealth.ui.recommend.ServiceRecommendListActivity;
import com.elrivia.baiyaohealth.ui.recommend.ServiceSelectActivity;
import com.elrivia.baiyaohealth.util.SpUtil;
import com.elrivia.baiyaohealth.widget.NoScrollMonthCalendar;
import com.elrivia.baiyaohealth.widget.horizontalscrollpicker.StringScrollPicker;

import org.a.a.l;
import org.json.JSONObject;
import org.joda.time.LocalDate;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** J31: recommend a service package from the chat and propose a date and time range. */
@RunWith(RobolectricTestRunner.class)
public class ServiceRecommendTest {

    static final LocalDate TODAY = new LocalDate();
    static final String RECOMMENDS = "{\"success\":1000,\"data\":[{\"guid\":\"sp7\",\"picUrl\":\"\",\"servicePackageName\":\"中医推拿\","
            + "\"hospitalName\":\"示例医院\",\"hospitalDepartment\":\"康复科\",\"servicePackageContent\":\"肩颈推拿一次\"}]}";

    @Before
    public void setUp() throws IOException {
        AppDriver.startBackend();
        AppContext.getInstance().savePreference("token", "tk-d1001-5f3a9c2e");
        AppContext.getInstance().savePreference("doctorType", "1");
        AppContext.getInstance().savePreference("user.uid", "d1001#2");
        SpUtil.put(RuntimeEnvironment.getApplication(), "IsFirstLogin", false);
        AppDriver.answer("/doctor/records/getRecordsByDoctorId", ConsultationChatTest.WAITING);
        AppDriver.answer("/doctor/records/getReservationNumberByDoctorId", "{\"success\":1000,\"data\":[]}");
        AppDriver.answer("/doctor/records/getCurrentDoctorStatus", ConsultationChatTest.status("2", ""));
        AppDriver.answer("/reservation/recommendList", RECOMMENDS);
        AppDriver.answer("/reservation/getReservationedService", "{\"success\":1000,\"data\":[" + booked(TODAY.plusDays(1), "张三", "09:00", "10:00")
                + "," + booked(TODAY.plusDays(3), "李四", "14:00", "15:30") + "]}");
    }

    static String booked(LocalDate day, String name, String start, String end) {
        return "{\"date\":\"" + day + "\",\"list\":[{\"servicePackageName\":\"中医推拿\",\"realName\":\"" + name
                + "\",\"startHour\":\"" + start + "\",\"endHour\":\"" + end + "\"}]}";
    }

    /** Home → 侯诊患者 → 接诊 → the chat with the full panel → 服务推荐. */
    static Activity recommendFromChat() throws InterruptedException {
        PatientListActivity.start(ConsultationChatTest.openMain());
        Activity list = AppDriver.follow();
        AppDriver.click(list, "接诊");
        Activity chat = ConsultationChatTest.followResolved();
        ConsultationChatTest.panel(chat);
        Thread.sleep(1100);   // ClickFilter drops a tap within 1 s (wall clock) of the last one
        ConsultationChatTest.clickPlugin(chat, "服务推荐");
        return ConsultationChatTest.followResolved();
    }

    static ServiceSelectActivity pick(Activity recommends) throws InterruptedException {
        Thread.sleep(1100);
        ConsultationChatTest.clickPlugin(recommends, "中医推拿");   // taps the row
        return (ServiceSelectActivity) ConsultationChatTest.followResolved();
    }

    /** A tap on the day's cell of the month page shown. */
    static void tapDay(ServiceSelectActivity select, LocalDate day) {
        NoScrollMonthCalendar calendar = select.findViewById(R.id.monthCalendar);
        LocalDate first = day.withDayOfMonth(1);
        int index = first.getDayOfWeek() % 7 + day.getDayOfMonth() - 1;
        int rows = (first.getDayOfWeek() % 7 + first.dayOfMonth().getMaximumValue() + 6) / 7;
        float x = (index % 7 + 0.5f) * calendar.getWidth() / 7, y = (index / 7 + 0.5f) * calendar.getHeight() / rows;
        long now = SystemClock.uptimeMillis();
        calendar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        calendar.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        AppDriver.settle();
    }

    /** Drags a picker wheel up by the given number of items, slowly (no fling). */
    static void scroll(StringScrollPicker picker, int items) {
        float step = picker.getHeight() / 5f, x = picker.getWidth() / 2f, y = picker.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        picker.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        picker.dispatchTouchEvent(MotionEvent.obtain(now, now + 2000, MotionEvent.ACTION_MOVE, x, y - items * step, 0));
        picker.dispatchTouchEvent(MotionEvent.obtain(now, now + 4000, MotionEvent.ACTION_UP, x, y - items * step, 0));
    }

    /** Picks 12:30 + the given hours on both wheels' start and end, then 确定. */
    static void chooseTime(ServiceSelectActivity select, int startHours, int endHours) {
        AppDriver.click(select, "请选择时间");
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        scroll((StringScrollPicker) dialog.findViewById(R.id.pickerHour1), startHours);
        scroll((StringScrollPicker) dialog.findViewById(R.id.pickerHour2), endHours);
        dialog.findViewById(R.id.tv_sure).performClick();
        AppDriver.settle();
    }

    @Test
    public void recommendAPackageForADayAndTimeRange() throws Exception {
        Activity recommends = recommendFromChat();
        assertTrue(recommends instanceof ServiceRecommendListActivity);
        assertTrue(AppDriver.texts(recommends).toString(), AppDriver.texts(recommends).containsAll(Arrays.asList(
                "内科", "中医推拿", "示例医院 | 康复科", "套餐内容：肩颈推拿一次")));
        ServiceSelectActivity select = pick(recommends);
        LocalDate day = TODAY.plusDays(2);
        if (day.getMonthOfYear() != TODAY.getMonthOfYear()) {
            select.findViewById(R.id.img_next).performClick();
            AppDriver.settle();
        }
        tapDay(select, day);
        chooseTime(select, 2, 4);
        assertTrue(AppDriver.texts(select).contains("14:30-16:30"));
        Thread.sleep(1100);
        AppDriver.click(select, "发送");
        JSONObject sent = new JSONObject(new JSONObject(AppDriver.requests("/reservation/sendReservationMsg").get(0)).getString("json"));
        assertEquals("sp7|" + day + "|" + day + " 14:30:00|" + day + " 16:30:00|m501", sent.getString("servicePackageId") + "|" + sent.getString("serviceDate")
                + "|" + sent.getString("serviceStartHour") + "|" + sent.getString("serviceEndHour") + "|" + sent.getString("memberId"));
        assertEquals("推荐成功", ShadowToast.getTextOfLatestToast());
        assertTrue(select.isFinishing() && recommends.isFinishing());
    }
}
