/*
 * Connects the medicine-list content holder to its item view by storing the medicine_list
 * RecyclerView from the given root in the holder, and releases that reference on unbind.
 */
package com.elrivia.baiyaohealth.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrivia.baiyaohealth.R;

public class TakerDetailAdapter$ViewHolderContent_ViewBinding implements Unbinder {
  private TakerDetailAdapter.ViewHolderContent target;

  @UiThread
  public TakerDetailAdapter$ViewHolderContent_ViewBinding(TakerDetailAdapter.ViewHolderContent target,
      View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.medicine_list, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TakerDetailAdapter.ViewHolderContent target = this.target;
    // The first unbind nulls the stored holder, so calling unbind again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
