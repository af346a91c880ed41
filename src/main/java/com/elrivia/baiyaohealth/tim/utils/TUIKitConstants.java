package com.elrivia.baiyaohealth.tim.utils;

/**
 * Constants for the call signaling JSON (see CallModel).
 */
public class TUIKitConstants {
    /** 通话信令 JSON 的版本 */
    public static final int version = 4;
}
