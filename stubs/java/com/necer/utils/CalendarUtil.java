// Stand-in for NCalendar 4.3.0 (not served): utils.CalendarUtil. getHolidayList() / getWorkdayList() are the
// statutory holiday and make-up workday lists ("yyyy-MM-dd"; this stand-in ships no holiday table, so they are
// empty), getCalendarDate gives the fixed-date solar festivals (no lunar calendar).
package com.necer.utils;

import com.necer.entity.CalendarDate;

import org.joda.time.LocalDate;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class CalendarUtil {
    private static final Map<String, String> SOLAR_HOLIDAYS = new HashMap<>();

    static {
        String[] table = {"01-01", "元旦", "02-14", "情人节", "03-08", "妇女节", "03-12", "植树节", "04-01", "愚人节",
                "05-01", "劳动节", "05-04", "青年节", "06-01", "儿童节", "07-01", "建党节", "08-01", "建军节",
                "09-10", "教师节", "10-01", "国庆节", "12-24", "平安夜", "12-25", "圣诞节"};
        for (int i = 0; i < table.length; i += 2) {
            SOLAR_HOLIDAYS.put(table[i], table[i + 1]);
        }
    }

    private CalendarUtil() {
    }

    /** 法定休息日 */
    public static List<String> getHolidayList() {
        return new ArrayList<>();
    }

    /** 调休上班日 */
    public static List<String> getWorkdayList() {
        return new ArrayList<>();
    }

    public static CalendarDate getCalendarDate(LocalDate localDate) {
        CalendarDate date = new CalendarDate();
        date.localDate = localDate;
        String holiday = SOLAR_HOLIDAYS.get(localDate.toString().substring(5));
        date.solarHoliday = holiday == null ? "" : holiday;
        return date;
    }
}
