/*
 * Binds the single avatar field of SelectedContactAdapter.SelectedViewHolder to its AsyncImageView
 * by resource id; unbind clears that field and the holder reference.
 */
package com.elrivia.baiyaohealth.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrivia.baiyaohealth.R;

import io.rong.imkit.widget.AsyncImageView;

public class SelectedContactAdapter$SelectedViewHolder_ViewBinding implements Unbinder {
  private SelectedContactAdapter.SelectedViewHolder target;

  @UiThread
  public SelectedContactAdapter$SelectedViewHolder_ViewBinding(
      SelectedContactAdapter.SelectedViewHolder target, View source) {
    this.target = target;

    // Throws if the view is missing or of another type.
    target.iv_Icon = Utils.findRequiredViewAsType(source, R.id.frienduri, "field 'iv_Icon'", AsyncImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectedContactAdapter.SelectedViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeated unbind throw.
    this.target = null;

    target.iv_Icon = null;
  }
}
