/*
 * Binds the activity's three @BindView fields to views found in the given source, and clears them
 * again on unbind.
 */
package com.elrivia.baiyaohealth.ui.prescribe;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrivia.baiyaohealth.R;

public class TemplteDetailActivity_ViewBinding implements Unbinder {
  private TemplteDetailActivity target;

  @UiThread
  public TemplteDetailActivity_ViewBinding(TemplteDetailActivity target, View source) {
    this.target = target;

    // Each lookup is required, so a missing id or the wrong view type fails right away instead of
    // leaving the field null.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    target.ivAddMedicine = Utils.findRequiredViewAsType(source, R.id.iv_add_medicine, "field 'ivAddMedicine'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TemplteDetailActivity target = this.target;
    // The target is cleared before the fields are nulled, so a second unbind throws instead of
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvDelete = null;
    target.ivAddMedicine = null;
  }
}
