/*
 * Finds the empty-state image, title and detail views in the row layout and stores them in the
 * empty holder. On unbind it nulls all three so the holder no longer points at them, and a second
 * unbind throws.
 */
package com.elrivia.baiyaohealth.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrivia.baiyaohealth.R;

public class CaseDetailAdapter$ViewEmptyHolder_ViewBinding implements Unbinder {
  private CaseDetailAdapter.ViewEmptyHolder target;

  @UiThread
  public CaseDetailAdapter$ViewEmptyHolder_ViewBinding(CaseDetailAdapter.ViewEmptyHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the inflated layout or the view has another
    // type, so the layout and the holder fields must stay in step.
    target.emptyViewIv = Utils.findRequiredViewAsType(source, R.id.empty_view_iv, "field 'emptyViewIv'", ImageView.class);
    target.emptyViewTitle = Utils.findRequiredViewAsType(source, R.id.empty_view_title, "field 'emptyViewTitle'", TextView.class);
    target.emptyViewDetail = Utils.findRequiredViewAsType(source, R.id.empty_view_detail, "field 'emptyViewDetail'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CaseDetailAdapter.ViewEmptyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emptyViewIv = null;
    target.emptyViewTitle = null;
    target.emptyViewDetail = null;
  }
}
