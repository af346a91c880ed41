/*
 * Sets every page's horizontal scale to 0.999 whatever its position; BasePageTransformer runs this
 * shared instance first by default.
 */
package com.elrivia.baiyaohealth.widget.viewpager;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * 默认的前置页面变换，仅把横向缩放设为0.999。
 */
public class SubtlePageTransformer implements ViewPager.PageTransformer {

    public static final ViewPager.PageTransformer DEFAULT_TRANSFORMER = new SubtlePageTransformer();

    @Override
    public void transformPage(View view, float position) {
        view.setScaleX(0.999f);
    }
}
