/*
 * A pull-to-refresh header for SmartRefreshLayout that draws three dots in a row. While the user
 * pulls, onMoving stores the drag percent and the dots grow with it. Once refreshing starts, a
 * repeating animator drives phase and onDraw switches to a pulsing scale. Whether the animator is
 * set decides which mode onDraw uses, so stop both ends the pulse and returns the dots to their
 * pull-based size.
 */
package com.elrivia.baiyaohealth.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * 下拉刷新头：三个小球，下拉时随拉动距离变大，刷新中依次脉动。
 */
public class BallPulseHeader extends View implements RefreshHeader {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    /**
     * Set only while refreshing; null otherwise.
     */
    private ValueAnimator animator;
    private float phase;
    private float pullPercent;

    public BallPulseHeader(Context context) {
        this(context, null);
    }

    public BallPulseHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.parseColor("#3E7FFA"));
        radius = 4 * getResources().getDisplayMetrics().density;
    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
        pullPercent = percent;
        // While the animator runs it already redraws every frame, so drag updates skip invalidate.
        if (animator == null) {
            invalidate();
        }
    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout layout, int height, int maxDragHeight) {
        stop();
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(750);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                phase = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    @Override
    public int onFinish(@NonNull RefreshLayout layout, boolean success) {
        stop();
        // The return value is how many milliseconds the layout waits before collapsing the header;
        // 0 collapses it at once.
        return 0;
    }

    private void stop() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        // invalidate runs even without an animator, so the dots are redrawn at their pull-based
        // size.
        invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        stop();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        for (int i = 0; i < 3; i++) {
            float scale;
            if (animator != null) {
                // 每个球相位错开，缩放在 0.3~1 之间往复
                float t = phase - i * 0.2f;
                t -= (float) Math.floor(t);
                scale = 0.3f + 0.7f * (float) Math.abs(Math.cos(Math.PI * t));
            } else {
                // A percent above 1 from dragging past the header height is capped, so a dot never
                // grows beyond its full radius.
                scale = Math.min(1f, pullPercent);
            }
            // Dot centers are four radii apart, 16dp with a 4dp radius, which leaves an 8dp gap
            // between full-size dots.
            canvas.drawCircle(cx + (i - 1) * radius * 4, cy, radius * scale, paint);
        }
    }
}
