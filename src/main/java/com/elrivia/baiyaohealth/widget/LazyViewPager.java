/*
 * ViewPager subclass that only adds two constructors and a nested listener type with no members of
 * its own; NoscrollLazyViewPager builds on it.
 */
package com.elrivia.baiyaohealth.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * 页面容器（support ViewPager），页面切换回调通过 {@link OnPageChangeListener} 传给各页面所在的界面。
 */
public class LazyViewPager extends ViewPager {

    /** 页面滑动 / 选中 / 状态变化回调 */
    public interface OnPageChangeListener extends ViewPager.OnPageChangeListener {
    }

    public LazyViewPager(Context context) {
        super(context);
    }

    public LazyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
