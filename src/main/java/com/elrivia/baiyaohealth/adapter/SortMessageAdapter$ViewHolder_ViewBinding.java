/*
 * Fills the six view fields of SortMessageAdapter.ViewHolder from an item view by resource id, and
 * clears them again on unbind. ButterKnife.bind in that holder's constructor runs this
 * constructor. unbind works only once, since it nulls the stored holder before the fields.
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

public class SortMessageAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SortMessageAdapter.ViewHolder target;

  @UiThread
  public SortMessageAdapter$ViewHolder_ViewBinding(SortMessageAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view has another type, and the message names
    // the field.
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.ivRed = Utils.findRequiredViewAsType(source, R.id.iv_red, "field 'ivRed'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SortMessageAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A second unbind finds target null and throws.
    this.target = null;

    target.tvTime = null;
    target.ivRed = null;
    target.tvTitle = null;
    target.tvDesc = null;
    target.tvType = null;
    target.llItem = null;
  }
}
