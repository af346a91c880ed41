/*
 * Assigns the nine views of a prescribed-medicine row to their holder fields and nulls them in
 * unbind. Some field names differ from their ids: tvMedicalName reads tv_medicine_name and
 * tvMedicalNum reads tv_medicine_count, so renaming an id means changing the matching lookup. Each
 * lookup throws when its id is absent, and unbind throws if the bindings were already cleared.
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

public class PrescribeMedicineItemAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private PrescribeMedicineItemAdapter.MyViewHolder target;

  @UiThread
  public PrescribeMedicineItemAdapter$MyViewHolder_ViewBinding(
      PrescribeMedicineItemAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.tvMedicalName = Utils.findRequiredViewAsType(source, R.id.tv_medicine_name, "field 'tvMedicalName'", TextView.class);
    target.tvRule = Utils.findRequiredViewAsType(source, R.id.tv_rule, "field 'tvRule'", TextView.class);
    target.tvWay = Utils.findRequiredViewAsType(source, R.id.tv_way, "field 'tvWay'", TextView.class);
    target.tvFrequency = Utils.findRequiredViewAsType(source, R.id.tv_frequency, "field 'tvFrequency'", TextView.class);
    target.tvDose = Utils.findRequiredViewAsType(source, R.id.tv_dose, "field 'tvDose'", TextView.class);
    target.tvMedicalNum = Utils.findRequiredViewAsType(source, R.id.tv_medicine_count, "field 'tvMedicalNum'", TextView.class);
    target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
    target.tv_days = Utils.findRequiredViewAsType(source, R.id.tv_days, "field 'tv_days'", TextView.class);
    // last_line is fetched as a plain View, with no type check.
    target.last_line = Utils.findRequiredView(source, R.id.last_line, "field 'last_line'");
  }

  @Override
  @CallSuper
  public void unbind() {
    PrescribeMedicineItemAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields makes any later unbind fail at the check above instead of
    // clearing twice.
    this.target = null;

    target.tvMedicalName = null;
    target.tvRule = null;
    target.tvWay = null;
    target.tvFrequency = null;
    target.tvDose = null;
    target.tvMedicalNum = null;
    target.llItem = null;
    target.tv_days = null;
    target.last_line = null;
  }
}
