/*
 * RecyclerView whose dispatchTouchEvent reports every event as not handled, so neither it nor its
 * items react and the parent row gets the touch.
 */
package com.elrivia.baiyaohealth.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 嵌在列表行里的只读 RecyclerView：不处理任何触摸，点击交给外层行。
 */
public class NoTouchRecyclerView extends RecyclerView {

    public NoTouchRecyclerView(Context context) {
        super(context);
    }

    public NoTouchRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return false;
    }
}
