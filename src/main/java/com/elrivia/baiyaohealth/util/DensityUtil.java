/*
 * Converts dp to pixels with round-half-up, and reads the screen width, status bar height and
 * external storage state. getStatusBarHeight is the only instance method and is reached through
 * the shared singleton.
 */
package com.elrivia.baiyaohealth.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Environment;

/**
 * dp / px 换算与屏幕信息。dp2px、dip2px、dipToPx 是调用方用的同一换算的不同名字。
 */
public class DensityUtil {

    private static final DensityUtil INSTANCE = new DensityUtil();

    public static DensityUtil getInstance() {
        return INSTANCE;
    }

    public static int dp2px(Context context, float dp) {
        // Adding 0.5 before truncation rounds positive results to the nearest pixel: 3dp at
        // density 1.5 is 4.5, which becomes 5.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dip2px(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int dipToPx(Context context, float dp) {
        return dp2px(context, dp);
    }

    /** 无 Context 时按系统显示密度换算 */
    public static int dp2px(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static boolean hasSdCard() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    public int getStatusBarHeight(Activity activity) {
        Resources res = activity.getResources();
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        // Looks up the platform's status_bar_height dimension by name and returns 0 when that
        // resource is not found.
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }
}
