/*
 * Bottom-sheet dialog for choosing a start and an end time of day with four scroll pickers, one
 * hour and one minute picker for each end. The constructor inflates the layout and fills the
 * pickers, so setSelectedTime can be called any time after construction to preselect values. show2
 * anchors the window to the bottom at full width before showing it. Confirming reads the four
 * selected items, reports them to the listener as one "HH:mm-HH:mm" string and dismisses.
 * Cancelling only dismisses, with no callback.
 */
package com.elrivia.baiyaohealth.widget.timerange

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager
import android.widget.TextView
import com.elrivia.baiyaohealth.R
import com.elrivia.baiyaohealth.widget.horizontalscrollpicker.StringScrollPicker

/**
 * 时间范围选择器（HH:mm-HH:mm）
 */
class TimeRangePickerDialog(
    context: Context,
    private val listener: OnTimeSelectListener
) : Dialog(context) {

    interface OnTimeSelectListener {
        fun onTimeSelected(time: String)
    }

    //左侧小时
    private lateinit var hour1Picker: StringScrollPicker
    //左侧分钟
    private lateinit var min1Picker: StringScrollPicker
    //右侧小时
    private lateinit var hour2Picker: StringScrollPicker
    //右侧分钟
    private lateinit var min2Picker: StringScrollPicker

    init {
        setupViews()
        initWindow()
    }

    //初始化布局和点击事件
    private fun setupViews() {
        // Inflated without a parent, so the root view's own layout params are dropped, and show2
        // sets the window width and height instead.
        val view = LayoutInflater.from(context)
            .inflate(R.layout.layout_select_time_range_bottom, null, false)
        setContentView(view)

        val tvSure = view.findViewById<TextView>(R.id.tv_sure)
        val tvCancel = view.findViewById<TextView>(R.id.tv_cancel)
        hour1Picker = view.findViewById(R.id.pickerHour1)
        min1Picker = view.findViewById(R.id.pickerMin1)
        hour2Picker = view.findViewById(R.id.pickerHour2)
        min2Picker = view.findViewById(R.id.pickerMin2)

        // 显示两组 HH:mm
        val hours = buildHours()
        val mins = buildMinutes()
        // Both hour pickers share one list and both minute pickers share another. Each list is
        // zero-padded, so an item's index equals its numeric value.
        hour1Picker.setData(hours)
        min1Picker.setData(mins)
        hour2Picker.setData(hours)
        min2Picker.setData(mins)

        with(tvCancel) {
            setOnClickListener {
                dismiss()
            }
        }
        with(tvSure) {
            setOnClickListener {
                // 返回 HH:mm-HH:mm
                val start = "${hour1Picker.getSelectedItem().toString()}:${min1Picker.getSelectedItem().toString()}"
                val end = "${hour2Picker.getSelectedItem().toString()}:${min2Picker.getSelectedItem().toString()}"
                // For selections 08, 30, 17 and 00 the listener receives "08:30-17:00".
                listener.onTimeSelected("$start-$end")
                dismiss()
            }
        }
        window!!.setWindowAnimations(R.style.SelectCancelDialogAnim)
    }

    /**
     * 设置已选中的时间（格式 HH:mm）
     */
    fun setSelectedTime(startTime: String?, endTime: String?) {
        // Each argument is applied only when it contains a colon. Both parts must parse as
        // integers and are used directly as picker positions, so "9:05" selects indexes 9 and 5,
        // which show "09" and "05".
        startTime?.takeIf { it.contains(":") }?.let {
            val s = it.split(":")
            hour1Picker.setSelectedPosition(s[0].toInt())
            min1Picker.setSelectedPosition(s[1].toInt())
        }
        endTime?.takeIf { it.contains(":") }?.let {
            val e = it.split(":")
            hour2Picker.setSelectedPosition(e[0].toInt())
            min2Picker.setSelectedPosition(e[1].toInt())
        }
    }

    private fun buildHours(): List<String> =
        MutableList(24) { i -> if (i < 10) "0$i" else "$i" }

    private fun buildMinutes(): List<String> =
        MutableList(60) { i -> if (i < 10) "0$i" else "$i" }

    /**
     * 从底部弹出显示
     */
    fun show2() {
        // The params are changed and then assigned back to attributes, because the window applies
        // new layout params on that assignment.
        window!!.apply {
            val window2 = this
            val lp = attributes
            windowManager.defaultDisplay
            lp.gravity = Gravity.BOTTOM          // 显示在底部
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT   // 高度自适应
            lp.width = WindowManager.LayoutParams.MATCH_PARENT        // 宽度充满
            attributes = lp
            // 去掉背景
            window2.setBackgroundDrawable(null)
        }
        // Runs after the window setup, so the first layout already uses bottom gravity and full
        // width.
        super.show()
    }

    private fun initWindow() {
    }

}
