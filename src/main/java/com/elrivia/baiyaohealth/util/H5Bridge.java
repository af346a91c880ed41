/*
 * Exposes native methods to web pages through WebView's JavascriptInterface: a page can read the
 * login token, show a toast, go back or close the hosting activity. Methods that touch views are
 * posted to the activity's UI thread because JavaScript calls arrive on a different thread.
 */
package com.elrivia.baiyaohealth.util;

import android.app.Activity;
import android.webkit.JavascriptInterface;

import com.elrivia.baiyaohealth.AppContext;
import com.elrivia.baiyaohealth.widget.ProgressWebView;

/**
 * H5 页面调用的原生方法，以 "ynbyAndroid" 注册到 WebView（页面中 window.ynbyAndroid.xxx()）。
 * JS 回调运行在 WebView 的后台线程，涉及界面的操作切回主线程。
 */
public class H5Bridge {

    private final Activity activity;
    private final ProgressWebView webView;

    public H5Bridge(Activity activity, ProgressWebView webView) {
        this.activity = activity;
        this.webView = webView;
    }

    /** 当前登录 token，供页面请求接口 */
    @JavascriptInterface
    public String getToken() {
        // Returns the stored "token" preference unchanged, so the page gets whatever AppContext
        // returns when none is saved.
        return AppContext.getInstance().getPreference("token");
    }

    @JavascriptInterface
    public void showToast(final String msg) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUtil.showCenterToast(msg);
            }
        });
    }

    /** 页面内能后退则后退，否则关闭页面 */
    @JavascriptInterface
    public void goBack() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // canGoBack is also called inside the posted Runnable, because WebView methods
                // must run on the UI thread.
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    activity.finish();
                }
            }
        });
    }

    @JavascriptInterface
    public void closePage() {
        activity.finish();
    }
}
