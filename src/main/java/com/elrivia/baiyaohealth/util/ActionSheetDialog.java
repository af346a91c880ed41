/*
 * Builds a menu dialog anchored at the bottom entirely in code. It has a rounded white block of
 * option rows separated by hairline dividers, and a separate rounded cancel row beneath it.
 * buildDialog creates the dialog and the option container, so it must run before setCancelable,
 * setCanceledOnTouchOutside, addItem or show, which all use those fields. Rows appear in the order
 * they are added.
 */
package com.elrivia.baiyaohealth.util;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elrivia.baiyaohealth.R;

/**
 * 仿 iOS 的底部操作菜单：若干选项 + “取消”，点选项先关闭菜单再回调 onItemClick(序号，从 1 开始)。
 * 用法：new ActionSheetDialog(ctx).buildDialog().setCancelable(true).addItem(...).show()
 */
public class ActionSheetDialog {

    /**
     * Only one color is offered. Its value is an opaque ARGB int, applied as the row's text color.
     */
    public enum SheetItemColor {
        BLACK(0xFF333333);

        final int color;

        SheetItemColor(int color) {
            this.color = color;
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int which);
    }

    private final Context context;
    /**
     * Screen density, read once for the dp conversions.
     */
    private final float density;
    /**
     * Both are created in buildDialog and stay null until then.
     */
    private Dialog dialog;
    private LinearLayout itemLayout;

    public ActionSheetDialog(Context context) {
        this.context = context;
        this.density = context.getResources().getDisplayMetrics().density;
    }

    public ActionSheetDialog buildDialog() {
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        int margin = dp(8);
        // The padding keeps both blocks 8dp away from the screen edges and from each other's outer
        // bounds.
        root.setPadding(margin, margin, margin, margin);

        itemLayout = new LinearLayout(context);
        itemLayout.setOrientation(LinearLayout.VERTICAL);
        itemLayout.setBackground(roundedWhite());
        GradientDrawable divider = new GradientDrawable();
        divider.setColor(0xFFE5E5E5);
        // A divider height of 1 gives a one-pixel line. SHOW_DIVIDER_MIDDLE draws it only between
        // rows, never above the first row or below the last.
        divider.setSize(0, 1);
        itemLayout.setDividerDrawable(divider);
        itemLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        root.addView(itemLayout);

        // The cancel row gets its own rounded background and sits 8dp below the options, 50dp tall
        // like the option rows.
        TextView cancel = createItem("取消", 0xFF037BFF);
        cancel.setBackground(roundedWhite());
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel only closes the menu; no listener is notified.
                dialog.dismiss();
            }
        });
        LinearLayout.LayoutParams cancelParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, dp(50));
        cancelParams.topMargin = margin;
        root.addView(cancel, cancelParams);

        dialog = new Dialog(context, R.style.dialog_style);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        // Bottom gravity, full width and wrapped height pin the sheet to the bottom edge and size
        // it to its rows.
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setWindowAnimations(R.style.SelectCancelDialogAnim);
        return this;
    }

    public ActionSheetDialog setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        return this;
    }

    public ActionSheetDialog setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    public ActionSheetDialog addItem(String text, SheetItemColor color, final OnItemClickListener listener) {
        // Numbered from the current row count: the first row added gets 1, the second gets 2.
        // Dividers are drawn, not added as children, so they don't shift the count.
        final int which = itemLayout.getChildCount() + 1;
        TextView item = createItem(text, color.color);
        item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The listener runs after dismiss. A null listener fails only when its row is
                // tapped.
                listener.onItemClick(which);
            }
        });
        itemLayout.addView(item, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(50)));
        return this;
    }

    public void show() {
        dialog.show();
    }

    private TextView createItem(String text, int color) {
        TextView item = new TextView(context);
        item.setText(text);
        item.setTextColor(color);
        item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        item.setGravity(Gravity.CENTER);
        return item;
    }

    private GradientDrawable roundedWhite() {
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(dp(10));
        return bg;
    }

    private int dp(int value) {
        // Rounds to the nearest pixel: 10dp at density 2.75 is 27.5, and adding 0.5 gives 28.
        return (int) (value * density + 0.5f);
    }
}
