// Stand-in for NCalendar 4.3.0 (not served): obfuscated entity.CalendarDate, the texts around one date:
// a = localDate, b = lunar, c = solarHoliday, d = lunarHoliday, e = solarTerm.
package com.necer.b;

import org.joda.time.LocalDate;

public class a_2 {
    public LocalDate a;
    public b_2 b = new b_2();
    public String c = "";
    public String d = "";
    public String e = "";
}
