/*
 * Shows two lists of daily counts, inquiries and prescriptions, for either the current week or a
 * picked date range. loadThisWeek and loadCustom set startDate and endDate, and each fires two
 * independent requests. statisticsCallback binds each response to its own list and total view, so
 * the two results can arrive in either order. The custom tab only reveals the date pickers, and a
 * query runs once both ends have been picked. Until then startDate and endDate keep the previous
 * range, and that range is what the prescription total passes to SortPrescribeActivity.
 */
package com.elrivia.baiyaohealth.ui.mine;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elrivia.baiyaohealth.R;
import com.elrivia.baiyaohealth.api.ApiCallback;
import com.elrivia.baiyaohealth.api.DoctorApi;
import com.elrivia.baiyaohealth.base.BaseTitleBarActivity;
import com.elrivia.baiyaohealth.model.MyResponse;
import com.elrivia.baiyaohealth.model.StatisticsBean;
import com.elrivia.baiyaohealth.ui.prescribe.SortPrescribeActivity;
import com.elrivia.baiyaohealth.util.DateUtil;
import com.elrivia.baiyaohealth.util.DensityUtil;
import com.lzy.okgo.model.Response;

import java.util.Calendar;
import java.util.List;

/**
 * 数据统计：本周或自选日期范围内每天的问诊数与开方数（/doctor/statistics/...），
 * 点处方合计打开该范围内的已开处方列表（SortPrescribeActivity）。
 */
public class DataStatisticsActivity extends BaseTitleBarActivity implements View.OnClickListener {

    private TextView tvThisWeek;
    private TextView tvCustom;
    private View llCustomDate;
    private TextView tvStartDate;
    private TextView tvEndDate;
    private TextView tvInquiryTotal;
    private TextView tvPrescriptionTotal;
    private LinearLayout llInquiryList;
    private LinearLayout llPrescriptionList;
    /** 当前显示的统计范围（yyyy-MM-dd） */
    private String startDate;
    private String endDate;
    /** 自定义范围里已选的日期，两端都选好后才查询 */
    private String customStart;
    private String customEnd;

    public static void start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, DataStatisticsActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_data_statistics;
    }

    @Override
    protected void initView() {
        setTitleOnly("数据统计");
        tvThisWeek = findViewById(R.id.tv_this_week);
        tvCustom = findViewById(R.id.tv_custom);
        llCustomDate = findViewById(R.id.ll_custom_date);
        tvStartDate = findViewById(R.id.tv_start_date);
        tvEndDate = findViewById(R.id.tv_end_date);
        tvInquiryTotal = findViewById(R.id.tv_inquiry_total);
        tvPrescriptionTotal = findViewById(R.id.tv_prescription_total);
        llInquiryList = findViewById(R.id.ll_inquiry_list);
        llPrescriptionList = findViewById(R.id.ll_prescription_list);
        tvThisWeek.setOnClickListener(this);
        tvCustom.setOnClickListener(this);
        tvStartDate.setOnClickListener(this);
        tvEndDate.setOnClickListener(this);
        tvPrescriptionTotal.setOnClickListener(this);
    }

    @Override
    protected void setupViews() {
        loadThisWeek();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_this_week:
                loadThisWeek();
                break;
            case R.id.tv_custom:
                // Only switches the tab look. The lists keep showing the last loaded range until
                // both custom dates are set.
                selectTab(false);
                break;
            case R.id.tv_start_date:
                pickDate(true);
                break;
            case R.id.tv_end_date:
                pickDate(false);
                break;
            case R.id.tv_prescription_total:
                // Passes the range currently shown, which after a tab switch may still be the
                // previous one.
                SortPrescribeActivity.start(this, "已开处方", "", startDate, endDate);
                break;
        }
    }

    /**
     * thisWeek true highlights the week tab in the app's main color and hides the custom date row;
     * false does the reverse.
     */
    private void selectTab(boolean thisWeek) {
        int blue = getResources().getColor(R.color.app_main_color);
        int black = getResources().getColor(R.color.font_title_color);
        tvThisWeek.setTextColor(thisWeek ? blue : black);
        tvCustom.setTextColor(thisWeek ? black : blue);
        llCustomDate.setVisibility(thisWeek ? View.GONE : View.VISIBLE);
    }

    private void loadThisWeek() {
        selectTab(true);
        Calendar calendar = Calendar.getInstance();
        // The week range ends today, taken before the calendar is moved back.
        endDate = format(calendar);
        // 本周从星期一算起
        int offset = (calendar.get(Calendar.DAY_OF_WEEK) + 5) % 7;
        calendar.add(Calendar.DAY_OF_MONTH, -offset);
        startDate = format(calendar);
        // The week requests send no dates, so here startDate and endDate only feed the
        // prescription list link.
        DoctorApi.getWeekInquiryStatistics(statisticsCallback(llInquiryList, tvInquiryTotal, "问诊总数"));
        DoctorApi.getWeekPrescriptionStatistics(statisticsCallback(llPrescriptionList, tvPrescriptionTotal, "开方总数"));
    }

    private void loadCustom() {
        // Both ends must have been picked at least once. The values persist, so after that every
        // later pick reloads at once.
        if (customStart == null || customEnd == null) {
            return;
        }
        // Plain string comparison orders these dates correctly because formatDate zero-pads month
        // and day, so 09 sorts before 10. A reversed range shows a toast and keeps the previous
        // range.
        if (customStart.compareTo(customEnd) > 0) {
            showToast("开始日期不能晚于结束日期");
            return;
        }
        startDate = customStart;
        endDate = customEnd;
        DoctorApi.getCustomInquiryStatistics(startDate, endDate, statisticsCallback(llInquiryList, tvInquiryTotal, "问诊总数"));
        DoctorApi.getCustomPrescriptionStatistics(startDate, endDate, statisticsCallback(llPrescriptionList, tvPrescriptionTotal, "开方总数"));
    }

    private void pickDate(final boolean isStart) {
        // The dialog always opens on today, not on the date picked before.
        Calendar now = Calendar.getInstance();
        new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // DatePicker months count from 0, hence the +1 before formatting.
                String date = DateUtil.formatDate(year, month + 1, dayOfMonth);
                if (isStart) {
                    customStart = date;
                    tvStartDate.setText(date);
                } else {
                    customEnd = date;
                    tvEndDate.setText(date);
                }
                loadCustom();
            }
        }, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH)).show();
    }

    /**
     * One factory serves both lists. list, total and label are captured per request, so each
     * response fills its own section.
     */
    private ApiCallback<MyResponse<List<StatisticsBean>>> statisticsCallback(final LinearLayout list, final TextView total, final String label) {
        return new ApiCallback<MyResponse<List<StatisticsBean>>>() {
            @Override
            public void onSuccess(Response<MyResponse<List<StatisticsBean>>> response) {
                // Null data is handled in showStatistics as an empty list with a total of 0.
                showStatistics(response.body().data, list, total, label);
            }
        };
    }

    /** 每天一行“日期  数量”，标题行显示合计 */
    private void showStatistics(List<StatisticsBean> rows, LinearLayout list, TextView total, String label) {
        // Clears the rows of the previous range first, so a reload replaces them rather than
        // appending.
        list.removeAllViews();
        int sum = 0;
        if (rows != null) {
            int padding = DensityUtil.dip2px(this, 16);
            for (StatisticsBean row : rows) {
                sum += row.getCount();
                TextView item = new TextView(this);
                // 16dp of side padding, and half of that above and below each row.
                item.setPadding(padding, padding / 2, padding, padding / 2);
                item.setTextColor(getResources().getColor(R.color.service_color_2));
                item.setText(row.getDate() + "    " + row.getCount());
                list.addView(item);
            }
        }
        // Only the prescription total is clickable, so only that view, found by reference
        // comparison, gets the extra link text after the sum.
        total.setText(label + "：" + sum + (total == tvPrescriptionTotal ? "    查看处方 >" : ""));
    }

    private static String format(Calendar calendar) {
        // Calendar months are 0-based, so one is added to match formatDate's 1-based month.
        return DateUtil.formatDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
    }
}
