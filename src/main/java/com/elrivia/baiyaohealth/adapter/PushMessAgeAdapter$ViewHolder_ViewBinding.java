/*
 * Binds the six views of a push message row to the holder's fields by id and clears them in
 * unbind. The view passed to the constructor must contain every id, or the lookup throws. A
 * repeated unbind throws because target is null after the first one.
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

public class PushMessAgeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PushMessAgeAdapter.ViewHolder target;

  @UiThread
  public PushMessAgeAdapter$ViewHolder_ViewBinding(PushMessAgeAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is scoped to source, so tv_time here does not collide with the same id in other
    // row layouts.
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
    PushMessAgeAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;
    target.ivRed = null;
    target.tvTitle = null;
    target.tvDesc = null;
    target.tvType = null;
    target.llItem = null;
  }
}
