// Stand-in for NCalendar 4.3.0 (not served): listener.OnCalendarChangedListener (month is 1-based,
// localDate is the selected date on the page or null).
package com.necer.listener;

import com.necer.calendar.BaseCalendar;

import org.joda.time.LocalDate;

public interface OnCalendarChangedListener {
    void onCalendarChange(BaseCalendar baseCalendar, int year, int month, LocalDate localDate);
}
