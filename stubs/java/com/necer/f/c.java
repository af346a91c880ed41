// Stand-in for NCalendar 4.3.0 (not served): obfuscated utils.CalendarUtil. a() / b() are the statutory
// holiday and make-up workday lists ("yyyy-MM-dd"; this stand-in ships no holiday table, so they are empty),
// d(LocalDate) = getCalendarDate with the fixed-date solar festivals (no lunar calendar).
package com.necer.f;

import com.necer.b.a_2;

import org.joda.time.LocalDate;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class c {
    private static final Map<String, String> SOLAR_HOLIDAYS = new HashMap<>();

    static {
        String[] table = {"01-01", "元旦", "02-14", "情人节", "03-08", "妇女节", "03-12", "植树节", "04-01", "愚人节",
                "05-01", "劳动节", "05-04", "青年节", "06-01", "儿童节", "07-01", "建党节", "08-01", "建军节",
                "09-10", "教师节", "10-01", "国庆节", "12-24", "平安夜", "12-25", "圣诞节"};
        for (int i = 0; i < table.length; i += 2) {
            SOLAR_HOLIDAYS.put(table[i], table[i + 1]);
        }
    }

    private c() {
    }

    /** getHolidayList：法定休息日 */
    public static List<String> a() {
        return new ArrayList<>();
    }

    /** getWorkdayList：调休上班日 */
    public static List<String> b() {
        return new ArrayList<>();
    }

    /** getCalendarDate */
    public static a_2 d(LocalDate localDate) {
        a_2 date = new a_2();
        date.a = localDate;
        String holiday = SOLAR_HOLIDAYS.get(localDate.toString().substring(5));
        date.c = holiday == null ? "" : holiday;
        return date;
    }
}
