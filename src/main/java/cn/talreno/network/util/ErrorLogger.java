/*
 * Static logcat helpers, one at debug level and one at error level, with no throwable.
 */
package cn.talreno.network.util;

import android.util.Log;

/** 通用日志工具，输出到 logcat */
public class ErrorLogger {

    public static void log(String tag, String msg) {
        // String.valueOf prints a null message as "null" instead of passing null to Log.
        Log.d(tag, String.valueOf(msg));
    }

    public static void logError(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
