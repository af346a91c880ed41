/*
 * Holds engine configuration as static, mutable state: a Config instance for audio and video
 * values, and static fields in Settings for connection options. Any code can read or change these
 * at any time, and a change applies to the whole process.
 */
package com.taldato.bailingvideo.engine.context;

import com.taldato.bailingvideo.common.UserMode;

/** 引擎的全局配置 */
public class EngineContext {

    /** 音视频参数 */
    public static class Config {
        public boolean encryptionEnabled = false;
        public int videoWidth = 480;
        public int videoHeight = 640;
        public int videoFps = 15;
        public boolean videoMuted = false;
    }

    /**
     * One shared Config; replacing or mutating it affects every reader.
     */
    public static Config config = new Config();

    /** 连接参数 */
    public static class Settings {
        public static boolean dtlsSrtpKeyAgreement = true;
        /** "0" 时使用 TURN 中继 */
        public static String turnEnabled = "0";
        /** 外部加密文件路径，为空时不加密 */
        public static String externalEncryptFile;
        public static boolean factoryOption = false;
        public static UserMode userMode = UserMode.Blink_User_Normal;
        public static String preferredCodec = "VP8";
        public static int maxBitrate = 1000;
        public static int minBitrate = 200;
    }
}
