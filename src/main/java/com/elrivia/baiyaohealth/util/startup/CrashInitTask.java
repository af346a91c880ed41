/*
 * Initialises the quick-sign e-signature SDK with the application context and then installs a
 * custom signing-page style. run calls init before configureSignSdk, so the style is applied to
 * the manager singleton only after it has been set up. The style uses a white main colour, black
 * text, a centred title, the black pen colour and four custom button icons.
 */
package com.elrivia.baiyaohealth.util.startup;

import com.elrivia.baiyaohealth.AppContext;
import com.elrivia.baiyaohealth.R;
import com.elrivia.baiyaohealth.util.startup.StartupTask;

/**
 * 电子签章 SDK 初始化及样式配置
 */

public class CrashInitTask extends StartupTask {

    @Override
    public void run() {
        AppContext app = AppContext.getInstance();
        cn.talreno.esign.tsignsdk2.QuickSignManager.getInstance().init(app.getApplicationContext());
        configureSignSdk();
    }

    private void configureSignSdk() {

        cn.talreno.esign.tsignsdk2.style.SignPageStyle style = new cn.talreno.esign.tsignsdk2.style.SignPageStyle();
        // Colours, title and icons are passed as resource ids, and the title also gets a literal
        // text.
        style.setMainColor(R.color.white);
        style.setTextColor(R.color.black);
        style.setTitleResId(R.string.sign_title);
        style.setTitleText("签章采集");
        style.setAlignment(cn.talreno.esign.tsignsdk2.enums.Alignment.center);
        // Appends black to the list returned by getItems instead of replacing that list.
        style.getItems().add(cn.talreno.network.model.PenColor.Black);
        cn.talreno.esign.tsignsdk2.style.ButtonIcons buttonIcons = new cn.talreno.esign.tsignsdk2.style.ButtonIcons();
        buttonIcons.setCancelIcon(R.drawable.tsign_quick_sign_dialog_cancel);
        buttonIcons.setFullScreenIcon(R.drawable.tsign_quick_sign_dialog_full_screen);
        buttonIcons.setClearIcon(R.drawable.tsign_quick_sign_dialog_clear);
        buttonIcons.setConfirmIcon(R.drawable.tsign_quick_sign_dialog_confirm);
        style.setButtonIcons(buttonIcons);
        cn.talreno.esign.tsignsdk2.QuickSignManager.getInstance().setStyle(style);
    }


}
