// Stand-in for the Blink WebRTC engine (not served; a plain in-memory engine on this device):
// engine tracing. Once enabled, the engine logs what it does to logcat (the only path it supports,
// "logcat:").
package com.blink;

import android.util.Log;

import java.util.EnumSet;

public final class Logging {
    private static volatile boolean tracing;

    private Logging() {
    }

    public enum TraceLevel {
        TRACE_NONE, TRACE_DEFAULT, TRACE_ALL
    }

    public static void enableTracing(String path, EnumSet<TraceLevel> levels) {
        tracing = !levels.contains(TraceLevel.TRACE_NONE);
    }

    static void d(String tag, String msg) {
        if (tracing) Log.d(tag, msg);
    }
}
