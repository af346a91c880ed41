/*
 * Wraps children left to right into rows in two passes that must agree. onMeasure measures each
 * visible child with its margins, starts a new row when the next child would pass the padded
 * width, and sums heights only for the first maxRows rows while rowCount counts them all. onLayout
 * repeats the same break rule to place children, giving children in folded rows a zero-size frame.
 * Layout params are forced to MarginLayoutParams so the margin casts hold.
 */
package com.elrivia.baiyaohealth.widget.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * 流式布局：子 View 从左到右排列，一行放不下时换行（子 View 的 margin 计入间距）。
 * 子类可通过 {@link #maxRows} 只显示前几行，{@link #rowCount} 为全部内容的行数。
 */
public class FlowLayout extends ViewGroup {

    /**
     * Integer.MAX_VALUE shows every row; a smaller value folds the rows beyond it.
     */
    protected int maxRows = Integer.MAX_VALUE;
    /**
     * Written in onMeasure, so it is only meaningful after a measure pass.
     */
    protected int rowCount;

    public FlowLayout(Context context) {
        super(context);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        // An UNSPECIFIED width means no limit, so every child goes on one row.
        int available = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? Integer.MAX_VALUE : widthSize - getPaddingLeft() - getPaddingRight();
        int lineWidth = 0, lineHeight = 0, height = 0, maxWidth = 0, rows = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int cw = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int ch = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // The lineWidth > 0 check gives a child wider than the available width a row of its
            // own instead of leaving an empty row before it.
            if (lineWidth > 0 && lineWidth + cw > available) {
                // Example with maxRows 2: the heights of rows 0 and 1 are added; the third row's
                // height is skipped but still counted, so rowCount reports 3.
                if (rows < maxRows) {
                    height += lineHeight;
                }
                rows++;
                lineWidth = 0;
                lineHeight = 0;
            }
            lineWidth += cw;
            lineHeight = Math.max(lineHeight, ch);
            // Rows that will be folded do not widen the view.
            if (rows < maxRows) {
                maxWidth = Math.max(maxWidth, lineWidth);
            }
        }
        // Closes the last open row. With no visible children, rows stays 0 and the height is just
        // the padding.
        if (lineWidth > 0) {
            if (rows < maxRows) {
                height += lineHeight;
            }
            rows++;
        }
        rowCount = rows;
        setMeasuredDimension(
                resolveSize(maxWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int available = r - l - getPaddingLeft() - getPaddingRight();
        int x = 0, y = getPaddingTop(), lineHeight = 0, row = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int cw = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            // Same break test as onMeasure, so placed rows match the measured heights; changing
            // one rule without the other would misplace rows.
            if (x > 0 && x + cw > available) {
                row++;
                y += lineHeight;
                x = 0;
                lineHeight = 0;
            }
            if (row >= maxRows) {
                // 折叠掉的行不占位置
                child.layout(0, 0, 0, 0);
                continue;
            }
            int left = getPaddingLeft() + x + lp.leftMargin;
            int top = y + lp.topMargin;
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            x += cw;
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        // Returning false makes ViewGroup convert foreign params through generateLayoutParams(p),
        // which keeps the MarginLayoutParams casts valid.
        return p instanceof MarginLayoutParams;
    }
}
