/*
 * Shows a web page, whose address arrives as the "url" extra, in a progress-aware WebView.
 * initView configures the WebView and sets the title, using a fixed label when no title extra is
 * given. setupViews then loads the address, and the back key steps through the page history before
 * it leaves the screen.
 */
package com.elrivia.baiyaohealth.ui.casehistory;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.webkit.WebSettings;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.elrivia.baiyaohealth.R;
import com.elrivia.baiyaohealth.base.BaseTitleBarActivity;
import com.elrivia.baiyaohealth.widget.ProgressWebView;

/**
 * 报告查询网页（extra "url"，可选 "title"）。webView 由 QueryReportWebViewActivity_ViewBinding 绑定。
 * 当前没有页面打开它。
 */
public class QueryReportWebViewActivity extends BaseTitleBarActivity {

    @BindView(R.id.reportWebView)
    ProgressWebView webView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_query_report_webview;
    }

    @Override
    protected void initView() {
        String title = getIntent().getStringExtra("title");
        setTitleOnly(TextUtils.isEmpty(title) ? "报告查询" : title);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Wide viewport plus overview mode scale pages that are laid out for desktop widths down
        // to the screen width.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // With a WebViewClient set, followed links open inside this WebView rather than in an
        // external browser.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new ProgressWebView.ProgressWebChromeClient());
    }

    @Override
    protected void setupViews() {
        String url = getIntent().getStringExtra("url");
        // A missing or empty url leaves the page blank.
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 返回键先退网页历史，到首页再关闭
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
