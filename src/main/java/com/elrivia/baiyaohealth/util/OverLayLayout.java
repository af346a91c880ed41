/*
 * A horizontal row of circular avatars. setUrls rebuilds every child from the list using the
 * diameter and overlap setting current at that moment, so setter calls made afterwards only affect
 * the next setUrls.
 */
package com.elrivia.baiyaohealth.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.List;

/**
 * 一排圆形头像：setSpWidth 设头像直径（dp），setFlag(true) 时后一个头像压住前一个的三分之一。
 * 先设置 flag 和尺寸，再 setUrls。
 */
public class OverLayLayout extends LinearLayout {

    private int itemSizeDp = 28;
    private boolean overlap;

    public OverLayLayout(Context context) {
        this(context, null);
    }

    public OverLayLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
    }

    public void setFlag(boolean overlap) {
        this.overlap = overlap;
    }

    public void setSpWidth(int sizeDp) {
        this.itemSizeDp = sizeDp;
    }

    public void setUrls(List<String> urls) {
        removeAllViews();
        if (urls == null) {
            return;
        }
        // Converts dp to px and truncates; 28dp at density 2.75 gives 77px.
        int size = (int) (itemSizeDp * getResources().getDisplayMetrics().density);
        for (int i = 0; i < urls.size(); i++) {
            ImageView iv = new ImageView(getContext());
            LayoutParams lp = new LayoutParams(size, size);
            if (i > 0) {
                // Only items after the first get a margin. With overlap, a negative third of the
                // size pulls each avatar over the one before it (77px gives -25px); otherwise each
                // gets a gap of a sixth (12px).
                lp.leftMargin = overlap ? -size / 3 : size / 6;
            }
            addView(iv, lp);
            ImageLoader.getInstance().displayCircleImage(urls.get(i), iv);
        }
    }
}
