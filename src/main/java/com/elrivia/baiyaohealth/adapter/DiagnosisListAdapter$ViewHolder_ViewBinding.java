/*
 * Connects the title, checkbox and row container of a DiagnosisListAdapter.ViewHolder to views
 * found by id in the row. unbind nulls those three fields and the target, so the bindings can be
 * cleared only once.
 */
package com.elrivia.baiyaohealth.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrivia.baiyaohealth.R;

public class DiagnosisListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DiagnosisListAdapter.ViewHolder target;

  @UiThread
  public DiagnosisListAdapter$ViewHolder_ViewBinding(DiagnosisListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws if tv_title is missing from source or is not a TextView, and the two lookups below
    // behave the same way.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.cbTitle = Utils.findRequiredViewAsType(source, R.id.cb_title, "field 'cbTitle'", CheckBox.class);
    target.rlItem = Utils.findRequiredViewAsType(source, R.id.rl_item, "field 'rlItem'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiagnosisListAdapter.ViewHolder target = this.target;
    // A second unbind call fails here because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.cbTitle = null;
    target.rlItem = null;
  }
}
