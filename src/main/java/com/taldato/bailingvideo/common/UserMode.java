/*
 * Names the two participation modes the engine settings choose between.
 */
package com.taldato.bailingvideo.common;

/** 参会身份：普通用户发送本地音视频，观察者只接收 */
public enum UserMode {
    Blink_User_Normal,
    Blink_User_Observer
}
