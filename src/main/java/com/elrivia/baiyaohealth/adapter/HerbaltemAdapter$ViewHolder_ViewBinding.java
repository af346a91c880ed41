/*
 * Looks up the name, number, unit, delete icon and item container views of a herb list row, stores
 * them on the holder, and clears them on unbind. Lookups throw if a view is absent or has another
 * type, and unbind may run only once.
 */
package com.elrivia.baiyaohealth.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrivia.baiyaohealth.R;

public class HerbaltemAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HerbaltemAdapter.ViewHolder target;

  @UiThread
  public HerbaltemAdapter$ViewHolder_ViewBinding(HerbaltemAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tvUnit'", TextView.class);
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    // rl_item must be a LinearLayout, because the holder puts its edit tap listener on it.
    target.rlItem = Utils.findRequiredViewAsType(source, R.id.rl_item, "field 'rlItem'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HerbaltemAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvNumber = null;
    target.tvUnit = null;
    target.ivDelete = null;
    target.rlItem = null;
  }
}
