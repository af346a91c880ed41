/*
 * Supplies shared paints, sizes and an animated progress value to subclasses that do the drawing.
 * Each constructor calls the abstract init, where a subclass sets up its paints with the
 * initPaint, initBackground and initText helpers. setProgress clamps the target and runs a
 * ValueAnimator whose updates write currentProgress, redraw, and report to the listener. Detaching
 * from the window cancels any running animation.
 */
package com.elrivia.baiyaohealth.widget.progressbar;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * 进度条基类：保存画笔和尺寸，setProgress 时以动画走到目标进度，并把进度报给 {@link ProgressTrackListener}。
 * 子类在 {@link #init(Context)} 里初始化画笔并在 onDraw 里绘制。
 */
public abstract class BaseProgressView extends View {

    protected Context context;
    protected int currentProgress;
    protected int maxProgress = 100;
    protected int viewWidth;
    protected int viewHeight;
    protected Paint textPaint;
    protected Paint backgroundPaint;
    protected Paint progressPaint;
    protected float strokeWidth;
    protected boolean roundCap = true;
    protected float textHeight;
    protected int leftPadding;

    private ValueAnimator animator;
    private ProgressTrackListener trackListener;
    private boolean finished;

    public BaseProgressView(Context context) {
        super(context);
        // init runs before any field initializers of the subclass, so it must not rely on them;
        // this class's own fields, such as maxProgress and roundCap, are already set.
        init(context);
    }

    public BaseProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BaseProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    protected abstract void init(Context context);

    protected float dp(float v) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
    }

    protected void initPaint() {
        // strokeWidth is set only here, so initBackground copies a stroke width of 0 unless
        // initPaint ran first.
        strokeWidth = dp(4);
        progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        progressPaint.setStyle(Paint.Style.FILL);
        progressPaint.setColor(Color.parseColor("#3E7FFA"));
        progressPaint.setStrokeWidth(strokeWidth);
        // roundCap defaults to true; a subclass that clears it must do so before calling
        // initPaint.
        if (roundCap) {
            progressPaint.setStrokeCap(Paint.Cap.ROUND);
        }
    }

    protected void initBackground() {
        backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        backgroundPaint.setStyle(Paint.Style.FILL);
        backgroundPaint.setColor(Color.parseColor("#E5E5E5"));
        backgroundPaint.setStrokeWidth(strokeWidth);
    }

    protected void initText() {
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(Color.parseColor("#3E7FFA"));
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // Full line height from ascent to descent; onMeasure reserves room for two such lines.
        textHeight = fm.descent - fm.ascent;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 高度未限定时留出进度条和下方百分比文字的空间
        int wanted = (int) (textHeight * 2 + dp(20)) + getPaddingTop() + getPaddingBottom();
        // getDefaultSize takes the parent's width under AT_MOST or EXACTLY and uses the minimum
        // width only when the width is unspecified.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(wanted, heightMeasureSpec));
    }

    public void setOnProgressTrackListener(ProgressTrackListener listener) {
        this.trackListener = listener;
    }

    /** 以动画走到目标进度（0..maxProgress） */
    public void setProgress(int progress) {
        // With the default maximum, 150 animates to 100 and -5 animates to 0.
        int target = Math.max(0, Math.min(progress, maxProgress));
        if (animator != null) {
            // A new call replaces the running animation, and the new one starts from whatever
            // currentProgress had reached.
            animator.cancel();
        }
        animator = ValueAnimator.ofInt(currentProgress, target);
        // 10 ms per unit with a 100 ms floor: from 20 to 80 takes 600 ms, and from 50 to 52 takes
        // 100 ms.
        animator.setDuration(Math.max(100, Math.abs(target - currentProgress) * 10L));
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                currentProgress = (Integer) animation.getAnimatedValue();
                invalidate();
                if (trackListener != null) {
                    trackListener.onProgress(currentProgress);
                }
                // finished is never reset in this class, so onFinish fires at most once per view,
                // on the first update that reaches the maximum.
                if (currentProgress >= maxProgress && !finished) {
                    finished = true;
                    if (trackListener != null) {
                        trackListener.onFinish();
                    }
                }
            }
        });
        animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops updates and listener calls once the view leaves the window.
        if (animator != null) {
            animator.cancel();
        }
        super.onDetachedFromWindow();
    }
}
