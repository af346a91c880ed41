package com.elrivia.baiyaohealth.widget.viewpager;

import android.annotation.TargetApi;
import android.os.Build;
import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * 先执行前置变换，再执行子类的页面变换
 */
public abstract class BasePageTransformer implements ViewPager.PageTransformer {

    protected ViewPager.PageTransformer nextTransformer = SubtlePageTransformer.DEFAULT_TRANSFORMER;

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    @Override
    public void transformPage(View view, float position) {
        // The preceding transformer runs first, so whatever applyTransformation sets wins. For
        // example, CardPageTransformer's scaleX replaces the default 0.999. A null nextTransformer
        // is skipped.
        if (nextTransformer != null) {
            nextTransformer.transformPage(view, position);
        }
        applyTransformation(view, position);
    }

    /**
     * Apply a property transformation to the given page.
     *
     * @param page     Apply the transformation to this page
     * @param position Position of page relative to the current front-and-center position of the pager. 0 is front and center. 1 is one full
     *                 page position to the right, and -1 is one page position to the left.
     */
    protected abstract void applyTransformation(View page, float position);
}
