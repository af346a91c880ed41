// Stand-in for the Blink WebRTC engine (not served; a plain in-memory engine on this device):
// engine tracing; a(path, levels) = enableTracing. Once enabled, the engine logs what it does to
// logcat (the only path it supports, "logcat:").
package com.blink;

import android.util.Log;

import java.util.EnumSet;

public final class Logging {
    private static volatile boolean tracing;

    private Logging() {
    }

    public enum b_2 {
        TRACE_NONE, TRACE_DEFAULT, TRACE_ALL
    }

    public static void enableTracing(String path, EnumSet<b_2> levels) {
        tracing = !levels.contains(b_2.TRACE_NONE);
    }

    public static void a(String path, EnumSet<b_2> levels) {
        enableTracing(path, levels);
    }

    static void d(String tag, String msg) {
        if (tracing) Log.d(tag, msg);
    }
}
