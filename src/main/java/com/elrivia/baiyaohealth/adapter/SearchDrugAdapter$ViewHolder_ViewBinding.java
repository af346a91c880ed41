/*
 * Connects the three view fields of a SearchDrugAdapter row holder to one row and releases them.
 * Each lookup throws when an id is missing or has the wrong view class, and unbind nulls the
 * fields and fails if called again.
 */
package com.elrivia.baiyaohealth.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrivia.baiyaohealth.R;

public class SearchDrugAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SearchDrugAdapter.ViewHolder target;

  @UiThread
  public SearchDrugAdapter$ViewHolder_ViewBinding(SearchDrugAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
    // ivDrag must be an ImageView in search_drug_item, since SearchDrugAdapter toggles its
    // visibility on every row.
    target.ivDrag = Utils.findRequiredViewAsType(source, R.id.iv_drag, "field 'ivDrag'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchDrugAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.llItem = null;
    target.ivDrag = null;
  }
}
