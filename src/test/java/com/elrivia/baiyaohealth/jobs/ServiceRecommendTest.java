/*
 * Drives the service-recommendation flow end to end against canned backend replies. It goes from
 * the launcher into a waiting patient's chat, opens the recommendation list, picks a package,
 * chooses a calendar day and an hour range, and sends. setUp registers a reply for each endpoint
 * the flow calls, and a test may replace one before starting, as the empty-list case does. The
 * static helpers build on one another and each ends with AppDriver.settle(), so the next step sees
 * the updated UI. sent() then reads back recorded requests to check what was posted.
 */
package com.elrivia.baiyaohealth.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.elrivia.baiyaohealth.AppDriver;
import com.elrivia.baiyaohealth.R;
import com.elrivia.baiyaohealth.ui.recommend.CalendarDayPainter;
import com.elrivia.baiyaohealth.ui.recommend.ServiceSelectActivity;
import com.elrivia.baiyaohealth.widget.NoScrollMonthCalendar;

import org.joda.time.Days;
import org.joda.time.LocalDate;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** From the chat, recommend a service package for a day and a time range. */
@RunWith(RobolectricTestRunner.class)
public class ServiceRecommendTest {

    /**
     * Booked dates, the picked day and the expected request range all derive from this one value,
     * so they agree with each other.
     */
    static final LocalDate TODAY = new LocalDate();

    @Before
    public void setUp() throws Exception {
        AppDriver.startBackend();
        AppDriver.storeLogin();
        // One morning patient makes the flow's target. The memberId m501 in the current-status
        // reply is the value the send request must carry.
        AppDriver.answer("/doctor/records/getRecordsByDoctorId", "{\"success\":1000,\"data\":{\"amTime\":\"08:00-11:30\",\"am\":[{\"uuid\":\"p3#1\",\"userName\":\"钱七\",\"smallNetUrl\":\"\",\"status\":\"1\"}],\"pm\":[]}}");
        AppDriver.answer("/doctor/records/getReservationNumberByDoctorId", "{\"success\":1000,\"data\":[]}");
        AppDriver.answer("/doctor/records/getCurrentDoctorStatus", "{\"success\":1000,\"data\":{\"status\":\"2\",\"memberId\":\"m501\"}}");
        // This single package is the one the tests tap, and its guid sp7 must come back as
        // servicePackageId.
        AppDriver.answer("/reservation/recommendList", "{\"success\":1000,\"data\":[{\"guid\":\"sp7\",\"servicePackageName\":\"中医推拿\","
                + "\"hospitalName\":\"示例医院\",\"hospitalDepartment\":\"康复科\",\"servicePackageContent\":\"肩颈推拿\"}]}");
        // Bookings one and three days ahead drive the dot and 已约 checks; days 0 and 2 stay empty.
        AppDriver.answer("/reservation/getReservationedService", "{\"success\":1000,\"data\":[" + booked(1, "张三") + "," + booked(3, "李四") + "]}");
    }

    /**
     * Builds one day's entry holding a single 14:00–15:30 booking. LocalDate's toString gives the
     * ISO year-month-day form the date field uses.
     */
    static String booked(int inDays, String name) {
        return "{\"date\":\"" + TODAY.plusDays(inDays) + "\",\"list\":[{\"servicePackageName\":\"推拿\",\"realName\":\"" + name
                + "\",\"startHour\":\"14:00\",\"endHour\":\"15:30\"}]}";
    }

    /** Taps the text's clickable holder once ClickFilter's 1 s (wall clock) is over. */
    static void tap(Activity activity, String text) throws InterruptedException {
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        // Walks up from the first view showing the text until one has a click listener. If no view
        // shows the text, get(0) throws.
        View view = found.get(0);
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        // Waits 1.1 s of real time, so the 1 s gate has passed even right after a previous tap.
        Thread.sleep(1100);
        view.performClick();
        AppDriver.settle();
    }

    /** Launcher → 侯诊患者 → 接诊 → the chat's full panel → 服务推荐. */
    static void recommendFromChat() throws InterruptedException {
        // follow() returns the activity launched by the last action, so these steps only work in
        // this order.
        AppDriver.start(AppDriver.launcherIntent());
        tap(AppDriver.follow(), "侯诊患者");
        AppDriver.click(AppDriver.follow(), "接诊");
        Activity chat = AppDriver.follow();
        AppDriver.click(chat, "+");
        tap(chat, "服务推荐");
    }

    /** Taps the day's cell on the month shown or the next. */
    static void tapDay(ServiceSelectActivity select, LocalDate day) {
        // The header reads as year, 年, month, 月, so splitting on either character leaves the year
        // at index 0 and the month at index 1.
        String[] shown = ((TextView) select.findViewById(R.id.tv_result)).getText().toString().split("[年月]");
        LocalDate first = new LocalDate(Integer.parseInt(shown[0]), Integer.parseInt(shown[1]), 1);
        // At most one step forward is taken, so day must lie in the shown month or the next one.
        if (day.getMonthOfYear() != first.getMonthOfYear()) {
            nextMonth(select);
            first = first.plusMonths(1);
        }
        View calendar = select.findViewById(R.id.monthCalendar);
        // getDayOfWeek runs from 1 (Monday) to 7 (Sunday), so % 7 makes Sunday 0 and the grid
        // starts that many days before the 1st. Example: a month whose 1st is a Wednesday (3) puts
        // the 10th at index 12, which is row 1, column 5.
        int index = Days.daysBetween(first.minusDays(first.getDayOfWeek() % 7), day).getDays();
        // Row count is the leading blanks plus the days in the month, rounded up to whole weeks.
        // Example: 3 blanks + 31 days = 34, and (34 + 6) / 7 = 5 rows.
        int rows = (first.getDayOfWeek() % 7 + first.dayOfMonth().getMaximumValue() + 6) / 7;
        // Touches the centre of the cell, half a cell width and height in from its corner.
        touch(calendar, (index % 7 + 0.5f) * calendar.getWidth() / 7, (index / 7 + 0.5f) * calendar.getHeight() / rows, 0);
    }

    /**
     * Sends DOWN, MOVE and UP events. With dy 0 this is a plain tap; a positive dy drags upward by
     * that many pixels before release.
     */
    static void touch(View view, float x, float y, float dy) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 2000, MotionEvent.ACTION_MOVE, x, y - dy, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 4000, MotionEvent.ACTION_UP, x, y - dy, 0));
        AppDriver.settle();
    }

    static void nextMonth(ServiceSelectActivity select) {
        select.findViewById(R.id.img_next).performClick();
        AppDriver.settle();
    }

    /** The dialog opens at 12:30-12:30: drags the hour wheels (5 rows shown) on by the given hours, then 确定. */
    static void chooseTime(ServiceSelectActivity select, int startHours, int endHours) {
        AppDriver.click(select, "请选择时间");
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        for (int[] wheel : new int[][] {{R.id.pickerHour1, startHours}, {R.id.pickerHour2, endHours}}) {
            View picker = dialog.findViewById(wheel[0]);
            // The drag is the hour count times one row height (picker height / 5). With the 2 and
            // 4 used below, 12:30 becomes 14:30 and 16:30.
            touch(picker, picker.getWidth() / 2f, picker.getHeight() / 2f, wheel[1] * picker.getHeight() / 5f);
        }
        dialog.findViewById(R.id.tv_sure).performClick();
        AppDriver.settle();
    }

    static String sent(String path, String... keys) throws Exception {
        // The body is logged as a string under "json", so it is parsed twice. Only the first
        // request to the path is read.
        JSONObject json = new JSONObject(new JSONObject(AppDriver.requests(path).get(0)).getString("json"));
        String values = "";
        // Each value gets a trailing space, which the expected strings repeat. json.get throws if
        // a key is absent.
        for (String key : keys) values += json.get(key) + " ";
        return values;
    }

    @Test
    public void recommendAPackageForADayAndTimeRange() throws Exception {
        recommendFromChat();
        Activity recommends = AppDriver.follow();
        assertTrue(AppDriver.texts(recommends).containsAll(Arrays.asList("内科", "中医推拿", "示例医院 | 康复科", "套餐内容：肩颈推拿")));
        tap(recommends, "中医推拿");
        ServiceSelectActivity select = (ServiceSelectActivity) AppDriver.follow();
        // Two days ahead is an unbooked day, and it lies in the current month or the next, as
        // tapDay needs.
        LocalDate day = TODAY.plusDays(2);
        tapDay(select, day);
        chooseTime(select, 2, 4);
        assertTrue(AppDriver.texts(select).contains("14:30-16:30"));
        tap(select, "发送");
        // Start and end hours go out as full date-time strings: the day, then the hour with
        // seconds added.
        assertEquals("sp7 " + day + " " + day + " 14:30:00 " + day + " 16:30:00 m501 ", sent("/reservation/sendReservationMsg",
                "servicePackageId", "serviceDate", "serviceStartHour", "serviceEndHour", "memberId"));
        assertEquals("推荐成功", ShadowToast.getTextOfLatestToast());
        // Both screens finishing shows that a successful send returns straight to the chat.
        assertTrue(select.isFinishing() && recommends.isFinishing());
    }

    @Test
    public void withoutRecommendationsTheChatSaysSoAndStays() throws Exception {
        // Replaces setUp's reply before the flow starts, so the recommendation list comes back
        // empty.
        AppDriver.answer("/reservation/recommendList", "{\"success\":1000,\"data\":[]}");
        recommendFromChat();
        assertEquals("当前服务推荐未开通", ShadowToast.getTextOfLatestToast());   // and the list is not opened
    }

    static boolean dotted(CalendarDayPainter painter, int inDays) {
        // A one-element array lets the anonymous Canvas record a call. Any drawCircle counts as a
        // dot; other drawing is ignored.
        final boolean[] dot = {false};
        painter.onDrawCurrentMonthOrWeek(new Canvas() {
            @Override
            public void drawCircle(float x, float y, float radius, Paint paint) {
                dot[0] = true;
            }
        }, new RectF(0, 0, 99, 99), TODAY.plusDays(inDays), new ArrayList<LocalDate>());
        return dot[0];
    }

    /** Bookings asked for up to the end of the month after next: dots on their days, 已约 lists a day's; the arrows span 3 months. */
    @Test
    public void bookedDaysCarryDotsAndTheBookedTabListsTheDaysBookings() throws Exception {
        recommendFromChat();
        tap(AppDriver.follow(), "中医推拿");
        ServiceSelectActivity select = (ServiceSelectActivity) AppDriver.follow();
        View last = select.findViewById(R.id.img_last), next = select.findViewById(R.id.img_next);
        // Only next starts enabled, since the first month shown is the current one.
        assertTrue(!last.isEnabled() && next.isEnabled());
        // The range asked for runs from today to the last day of the month two months ahead.
        assertEquals(TODAY + " " + TODAY.plusMonths(2).dayOfMonth().withMaximumValue() + " ", sent("/reservation/getReservationedService", "startTime", "endTime"));
        CalendarDayPainter painter = (CalendarDayPainter) ((NoScrollMonthCalendar) select.findViewById(R.id.monthCalendar)).getCalendarPainter();
        // Only days 1 and 3, the booked ones, get a circle.
        assertEquals(Arrays.asList(false, true, false, true), Arrays.asList(dotted(painter, 0), dotted(painter, 1), dotted(painter, 2), dotted(painter, 3)));
        AppDriver.click(select, "已约");
        tapDay(select, TODAY.plusDays(1));
        assertTrue(AppDriver.texts(select).containsAll(Arrays.asList("推拿", "张三 14:00-15:30")));
        tapDay(select, TODAY.plusDays(3));
        assertTrue(AppDriver.texts(select).contains("李四 14:00-15:30") && !AppDriver.texts(select).contains("张三 14:00-15:30"));
        // At most three presses, stopping once next disables. The header must then show the month
        // two ahead, with last enabled.
        for (int i = 0; i < 3 && next.isEnabled(); i++) nextMonth(select);
        LocalDate end = TODAY.plusMonths(2);
        assertTrue(last.isEnabled() && AppDriver.texts(select).contains(end.getYear() + "年" + end.getMonthOfYear() + "月"));
    }
}
