/*
 * Thin static wrappers over Android's Log; some take a tag and others use the fixed TAG.
 */
package com.taldato.bailingvideo.engine.common.util;

import android.util.Log;

/** 引擎日志，输出到 logcat；不带 tag 的方法使用统一的 tag */
public class Logger {
    private static final String TAG = "BailingVideo";

    public static void info(String tag, String msg) {
        // String.valueOf turns a null message into the text null before it reaches Log.
        Log.i(tag, String.valueOf(msg));
    }

    public static void info(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void error(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void warning(String msg) {
        Log.w(TAG, String.valueOf(msg));
    }
}
