/*
 * Binds the eight view fields of a HomePageAdapter.HeadViewHolder to children of a source view,
 * then releases them later. The constructor finds each resource id inside the source view with
 * Utils.findRequiredViewAsType, which requires the view to exist and to be of the declared class.
 * unbind drops its holder reference first and then nulls every field, so a second call throws.
 */
package com.elrivia.baiyaohealth.adapter;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrivia.baiyaohealth.R;

public class HomePageAdapter$HeadViewHolder_ViewBinding implements Unbinder {
  private HomePageAdapter.HeadViewHolder target;

  @UiThread
  public HomePageAdapter$HeadViewHolder_ViewBinding(HomePageAdapter.HeadViewHolder target,
      View source) {
    this.target = target;

    // Lookups run in field order. If any required id is missing from the layout, the constructor
    // stops there with an exception and the remaining fields stay unset.
    target.ivMessage = Utils.findRequiredViewAsType(source, R.id.iv_message, "field 'ivMessage'", ImageView.class);
    target.ivScan = Utils.findRequiredViewAsType(source, R.id.iv_scan, "field 'ivScan'", ImageView.class);
    target.tvNamePosi = Utils.findRequiredViewAsType(source, R.id.tv_name_posi, "field 'tvNamePosi'", TextView.class);
    target.tvHostipal = Utils.findRequiredViewAsType(source, R.id.tv_hostipal, "field 'tvHostipal'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HomePageAdapter.HeadViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivMessage = null;
    target.ivScan = null;
    target.tvNamePosi = null;
    target.tvHostipal = null;
    target.tvDesc = null;
    target.ivAvatar = null;
    // The nested RecyclerView reference is cleared as well, so the holder keeps no view from the
    // released layout.
    target.recyclerView = null;
    target.llItem = null;
  }
}
