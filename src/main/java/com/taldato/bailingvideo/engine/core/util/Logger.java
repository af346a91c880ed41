/*
 * Static wrappers over Android's Log at four levels, each with a tag supplied by the caller.
 */
package com.taldato.bailingvideo.engine.core.util;

import android.util.Log;

/** 引擎内核日志，输出到 logcat */
public class Logger {

    public static void info(String tag, String msg) {
        // A null message is logged as the text null instead of reaching Log as null.
        Log.i(tag, String.valueOf(msg));
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void warn(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
    }

    public static void error(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
