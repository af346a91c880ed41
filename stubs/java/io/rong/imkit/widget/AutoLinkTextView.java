// Stand-in for RongCloud IMKit 2.x (not served): the text view of text message items.
package io.rong.imkit.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class AutoLinkTextView extends TextView {

    public AutoLinkTextView(Context context) {
        super(context);
    }

    public AutoLinkTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
