/*
 * Looks up each view of one history list row by resource id and stores it into the matching field
 * of HistoryTakerListAdapter.ViewHolder, then clears those fields on unbind. The constructor has
 * to finish before the holder's fields are read, and unbind can succeed only once per binding.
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

public class HistoryTakerListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled; it becomes null in unbind, and that null is what marks the bindings
   * as already cleared.
   */
  private HistoryTakerListAdapter.ViewHolder target;

  @UiThread
  public HistoryTakerListAdapter$ViewHolder_ViewBinding(HistoryTakerListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent from source or the view is not of the
    // given class, and the quoted field name is used to identify the field in that failure.
    target.tvTakerNum = Utils.findRequiredViewAsType(source, R.id.tv_taker_num, "field 'tvTakerNum'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvRoom = Utils.findRequiredViewAsType(source, R.id.tv_room, "field 'tvRoom'", TextView.class);
    target.tvDiagnosis = Utils.findRequiredViewAsType(source, R.id.tv_diagnosis, "field 'tvDiagnosis'", TextView.class);
    target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    // viewHead is looked up as a plain View, so only its presence is checked, not its class.
    target.viewHead = Utils.findRequiredView(source, R.id.view_head, "field 'viewHead'");
    target.tvPrescriptionType = Utils.findRequiredViewAsType(source, R.id.tv_prescription_type, "field 'tvPrescriptionType'", TextView.class);
    target.tvTakerPrice = Utils.findRequiredViewAsType(source, R.id.tv_taker_price, "field 'tvTakerPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryTakerListAdapter.ViewHolder target = this.target;
    // A second unbind throws here instead of quietly nulling fields of a holder that was already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are nulled, so the binding keeps no path to the
    // holder's views.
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
