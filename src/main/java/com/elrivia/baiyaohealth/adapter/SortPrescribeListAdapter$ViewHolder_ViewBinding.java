/*
 * Connects the ten view fields of SortPrescribeListAdapter.ViewHolder to views of a prescription
 * row by resource id, and clears them on unbind. The constructor runs when that holder calls
 * ButterKnife.bind, so the layout passed to SortPrescribeListAdapter must contain every id looked
 * up here. unbind nulls the holder reference first, then each field.
 */
package com.elrivia.baiyaohealth.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrivia.baiyaohealth.R;

public class SortPrescribeListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SortPrescribeListAdapter.ViewHolder target;

  @UiThread
  public SortPrescribeListAdapter$ViewHolder_ViewBinding(SortPrescribeListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A missing id or a view of another class makes the lookup throw, with the field name in the
    // message.
    target.tvTakerNum = Utils.findRequiredViewAsType(source, R.id.tv_taker_num, "field 'tvTakerNum'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvRoom = Utils.findRequiredViewAsType(source, R.id.tv_room, "field 'tvRoom'", TextView.class);
    target.tvDiagnosis = Utils.findRequiredViewAsType(source, R.id.tv_diagnosis, "field 'tvDiagnosis'", TextView.class);
    target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    // viewHead is a plain View, so it is found without a type check.
    target.viewHead = Utils.findRequiredView(source, R.id.view_head, "field 'viewHead'");
    target.tvPrescriptionType = Utils.findRequiredViewAsType(source, R.id.tv_prescription_type, "field 'tvPrescriptionType'", TextView.class);
    target.tvTakerPrice = Utils.findRequiredViewAsType(source, R.id.tv_taker_price, "field 'tvTakerPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SortPrescribeListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Once cleared, a later unbind throws at the check above.
    this.target = null;

    target.tvTakerNum = null;
    target.tvTime = null;
    target.tvName = null;
    target.tvRoom = null;
    target.tvDiagnosis = null;
    target.llItem = null;
    target.tvStatus = null;
    target.viewHead = null;
    target.tvPrescriptionType = null;
    target.tvTakerPrice = null;
  }
}
