/*
 * Draws one month's day grid straight onto the canvas. Year and month come from setup; selection,
 * labels, collapsed flag, row height, today and range are read from the owning CalendarView on
 * each measure and draw. Day d sits at cell firstWeek() + d - 1, with column cell % 7 and row cell
 * / 7. When collapsed, rowOffset shifts rows so only the selected week shows. Taps reverse that
 * mapping and pass the day to onDayClick, so setup must run before the first measure.
 */
package com.elrivia.baiyaohealth.widget.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.Calendar;

/**
 * 一个月的日期网格（周日开头，6 行）：选中日期画实心圆，今天用主题色，
 * 有标记（scheme）的日期在数字下方画标记文字，超出范围的日期置灰。点击日期交给 {@link CalendarView}。
 */
public class MyMonthView extends View {

    private static final int MAIN_COLOR = Color.parseColor("#3E7FFA");

    protected CalendarView calendarView;
    protected int year;
    protected int month;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint schemePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint selectPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int touchSlop;
    private float downX;
    private float downY;

    public MyMonthView(Context context) {
        super(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(sp(15));
        schemePaint.setTextAlign(Paint.Align.CENTER);
        schemePaint.setTextSize(sp(9));
        selectPaint.setColor(MAIN_COLOR);
    }

    private float sp(float v) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, v, getResources().getDisplayMetrics());
    }

    /**
     * Called by the month adapter right after construction and before the page is attached to the
     * pager.
     */
    void setup(CalendarView calendarView, int year, int month) {
        this.calendarView = calendarView;
        this.year = year;
        this.month = month;
    }

    /** 当月 1 号是星期几（0 = 周日） */
    private int firstWeek() {
        return CalendarDay.of(year, month, 1).getWeek();
    }

    private int daysInMonth() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        // getActualMaximum accounts for month length and leap years, e.g. 2024-02 gives 29.
        return c.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /** 收起时只显示选中日期所在行 */
    private int rowOffset() {
        CalendarDay s = calendarView.selected;
        if (!calendarView.collapsed || s.getYear() != year || s.getMonth() != month) {
            return 0;
        }
        // Example: a month whose 1st falls on a Friday (5) with the 10th selected gives (5 + 9) /
        // 7 = row 2. The result is 0 when expanded or when the selection is in another month, so
        // that month's collapsed page shows its first week.
        return (firstWeek() + s.getDay() - 1) / 7;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int rows = calendarView.collapsed ? 1 : 6;
        // Width is whatever the parent offers; height follows the collapsed flag.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), calendarView.itemHeight * rows);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int itemHeight = calendarView.itemHeight;
        float cellWidth = getWidth() / 7f;
        int first = firstWeek();
        int offset = rowOffset();
        CalendarDay s = calendarView.selected;
        for (int d = 1, days = daysInMonth(); d <= days; d++) {
            int index = first + d - 1;
            // Subtracting the offset makes the selected week row 0. Rows above it become negative,
            // and rows below start at or past the view's height; both are skipped.
            int row = index / 7 - offset;
            if (row < 0 || row * itemHeight >= getHeight()) {
                continue;
            }
            float cx = (index % 7 + 0.5f) * cellWidth;
            float cy = (row + 0.5f) * itemHeight;
            CalendarDay day = CalendarDay.of(year, month, d);
            boolean isSelected = s.getYear() == year && s.getMonth() == month && s.getDay() == d;
            boolean isToday = calendarView.curYear == year && calendarView.curMonth == month && calendarView.curDay == d;
            if (isSelected) {
                // The radius is 42% of the shorter cell side, so the circle stays inside its cell.
                canvas.drawCircle(cx, cy, Math.min(cellWidth, itemHeight) * 0.42f, selectPaint);
            }
            CalendarDay scheme = calendarView.schemes.get(day.toString());
            // Color priority is: selected (white over the circle), then out of range, then today,
            // then the default.
            if (isSelected) {
                textPaint.setColor(Color.WHITE);
            } else if (!calendarView.isInRange(day)) {
                textPaint.setColor(Color.parseColor("#CCCCCC"));
            } else if (isToday) {
                textPaint.setColor(MAIN_COLOR);
            } else {
                textPaint.setColor(Color.parseColor("#333333"));
            }
            // With a label, the number's baseline sits on the cell center, leaving room for the
            // label below. Without one, the baseline drops by a third of the text size so the
            // digits look vertically centered.
            float numberY = scheme != null ? cy : cy + textPaint.getTextSize() / 3;
            canvas.drawText(String.valueOf(d), cx, numberY, textPaint);
            if (scheme != null && scheme.getScheme() != null) {
                // The label turns white on the selected circle; otherwise it uses the label's own
                // color.
                schemePaint.setColor(isSelected ? Color.WHITE : scheme.getSchemeColor());
                canvas.drawText(scheme.getScheme(), cx, cy + schemePaint.getTextSize() * 1.4f, schemePaint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                // Claiming DOWN is required to receive the matching UP.
                return true;
            case MotionEvent.ACTION_UP:
                // Only movement within the slop on both axes counts as a tap. Swipes select
                // nothing, because the pager or CalendarLayout handles them.
                if (Math.abs(event.getX() - downX) < touchSlop && Math.abs(event.getY() - downY) < touchSlop) {
                    int col = (int) (event.getX() / (getWidth() / 7f));
                    int row = (int) (event.getY() / calendarView.itemHeight) + rowOffset();
                    // Example: firstWeek 5, a tap in column 2 of row 1 with offset 0 gives 7 + 2 -
                    // 5 + 1 = day 5. Blank leading cells give d < 1 and are ignored.
                    int d = row * 7 + col - firstWeek() + 1;
                    if (col >= 0 && col < 7 && d >= 1 && d <= daysInMonth()) {
                        performClick();
                        calendarView.onDayClick(CalendarDay.of(year, month, d));
                    }
                }
                return true;
            default:
                return true;
        }
    }
}
