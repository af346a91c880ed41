/*
 * Pager that never intercepts or consumes touches, so swipes pass to its children and parents, and
 * pages change only through code such as setCurrentItem.
 */
package com.elrivia.baiyaohealth.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 不能手势滑动的 LazyViewPager，只能通过代码切换页面。
 */
public class NoscrollLazyViewPager extends LazyViewPager {

    public NoscrollLazyViewPager(Context context) {
        super(context);
    }

    public NoscrollLazyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return false;
    }
}
