/*
 * Draws a looping vertical wheel of strings and turns drags and flings into a pixel offset, from
 * which the selected item is derived. While dragging, onTouchEvent moves offset directly. On
 * release it starts either a fling whose end is rounded to an item or a short snap animation, and
 * computeScroll then copies the scroller's position into offset on each frame. onDraw maps offset
 * to the rows around the centre and shrinks and fades them with distance. setData,
 * setSelectedPosition and a new touch each stop any running scroll before changing offset.
 */
package com.elrivia.baiyaohealth.widget.horizontalscrollpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.List;

/**
 * 循环滚动的文字选择器（竖直滚轮）：拖动或快速滑动后停在最近的一项，中间一项即为选中项。
 */
public class StringScrollPicker extends View {

    /**
     * Rows that fit in the height; onSizeChanged divides the height by it, and onDraw fades text
     * over half of it.
     */
    private static final int VISIBLE_ITEMS = 5;

    private final List<String> data = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Scroller scroller;
    private final int minFlingVelocity;
    private final int maxFlingVelocity;
    private final float selectedTextSize;
    private final float normalTextSize;
    private VelocityTracker velocityTracker;
    private int itemHeight;
    /** 已滚过的距离（像素），选中项 = round(offset / itemHeight) 对数据个数取模 */
    private int offset;
    private float lastY;

    public StringScrollPicker(Context context) {
        this(context, null);
    }

    public StringScrollPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
        ViewConfiguration vc = ViewConfiguration.get(context);
        minFlingVelocity = vc.getScaledMinimumFlingVelocity();
        maxFlingVelocity = vc.getScaledMaximumFlingVelocity();
        selectedTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 20, getResources().getDisplayMetrics());
        normalTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15, getResources().getDisplayMetrics());
        // Provisional row height used for measuring; onSizeChanged replaces it with the real
        // height divided by VISIBLE_ITEMS.
        itemHeight = (int) (selectedTextSize * 2);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setData(List<String> list) {
        data.clear();
        data.addAll(list);
        scroller.forceFinished(true);
        offset = 0;
        invalidate();
    }

    public int getSelectedPosition() {
        if (data.isEmpty()) {
            return -1;
        }
        // Offset can be negative after scrolling up, so Java's signed remainder is shifted back
        // into range. For example, with offset -130, itemHeight 40 and 5 items: round(-3.25) is
        // -3, -3 % 5 is -3, and adding 5 gives 2.
        int index = Math.round((float) offset / itemHeight) % data.size();
        return index < 0 ? index + data.size() : index;
    }

    public String getSelectedItem() {
        int position = getSelectedPosition();
        return position < 0 ? null : data.get(position);
    }

    public void setSelectedPosition(int position) {
        if (position < 0 || position >= data.size()) {
            return;
        }
        scroller.forceFinished(true);
        // Puts the item exactly at the centre, with no animation.
        offset = position * itemHeight;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width of three large characters plus padding; height of five rows.
        int width = (int) (selectedTextSize * 3) + getPaddingLeft() + getPaddingRight();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec),
                resolveSize(itemHeight * VISIBLE_ITEMS, heightMeasureSpec));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Reads the selection with the old itemHeight before replacing it, so the same item stays
        // centred; empty data gives -1, which is clamped to 0.
        int position = Math.max(getSelectedPosition(), 0);
        // A floor of 1 keeps the divisions by itemHeight defined when the view is under five
        // pixels tall.
        itemHeight = Math.max(1, h / VISIBLE_ITEMS);
        offset = position * itemHeight;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (data.isEmpty()) {
            return;
        }
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        // Eight rows are drawn, from three above the row at or just above the centre to four below
        // it. That is one more than fits on each side, so rows sliding in are painted.
        int first = (int) Math.floor((float) offset / itemHeight) - VISIBLE_ITEMS / 2 - 1;
        for (int i = first; i <= first + VISIBLE_ITEMS + 2; i++) {
            float y = centerY + i * itemHeight - offset;
            // 0 at the centre and 1 at two and a half rows away or more; one row away gives 1 /
            // 2.5 = 0.4.
            float distance = Math.min(1f, Math.abs(y - centerY) / (itemHeight * (VISIBLE_ITEMS / 2f)));
            // 离中心越远字越小越淡
            paint.setTextSize(selectedTextSize - (selectedTextSize - normalTextSize) * distance);
            paint.setColor(distance < 0.2f ? Color.parseColor("#333333") : Color.parseColor("#999999"));
            // Must come after setColor, which replaces the alpha. Alpha falls from 255 at the
            // centre to 102 at distance 1.
            paint.setAlpha((int) (255 * (1 - 0.6f * distance)));
            // Wraps negative and large row numbers so the list loops; with 5 items, row -1 shows
            // item 4.
            int index = ((i % data.size()) + data.size()) % data.size();
            Paint.FontMetrics fm = paint.getFontMetrics();
            // Shifting by half of ascent plus descent centres the glyphs vertically on y.
            canvas.drawText(data.get(index), centerX, y - (fm.ascent + fm.descent) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (data.isEmpty()) {
            return false;
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                scroller.forceFinished(true);
                lastY = event.getY();
                // Keeps a scrolling parent from taking over the vertical drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                // Dragging down makes offset smaller, which brings earlier items to the centre.
                offset -= (int) (event.getY() - lastY);
                lastY = event.getY();
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Velocity in pixels per second, capped at the platform maximum.
                velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                int velocity = (int) velocityTracker.getYVelocity();
                velocityTracker.recycle();
                velocityTracker = null;
                if (Math.abs(velocity) > minFlingVelocity) {
                    // Velocity is negated because offset moves opposite to the finger. The
                    // half-range bounds leave the looping wheel effectively unlimited in both
                    // directions.
                    scroller.fling(0, offset, 0, -velocity, 0, 0, Integer.MIN_VALUE / 2, Integer.MAX_VALUE / 2);
                    // 让惯性滚动刚好停在某一项上
                    int end = Math.round((float) scroller.getFinalY() / itemHeight) * itemHeight;
                    // With itemHeight 100, a computed end of 1030 becomes 1000.
                    scroller.setFinalY(end);
                } else {
                    snap();
                }
                // Triggers a draw, which calls computeScroll and so starts the animation.
                invalidate();
                break;
        }
        return true;
    }

    private void snap() {
        // Nearest item boundary; no scroll starts when offset is already on one. For offset 130
        // and itemHeight 100 it animates -30 px over 200 ms.
        int target = Math.round((float) offset / itemHeight) * itemHeight;
        if (target != offset) {
            scroller.startScroll(0, offset, 0, target - offset, 200);
        }
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            // The fling and the snap both reach offset only through here, and invalidating again
            // keeps these calls coming until the scroller finishes.
            offset = scroller.getCurrY();
            invalidate();
        }
    }
}
