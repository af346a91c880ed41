/*
 * Holds a global flag and two double-precision helpers for video size arithmetic.
 */
package com.taldato.bailingvideo.engine.common.util;

/** 视频尺寸计算用的数学工具与小流开关 */
public class MathUtils {
    /** 是否创建小流（peerId + "_tiny"） */
    public static boolean tinyStreamEnabled = false;

    /** a / b */
    public static double ratio(double a, double b) {
        // Double division, so a b of 0 yields infinity or NaN rather than an exception.
        return a / b;
    }

    /** 向上取整，例如 8.25 -> 9.0 */
    public static double roundUp(double value) {
        return Math.ceil(value);
    }
}
