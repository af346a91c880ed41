// Stand-in for NCalendar 4.3.0 (not served): obfuscated painter.CalendarPainter, which draws each day cell.
package com.necer.e;

import android.graphics.Canvas;
import android.graphics.RectF;

import org.joda.time.LocalDate;

import java.util.List;

public interface a_2 {
    /** onDrawToday：今天 */
    void a(Canvas canvas, RectF rectF, LocalDate localDate, List<LocalDate> selectedDateList);

    /** onDrawCurrentMonthOrWeek：本页月份内的其他日期 */
    void b(Canvas canvas, RectF rectF, LocalDate localDate, List<LocalDate> selectedDateList);

    /** onDrawLastOrNextMonth：上月/下月补位的日期 */
    void c(Canvas canvas, RectF rectF, LocalDate localDate, List<LocalDate> selectedDateList);

    /** onDrawDisableDate：超出可选范围的日期 */
    void a(Canvas canvas, RectF rectF, LocalDate localDate);
}
