// Stand-in for RongCloud IMKit 2.x (not served): small view helpers for the kit's code-built layouts.
package io.rong.imkit.utilities;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;

public class RongUtils {

    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** 圆角纯色背景，用作消息气泡和未读角标 */
    public static GradientDrawable roundRect(Context context, int color, float radiusDp) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadius(dip2px(context, radiusDp));
        return drawable;
    }
}
