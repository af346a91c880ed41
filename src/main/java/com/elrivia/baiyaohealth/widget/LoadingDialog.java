/*
 * Dialog whose content is built in code: a rounded, translucent dark box holding a spinner and a
 * white message line. The message line stays hidden until setMessage gets non-empty text.
 */
package com.elrivia.baiyaohealth.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 加载中对话框：圆形进度 + 一行提示文字。
 */
public class LoadingDialog extends Dialog {

    private final TextView messageView;

    public LoadingDialog(Context context) {
        super(context);
        // Called before setContentView, as the framework requires for window features.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        // Sizes scale with density: at density 3.0 the padding is 60px and the minimum width is
        // 360px.
        int pad = (int) (20 * density);
        root.setPadding(pad, pad, pad, pad);
        root.setMinimumWidth((int) (120 * density));
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0xCC000000);
        bg.setCornerRadius(8 * density);
        root.setBackground(bg);
        root.addView(new ProgressBar(context));
        messageView = new TextView(context);
        messageView.setTextColor(Color.WHITE);
        messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        messageView.setPadding(0, (int) (10 * density), 0, 0);
        messageView.setVisibility(LinearLayout.GONE);
        root.addView(messageView);
        setContentView(root);
        // The window background is transparent, so only the rounded box is visible.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Touches outside do not close it; back can still cancel, since cancelable is left at its
        // default.
        setCanceledOnTouchOutside(false);
    }

    public void setMessage(String message) {
        messageView.setText(message);
        // Null or empty text hides the line, leaving just the spinner in the box.
        messageView.setVisibility(message == null || message.isEmpty() ? LinearLayout.GONE : LinearLayout.VISIBLE);
    }
}
