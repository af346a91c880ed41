/*
 * Binds the herbal row holder to its layout: the constructor finds the medicine type label and the
 * nested RecyclerView by id and assigns them to the holder's fields, and unbind clears them again.
 */
package com.elrivia.baiyaohealth.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrivia.baiyaohealth.R;

public class PrescriptionDetailAdapter$HerbalViewHolder_ViewBinding implements Unbinder {
  private PrescriptionDetailAdapter.HerbalViewHolder target;

  @UiThread
  public PrescriptionDetailAdapter$HerbalViewHolder_ViewBinding(
      PrescriptionDetailAdapter.HerbalViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an error naming the quoted field if the id is absent or
    // the view has another type, so the layout and the holder must agree.
    target.tvMedicineType = Utils.findRequiredViewAsType(source, R.id.tv_medicine_type, "field 'tvMedicineType'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrescriptionDetailAdapter.HerbalViewHolder target = this.target;
    // Nulling target before clearing makes a second unbind fail instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMedicineType = null;
    target.recyclerView = null;
  }
}
