/*
 * Attaches the view fields of a SelectTempletListAdapter.ViewHolder to child views of an item
 * view, and later detaches them. ButterKnife.bind in that holder's constructor leads here. The
 * constructor fills each field by resource id, and unbind nulls the fields and the stored holder,
 * so a second unbind fails.
 */
package com.elrivia.baiyaohealth.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrivia.baiyaohealth.R;
import com.elrivia.baiyaohealth.widget.NoTouchRecyclerView;

public class SelectTempletListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SelectTempletListAdapter.ViewHolder target;

  @UiThread
  public SelectTempletListAdapter$ViewHolder_ViewBinding(SelectTempletListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the requested class, and the
    // message names the field.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", NoTouchRecyclerView.class);
    target.llCheck = Utils.findRequiredViewAsType(source, R.id.ll_check, "field 'llCheck'", LinearLayout.class);
    target.cbSelect = Utils.findRequiredViewAsType(source, R.id.cb_select, "field 'cbSelect'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectTempletListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind hit the check above.
    this.target = null;

    target.tvName = null;
    target.tvTime = null;
    target.recyclerView = null;
    target.llCheck = null;
    target.cbSelect = null;
  }
}
