/*
 * Two static logcat helpers: one at debug level, and one at error level that includes the
 * throwable's stack trace.
 */
package cn.talreno.network.log;

import android.util.Log;

/** 网络层日志，输出到 logcat */
public class ErrorLogger {

    public static void log(String tag, String msg) {
        // String.valueOf turns a null message into the text "null", so null is never passed to
        // Log.
        Log.d(tag, String.valueOf(msg));
    }

    public static void log(String tag, String msg, Throwable tr) {
        Log.e(tag, String.valueOf(msg), tr);
    }
}
