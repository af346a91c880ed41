/*
 * Initialises the TUIKit IM layer with an SDKAppID of 0 and a config whose general settings turn
 * on read receipts and use the app's internal files directory as cache. The config switches to the
 * test environment when a ysys path exists on external storage.
 */
package com.elrivia.baiyaohealth.util.startup;

import android.os.Environment;

import com.elrivia.baiyaohealth.AppContext;
import com.elrivia.baiyaohealth.tim.TUIKit;
import com.elrivia.baiyaohealth.tim.config.GeneralConfig;
import com.elrivia.baiyaohealth.tim.config.TUIKitConfigs;
import com.elrivia.baiyaohealth.util.startup.StartupTask;

import java.io.File;

/**
 * Im 初始化
 */

public class ImInitTask extends StartupTask {


    @Override
    public void run() {
        // 第二个参数为腾讯云 IM 的 SDKAppID
        TUIKit.init(AppContext.getInstance(), 0, buildTuiKitConfigs());
    }


    public TUIKitConfigs buildTuiKitConfigs() {
        GeneralConfig generalConfig = new GeneralConfig();
        generalConfig.setShowRead(true);
        generalConfig.setAppCacheDir(AppContext.getInstance().getFilesDir().getPath());
        String filePath = Environment.getExternalStorageDirectory() + "/ysys";
        File file = new File(filePath);
        // Only the existence of the path is checked, never its contents; if it is missing, the
        // test flag is left unchanged.
        if (file.exists()) {
            generalConfig.setTestEnv(true);
        }
        // The shared config object is changed in place and then returned, so run hands TUIKit its
        // own configs.
        TUIKit.getConfigs().setGeneralConfig(generalConfig);
        return TUIKit.getConfigs();
    }


}
