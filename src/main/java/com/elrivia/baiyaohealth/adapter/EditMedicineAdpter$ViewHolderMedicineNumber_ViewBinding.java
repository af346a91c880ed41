/*
 * Binds a ViewHolderMedicineNumber to its row by filling the minus, count and plus TextViews from
 * the view by id. The holder's constructor reaches this through ButterKnife.bind before it
 * attaches its click listeners. That order means the fields are already set when the listeners are
 * attached.
 */
package com.elrivia.baiyaohealth.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrivia.baiyaohealth.R;

public class EditMedicineAdpter$ViewHolderMedicineNumber_ViewBinding implements Unbinder {
  private EditMedicineAdpter.ViewHolderMedicineNumber target;

  @UiThread
  public EditMedicineAdpter$ViewHolderMedicineNumber_ViewBinding(
      EditMedicineAdpter.ViewHolderMedicineNumber target, View source) {
    this.target = target;

    target.tvDeleteMedicine = Utils.findRequiredViewAsType(source, R.id.tv_delete_medicine, "field 'tvDeleteMedicine'", TextView.class);
    target.tvMedicalNum = Utils.findRequiredViewAsType(source, R.id.tv_medical_num, "field 'tvMedicalNum'", TextView.class);
    target.tvAddMedicine = Utils.findRequiredViewAsType(source, R.id.tv_add_medicine, "field 'tvAddMedicine'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditMedicineAdpter.ViewHolderMedicineNumber target = this.target;
    // Calling unbind again throws; after the first call all three holder fields are null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDeleteMedicine = null;
    target.tvMedicalNum = null;
    target.tvAddMedicine = null;
  }
}
