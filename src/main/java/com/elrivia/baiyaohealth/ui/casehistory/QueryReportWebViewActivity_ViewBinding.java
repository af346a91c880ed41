/*
 * Binds QueryReportWebViewActivity's webView field to the ProgressWebView with id reportWebView,
 * and clears it in unbind.
 */
package com.elrivia.baiyaohealth.ui.casehistory;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrivia.baiyaohealth.R;
import com.elrivia.baiyaohealth.widget.ProgressWebView;

public class QueryReportWebViewActivity_ViewBinding implements Unbinder {
  private QueryReportWebViewActivity target;

  @UiThread
  public QueryReportWebViewActivity_ViewBinding(QueryReportWebViewActivity target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.reportWebView, "field 'webView'", ProgressWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QueryReportWebViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
  }
}
