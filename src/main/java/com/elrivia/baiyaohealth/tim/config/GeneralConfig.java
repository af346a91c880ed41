/*
 * Mutable holder for general TUIKit settings, reached through TUIKitConfigs.getGeneralConfig. The
 * setters store values exactly as given, and getUserSig returns null while that field is
 * unassigned.
 */
package com.elrivia.baiyaohealth.tim.config;

/**
 * TUIKit 通用配置：已读回执、缓存目录、测试环境，以及登录后得到的 userSig
 */
public class GeneralConfig {
    private boolean showRead;
    private String appCacheDir;
    private boolean testEnv;
    private String userSig;

    public void setShowRead(boolean showRead) {
        this.showRead = showRead;
    }

    public void setAppCacheDir(String appCacheDir) {
        this.appCacheDir = appCacheDir;
    }

    public void setTestEnv(boolean testEnv) {
        this.testEnv = testEnv;
    }

    public String getUserSig() {
        return userSig;
    }
}
