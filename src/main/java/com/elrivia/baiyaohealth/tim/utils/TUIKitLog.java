/*
 * Wraps QLog's static logging calls and puts the fixed "TUIKit-" prefix on every tag, so all these
 * log lines share one tag prefix.
 */
package com.elrivia.baiyaohealth.tim.utils;

import com.tencent.imsdk.log.QLog;

public class TUIKitLog extends QLog {

    private static final String PRE = "TUIKit-";

    private static String mixTag(String tag) {
        return PRE + tag;
    }

    public static void v(String tag, String msg) {
        QLog.v(mixTag(tag), msg);
    }

    public static void d(String tag, String msg) {
        QLog.d(mixTag(tag), msg);
    }

    public static void i(String tag, String msg) {
        QLog.i(mixTag(tag), msg);
    }

    public static void w(String tag, String msg) {
        QLog.w(mixTag(tag), msg);
    }

    /**
     * The throwable's message is appended straight onto msg with no separator, and e must not be
     * null because getMessage() is called on it.
     */
    public static void w(String tag, String msg, Throwable e) {
        QLog.w(mixTag(tag), msg + e.getMessage());
    }

    public static void e(String tag, String msg) {
        QLog.e(mixTag(tag), msg);
    }

}
