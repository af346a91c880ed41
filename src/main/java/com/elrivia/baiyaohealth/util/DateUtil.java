/*
 * Stateless string helpers for phone masking, weekday lookup and date formatting, built on
 * Calendar, String.format and SimpleDateFormat.
 */
package com.elrivia.baiyaohealth.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期与手机号的显示格式。星期序号与日历控件一致：0 = 星期日 … 6 = 星期六。
 */
public class DateUtil {

    /**
     * Characters indexed by weekday number, Sunday first.
     */
    private static final String WEEK_DAYS = "日一二三四五六";

    /** 13812345678 -> 138****5678 */
    public static String maskPhone(String phone) {
        // replaceAll masks every run of eleven digits; a string with no such run comes back
        // unchanged.
        return phone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
    }

    /** "yyyy-MM-dd" 是星期几（0 = 星期日） */
    public static int weekdayIndex(String date) {
        String[] parts = date.split("-");
        Calendar calendar = Calendar.getInstance();
        // Calendar months are 0-based, hence the -1. The time of day stays at the current time,
        // which does not affect the weekday.
        calendar.set(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]) - 1, Integer.parseInt(parts[2]));
        // DAY_OF_WEEK is 1 for Sunday through 7 for Saturday, so subtracting 1 gives 0 to 6.
        return calendar.get(Calendar.DAY_OF_WEEK) - 1;
    }

    public static String monthLabel(int month, int year) {
        return year + "年" + month + "月";
    }

    /** (2019, 1, 5) -> "2019-01-05" */
    public static String formatDate(int year, int month, int day) {
        return String.format(Locale.CHINA, "%d-%02d-%02d", year, month, day);
    }

    public static String weekdayName(int weekday) {
        // The modulo lets 7 wrap to 0, Sunday. A negative input would make charAt throw.
        return "星期" + WEEK_DAYS.charAt(weekday % 7);
    }

    /** 毫秒时间戳 -> "yyyy-MM-dd HH:mm"；不是数字（已是日期文字）则原样返回 */
    public static String formatMillis(String millis) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(Long.parseLong(millis)));
        } catch (NumberFormatException e) {
            // Null input also ends here, because Long.parseLong reports null as a
            // NumberFormatException, and it comes back as null.
            return millis;
        }
    }
}
