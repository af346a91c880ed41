/*
 * Attaches the nested RecyclerView in a content row's layout to its holder field and clears that
 * field again on unbind; unbind may run only once, because a second call throws.
 */
package com.elrivia.baiyaohealth.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrivia.baiyaohealth.R;

public class CaseDetailAdapter$ViewContentHolder_ViewBinding implements Unbinder {
  private CaseDetailAdapter.ViewContentHolder target;

  @UiThread
  public CaseDetailAdapter$ViewContentHolder_ViewBinding(CaseDetailAdapter.ViewContentHolder target,
      View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CaseDetailAdapter.ViewContentHolder target = this.target;
    // The target reference is dropped right after this check, so a repeated unbind throws instead
    // of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
