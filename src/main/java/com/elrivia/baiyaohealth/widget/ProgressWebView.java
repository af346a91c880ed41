/*
 * WebView that carries a thin horizontal progress bar as a child view and keeps it pinned to the
 * visible top while scrolling. The bar only updates when ProgressWebChromeClient is installed as
 * the chrome client; that client forwards each progress value to onProgress. At 100 the bar hides
 * and the load listener fires.
 */
package com.elrivia.baiyaohealth.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.AbsoluteLayout;
import android.widget.ProgressBar;

/**
 * 顶部带加载进度条的 WebView；进度由 {@link ProgressWebChromeClient} 驱动。
 */
public class ProgressWebView extends WebView {

    /** 页面加载监听：页面加载完成（进度到 100）时回调 */
    public interface WebViewLoadListener {
        /**
         * Called from onProgress each time the progress reaches 100 or more.
         */
        void onAddFooterClick();
    }

    private final ProgressBar progressBar;
    private WebViewLoadListener loadListener;

    public ProgressWebView(Context context) {
        this(context, null);
    }

    public ProgressWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setMax(100);
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, getResources().getDisplayMetrics());
        // WebView places children at absolute positions, so the bar sits at 0,0 with full width
        // and a height of 3dp, for example 6px at density 2.0.
        addView(progressBar, new AbsoluteLayout.LayoutParams(AbsoluteLayout.LayoutParams.MATCH_PARENT, height, 0, 0));
        progressBar.setVisibility(GONE);
    }

    public void setOnWebViewLoadListener(WebViewLoadListener listener) {
        this.loadListener = listener;
    }

    /**
     * Package-private entry point for the chrome client; values below 100 show the bar and set its
     * progress out of 100.
     */
    void onProgress(int newProgress) {
        if (newProgress >= 100) {
            progressBar.setVisibility(GONE);
            if (loadListener != null) {
                loadListener.onAddFooterClick();
            }
        } else {
            progressBar.setVisibility(VISIBLE);
            progressBar.setProgress(newProgress);
        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // 进度条固定在可见区域顶部
        AbsoluteLayout.LayoutParams lp = (AbsoluteLayout.LayoutParams) progressBar.getLayoutParams();
        // Moves the bar to the new scroll offsets so it stays at the top of the visible area
        // instead of scrolling away with the page.
        lp.x = l;
        lp.y = t;
        progressBar.setLayoutParams(lp);
        super.onScrollChanged(l, t, oldl, oldt);
    }

    /** 把加载进度交给所属 ProgressWebView 的进度条 */
    public static class ProgressWebChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // A WebView of any other type using this client is left alone and gets only the
            // default handling.
            if (view instanceof ProgressWebView) {
                ((ProgressWebView) view).onProgress(newProgress);
            }
            super.onProgressChanged(view, newProgress);
        }
    }
}
