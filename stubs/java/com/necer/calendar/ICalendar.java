// Stand-in for NCalendar 4.3.0 (not served): calendar.ICalendar, the calendar as its painter sees it.
package com.necer.calendar;

import com.necer.utils.Attrs;

public interface ICalendar {
    Attrs getAttrs();

    /** 重绘日历 */
    void notifyCalendar();
}
