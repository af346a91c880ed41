/*
 * Styles the status bar in one of two ways: a solid color from a resource, or transparent with the
 * layout drawn behind it. Both methods add FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS, which
 * setStatusBarColor needs in order to take effect.
 */
package com.elrivia.baiyaohealth.util;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.support.annotation.ColorRes;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.ColorUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * 状态栏着色 / 透明。
 */
public class StatusBarUtil {

    /** 状态栏设为给定颜色；浅色背景时（API 23+）改用深色图标，以免白底白字 */
    public static void setStatusBarColor(Activity activity, @ColorRes int colorRes) {
        Window window = activity.getWindow();
        int color = ContextCompat.getColor(activity, colorRes);
        // The translucent flag is cleared because a translucent status bar ignores the color set
        // below.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
        // A luminance above 0.5 counts as light: white (1.0) switches the icons to dark, while a
        // mid-tone blue keeps light icons.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && ColorUtils.calculateLuminance(color) > 0.5) {
            View decor = window.getDecorView();
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    /** 内容延伸到状态栏下方，状态栏透明 */
    public static void setTranslucent(Activity activity) {
        Window window = activity.getWindow();
        // This replaces all existing UI visibility flags instead of adding to them, so a
        // light-status-bar flag set earlier is dropped.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
    }
}
