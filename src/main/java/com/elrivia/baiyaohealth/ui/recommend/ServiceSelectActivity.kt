/*
 * Lets the user pick a day on a month calendar and a start-end time, then sends a reservation for
 * the service package passed in the launch intent. setupViews requests the reserved services from
 * today to the end of the second following month, groups them by date in serviceMap and marks
 * those dates on the calendar. Its success handler casts the painter installed in initView, so
 * that painter must already be set when the response arrives. Each calendar change records the
 * selected year, month and date, updates the arrow buttons and swaps the reserved list shown for
 * that day. The time picker callback stores startHour and endHour, which submitRecommend joins
 * with the selected date to build the request.
 */
package com.elrivia.baiyaohealth.ui.recommend

import android.content.Context
import android.content.Intent
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.elrivia.baiyaohealth.AppContext
import com.elrivia.baiyaohealth.R
import com.elrivia.baiyaohealth.api.ApiCallback
import com.elrivia.baiyaohealth.api.DoctorApi
import com.elrivia.baiyaohealth.base.BaseTitleBarActivity
import com.elrivia.baiyaohealth.model.MyResponse
import com.elrivia.baiyaohealth.model.RecommendBean
import com.elrivia.baiyaohealth.model.ReservationService
import com.elrivia.baiyaohealth.model.ReservationServiceBean
import com.elrivia.baiyaohealth.util.ClickFilter
import com.elrivia.baiyaohealth.util.ToastUtil
import com.elrivia.baiyaohealth.widget.NoScrollMonthCalendar
import com.elrivia.baiyaohealth.widget.timerange.TimeRangePickerDialog
import com.lzy.okgo.model.Response
import com.necer.calendar.BaseCalendar
import com.necer.enumeration.SelectedModel
import com.necer.listener.OnCalendarChangedListener
import org.joda.time.LocalDate
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.HashMap
import java.util.LinkedHashMap

/**
 * 选择服务时间
 */
class ServiceSelectActivity : BaseTitleBarActivity(), TimeRangePickerDialog.OnTimeSelectListener {

    private var timePickerDialog: TimeRangePickerDialog? = null
    private var adapter: ReservationServiceAdapter? = null
    private var recommendBean: RecommendBean? = null
    private var currentMemberId: String? = null
    /**
     * Fallback start time given to the picker before the user picks one; submitRecommend uses it
     * only after tv_select_time has left its placeholder text, which happens in onTimeSelected.
     */
    private var startHour: String = "12:30"
    private var endHour: String = "12:30"
    /**
     * Overwritten by every calendar callback; updateArrowStates compares it with currentYear and
     * currentMonth.
     */
    private var selectedYear: Int = 2021
    private var selectedMonth: Int = 6
    /**
     * Starts as today so the first server response can fill the list for today; it becomes null
     * when the calendar reports no selected day.
     */
    private var selectedDate: LocalDate? = LocalDate()
    /**
     * Captured once when the activity is created, so the month window and the arrow limits do not
     * move if the screen stays open past midnight.
     */
    private val today = LocalDate()
    private val currentYear = today.year
    private val currentMonth = today.monthOfYear
    /**
     * Keys are date strings from the server and are looked up with LocalDate.toString(), so both
     * must use the yyyy-MM-dd form or no day will ever match.
     */
    private val serviceMap = HashMap<String?, List<ReservationService>?>()
    /**
     * Dates passed to the calendar painter as dots; a date repeated in the response is added once
     * for each entry.
     */
    private val dateList = mutableListOf<String>()

    override fun getLayoutId(): Int {
        return R.layout.activity_service_select
    }

    override fun setupViews() {
        // Loads the reserved services once, when the views are set up; no other place in this
        // class starts the request.
        onAddFooterClick()
    }

    /***
     * 加载已预约的服务并在日历上标记日期
     */
    private fun onAddFooterClick() {
        val calendar = Calendar.getInstance()
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd")
        val startTime = simpleDateFormat.format(calendar.time)
        // Calendar.MONTH is zero-based, so adding 1 gives the one-based month that getMonthEndDate
        // expects.
        val endTime = getMonthEndDate(calendar.get(Calendar.YEAR), (calendar.get(Calendar.MONTH) + 1))

        val params: MutableMap<String, String> = LinkedHashMap()
        params["startTime"] = startTime
        params["endTime"] = endTime

        // The window goes from today to the last day of the second following month, the same three
        // months that updateArrowStates lets the user browse.
        DoctorApi.getReservedServices(params, object : ApiCallback<MyResponse<List<ReservationServiceBean>>>() {
            override fun onSuccess(response: Response<MyResponse<List<ReservationServiceBean>>>?) {
                val res = response?.body()?.data
                res?.let {
                    serviceMap.clear()
                    dateList.clear()
                    res.forEach {
                        // If two entries share a date, the later list replaces the earlier one; an
                        // entry with a null date is stored under a null key and gets no dot.
                        serviceMap[it?.date] = it?.list
                        it?.date?.let { it1 -> dateList.add(it1) }
                    }
                    // This cast fails unless initView has already set a CalendarDayPainter on the
                    // calendar.
                    val painter: CalendarDayPainter = findViewById<NoScrollMonthCalendar>(R.id.monthCalendar).calendarPainter as CalendarDayPainter
                    painter.setPointList(dateList, resources.getColor(R.color.app_main_color))
                    // Fills the list for the day that was selected while the request was running;
                    // if that day has no reservations, the reserved list container is hidden
                    // instead.
                    selectedDate?.let {
                        if (serviceMap.containsKey(it.toString())) {
                            this@ServiceSelectActivity.adapter?.data?.clear()
                            val selectedList = serviceMap[it.toString()]
                            selectedList?.let { sel ->
                                this@ServiceSelectActivity.adapter?.addData(sel)
                            }
                            this@ServiceSelectActivity.adapter?.notifyDataSetChanged()
                        } else {
                            findViewById<LinearLayout>(R.id.ll_recyclerView).visibility = View.GONE
                        }
                    }
                }
            }

            override fun onFinish() {

            }
        })
    }

    /***
     * 初始化视图
     */
    override fun initView() {
        setTitleOnly("服务时间")
        // The calendar opens on the current month, so the back arrow starts disabled, the same
        // state updateArrowStates sets for the current month.
        findViewById<ImageView>(R.id.img_last).isEnabled = false
        findViewById<ImageView>(R.id.img_next).isEnabled = true

        // The keys read here must match the ones written by start in the companion object.
        recommendBean = intent.getSerializableExtra("recommendBean") as RecommendBean
        currentMemberId = intent.getStringExtra("currentMemberId")

        if (recommendBean == null) {
            finish()
            return
        }

        findViewById<RecyclerView>(R.id.recyclerView_already).layoutManager = LinearLayoutManager(this)
        adapter = ReservationServiceAdapter()
        findViewById<RecyclerView>(R.id.recyclerView_already).adapter = adapter

        timePickerDialog = TimeRangePickerDialog(this, this)

        findViewById<NoScrollMonthCalendar>(R.id.monthCalendar).calendarPainter = CalendarDayPainter(findViewById(R.id.monthCalendar))
        // In this mode the change callback can report a null date; the list is then left unchanged
        // and selectedDate becomes null.
        findViewById<NoScrollMonthCalendar>(R.id.monthCalendar).setSelectedMode(SelectedModel.SINGLE_UNSELECTED)
        findViewById<NoScrollMonthCalendar>(R.id.monthCalendar).setOnCalendarChangedListener(object : OnCalendarChangedListener {
            override fun onCalendarChange(baseCalendar: BaseCalendar?, year: Int, month: Int, localDate: LocalDate?) {
                //回调日历的年月和选择的日期
                findViewById<TextView>(R.id.tv_result).text = year.toString() + "年" + month + "月"
                // The year and month are stored before updateArrowStates runs, because that method
                // reads them.
                selectedYear = year
                selectedMonth = month
                selectedDate = localDate
                updateArrowStates()
                // A day with no entry in serviceMap clears the list, so the reserved services of
                // an earlier day never stay on screen.
                localDate?.let {
                    if (serviceMap.containsKey(selectedDate.toString())) {
                        this@ServiceSelectActivity.adapter?.data?.clear()
                        val selectedList = serviceMap[selectedDate.toString()]
                        selectedList?.let { sel ->
                            this@ServiceSelectActivity.adapter?.addData(sel)
                        }
                        this@ServiceSelectActivity.adapter?.notifyDataSetChanged()
                    } else {
                        this@ServiceSelectActivity.adapter?.data?.clear()
                        this@ServiceSelectActivity.adapter?.notifyDataSetChanged()
                    }
                }
            }
        })
        findViewById<NoScrollMonthCalendar>(R.id.monthCalendar).setNoScroll(false)

        findViewById<TextView>(R.id.tv_select_time).setOnClickListener {
            // Opens the picker on the last chosen range, or on the 12:30 defaults if no range has
            // been chosen yet.
            timePickerDialog?.setSelectedTime(startHour, endHour)
            timePickerDialog?.show2()
        }

        findViewById<TextView>(R.id.tv_service).setOnClickListener {
            findViewById<LinearLayout>(R.id.ll_service).visibility = View.VISIBLE
            // The send button appears only after a time range has been chosen, because
            // onTimeSelected is what replaces the placeholder text.
            if (findViewById<TextView>(R.id.tv_select_time).text == "请选择时间") {
                findViewById<TextView>(R.id.bt_send).visibility = View.GONE
            } else {
                findViewById<TextView>(R.id.bt_send).visibility = View.VISIBLE
            }
            findViewById<View>(R.id.view_service).visibility = View.VISIBLE
            findViewById<View>(R.id.view_service_already).visibility = View.GONE
            //已约
            findViewById<LinearLayout>(R.id.ll_recyclerView).visibility = View.GONE
            findViewById<TextView>(R.id.tv_service).setTextColor(resources.getColor(R.color.service_color_1))
            findViewById<TextView>(R.id.tv_service_already).setTextColor(resources.getColor(R.color.service_color_2))

        }

        // Switches to the reserved-services tab: it hides the booking form and send button and
        // shows the list for the selected day.
        findViewById<TextView>(R.id.tv_service_already).setOnClickListener {
            findViewById<LinearLayout>(R.id.ll_service).visibility = View.GONE
            findViewById<TextView>(R.id.bt_send).visibility = View.GONE
            findViewById<View>(R.id.view_service).visibility = View.GONE
            findViewById<View>(R.id.view_service_already).visibility = View.VISIBLE
            //已约
            findViewById<LinearLayout>(R.id.ll_recyclerView).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_service).setTextColor(resources.getColor(R.color.service_color_2))
            findViewById<TextView>(R.id.tv_service_already).setTextColor(resources.getColor(R.color.service_color_1))

        }

        findViewById<ImageView>(R.id.img_next).setOnClickListener {
            findViewById<NoScrollMonthCalendar>(R.id.monthCalendar).toNextPager()
        }

        findViewById<ImageView>(R.id.img_last).setOnClickListener {
            findViewById<NoScrollMonthCalendar>(R.id.monthCalendar).toLastPager()
        }

        findViewById<TextView>(R.id.bt_send).setOnClickListener {
            submitRecommend()
        }
    }


    /**
     * 提交推荐
     */
    private fun submitRecommend() {
        // Drops taps that ClickFilter treats as too close together, so one tap does not send two
        // reservations.
        if (ClickFilter.isRapidClick()) {
            return
        }
        if (findViewById<TextView>(R.id.tv_select_time).text == "请选择时间") {
            ToastUtil.showCenterToast("请选择服务时间")
            return
        }
        if (selectedDate == null) {
            ToastUtil.showCenterToast("请选择服务日期")
            return
        }
        // Dates for which isBefore(today) is true are rejected before anything is sent.
        if (selectedDate?.isBefore(LocalDate()) == true) {
            ToastUtil.showCenterToast("请选择正确的服务日期")
            return

        }

        // LinkedHashMap keeps the parameters in the order they are inserted.
        val params: MutableMap<String, Any?> = LinkedHashMap()
        params["servicePackageId"] = recommendBean?.guid
        params["serviceDate"] = selectedDate.toString()
        // With a selected date D and a start of 09:30, this sends "D 09:30:00", because the picker
        // values carry no seconds.
        params["serviceStartHour"] = "${selectedDate.toString()} $startHour:00"
        params["serviceEndHour"] = "${selectedDate.toString()} $endHour:00"
        params["memberId"] = currentMemberId

        showProgress()
        DoctorApi.sendReservationMsg(params, object : ApiCallback<MyResponse<String>>() {
            override fun onFinish() {
                dismissProgress()
            }

            override fun onSuccess(response: Response<MyResponse<String>>) {
                ToastUtil.showCenterToast("推荐成功")
                //关闭服务推荐列表界面
                for (activity in AppContext.getInstance().getActivityStack()) {
                    // Every ServiceRecommendListActivity in the app's activity stack is closed as
                    // well, so going back does not return to the list this screen was opened from.
                    if (activity is ServiceRecommendListActivity) {
                        activity.finish()
                    }
                }
                finish()
            }
        })
    }

    private fun updateArrowStates() {
        // Browsing is limited to three months: the current month (only forward), the next month
        // (both ways) and the month after it (only back). A null date in the current month jumps
        // back to today.
        if (currentYear == selectedYear && currentMonth == selectedMonth) {
            findViewById<ImageView>(R.id.img_last).isEnabled = false
            findViewById<ImageView>(R.id.img_next).isEnabled = true
            if (selectedDate == null) {
                findViewById<NoScrollMonthCalendar>(R.id.monthCalendar).jumpDate(today.toString())
            }
        } else if (currentMonth == 11) {
            // The month values compared here come from the calendar callback and from today.monthOfYear,
            // so both must use the same month numbering for these branches to line up.
            if (currentYear == selectedYear && currentMonth + 1 == selectedMonth) {
                // With currentMonth 11, month 12 of the same year is the middle month, so both
                // arrows are enabled.
                findViewById<ImageView>(R.id.img_last).isEnabled = true
                findViewById<ImageView>(R.id.img_next).isEnabled = true
            }
            // With currentMonth 11, January of the next year is the last month allowed, so the
            // forward arrow is disabled.
            if (currentYear + 1 == selectedYear && 1 == selectedMonth) {
                findViewById<ImageView>(R.id.img_last).isEnabled = true
                findViewById<ImageView>(R.id.img_next).isEnabled = false
            }
        } else if (currentMonth == 12) {
            // In December the window wraps into the next year: January is the middle month and
            // February is the last.
            if (currentYear + 1 == selectedYear && 1 == selectedMonth) {
                findViewById<ImageView>(R.id.img_last).isEnabled = true
                findViewById<ImageView>(R.id.img_next).isEnabled = true
            }
            if (currentYear + 1 == selectedYear && 2 == selectedMonth) {
                findViewById<ImageView>(R.id.img_last).isEnabled = true
                findViewById<ImageView>(R.id.img_next).isEnabled = false
            }
        } else {
            // For currentMonth 5, month 6 enables both arrows and month 7 disables the forward
            // arrow; any other month leaves the arrows unchanged.
            if (currentYear == selectedYear && currentMonth + 1 == selectedMonth) {
                findViewById<ImageView>(R.id.img_last).isEnabled = true
                findViewById<ImageView>(R.id.img_next).isEnabled = true
            }
            if (currentYear == selectedYear && currentMonth + 2 == selectedMonth) {
                findViewById<ImageView>(R.id.img_last).isEnabled = true
                findViewById<ImageView>(R.id.img_next).isEnabled = false
            }
        }
    }

    /*** 时间选择回调 */
    override fun onTimeSelected(timeSr: String) {
        // Expects "start-end", for example "09:00-11:30"; an empty string or one with no dash
        // changes nothing.
        if (TextUtils.isEmpty(timeSr)) {
            return
        }
        if (timeSr.contains("-")) {
            // Only the first two parts are used, so a string with more than one dash keeps just
            // the text before the second dash as the end.
            val strings = timeSr.split("-")
            startHour = strings[0]
            endHour = strings[1]
            // Replacing the placeholder text here is what later lets the send button show and lets
            // submitRecommend go past its time check.
            findViewById<TextView>(R.id.tv_select_time).text = timeSr
            findViewById<TextView>(R.id.bt_send).visibility = View.VISIBLE

        }

    }

    companion object {

        fun start(context: Context, recommendBean: RecommendBean, currentMemberId: String) {
            val starter = Intent()
            starter.setClass(context, ServiceSelectActivity::class.java)
            // The cast makes Kotlin use the Serializable overload of putExtra, which matches
            // getSerializableExtra in initView.
            starter.putExtra("recommendBean", recommendBean as Serializable)
            starter.putExtra("currentMemberId", currentMemberId)
            context.startActivity(starter)
        }
    }

    /**
     * @param year
     * @param month
     * @return 两个月后月份结束的天
     */
    private fun getMonthEndDate(year: Int, month: Int): String {
        val resYear: Int
        val resMonth: Int
        // Takes a one-based month and returns the last day of the second month after it as
        // yyyy-MM-dd, rolling into the next year for months 11 and 12.
        when (month) {
            11 -> {
                resYear = year + 1
                resMonth = 1
                return formatMonthEnd(resYear, resMonth)
            }
            12 -> {
                resYear = year + 1
                resMonth = 2
                return formatMonthEnd(resYear, resMonth)
            }
            else -> {
                // For month 4 this passes 6, and formatMonthEnd returns day 30 of month 6 in the
                // same year.
                resYear = year
                resMonth = month + 2
                return formatMonthEnd(resYear, resMonth)
            }
        }
    }

    private fun formatMonthEnd(year: Int, month: Int): String {
        val calendar = Calendar.getInstance()
        calendar[Calendar.YEAR] = year
        // Calendar.MONTH counts from zero, so the one-based month passed in selects the month
        // after it. Day 0 then rolls back to the last day of the one-based month itself.
        calendar[Calendar.MONTH] = month
        calendar[Calendar.DAY_OF_MONTH] = 0 //设置为0号,即上个月的最后一天
        val calendar1 = Calendar.getInstance()
        calendar1[Calendar.YEAR] = year
        // month - 1 is the zero-based index of the same one-based month; with the day count read
        // from the first calendar, month 2 gives day 28 or 29 as the year requires.
        calendar1[Calendar.MONTH] = month - 1
        calendar1[Calendar.DAY_OF_MONTH] = calendar[Calendar.DAY_OF_MONTH]
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd")

        return simpleDateFormat.format(calendar1.time)
    }
}
