/*
 * Shows a clinic schedule fetched through DoctorApi on a month calendar. Each load requests the
 * schedule for one date and merges the sessions of the first returned entry into dayBeans, keyed
 * by date string. It then marks every known day on the calendar as suspended or open, and fills
 * the bottom panel for the chosen day. The bottom panel has three states that share the same
 * views: both half-day sessions, one session, or no clinic. Changing month starts a new load,
 * while tapping a day only re-renders from what dayBeans already holds.
 */
package com.elrivia.baiyaohealth.ui.mine;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elrivia.baiyaohealth.R;
import com.elrivia.baiyaohealth.api.ApiCallback;
import com.elrivia.baiyaohealth.api.DoctorApi;
import com.elrivia.baiyaohealth.base.BaseTitleBarActivity;
import com.elrivia.baiyaohealth.model.MyResponse;
import com.elrivia.baiyaohealth.model.ZuoZhenBean;
import com.elrivia.baiyaohealth.model.ZuoZhenEntryBean;
import com.elrivia.baiyaohealth.model.ZuoZhenWholeDayBean;
import com.elrivia.baiyaohealth.util.DateUtil;
import com.elrivia.baiyaohealth.widget.calendar.CalendarDay;
import com.elrivia.baiyaohealth.widget.calendar.CalendarLayout;
import com.elrivia.baiyaohealth.widget.calendar.CalendarView;
import com.elrivia.baiyaohealth.widget.calendar.MyMonthView;
import com.lzy.okgo.model.Response;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ZuoZhenInfoActivity extends BaseTitleBarActivity implements CalendarView.OnCalendarSelectListener, CalendarView.OnMonthChangeListener {
    @BindView(R.id.calendarLayout)
    CalendarLayout calendarLayout;
    @BindView(R.id.calendarView)
    CalendarView calendarView;

    @BindView(R.id.calendar_top_month_year)
    TextView calendar_top_month_year;
    @BindView(R.id.btn_preMonth)
    ImageView btn_preMonth;
    @BindView(R.id.btn_nextMonth)
    ImageView btn_nextMonth;
    @BindView(R.id.whole_tv_month_of_day)
    TextView wholeTvMonthOfDay;
    @BindView(R.id.whole_tv_day_of_week)
    TextView wholeTvDayOfWeek;
    @BindView(R.id.whole_tv_zuozhen_time)
    TextView wholeTvZuozhenTime;
    @BindView(R.id.whole_tv_zuozhen_fee)
    TextView wholeTvZuozhenFee;
    @BindView(R.id.whole_tv_zuozhen_count)
    TextView wholeTvZuozhenCount;
    @BindView(R.id.whole_tv_zuozhen_time2)
    TextView wholeTvZuozhenTime2;
    @BindView(R.id.whole_tv_zuozhen_fee2)
    TextView wholeTvZuozhenFee2;
    @BindView(R.id.whole_tv_zuozhen_count2)
    TextView wholeTvZuozhenCount2;
    @BindView(R.id.ll_whole_bottom)
    RelativeLayout llWholeBottom;

    @BindView(R.id.single_tv_month_of_day)
    TextView singleTvMonthOfDay;
    @BindView(R.id.single_tv_day_of_week)
    TextView singleTvDayOfWeek;
    @BindView(R.id.single_tv_zuozhen_time)
    TextView singleTvZuozhenTime;
    @BindView(R.id.single_tv_zuozhen_fee)
    TextView singleTvZuozhenFee;
    @BindView(R.id.single_tv_zuozhen_count)
    TextView singleTvZuozhenCount;
    @BindView(R.id.ll_single_bottom)
    RelativeLayout llSingleBottom;

    @BindView(R.id.iv_suspend1)
    ImageView iv_suspend1;
    @BindView(R.id.iv_suspend2)
    ImageView iv_suspend2;
    @BindView(R.id.iv_suspend3)
    ImageView iv_suspend3;
    @BindView(R.id.tv_have_no_inquiry)
    TextView tvHaveNoInquiry;


    /**
     * Today's date as reported by calendarView in initView. The calendar's upper range bound and
     * the day reloaded when returning to the current month both come from these.
     */
    private int curYear;
    private int curMonth;
    private int curDay;
    protected List<ZuoZhenEntryBean> entryBeans = new ArrayList<>();
    /**
     * Collects half-day session data for each date string from every successful load and is never
     * cleared. Calendar marks and taps therefore keep the data of earlier months.
     */
    Map<String, ZuoZhenWholeDayBean> dayBeans = new HashMap<>();


    @Override
    protected int getLayoutId() {
        return R.layout.zuo_zhen_infos_activity;
    }

    /**
     * Starts the screen with an explicit intent and no extras, because the activity loads
     * everything from the current date itself.
     */
    public static void start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, ZuoZhenInfoActivity.class);
        context.startActivity(intent);
    }

    /**
     * Runs asynchronously. The callback fills dayBeans from only the first element of data,
     * refreshes the calendar marks, and then renders date in the bottom panel with the weekday
     * from DateUtil. The panel is rendered even when data is empty; it then shows no clinic unless
     * dayBeans already holds that date from an earlier load. day is used only for display.
     */
    private void loadInquiryInfo(final String date, final int day) {
        DoctorApi.getScheduleList(date, new ApiCallback<MyResponse<List<ZuoZhenEntryBean>>>() {
            @Override
            public void onSuccess(Response<MyResponse<List<ZuoZhenEntryBean>>> response) {
                List<ZuoZhenEntryBean> entryBeans = response.body().data;
                if (entryBeans != null && entryBeans.size() > 0) {
                    ZuoZhenEntryBean entryBean = response.body().data.get(0);
                    fillDayBeans(entryBean);
                    onAddFooterClick();
                }
                int weekOfDay = DateUtil.weekdayIndex(date);
                showDay(day, weekOfDay, date);
            }

            @Override
            public void onFinish() {
            }
        });
    }


    /**
     * Rebuilds the whole mark map from dayBeans each time and hands it to calendarView, so days
     * from every loaded month stay marked. A day counts as suspended when either half-day flag is
     * exactly "1". For example, am "1" with pm "0" still marks the whole day as suspended.
     */
    private void onAddFooterClick() {
        final Map<String, CalendarDay> map = new HashMap<>();
        for (Map.Entry<String, ZuoZhenWholeDayBean> entry : dayBeans.entrySet()) {
            String date = entry.getKey();
            ZuoZhenWholeDayBean dayData = entry.getValue();
            String amStop = dayData.getAmStopped();
            String pmStop = dayData.getPmStopped();
            boolean isStop = (!TextUtils.isEmpty(amStop) && amStop.equals("1")) || (!TextUtils.isEmpty(pmStop) && pmStop.equals("1"));
            if (isStop)
                addScheme(map, date, "停诊");
            else
                addScheme(map, date, "有诊");
        }
        /**
         * 后台获取
         */
        calendarView.setSchemeDate(map);

    }


    /**
     * date must be year, month and day joined by '-'. Any other shape throws during split or
     * parse; the exception is printed and that day stays unmarked. Two separate but equal
     * CalendarDay objects are built: the toString of one becomes the key and the other is the
     * value.
     */
    private void addScheme(Map<String, CalendarDay> map, String date, String desc) {
        try {
            String[] split = date.split("-");
            int year = Integer.parseInt(split[0]);
            int month = Integer.parseInt(split[1]);
            int day = Integer.parseInt(split[2]);
            map.put(createScheme(year, month, day, 0xff979797, desc).toString(),
                    createScheme(year, month, day, 0xff979797, desc));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sessions that share a date merge into one ZuoZhenWholeDayBean. A second session for the same
     * half day overwrites the first one.
     */
    private void fillDayBeans(ZuoZhenEntryBean entryBean) {
        List<ZuoZhenBean> zuoZhenBeans = entryBean.getInquiryInfo();
        for (ZuoZhenBean beansEntry : zuoZhenBeans) {
            String date = beansEntry.getDate();
            String inquiryTimeRange = beansEntry.getTimeRange();
            String inquiryTime = beansEntry.getInquiryTime();
            int limitUser = beansEntry.getLimitUser();
            String price = beansEntry.getPrice();
            String isStopped = beansEntry.getIsStopped();
            if (dayBeans.containsKey(date)) {
                setSession(inquiryTimeRange, inquiryTime, limitUser, price, isStopped, dayBeans.get(date));
            } else {
                ZuoZhenWholeDayBean wholeDayBean = new ZuoZhenWholeDayBean(beansEntry.getDate());
                setSession(inquiryTimeRange, inquiryTime, limitUser, price, isStopped, wholeDayBean);
                dayBeans.put(date, wholeDayBean);
            }
        }
    }

    //设置某日的上下午出诊数据
    private void setSession(String inquiryTimeRange, String inquiryTime, int limitUser, String price, String isStopped, ZuoZhenWholeDayBean wholeDayBean) {
        // Only a time range of "0" counts as morning; every other value, such as "1", fills the
        // afternoon slot. The has-flags set here are what showDay branches on.
        if (inquiryTimeRange.equals("0")) {
            wholeDayBean.setHasAm(true);
            wholeDayBean.setAmInquiryTime(inquiryTime);
            wholeDayBean.setAmLimitUser(limitUser);
            wholeDayBean.setAmPrice(price);
            wholeDayBean.setAmStopped(isStopped);
        } else {
            wholeDayBean.setHasPm(true);
            wholeDayBean.setPmInquiryTime(inquiryTime);
            wholeDayBean.setPmLimitUser(limitUser);
            wholeDayBean.setPmPrice(price);
            wholeDayBean.setPmStopped(isStopped);
        }
    }


    @Override
    protected void setupViews() {
    }

    @Override
    protected void initView() {
        setTitleOnly("坐诊信息");

        // Captured once. curYear fixes the calendar's upper bound at December of the next year,
        // which matches the check in onMonthChange that hides the next button.
        curYear = calendarView.getCurYear();
        curMonth = calendarView.getCurMonth();
        curDay = calendarView.getCurDay();
        calendar_top_month_year.setText(DateUtil.monthLabel(curMonth, curYear));

        calendarView.setMonthView(MyMonthView.class);
        calendarView.setOnMonthChangeListener(this);
        calendarView.setOnCalendarSelectListener(this);
        // The lower bound here must stay in step with the year and month test in onMonthChange
        // that hides btn_preMonth.
        calendarView.setRange(2019, 1, 1, curYear + 1, 12, 31);


        //初始化去后台获取当前日期的出诊信息
        loadInquiryInfo(DateUtil.formatDate(curYear, curMonth, curDay), curDay);
    }


    /**
     * Every mark is created with the same color value, so only the label tells suspended days from
     * open ones.
     */
    private CalendarDay createScheme(int year, int month, int day, int color, String text) {
        CalendarDay calendarDay = new CalendarDay();
        calendarDay.setYear(year);
        calendarDay.setMonth(month);
        calendarDay.setDay(day);
        calendarDay.setSchemeColor(color);
        calendarDay.setScheme(text);
        return calendarDay;
    }

    /**
     * Each button logs an analytics event and then scrolls the calendar by one month.
     */
    @OnClick({R.id.btn_preMonth, R.id.btn_nextMonth})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_preMonth:
                MobclickAgent.onEvent(this, "D040203", "sub");
                calendarView.scrollToPre();
                break;
            case R.id.btn_nextMonth:
                MobclickAgent.onEvent(this, "D040202", "add");
                calendarView.scrollToNext();
                break;
            default:
                break;
        }
    }

    /**
     * Updates the header and hides each arrow at its end of the calendar range, then loads one day
     * of the new month. Returning to the current month number reloads curDay; any other month
     * loads day 1. Example: with curMonth 3 and curDay 15, scrolling to month 4 shows day 1, and
     * scrolling back shows day 15. The year comes from the callback, so month 3 of another year
     * also uses day 15.
     */
    @Override
    public void onMonthChange(int year, final int month) {
        calendar_top_month_year.setText(DateUtil.monthLabel(month, year));
        if (year == 2019 && month == 1)
            btn_preMonth.setVisibility(View.GONE);
        else
            btn_preMonth.setVisibility(View.VISIBLE);

        if (year == curYear + 1 && month == 12)
            btn_nextMonth.setVisibility(View.GONE);
        else
            btn_nextMonth.setVisibility(View.VISIBLE);


        if (month == curMonth)
            loadInquiryInfo(DateUtil.formatDate(year, curMonth, curDay), curDay);
        else
            loadInquiryInfo(DateUtil.formatDate(year, month, 1), 1);
    }


    @Override
    public void onCalendarOutOfRange(CalendarDay calendar) {

    }

    /**
     * Only user taps re-render; programmatic selections are ignored. No request is made, so the
     * panel uses whatever dayBeans holds, and a date from a month never loaded shows no clinic.
     */
    @Override
    @SuppressLint("SetTextI18n")
    public void onCalendarSelect(CalendarDay calendar, boolean isClick) {
        if (isClick) {
            MobclickAgent.onEvent(this, "D040201");
            String date = DateUtil.formatDate(calendar.getYear(), calendar.getMonth(), calendar.getDay());
            int weekOfDay = calendar.getWeek();
            showDay(calendar.getDay(), weekOfDay, date);
        }
    }


    /**
     * date must have the same format as the server dates used as dayBeans keys, because the lookup
     * is an exact string match. A day with both half days shows the whole-day panel. A day with
     * exactly one shows the single panel, with 0 for morning or 1 for afternoon. A date missing
     * from dayBeans shows the no-clinic text.
     */
    private void showDay(int day, int weekOfDay, String date) {
        ZuoZhenWholeDayBean dayData = dayBeans.get(date);
        if (dayData != null) {//当天联网非空
            if (dayData.isHasAm() && dayData.isHasPm()) {//上下午有坐诊
                showWholeDay(dayData, day + "", weekOfDay);
            } else if (dayData.isHasAm() && (!dayData.isHasPm())) {//上午有坐诊
                showSingleDay(dayData, 0, day, weekOfDay);
            } else if (!dayData.isHasAm() && dayData.isHasPm()) {//下午有坐诊
                showSingleDay(dayData, 1, day, weekOfDay);
            } else if (dayData.isHasAm() && dayData.isHasPm()) {
                showNoInquiry(day, weekOfDay);
            }
        } else {//当天联网为空
            showNoInquiry(day, weekOfDay);
        }

    }


    //上下午都有
    private void showWholeDay(ZuoZhenWholeDayBean dayData, String day, int weekOfDay) {
        // Each render makes one panel visible and hides the other.
        llWholeBottom.setVisibility(View.VISIBLE);
        llSingleBottom.setVisibility(View.GONE);

        // Single-digit days get a leading space so they line up with two-digit days: 7 becomes "
        // 7" and 12 stays "12".
        if (day.length() > 1)
            wholeTvMonthOfDay.setText(day);
        else
            wholeTvMonthOfDay.setText(" " + day);
        wholeTvDayOfWeek.setText(DateUtil.weekdayName(weekOfDay));

        wholeTvZuozhenTime.setText("坐诊时间    " + dayData.getAmInquiryTime());
        wholeTvZuozhenFee.setText("坐诊费用    " + dayData.getAmPrice() + "元");
        wholeTvZuozhenCount.setText("接诊数量    " + dayData.getAmLimitUser() + "人");
        wholeTvZuozhenTime2.setText("坐诊时间    " + dayData.getPmInquiryTime());
        wholeTvZuozhenFee2.setText("坐诊费用    " + dayData.getPmPrice() + "元");
        wholeTvZuozhenCount2.setText("接诊数量    " + dayData.getPmLimitUser() + "人");

        updateSuspendIcons(dayData);
    }

    /**
     * Icon 1 follows the morning flag and icon 2 follows the afternoon flag. Only the exact string
     * "1" shows an icon; "0", any other value, null and empty all hide it.
     */
    private void updateSuspendIcons(ZuoZhenWholeDayBean dayData) {
        String amisStopped = dayData.getAmStopped();
        if (!TextUtils.isEmpty(amisStopped)) {
            if (amisStopped.equals("1")) {
                iv_suspend1.setVisibility(View.VISIBLE);
            } else if (amisStopped.equals("0")) {
                iv_suspend1.setVisibility(View.GONE);
            } else {
                iv_suspend1.setVisibility(View.GONE);
            }
        } else {
            iv_suspend1.setVisibility(View.GONE);
        }


        String pmisStopped = dayData.getPmStopped();
        if (!TextUtils.isEmpty(pmisStopped)) {
            if (pmisStopped.equals("1")) {
                iv_suspend2.setVisibility(View.VISIBLE);
            } else if (pmisStopped.equals("0")) {
                iv_suspend2.setVisibility(View.GONE);
            } else {
                iv_suspend2.setVisibility(View.GONE);
            }
        } else {
            iv_suspend2.setVisibility(View.GONE);
        }
    }


    /**
     * isMorning selects the half day: 0 for morning, 1 for afternoon. Any other value leaves the
     * three text rows as they were set before and hides the suspend icon, because isStopped stays
     * empty.
     */
    private void showSingleDay(ZuoZhenWholeDayBean dayData, int isMorning, int day, int weekOfDay) {
        llSingleBottom.setVisibility(View.VISIBLE);
        llWholeBottom.setVisibility(View.GONE);
        // showNoInquiry shares this panel and may have hidden these rows, so they are shown again
        // before being filled.
        singleTvZuozhenCount.setVisibility(View.VISIBLE);
        singleTvZuozhenFee.setVisibility(View.VISIBLE);
        singleTvZuozhenTime.setVisibility(View.VISIBLE);
        tvHaveNoInquiry.setVisibility(View.GONE);

        // Applies the same day padding as the whole-day panel, but tests the number instead of the
        // string length.
        if (day >= 10)
            singleTvMonthOfDay.setText("" + day);
        else
            singleTvMonthOfDay.setText(" " + day);
        singleTvDayOfWeek.setText(DateUtil.weekdayName(weekOfDay));

        String isStopped = "";
        switch (isMorning) {
            case 0://上午
                singleTvZuozhenCount.setText("接诊数量    " + dayData.getAmLimitUser() + "人");
                singleTvZuozhenFee.setText("坐诊费用    " + dayData.getAmPrice() + "元");
                singleTvZuozhenTime.setText("坐诊时间    " + dayData.getAmInquiryTime());
                isStopped = dayData.getAmStopped();
                break;
            case 1://下午
                singleTvZuozhenCount.setText("接诊数量    " + dayData.getPmLimitUser() + "人");
                singleTvZuozhenFee.setText("坐诊费用    " + dayData.getPmPrice() + "元");
                singleTvZuozhenTime.setText("坐诊时间    " + dayData.getPmInquiryTime());
                isStopped = dayData.getPmStopped();
                break;
            default:
                break;
        }
        if (!TextUtils.isEmpty(isStopped)) {
            if (isStopped.equals("1")) {
                iv_suspend3.setVisibility(View.VISIBLE);
            } else if (isStopped.equals("0")) {
                iv_suspend3.setVisibility(View.GONE);
            } else {
                iv_suspend3.setVisibility(View.GONE);
            }
        } else {
            iv_suspend3.setVisibility(View.GONE);
        }
    }

    /**
     * Reuses the single panel, hiding its three session rows in favour of the no-clinic message;
     * showSingleDay undoes this.
     */
    private void showNoInquiry(int day, int weekOfDay) {
        llSingleBottom.setVisibility(View.VISIBLE);
        llWholeBottom.setVisibility(View.GONE);

        if (day >= 10)
            singleTvMonthOfDay.setText("" + day);
        else
            singleTvMonthOfDay.setText(" " + day);
        singleTvDayOfWeek.setText(DateUtil.weekdayName(weekOfDay));

        singleTvZuozhenCount.setVisibility(View.GONE);
        singleTvZuozhenFee.setVisibility(View.GONE);
        singleTvZuozhenTime.setVisibility(View.GONE);
        tvHaveNoInquiry.setVisibility(View.VISIBLE);
        tvHaveNoInquiry.setText("今日无诊");
    }
}
