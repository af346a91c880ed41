/*
 * Connects a ViewHolderDoctorNote to its row layout for ButterKnife. The constructor finds the
 * advice EditText and the counter TextView by id and writes them into the holder's fields. unbind
 * clears those fields once.
 */
package com.elrivia.baiyaohealth.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrivia.baiyaohealth.R;

public class EditMedicineAdpter$ViewHolderDoctorNote_ViewBinding implements Unbinder {
  private EditMedicineAdpter.ViewHolderDoctorNote target;

  @UiThread
  public EditMedicineAdpter$ViewHolderDoctorNote_ViewBinding(EditMedicineAdpter.ViewHolderDoctorNote target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another class, so the row
    // layout must contain both views with these types.
    target.etDoctorSuggest = Utils.findRequiredViewAsType(source, R.id.et_doctor_suggest, "field 'etDoctorSuggest'", EditText.class);
    target.tvSuggestNum = Utils.findRequiredViewAsType(source, R.id.tv_suggest_num, "field 'tvSuggestNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditMedicineAdpter.ViewHolderDoctorNote target = this.target;
    // Only the first unbind goes through; target is nulled before the fields, so any later call
    // throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etDoctorSuggest = null;
    target.tvSuggestNum = null;
  }
}
