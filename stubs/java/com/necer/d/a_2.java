// Stand-in for NCalendar 4.3.0 (not served): obfuscated listener.OnCalendarChangedListener
// (a = onCalendarChange; month is 1-based, localDate is the selected date on the page or null).
package com.necer.d;

import com.necer.calendar.BaseCalendar;

import org.joda.time.LocalDate;

public interface a_2 {
    void a(BaseCalendar baseCalendar, int year, int month, LocalDate localDate);
}
