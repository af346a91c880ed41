/*
 * Wires a MedicineItemAdapter.ViewHolder to the views of one medicine list row and unwires it
 * later. The constructor finds a logo image, five text views and the row container in the source
 * view by id. Each must exist and match its type, and each is stored in the holder. unbind nulls
 * its target reference before the fields, so it can run only once.
 */
package com.elrivia.baiyaohealth.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrivia.baiyaohealth.R;

public class MedicineItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MedicineItemAdapter.ViewHolder target;

  @UiThread
  public MedicineItemAdapter$ViewHolder_ViewBinding(MedicineItemAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivMedicineLogo = Utils.findRequiredViewAsType(source, R.id.iv_medicine_logo, "field 'ivMedicineLogo'", ImageView.class);
    target.tvMedicalName = Utils.findRequiredViewAsType(source, R.id.tv_medical_name, "field 'tvMedicalName'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvMedicalNum = Utils.findRequiredViewAsType(source, R.id.tv_medical_num, "field 'tvMedicalNum'", TextView.class);
    // The row container id is read as a RelativeLayout here. The layout must use that class for
    // this id, or the lookup fails.
    target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MedicineItemAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivMedicineLogo = null;
    target.tvMedicalName = null;
    target.tvType = null;
    target.tvAddress = null;
    target.tvPrice = null;
    target.tvMedicalNum = null;
    target.llItem = null;
  }
}
