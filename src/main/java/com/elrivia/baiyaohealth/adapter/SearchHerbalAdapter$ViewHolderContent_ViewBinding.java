/*
 * Connects the name text and the row container of a SearchHerbalAdapter content holder to one row,
 * and releases them. unbind nulls both fields and throws on a second call.
 */
package com.elrivia.baiyaohealth.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrivia.baiyaohealth.R;

public class SearchHerbalAdapter$ViewHolderContent_ViewBinding implements Unbinder {
  private SearchHerbalAdapter.ViewHolderContent target;

  @UiThread
  public SearchHerbalAdapter$ViewHolderContent_ViewBinding(SearchHerbalAdapter.ViewHolderContent target,
      View source) {
    this.target = target;

    target.tvMedicalName = Utils.findRequiredViewAsType(source, R.id.tv_medical_name, "field 'tvMedicalName'", TextView.class);
    // llItem is looked up as a RelativeLayout, so the row root in the layout must be of that class
    // or binding throws.
    target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchHerbalAdapter.ViewHolderContent target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMedicalName = null;
    target.llItem = null;
  }
}
