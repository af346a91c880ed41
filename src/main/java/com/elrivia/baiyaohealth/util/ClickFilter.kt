/*
 * Debounces clicks through one timestamp shared by every caller in the process.
 */
package com.elrivia.baiyaohealth.util

import java.util.Calendar

object ClickFilter {
    private var lastClickTime: Long = 0

    private const val INTERVAL_MS = 1000

    fun isRapidClick(): Boolean{
        //获取手机当前时间
        val calendar = Calendar.getInstance()
        val timeMs = calendar.timeInMillis
        if (timeMs - lastClickTime < INTERVAL_MS) {
            return true
        }
        // Updated only on accepted clicks, so taps at 0, 600 and 1100 ms return false, true,
        // false.
        lastClickTime = timeMs
        return false
    }
}
