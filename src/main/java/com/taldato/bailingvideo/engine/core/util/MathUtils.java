package com.taldato.bailingvideo.engine.core.util;

/** 引擎内核开关 */
public class MathUtils {
    /** 是否在 offer 中附带副视频流（小流） */
    public static boolean secondaryStreamEnabled = false;
}
