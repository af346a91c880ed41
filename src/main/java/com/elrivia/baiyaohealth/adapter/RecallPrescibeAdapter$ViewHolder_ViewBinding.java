/*
 * Connects the ten view fields of a RecallPrescibeAdapter row holder to the views of one row, and
 * later releases them. The constructor looks up every id inside source and writes each result
 * straight into the holder's package-visible fields, so it must run before the holder reads any of
 * them. unbind takes the holder reference, clears it and then nulls each field, so it can succeed
 * only once per instance.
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

public class RecallPrescibeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RecallPrescibeAdapter.ViewHolder target;

  @UiThread
  public RecallPrescibeAdapter$ViewHolder_ViewBinding(RecallPrescibeAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each required lookup throws when the id is absent from source or the view found is not of
    // the requested class, and the quoted field name goes into that error message.
    target.tvTakerNum = Utils.findRequiredViewAsType(source, R.id.tv_taker_num, "field 'tvTakerNum'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvRoom = Utils.findRequiredViewAsType(source, R.id.tv_room, "field 'tvRoom'", TextView.class);
    target.tvDiagnosis = Utils.findRequiredViewAsType(source, R.id.tv_diagnosis, "field 'tvDiagnosis'", TextView.class);
    target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    // viewHead is fetched as a plain View, so no class check applies to it.
    target.viewHead = Utils.findRequiredView(source, R.id.view_head, "field 'viewHead'");
    target.tvPrescriptionType = Utils.findRequiredViewAsType(source, R.id.tv_prescription_type, "field 'tvPrescriptionType'", TextView.class);
    target.tvTakerPrice = Utils.findRequiredViewAsType(source, R.id.tv_taker_price, "field 'tvTakerPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecallPrescibeAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any second call fail at the null check above.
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
