/*
 * Shows a patient's offline hospital visit record as a web page in a ProgressWebView, loaded from
 * a URL passed in the launching intent. start puts the URL under "offlineUrl". setupViews reads it
 * and either configures and loads the web view or, if the URL is empty, shows the empty view. Load
 * errors reported to the WebViewClient swap the page for the empty view. That view's refresh
 * button shows the web view again and reloads it, and its back button closes the screen. Before
 * the first load all cookies are cleared and an H5Bridge is exposed to page scripts; onDestroy
 * tears the web view down.
 */
package com.elrivia.baiyaohealth.ui.casehistory;

import android.content.Context;
import android.content.Intent;
import android.net.http.SslError;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elrivia.baiyaohealth.R;
import com.elrivia.baiyaohealth.base.BaseTitleBarActivity;
import com.elrivia.baiyaohealth.util.H5Bridge;
import com.elrivia.baiyaohealth.widget.ProgressWebView;

/**
 * 患者线下就诊病历详情页
 */

public class HospitalCaseDetailActivity extends BaseTitleBarActivity implements ProgressWebView.WebViewLoadListener {
    /**
     * Shown in place of the web view when there is no URL or a load fails; showEmptyView and
     * reloadPage switch between the two so only one is visible at a time.
     */
    @BindView(R.id.emptyView)
    LinearLayout commonEmptyView;
    @BindView(R.id.btn_refresh)
    TextView btn_refresh;
    @BindView(R.id.btn_backhome)
    TextView btn_backhome;
    @BindView(R.id.webView)
    ProgressWebView webView;
    /**
     * Read once in setupViews; reloadPage does not use it and reloads whatever page the web view
     * already holds.
     */
    private String url;
    /**
     * Kept for the life of the screen and registered with the page under the name "ynbyAndroid".
     */
    private H5Bridge jsBridge;

    /**
     * The extra key must match the one setupViews reads, or the screen opens straight into the
     * empty view.
     */
    public static void start(Context context, String url) {
        Intent starter = new Intent();
        starter.setClass(context, HospitalCaseDetailActivity.class);
        starter.putExtra("offlineUrl", url);
        context.startActivity(starter);
    }

    @Override
    protected void setupViews() {
        url = getIntent().getStringExtra("offlineUrl");
        // Null and empty strings both take the empty-view path, so in that case the web view is
        // never configured or loaded.
        if (!TextUtils.isEmpty(url)) {
            setupWebView(url);
        } else {
            showEmptyView();
        }
    }

    @OnClick({R.id.btn_refresh, R.id.btn_backhome})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_refresh:
                reloadPage();
                break;
            case R.id.btn_backhome:
                finish();
                break;
        }
    }

    /**
     * Used by the refresh button after an error: it makes the web view visible again before
     * reloading, so a successful reload is not hidden behind the empty view.
     */
    private void reloadPage() {
        webView.setVisibility(View.VISIBLE);
        commonEmptyView.setVisibility(View.GONE);
        webView.reload();
    }


    /**
     * 初始化 webview 配置
     */
    private void setupWebView(String targetUrl) {
        // The base head is hidden only when a page is shown; the empty-view path keeps the title
        // set in initView.
        setHeadVisibility(View.GONE);
        webView.setVisibility(View.VISIBLE);
        commonEmptyView.setVisibility(View.GONE);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setDomStorageEnabled(true);
        // A wide viewport combined with overview mode lays the page out at its own width and then
        // zooms it out to fit the screen.
        webSettings.setUseWideViewPort(true);//设置此属性，可任意比例缩放
        webSettings.setSupportZoom(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setLoadWithOverviewMode(true);
        // With the app cache off and LOAD_NO_CACHE, every load and every refresh fetches from the
        // network rather than from a stored copy.
        webSettings.setAppCacheEnabled(false);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // This form of the callback reports any resource, not only the main page, so one
                // failed sub-resource hides the whole page.
                super.onReceivedError(view, request, error);
                showEmptyView();
            }

            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                // Example: a 404 for a subframe's /favicon.ico is ignored, but a 404 for the main
                // page or for any other resource shows the empty view.
                if (request.isForMainFrame() || !request.getUrl().getPath().endsWith("/favicon.ico")) {
                    showEmptyView();
                }
                super.onReceivedHttpError(view, request, errorResponse);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // This is the older callback form and gets the same empty-view handling.
                super.onReceivedError(view, errorCode, description, failingUrl);
                showEmptyView();
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any certificate error cancels that load instead of going on. This callback does
                // not show the empty view.
                handler.cancel();
            }
        });
        webView.setWebChromeClient(new ProgressWebView.ProgressWebChromeClient());
        // Load events come back to this activity, whose listener method is onAddFooterClick.
        webView.setOnWebViewLoadListener(this);
        jsBridge = new H5Bridge(this, webView);
        // The bridge is added before loadUrl so the object already exists when the first page
        // loads. Scripts reach it as window.ynbyAndroid.
        webView.addJavascriptInterface(jsBridge, "ynbyAndroid");
        // Cookies are wiped before the first load, so the page starts with none left from earlier
        // visits.
        syncCookies();
        webView.loadUrl(targetUrl);

    }

    /**
     * Despite its name, this method enables cookies, clears every stored cookie through
     * clearCookies, and then persists the cleared state. Below API 21, CookieSyncManager must be
     * created before its getInstance is used in the sync calls.
     */
    private void syncCookies() {
        if (Build.VERSION.SDK_INT < 21) {
            CookieSyncManager.createInstance(this);
        }

        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);

        clearCookies(cookieManager);

        if (Build.VERSION.SDK_INT >= 21) {
            cookieManager.flush();
        } else {
            CookieSyncManager.getInstance().sync();
        }
    }

    /**
     * Removes session cookies and then all cookies, choosing the pre-21 or 21+ API, and writes the
     * change to storage. removeSessionCookies(null) runs without a completion callback.
     */
    public void clearCookies(CookieManager cookieManager) {
        if (Build.VERSION.SDK_INT < 21) {
            cookieManager.removeSessionCookie();
        } else {
            cookieManager.removeSessionCookies(null);
        }
        cookieManager.removeAllCookie();
        if (Build.VERSION.SDK_INT < 21) {
            CookieSyncManager.getInstance().sync();
        } else {
            CookieManager.getInstance().flush();
        }
    }

    /**
     * 返回键优先在网页内后退，无法后退时按默认处理
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes back only while the web view has history; otherwise the base class handles the
        // key.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * This hook from ProgressWebView's listener does nothing on this screen.
     */
    @Override
    public void onAddFooterClick() {

    }


    /**
     * Called from setupViews and from every error callback of the WebViewClient.
     */
    private void showEmptyView() {
        webView.setVisibility(View.GONE);
        commonEmptyView.setVisibility(View.VISIBLE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hospital_case_detail;
    }

    @Override
    protected void initView() {
        setTitleOnly("线下就诊");
    }

    @Override
    protected void onDestroy() {
        // Both clients are detached first so that no error callback can touch the views during
        // teardown. Then scripts are disabled, the cache is cleared including disk files, and the
        // view is destroyed. Nulling the field makes a second pass skip this block.
        if (webView != null) {
            webView.setWebChromeClient(null);
            webView.setWebViewClient(null);
            webView.getSettings().setJavaScriptEnabled(false);
            webView.clearCache(true);
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }
}
