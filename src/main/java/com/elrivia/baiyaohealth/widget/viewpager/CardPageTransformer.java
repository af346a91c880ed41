/*
 * Scales ViewPager pages between 0.85 and 1 by their distance from the centre. It moves each
 * page's horizontal pivot so that shrunken neighbours stay pressed against the centre page. Pages
 * beyond one position away stay at the minimum scale.
 */
package com.elrivia.baiyaohealth.widget.viewpager;

import android.annotation.TargetApi;
import android.os.Build;
import android.view.View;

public class CardPageTransformer extends BasePageTransformer {

    public CardPageTransformer() {
    }

    private float minScale = 0.85f;

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    @Override
    public void applyTransformation(View page, float position) {
        int pageWidth = page.getWidth();
        // The centre pivots are set first; every branch below overrides pivotX.
        page.setPivotY(page.getHeight() / 2);
        page.setPivotX(pageWidth / 2);
        if (position < -1) { // [-Infinity,-1)
            // This page is way off-screen to the left.
            page.setScaleX(minScale);
            page.setScaleY(minScale);
            page.setPivotX(pageWidth);
        } else if (position <= 1) { // [-1,1]
            if (position < 0) {
                // At position -0.5 the scale is 0.5*0.15+0.85 = 0.925, and the pivot sits at 0.75
                // of the width, toward the centre page.
                float scaleFactor = (1 + position) * (1 - minScale) + minScale;
                page.setScaleX(scaleFactor);
                page.setScaleY(scaleFactor);
                page.setPivotX(pageWidth * (0.5f * (-position) + 0.5f));
            } else {
                float scaleFactor = (1 - position) * (1 - minScale) + minScale;
                page.setScaleX(scaleFactor);
                page.setScaleY(scaleFactor);
                // At position 0.5 the pivot sits at 0.25 of the width, the side facing the centre
                // page; at 0 it is the middle and the scale is 1.
                page.setPivotX(pageWidth * ((1 - position) * 0.5f));
            }
        } else { // (1,+Infinity]
            page.setPivotX(0);
            page.setScaleX(minScale);
            page.setScaleY(minScale);
        }
    }
}
