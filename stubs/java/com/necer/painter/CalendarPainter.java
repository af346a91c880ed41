// Stand-in for NCalendar 4.3.0 (not served): painter.CalendarPainter, which draws each day cell.
package com.necer.painter;

import android.graphics.Canvas;
import android.graphics.RectF;

import org.joda.time.LocalDate;

import java.util.List;

public interface CalendarPainter {
    /** 今天 */
    void onDrawToday(Canvas canvas, RectF rectF, LocalDate localDate, List<LocalDate> selectedDateList);

    /** 本页月份内的其他日期 */
    void onDrawCurrentMonthOrWeek(Canvas canvas, RectF rectF, LocalDate localDate, List<LocalDate> selectedDateList);

    /** 上月/下月补位的日期 */
    void onDrawLastOrNextMonth(Canvas canvas, RectF rectF, LocalDate localDate, List<LocalDate> selectedDateList);

    /** 超出可选范围的日期 */
    void onDrawDisableDate(Canvas canvas, RectF rectF, LocalDate localDate);
}
