/*
 * Edit text that moves any collapsed cursor to the end of its text, whether the cursor was placed
 * by a tap or by setText; selections that span characters are left alone.
 */
package com.elrivia.baiyaohealth.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;

/**
 * 光标始终停在文字末尾的输入框（setText 或点击后都移到最后）。
 */
public class LastInputEditText extends AppCompatEditText {

    public LastInputEditText(Context context) {
        super(context);
    }

    public LastInputEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LastInputEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        // 构造过程中 getText() 可能尚未就绪
        CharSequence text = getText();
        if (text != null && selStart == selEnd && selStart != text.length()) {
            // setSelection calls back into this method with the cursor at the end, where the
            // length test stops any further moves.
            setSelection(text.length());
        }
    }
}
