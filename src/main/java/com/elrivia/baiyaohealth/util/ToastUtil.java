/*
 * Shows messages in one shared, screen-centered Toast built on the application context. A new
 * message replaces the text of the current toast instead of creating another one.
 */
package com.elrivia.baiyaohealth.util;

import android.view.Gravity;
import android.widget.Toast;

import com.elrivia.baiyaohealth.AppContext;

/**
 * 屏幕居中的 Toast；复用同一个实例，连续提示时只更新文字。
 */
public class ToastUtil {

    private static Toast toast;

    public static void showCenterToast(String msg) {
        if (toast == null) {
            toast = Toast.makeText(AppContext.getInstance(), msg, Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
        } else {
            toast.setText(msg);
        }
        toast.show();
    }
}
