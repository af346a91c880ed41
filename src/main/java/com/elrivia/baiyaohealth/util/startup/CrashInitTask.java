package com.elrivia.baiyaohealth.util.startup;

import com.elrivia.baiyaohealth.AppContext;
import com.elrivia.baiyaohealth.R;
import com.elrivia.baiyaohealth.util.startup.StartupTask;

/**
 * 电子签章 SDK 初始化及样式配置
 */

public class CrashInitTask extends StartupTask {

    /**
     * The SDK receives the application context first. The style object is then filled in
     * completely and handed over in one final call.
     */
    @Override
    public void run() {
        AppContext app = AppContext.getInstance();
        cn.talreno.esign.tsignsdk2.b_2.e().a(app.getApplicationContext());
        configureSignSdk();
    }

    private void configureSignSdk() {

        cn.talreno.esign.tsignsdk2.b.a_2 style = new cn.talreno.esign.tsignsdk2.b.a_2();
        style.a(R.color.white);
        style.b(R.color.black);
        style.c(R.string.sign_title);
        style.a("签章采集");
        style.a(cn.talreno.esign.tsignsdk2.c.a_2.center);
        style.a().add(cn.talreno.network.b.a_2.Black);
        cn.talreno.esign.tsignsdk2.b.b_2 buttonIcons = new cn.talreno.esign.tsignsdk2.b.b_2();
        buttonIcons.a(R.drawable.tsign_quick_sign_dialog_cancel);
        buttonIcons.b(R.drawable.tsign_quick_sign_dialog_full_screen);
        buttonIcons.c(R.drawable.tsign_quick_sign_dialog_clear);
        buttonIcons.d(R.drawable.tsign_quick_sign_dialog_confirm);
        style.a(buttonIcons);
        cn.talreno.esign.tsignsdk2.b_2.e().a(style);
    }


}
