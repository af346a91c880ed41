/*
 * Connects a CaseListAdapter.ViewHolder's fields to the views of a case row and later releases
 * them. The constructor looks up each of the thirteen views in the source view by resource id and
 * stores it in the matching holder field. unbind then nulls the stored target and every one of
 * those fields, so it can succeed only once per binding.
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

public class CaseListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; it is set to null by unbind, which is how a second unbind call is
   * detected.
   */
  private CaseListAdapter.ViewHolder target;

  @UiThread
  public CaseListAdapter$ViewHolder_ViewBinding(CaseListAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view is not of the
    // given class, and the quoted field name appears in that error.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.llName = Utils.findRequiredViewAsType(source, R.id.ll_name, "field 'llName'", LinearLayout.class);
    target.tvHostipal = Utils.findRequiredViewAsType(source, R.id.tv_hostipal, "field 'tvHostipal'", TextView.class);
    target.llHostipal = Utils.findRequiredViewAsType(source, R.id.ll_hostipal, "field 'llHostipal'", LinearLayout.class);
    target.tvRoom = Utils.findRequiredViewAsType(source, R.id.tv_room, "field 'tvRoom'", TextView.class);
    target.llRoom = Utils.findRequiredViewAsType(source, R.id.ll_room, "field 'llRoom'", LinearLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.ivPoint = Utils.findRequiredViewAsType(source, R.id.iv_point, "field 'ivPoint'", ImageView.class);
    target.ivPointGray = Utils.findRequiredViewAsType(source, R.id.iv_point_gray, "field 'ivPointGray'", ImageView.class);
    // These three are only toggled for visibility, so the plain View lookup without a cast is
    // enough.
    target.viewVertical = Utils.findRequiredView(source, R.id.view_vertical, "field 'viewVertical'");
    target.viewHead = Utils.findRequiredView(source, R.id.view_head, "field 'viewHead'");
    target.viewPadding = Utils.findRequiredView(source, R.id.view_padding, "field 'viewPadding'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CaseListAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the holder no longer references any of the row's views.
    target.tvName = null;
    target.llName = null;
    target.tvHostipal = null;
    target.llHostipal = null;
    target.tvRoom = null;
    target.llRoom = null;
    target.tvTime = null;
    target.tvType = null;
    target.ivPoint = null;
    target.ivPointGray = null;
    target.viewVertical = null;
    target.viewHead = null;
    target.viewPadding = null;
  }
}
