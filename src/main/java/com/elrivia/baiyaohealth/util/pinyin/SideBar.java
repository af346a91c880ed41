/*
 * A vertical index view that splits its height into equal slots for A–Z and #. All touch handling
 * happens in dispatchTouchEvent: the touch's y position picks a slot, and a change of slot updates
 * choose, notifies the listener and shows the letter in the optional TextView. Lifting the finger
 * or cancelling clears all of that. onDraw reads choose to color and bold the selected letter.
 */
package com.elrivia.baiyaohealth.util.pinyin;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.elrivia.baiyaohealth.R;

/**
 * 通讯录右侧 A–Z、# 字母索引条。按住滑动时回调当前字母，并在 setTextView 给的 TextView 中放大显示。
 */
public class SideBar extends View {

    /**
     * 字母变化回调。两个调用方各用了一个方法名（onTouchingLetterChanged / onLetterChanged），
     * 都有默认实现，覆盖任一个即可；SideBar 调用前者，默认转交后者。
     */
    public interface OnTouchingLetterChangedListener {
        default void onTouchingLetterChanged(String s) {
            onLetterChanged(s);
        }

        default void onLetterChanged(String s) {
        }
    }

    /**
     * Drawing order and touch slots both follow this array, so changing it changes both.
     */
    public static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private OnTouchingLetterChangedListener listener;
    private TextView textDialog;
    /**
     * Index into LETTERS of the letter under the finger, or -1 when nothing is being touched.
     */
    private int choose = -1;

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        // scaledDensity makes the letters follow the user's font size setting, while onMeasure
        // sizes the view with plain density.
        paint.setTextSize(12 * context.getResources().getDisplayMetrics().scaledDensity);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setTextView(TextView textDialog) {
        this.textDialog = textDialog;
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // wrap_content：宽 24dp，每个字母高 16dp
        setMeasuredDimension(resolveSize((int) (24 * density), widthMeasureSpec),
                resolveSize((int) (16 * density * LETTERS.length), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float itemHeight = (float) getHeight() / LETTERS.length;
        // Centers each letter vertically in its slot: ascent is negative, so halving the slot
        // height minus descent and ascent puts the baseline where the glyph box sits in the
        // middle.
        float baselineOffset = (itemHeight - paint.descent() - paint.ascent()) / 2;
        for (int i = 0; i < LETTERS.length; i++) {
            paint.setColor(i == choose ? ContextCompat.getColor(getContext(), R.color.app_main_color) : 0xFF666666);
            paint.setFakeBoldText(i == choose);
            canvas.drawText(LETTERS[i], getWidth() / 2f, itemHeight * i + baselineOffset, paint);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // With height 540 and y 270, 270/540*27 = 13.5, which truncates to 13, the letter N. A y
        // slightly above the top truncates to 0, while a y at or below the bottom gives 27 and
        // fails the range check.
        int index = (int) (event.getY() / getHeight() * LETTERS.length);
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            choose = -1;
            setBackgroundColor(0x00000000);
            if (textDialog != null) {
                textDialog.setVisibility(INVISIBLE);
            }
        } else {
            setBackgroundColor(0x22000000);
            // Moves within the same slot do nothing, so the listener fires once per change of
            // letter.
            if (index != choose && index >= 0 && index < LETTERS.length) {
                choose = index;
                if (listener != null) {
                    listener.onTouchingLetterChanged(LETTERS[index]);
                }
                if (textDialog != null) {
                    textDialog.setText(LETTERS[index]);
                    textDialog.setVisibility(VISIBLE);
                }
            }
        }
        invalidate();
        // Returning true consumes the whole gesture, so this view keeps receiving move events
        // after the down event.
        return true;
    }
}
