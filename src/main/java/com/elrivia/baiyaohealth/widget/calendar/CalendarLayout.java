/*
 * Vertical container that turns vertical swipes into collapse and expand of its CalendarView
 * child: up collapses, down expands. Interception and its own touch handling share one routine. A
 * swipe that starts over a child is taken only once it is clearly vertical and would change the
 * state.
 */
package com.elrivia.baiyaohealth.widget.calendar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

/**
 * 包住 {@link CalendarView} 的竖直布局：向上滑收起为选中日期所在的一周，向下滑展开为整月。
 */
public class CalendarLayout extends LinearLayout {

    /**
     * Movement within this distance is treated as a tap rather than a swipe.
     */
    private final int touchSlop;
    private float downX;
    private float downY;

    public CalendarLayout(Context context) {
        this(context, null);
    }

    public CalendarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return handle(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        handle(ev);
        // Returning true keeps the rest of the gesture coming here, including after a DOWN that no
        // child consumed.
        return true;
    }

    /** 竖直滑动超过阈值时收起 / 展开日历，返回是否接管本次手势 */
    private boolean handle(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            float dy = ev.getY() - downY;
            // The vertical distance must pass the slop and outweigh the horizontal one, so
            // horizontal month paging stays with the ViewPager. Example: dy = -30 and dx = 5, with
            // the slop below 30, collapses; dy = -30 and dx = 40 is ignored.
            if (Math.abs(dy) > touchSlop && Math.abs(dy) > Math.abs(ev.getX() - downX)) {
                CalendarView calendarView = findCalendarView();
                // Takes the gesture only when it would flip the state. A downward swipe on an
                // already expanded calendar returns false and children keep the events.
                if (calendarView != null && calendarView.collapsed != (dy < 0)) {
                    calendarView.setCollapsed(dy < 0);
                    return true;
                }
                return false;
            }
        }
        return false;
    }

    private CalendarView findCalendarView() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof CalendarView) {
                return (CalendarView) getChildAt(i);
            }
        }
        return null;
    }
}
