/*
 * Loads the page at the netUrl intent extra into a WebView with the title bar hidden, and shows
 * loading progress in a progress bar. JavaScript, file access and pinch zoom are enabled, and the
 * page is laid out wide and scaled to fit the screen. ProgressChromeClient moves the bar as the
 * page loads and hides it at 100.
 */
package com.elrivia.baiyaohealth.ui.casehistory;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.elrivia.baiyaohealth.R;
import com.elrivia.baiyaohealth.base.BaseTitleBarActivity;

public class CaseWebviewActivity extends BaseTitleBarActivity {

    @BindView(R.id.wv_protocol)
    WebView wvProtocol;

    @BindView(R.id.web_progressBar)
    ProgressBar webProgressBar;

    @Override
    protected int getLayoutId() {
        return R.layout.user_protocol_layout;
    }

    @Override
    protected void initView() {
        getIntent().getStringExtra("hospitalName");
        setHeadVisibility(View.GONE);

        WebSettings webSettings = wvProtocol.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setUseWideViewPort(true);//设置此属性，可任意比例缩放
        // SINGLE_COLUMN asks the WebView to fit content into one column of screen width.
        wvProtocol.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        wvProtocol.getSettings().setDisplayZoomControls(false);
        webSettings.setAllowFileAccess(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setSupportZoom(true);
        webSettings.setLoadWithOverviewMode(true);//缩放至屏幕大小

        // A plain WebViewClient keeps clicked links loading inside this WebView instead of handing
        // them to an external browser.
        wvProtocol.setWebViewClient(new WebViewClient());
        wvProtocol.setWebChromeClient(new ProgressChromeClient());


        String CASE_HISTORY = getIntent().getStringExtra("netUrl");

        wvProtocol.loadUrl(CASE_HISTORY);
    }

    @Override
    protected void setupViews() {

    }

    /**
     * Declared as an inner class so it can reach webProgressBar. For example, progress 40 shows
     * the bar at 40, and progress 100 hides it.
     */
    public class ProgressChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            webProgressBar.setProgress(newProgress);

            if(newProgress == 100){
                webProgressBar.setVisibility(View.GONE);
            }else{
                webProgressBar.setVisibility(View.VISIBLE);
                webProgressBar.setProgress(newProgress);
            }
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
        }
    }


}
