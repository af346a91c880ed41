/*
 * Holds the SDKAppID and TUIKit configuration in process-wide static fields. init overwrites both,
 * so settings written through getConfigs before init survive only if init receives that same
 * object. getSdkAppId returns 0 until init runs.
 */
package com.elrivia.baiyaohealth.tim;

import android.content.Context;

import com.elrivia.baiyaohealth.tim.config.TUIKitConfigs;

/**
 * TUIKit 入口：保存腾讯云 SDKAppID 和配置（没有 IM 服务器，IM 登录不在这里）
 */
public class TUIKit {
    private static int sSdkAppId;
    private static TUIKitConfigs sConfigs;

    public static void init(Context context, int sdkAppId, TUIKitConfigs configs) {
        sSdkAppId = sdkAppId;
        sConfigs = configs;
    }

    /** init 之前也可取，用于先写入配置 */
    public static TUIKitConfigs getConfigs() {
        if (sConfigs == null) {
            sConfigs = TUIKitConfigs.getConfigs();
        }
        return sConfigs;
    }

    public static int getSdkAppId() {
        return sSdkAppId;
    }
}
