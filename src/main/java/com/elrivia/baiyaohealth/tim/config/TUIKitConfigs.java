/*
 * Lazily created process-wide singleton that owns one GeneralConfig instance, which
 * setGeneralConfig can replace.
 */
package com.elrivia.baiyaohealth.tim.config;

/**
 * TUIKit 配置（单例）
 */
public class TUIKitConfigs {
    private static TUIKitConfigs sConfigs;
    private GeneralConfig generalConfig = new GeneralConfig();

    /**
     * synchronized so concurrent first calls cannot each create a separate instance.
     */
    public static synchronized TUIKitConfigs getConfigs() {
        if (sConfigs == null) {
            sConfigs = new TUIKitConfigs();
        }
        return sConfigs;
    }

    public GeneralConfig getGeneralConfig() {
        return generalConfig;
    }

    public void setGeneralConfig(GeneralConfig generalConfig) {
        this.generalConfig = generalConfig;
    }
}
