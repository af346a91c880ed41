/*
 * Shows either the user agreement or the privacy policy in a WebView with a progress bar, with the
 * title chosen by the integer type passed at start. initView picks the title and configures the
 * WebView. It installs a client that cancels loading on any SSL error and a chrome client that
 * drives the progress bar, then loads the given URL or, when none is given, a built-in page. The
 * two start methods differ only in whether the URL and type extras are set.
 */
package com.elrivia.baiyaohealth.login.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.http.SslError;
import android.text.TextUtils;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.elrivia.baiyaohealth.R;
import com.elrivia.baiyaohealth.base.BaseTitleBarActivity;

public class UserProtocolActivity extends BaseTitleBarActivity {


    @BindView(R.id.wv_protocol)
    WebView wvProtocol;
    @BindView(R.id.web_progressBar)
    ProgressBar webProgressBar;

    /**
     * Passes no extras, so initView sees type 0 and a null URL, which gives the agreement title
     * and the built-in page.
     */
    public static void start(Activity activity) {
        Intent intent = new Intent();
        intent.setClass(activity, UserProtocolActivity.class);
        activity.startActivity(intent);
    }
    /**
     * A type of 0 selects the agreement title and any other value selects the privacy title; url
     * may be null or empty to load the built-in page.
     */
    public static void start(Context context, String url, int type) {
        Intent intent = new Intent();
        intent.setClass(context, UserProtocolActivity.class);
        intent.putExtra("loadUrl", url);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected void setupViews() {

    }

    @Override
    protected void initView() {
        String loadUrl = getIntent().getStringExtra("loadUrl");
        if (getIntent().getIntExtra("type", 0) == 0) {
            setTitleOnly("用户协议");
        } else {
            setTitleOnly("隐私政策");
        }
        //获取WebView设置
        WebSettings settings = wvProtocol.getSettings();
        settings.setJavaScriptEnabled(true);//支持JS
        settings.setJavaScriptCanOpenWindowsAutomatically(true);//能打开新窗口

        // A wide viewport together with overview mode below makes pages that lack their own
        // viewport meta tag zoom out to fit the screen width.
        settings.setUseWideViewPort(true);

        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setDisplayZoomControls(false); //隐藏原生的缩放控件
        settings.setAllowFileAccess(true);
        // support zoom
        settings.setBuiltInZoomControls(true);
        settings.setSupportZoom(true);

        settings.setLoadWithOverviewMode(true);
        wvProtocol.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                handler.cancel();//证书错误时中止加载
            }
        });

        wvProtocol.setWebChromeClient(new ProtocolChromeClient());

        //加载web资源
        if (TextUtils.isEmpty(loadUrl)) {
            // TextUtils.isEmpty covers both a missing extra, which arrives as null, and an empty
            // string.
            wvProtocol.loadUrl("https://www.health-portal.example/wxapp/healthPrivacy.html");
        } else {
            wvProtocol.loadUrl(loadUrl);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.user_protocol_layout;
    }

    /**
     * An inner class, so it can reach wvProtocol and webProgressBar of the enclosing activity.
     */
    public class ProtocolChromeClient extends WebChromeClient {

        @Override
        public void onReceivedTitle(WebView view, String title) {
            String url = wvProtocol.getUrl();

        }

        @Override
        public void onProgressChanged(WebView view, final int newProgress) {
            //设置进度条
            webProgressBar.setProgress(newProgress);
            // At 100 the bar is hidden, and any lower value makes it visible again, so the bar
            // reappears for each later navigation inside the WebView.
            if(newProgress==100){
                webProgressBar.setVisibility(View.GONE);
            }else{
                webProgressBar.setVisibility(View.VISIBLE);
                webProgressBar.setProgress(newProgress);
            }
        }

    }
}
