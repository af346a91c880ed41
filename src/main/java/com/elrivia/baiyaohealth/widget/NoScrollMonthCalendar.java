/*
 * Month calendar that neither intercepts nor handles touches itself while noScroll is set, so
 * child day views still get taps but the calendar cannot be swiped to another month.
 */
package com.elrivia.baiyaohealth.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.necer.calendar.MonthCalendar;

/**
 * 可禁止左右滑动翻月的 NCalendar 月历：setNoScroll(true) 时不拦截也不处理滑动，
 * 点击日期仍由月视图处理，翻月只能通过代码（toNextPager / toLastPager / jumpDate）。
 */
public class NoScrollMonthCalendar extends MonthCalendar {

    private boolean noScroll;

    public NoScrollMonthCalendar(Context context) {
        super(context);
    }

    public NoScrollMonthCalendar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNoScroll(boolean noScroll) {
        this.noScroll = noScroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // With noScroll false the library behaviour is unchanged; the flag can be flipped at any
        // time and applies from the next event.
        return !noScroll && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return !noScroll && super.onTouchEvent(ev);
    }
}
