/*
 * Hosts an H5 page in a WebView after first fetching a member cookie from the server. Launch
 * extras supply the page URL, title and patient details, and setupViews either configures the
 * WebView or shows the empty view when no URL was given. loadWithCookies clears old cookies, calls
 * the community-token API, writes the returned cookie and the patient cookies for the page URL,
 * and only then loads it. Report links and links to other origins are handed to an external
 * browser, while pages on the same origin receive the stored token and phone through localStorage
 * once they finish loading.
 */
package com.elrivia.baiyaohealth.ui.webview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elrivia.baiyaohealth.AppContext;
import com.elrivia.baiyaohealth.R;
import com.elrivia.baiyaohealth.api.ApiCallback;
import com.elrivia.baiyaohealth.api.DoctorApi;
import com.elrivia.baiyaohealth.base.BaseTitleBarActivity;
import com.elrivia.baiyaohealth.model.MemberCookieBean;
import com.elrivia.baiyaohealth.model.MyResponse;
import com.elrivia.baiyaohealth.util.DialogHelper;
import com.elrivia.baiyaohealth.util.H5Bridge;
import com.elrivia.baiyaohealth.util.SpUtil;
import com.elrivia.baiyaohealth.util.ToastUtil;
import com.elrivia.baiyaohealth.widget.ProgressWebView;
import com.lzy.okgo.model.Response;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class CommonWebViewActivity extends BaseTitleBarActivity implements ProgressWebView.WebViewLoadListener{
    @BindView(R.id.webView)
    ProgressWebView webView;
    @BindView(R.id.emptyView)
    LinearLayout commonEmptyView;
    @BindView(R.id.btn_refresh)
    TextView btn_refresh;
    @BindView(R.id.btn_backhome)
    TextView btn_backhome;

    /**
     * Page URL from the launch intent; it is also the origin that isOfflineOrigin compares against
     * and the URL every cookie is set for.
     */
    private String offlineUrl;
    private String logTag="OfflineConsultation";
    private H5Bridge jsBridge;
    private String idCode;
    private String patientName;
    private String memberId;

    /**
     * The extras are read back by key in setupViews and initWebView, so these key strings must
     * match those reads.
     */
    public static void start(Context context, String h5_url, String title, String idCode, String patientName,String memberId){
        Intent intent=new Intent();
        intent.setClass(context,CommonWebViewActivity.class);
        intent.putExtra("offlineUrl",h5_url);
        intent.putExtra("title",title);
        intent.putExtra("idCode",idCode);
        intent.putExtra("patientName",patientName);
        intent.putExtra("memberId",memberId);
        context.startActivity(intent);
    }
    @Override
    protected void setupViews() {
        offlineUrl=getIntent().getStringExtra("offlineUrl");
        idCode=getIntent().getStringExtra("idCode");
        patientName=getIntent().getStringExtra("patientName");
        memberId=getIntent().getStringExtra("memberId");

        Log.i(logTag, "H5加载的网址: "+offlineUrl);
        // A null or empty URL skips all WebView setup, including the JS bridge and the cookie
        // request, and leaves only the empty view.
        if(!TextUtils.isEmpty(offlineUrl)){
            initWebView();
        }else{
            showEmptyView();
        }
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_webview_layout;
    }
    @Override
    protected void initView() {

    }
    @OnClick({R.id.btn_refresh, R.id.btn_backhome})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_backhome:
                finish();
                break;
            case R.id.btn_refresh:
                reloadPage();
                break;
        }
    }

    /**
     * Undoes showEmptyView before reloading so the retried page is visible; the refresh button is
     * the caller.
     */
    private void reloadPage(){
        webView.setVisibility(View.VISIBLE);
        commonEmptyView.setVisibility(View.GONE);
        webView.reload();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView(){
        String title=getIntent().getStringExtra("title");
        // An empty title hides the whole title bar rather than showing a blank one.
        if(!TextUtils.isEmpty(title)){
            setHeadVisibility(View.VISIBLE);
            setTitleOnly(title);
        }else{
            setHeadVisibility(View.GONE);
        }
        webView.setVisibility(View.VISIBLE);
        commonEmptyView.setVisibility(View.GONE);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setSupportZoom(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        //设置加载html页面的缩放至页面大小
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setAppCacheEnabled(true);
        //和安卓5.0以上混合模式相关，加载https中包含http的图片
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Compatibility mode lets an HTTPS page load some HTTP subresources such as images.
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, final String url) {
                // Report detail links never load inside the WebView: the user confirms a dialog
                // and the URL goes to an external browser, and cancelling does nothing. Every
                // branch returns true, so this method always decides the navigation itself.
                if(url.contains("report/tjReportDetail")){
                    Log.i(logTag, "shouldOverrideUrlLoading: "+url);
                    DialogHelper.getInstance().showWarmTipDialog(CommonWebViewActivity.this, "取消", "确定","下载报告",
                            "体检报告为pdf文件，部分机型需要将体检报告下载到手机查看。"
                            , new DialogHelper.ChoiceCallback() {
                                @Override
                                public void onConfirm() {
                                    openInBrowser(url);
                                }
                                @Override
                                public void onCancel() {
                                }
                            });
                    return true;
                }else if(!isOfflineOrigin(url)){
                    openInBrowser(url);
                    return true;
                }else{
                    view.loadUrl(url);
                    return true;
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Only pages on the same scheme, host and port as offlineUrl receive the token and
                // phone.
                if (!isOfflineOrigin(url)) {
                    return;
                }
                String phone = (String) SpUtil.get(getApplicationContext(), "userPhone", "");
                String token = AppContext.getInstance().getPreference("token");
                // values are quoted as JS string literals so they cannot break out of the script
                webView.evaluateJavascript("window.localStorage.setItem('canteen-token',"+JSONObject.quote(String.valueOf(token))+");",null);
                webView.evaluateJavascript("window.localStorage.setItem('canteen-phone',"+JSONObject.quote(String.valueOf(phone))+");",null);
            }
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                Log.i(logTag, "onReceivedHttpError: ");
                // A failed favicon request from a subresource is only logged, a main-frame HTTP
                // error replaces the page with the empty view, and other subresource errors are
                // ignored.
                if (!request.isForMainFrame()
                        && request.getUrl().getPath().endsWith("/favicon.ico"))
                {
                    Log.e(logTag, "favicon.ico 请求错误"
                            +errorResponse.getStatusCode()
                            + errorResponse.getReasonPhrase());
                } else if (request.isForMainFrame()) {
                    showEmptyView();
                }
                super.onReceivedHttpError(view, request, errorResponse);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                Log.i(logTag, "onReceivedError: ");
                showEmptyView();
            }

            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                // Cancelling refuses to continue on any certificate error, so that load fails
                // instead of proceeding.
                sslErrorHandler.cancel();
                Log.i(logTag, "onReceivedSslError: ");
            }
        });
        webView.setWebChromeClient(new ProgressWebView.ProgressWebChromeClient());
        webView.setOnWebViewLoadListener(this);

        // The bridge is registered under the name the page scripts call, before the first load, so
        // it is present when the page runs.
        jsBridge=new H5Bridge(this, webView);
        webView.addJavascriptInterface(jsBridge,"ynbyAndroid");
        // The page is not loaded here; loading waits until the cookie request succeeds.
        loadWithCookies();
    }

    private boolean isOfflineOrigin(String url) {
        if (url == null || offlineUrl == null) {
            return false;
        }
        Uri page = Uri.parse(url);
        Uri base = Uri.parse(offlineUrl);
        return page.getHost() != null && page.getHost().equalsIgnoreCase(base.getHost())
                && page.getScheme() != null && page.getScheme().equalsIgnoreCase(base.getScheme())
                && page.getPort() == base.getPort();
    }

    /**
     * Shows a chooser over the apps that handle ACTION_VIEW for the URL; when none resolves, a
     * toast is shown instead.
     */
    public void openInBrowser(String url) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);

        intent.setData(Uri.parse(url));
        if (intent.resolveActivity(getPackageManager()) != null) {
            intent.resolveActivity(getPackageManager());
            startActivity(Intent.createChooser(intent, "请选择浏览器"));
        } else {
            ToastUtil.showCenterToast("手机需要安装QQ浏览器");
        }
    }

    private void loadWithCookies(){
        // On API below 21 the sync manager is created first, because clearCookies and onSuccess
        // call CookieSyncManager.getInstance().
        if (Build.VERSION.SDK_INT < 21) CookieSyncManager.createInstance(this);
        final CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        // Cookies are cleared before the request, so earlier session cookies are gone even when no
        // success arrives; within this callback only onSuccess loads the page.
        clearCookies(cookieManager);

        ApiCallback callback = new ApiCallback<MyResponse<MemberCookieBean>>() {
            @Override
            public void onFinish() {

            }

            @Override
            public void onSuccess(Response<MyResponse<MemberCookieBean>> response) {
                MemberCookieBean bean = response.body().data;
                // The server cookie is set only when both name and value are non-empty; for
                // example, name sid and value abc give "sid=abc".
                if (!TextUtils.isEmpty(bean.getH5CookieName()) && !TextUtils.isEmpty(bean.getH5CookieValue())) {
                    String cookie =  bean.getH5CookieName() + "=" + bean.getH5CookieValue();
                    cookieManager.setCookie(offlineUrl, cookie);
                }
                //问诊参数设置
                if (!TextUtils.isEmpty(idCode) && !TextUtils.isEmpty(patientName)) {
                    StringBuilder cookieStr = new StringBuilder();
                    String idCookie = cookieStr
                            .append(String.format("canteen-idCode=%s", idCode))
                            .toString();
                    cookieStr = new StringBuilder();
                    try {
                        cookieStr.append(String.format("canteen-patientName=%s", URLEncoder.encode(patientName, "UTF-8")));
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    String nameCookie = cookieStr.toString();
                    cookieManager.setCookie(offlineUrl, idCookie);
                    cookieManager.setCookie(offlineUrl, nameCookie);
                }

                // Persisting the cookies before loadUrl makes the first page request carry them.
                if (Build.VERSION.SDK_INT >= 21)  cookieManager.flush();
                else  CookieSyncManager.getInstance().sync();

                // The null check covers a response that arrives after onDestroy has cleared
                // webView.
                if (webView != null) webView.loadUrl(offlineUrl);
            }
        };

        // The response comes back asynchronously through the callback, and onSuccess does the page
        // load.
        DoctorApi.getCommunityToken(memberId, callback);
    }

    @SuppressWarnings("deprecation")
    public void clearCookies(CookieManager cookieManager) {
        if (Build.VERSION.SDK_INT < 21) cookieManager.removeSessionCookie();
        else cookieManager.removeSessionCookies(null);
        cookieManager.removeAllCookie();
        if (Build.VERSION.SDK_INT < 21) CookieSyncManager.getInstance().sync();
        else  CookieManager.getInstance().flush();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back steps through the WebView history first; only when there is none left does the
        // activity handle the key.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onAddFooterClick() {

    }
    /**
     * Swaps the WebView for the empty view, which offers the refresh and back-home buttons.
     */
    private void showEmptyView(){
        webView.setVisibility(View.GONE);
        commonEmptyView.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        // Clients are detached and JavaScript disabled before destroy so no callbacks reach this
        // activity during teardown; nulling webView lets the cookie callback detect destruction.
        if(webView!=null){
            webView.setWebChromeClient(null);
            webView.setWebViewClient(null);
            webView.getSettings().setJavaScriptEnabled(false);
            webView.destroy();
            webView=null;
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
