// Stand-in for NCalendar 4.3.0 (not served): entity.CalendarDate, the texts around one date.
package com.necer.entity;

import org.joda.time.LocalDate;

public class CalendarDate {
    public LocalDate localDate;
    public Lunar lunar = new Lunar();
    public String solarHoliday = "";
    public String lunarHoliday = "";
    public String solarTerm = "";
}
