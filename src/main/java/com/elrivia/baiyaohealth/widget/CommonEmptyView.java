/*
 * Vertical, centred placeholder built in code from an image and a grey caption, used for both
 * empty and error states. setEmptyContent and showEmpty fill it as an inert empty state.
 * setErrorContent turns the whole block into a retry target, while setErrorType alone decides
 * whether it is shown.
 */
package com.elrivia.baiyaohealth.widget;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.DrawableRes;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 空数据 / 出错占位视图：上方图片，下方提示文字；出错时整块可点击重试。
 */
public class CommonEmptyView extends LinearLayout {

    /** 隐藏占位视图（列表保持可见） */
    private static final int HIDE_LAYOUT = 4;

    private final ImageView imageView;
    private final TextView textView;

    public CommonEmptyView(Context context) {
        this(context, null);
    }

    public CommonEmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        // Uses 40dp of top and bottom padding: at density 2.0, dp(40) gives 80px.
        int pad = dp(40);
        setPadding(0, pad, 0, pad);
        imageView = new ImageView(context);
        addView(imageView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        textView = new TextView(context);
        textView.setTextColor(Color.parseColor("#999999"));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        textView.setGravity(Gravity.CENTER);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.topMargin = dp(12);
        addView(textView, lp);
    }

    /**
     * Converts dp to pixels with this view's display metrics and truncates toward zero, so dp(12)
     * at density 1.5 gives 18.
     */
    private int dp(float v) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
    }

    /** 设置空数据的文字和图片（不改变可见性，由调用方控制） */
    public void setEmptyContent(String text, @DrawableRes int drawable) {
        textView.setText(text);
        imageView.setImageResource(drawable);
        // A resource id of 0 means no picture, so the image is collapsed rather than left as an
        // empty gap.
        imageView.setVisibility(drawable != 0 ? VISIBLE : GONE);
        setOnClickListener(null);
        // setOnClickListener marks a view clickable even when given null, so clickable is reset
        // afterwards; otherwise an earlier retry state would leave the block swallowing taps.
        setClickable(false);
    }

    /** 显示空数据视图 */
    public void showEmpty(String text, @DrawableRes int drawable) {
        setEmptyContent(text, drawable);
        setVisibility(VISIBLE);
    }

    /** 错误类型：4 隐藏本视图，其余类型显示出错界面 */
    public void setErrorType(int errorType) {
        // Any code other than 4 shows the view. The text and listener come from setErrorContent,
        // which does not touch visibility.
        setVisibility(errorType == HIDE_LAYOUT ? GONE : VISIBLE);
    }

    /** 出错提示，点击整块视图触发重试 */
    public void setErrorContent(String tips, OnClickListener onClickListener) {
        textView.setText(tips);
        imageView.setVisibility(GONE);
        // Makes the whole placeholder clickable; a null listener leaves it clickable with no
        // action.
        setOnClickListener(onClickListener);
    }
}
