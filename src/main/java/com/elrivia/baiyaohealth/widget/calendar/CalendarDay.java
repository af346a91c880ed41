/*
 * Date value with an optional label text and label color. getWeek derives the weekday through
 * java.util.Calendar. toString produces the zero-padded key under which CalendarView looks up
 * labels.
 */
package com.elrivia.baiyaohealth.widget.calendar;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Locale;

/**
 * 日历中的一天（月份从 1 开始），可带一个标记（scheme 文字和颜色）。
 * toString() 为 yyyyMMdd，用作 {@link CalendarView#setSchemeDate} 的键。
 */
public class CalendarDay implements Serializable {

    private int year;
    private int month;
    private int day;
    private int schemeColor;
    private String scheme;

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public int getSchemeColor() {
        return schemeColor;
    }

    public void setSchemeColor(int schemeColor) {
        this.schemeColor = schemeColor;
    }

    public String getScheme() {
        return scheme;
    }

    public void setScheme(String scheme) {
        this.scheme = scheme;
    }

    /** 星期几：0 = 周日，1 = 周一 … 6 = 周六 */
    public int getWeek() {
        Calendar c = Calendar.getInstance();
        c.clear();
        // clear() drops the current time fields that getInstance filled in, and month is shifted
        // to Calendar's zero-based month. Example: 2024, 3, 1 is a Friday, so DAY_OF_WEEK is 6 and
        // the method returns 5.
        c.set(year, month - 1, day);
        return c.get(Calendar.DAY_OF_WEEK) - 1;
    }

    /**
     * Sets only the date, leaving scheme null and schemeColor 0, so a day built here draws with no
     * label.
     */
    static CalendarDay of(int year, int month, int day) {
        CalendarDay d = new CalendarDay();
        d.year = year;
        d.month = month;
        d.day = day;
        return d;
    }

    @Override
    public String toString() {
        // Locale.US keeps ASCII digits on every device locale so the keys always match. For
        // example, 2024, 3, 5 becomes "20240305".
        return String.format(Locale.US, "%04d%02d%02d", year, month, day);
    }
}
