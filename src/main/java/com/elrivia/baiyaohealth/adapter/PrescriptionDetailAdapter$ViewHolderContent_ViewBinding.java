/*
 * Connects a medicine row holder to its inflated layout: the constructor looks up thirteen views
 * by id and writes them into the holder's package-visible fields, and unbind drops those
 * references and rejects a second call. ButterKnife.bind in the holder's constructor locates this
 * class by the holder's name and constructs it, so these fields are set before that constructor
 * returns.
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

public class PrescriptionDetailAdapter$ViewHolderContent_ViewBinding implements Unbinder {
  /**
   * Held only so unbind can reach the holder's fields; null once unbind has run.
   */
  private PrescriptionDetailAdapter.ViewHolderContent target;

  @UiThread
  public PrescriptionDetailAdapter$ViewHolderContent_ViewBinding(
      PrescriptionDetailAdapter.ViewHolderContent target, View source) {
    this.target = target;

    // Each lookup throws with the quoted field name if the id is missing or the view is not the
    // requested type, so the holder never reaches bindMedicine with a half-filled set of views.
    target.tvMedicalName = Utils.findRequiredViewAsType(source, R.id.tv_medical_name, "field 'tvMedicalName'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvDeleteMedicine = Utils.findRequiredViewAsType(source, R.id.tv_delete_medicine, "field 'tvDeleteMedicine'", TextView.class);
    target.tvMedicalNum = Utils.findRequiredViewAsType(source, R.id.tv_medical_num, "field 'tvMedicalNum'", TextView.class);
    target.tvAddMedicine = Utils.findRequiredViewAsType(source, R.id.tv_add_medicine, "field 'tvAddMedicine'", TextView.class);
    target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
    target.tvEditMedicine = Utils.findRequiredViewAsType(source, R.id.tv_edit_medicine, "field 'tvEditMedicine'", TextView.class);
    target.tvUsage1 = Utils.findRequiredViewAsType(source, R.id.tv_usage1, "field 'tvUsage1'", TextView.class);
    target.tvUsage2 = Utils.findRequiredViewAsType(source, R.id.tv_usage2, "field 'tvUsage2'", TextView.class);
    target.tvUsage3 = Utils.findRequiredViewAsType(source, R.id.tv_usage3, "field 'tvUsage3'", TextView.class);
    target.tvUsage4 = Utils.findRequiredViewAsType(source, R.id.tv_usage4, "field 'tvUsage4'", TextView.class);
    target.tvSuggest = Utils.findRequiredViewAsType(source, R.id.tv_suggest, "field 'tvSuggest'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrescriptionDetailAdapter.ViewHolderContent target = this.target;
    // A null target means unbind already ran, so a repeat call is rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the views be released while the holder object itself may live on; a
    // later bindMedicine on it would then hit null views.
    target.tvMedicalName = null;
    target.tvType = null;
    target.tvAddress = null;
    target.tvDeleteMedicine = null;
    target.tvMedicalNum = null;
    target.tvAddMedicine = null;
    target.llItem = null;
    target.tvEditMedicine = null;
    target.tvUsage1 = null;
    target.tvUsage2 = null;
    target.tvUsage3 = null;
    target.tvUsage4 = null;
    target.tvSuggest = null;
  }
}
