/*
 * Connects CommonWebViewActivity's annotated fields to views in the given root and routes both
 * buttons' clicks to onViewClicked. The constructor looks up every view as required, and unbind
 * clears those fields and listeners, doing nothing when the binding is already unbound.
 */
package com.elrivia.baiyaohealth.ui.webview;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivia.baiyaohealth.R;
import com.elrivia.baiyaohealth.widget.ProgressWebView;

public class CommonWebViewActivity_ViewBinding implements Unbinder {
  private CommonWebViewActivity target;
  /**
   * The button views are kept so that unbind can detach their listeners after the target's fields
   * are cleared.
   */
  private View btnRefreshView;
  private View btnBackhomeView;

  @UiThread
  public CommonWebViewActivity_ViewBinding(final CommonWebViewActivity target, View source) {
    this.target = target;
    target.commonEmptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'commonEmptyView'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_refresh, "field 'btn_refresh' and method 'onViewClicked'");
    target.btn_refresh = Utils.castView(view, R.id.btn_refresh, "field 'btn_refresh'", TextView.class);
    btnRefreshView = view;
    // The debouncing listener drops a second click that comes before the first has been handled,
    // so a double tap calls onViewClicked once.
    btnRefreshView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_backhome, "field 'btn_backhome' and method 'onViewClicked'");
    target.btn_backhome = Utils.castView(view, R.id.btn_backhome, "field 'btn_backhome'", TextView.class);
    btnBackhomeView = view;
    btnBackhomeView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", ProgressWebView.class);
  }

  @Override
  public void unbind() {
    // A second unbind returns here, because target is nulled at the end of the first.
    if (target == null) {
      return;
    }
    target.commonEmptyView = null;
    target.btn_refresh = null;
    target.btn_backhome = null;
    target.webView = null;
    target = null;
    btnRefreshView.setOnClickListener(null);
    btnRefreshView = null;
    btnBackhomeView.setOnClickListener(null);
    btnBackhomeView = null;
  }
}
