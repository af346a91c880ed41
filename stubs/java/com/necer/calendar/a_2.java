// Stand-in for NCalendar 4.3.0 (not served): obfuscated calendar.ICalendar (a = notifyCalendar).
package com.necer.calendar;

public interface a_2 {
    com.necer.f.a_2 getAttrs();

    /** notifyCalendar：重绘日历 */
    void a();
}
