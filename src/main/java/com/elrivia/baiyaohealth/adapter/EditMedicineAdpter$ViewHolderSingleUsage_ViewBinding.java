/*
 * Binds a ViewHolderSingleUsage to its row. The amount EditText and the ExpandFlowLayout of unit
 * chips are found by id and stored in the holder. unbind drops both references once.
 */
package com.elrivia.baiyaohealth.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrivia.baiyaohealth.R;
import com.elrivia.baiyaohealth.widget.flowlayout.ExpandFlowLayout;

public class EditMedicineAdpter$ViewHolderSingleUsage_ViewBinding implements Unbinder {
  private EditMedicineAdpter.ViewHolderSingleUsage target;

  @UiThread
  public EditMedicineAdpter$ViewHolderSingleUsage_ViewBinding(
      EditMedicineAdpter.ViewHolderSingleUsage target, View source) {
    this.target = target;

    // The amount view is cast to EditText, so the view under tv_single_useage_num must be one;
    // findRequiredViewAsType throws if it is missing or of another class.
    target.tvSingleUseageNum = Utils.findRequiredViewAsType(source, R.id.tv_single_useage_num, "field 'tvSingleUseageNum'", EditText.class);
    target.mFlowLayout = Utils.findRequiredViewAsType(source, R.id.flowlayout, "field 'mFlowLayout'", ExpandFlowLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditMedicineAdpter.ViewHolderSingleUsage target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSingleUseageNum = null;
    target.mFlowLayout = null;
  }
}
