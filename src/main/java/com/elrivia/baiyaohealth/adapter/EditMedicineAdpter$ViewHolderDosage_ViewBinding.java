/*
 * Binds a ViewHolderDosage to its row. The constructor looks up the title TextView and the
 * ExpandFlowLayout chip container by id and writes them into the holder. unbind nulls them again
 * and marks the binding as spent.
 */
package com.elrivia.baiyaohealth.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrivia.baiyaohealth.R;
import com.elrivia.baiyaohealth.widget.flowlayout.ExpandFlowLayout;

public class EditMedicineAdpter$ViewHolderDosage_ViewBinding implements Unbinder {
  private EditMedicineAdpter.ViewHolderDosage target;

  @UiThread
  public EditMedicineAdpter$ViewHolderDosage_ViewBinding(EditMedicineAdpter.ViewHolderDosage target,
      View source) {
    this.target = target;

    // Both ids come from edit_medicine_item_flow, which onCreateViewHolder inflates for the route
    // row as well.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.mFlowLayout = Utils.findRequiredViewAsType(source, R.id.flowlayout, "field 'mFlowLayout'", ExpandFlowLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditMedicineAdpter.ViewHolderDosage target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.mFlowLayout = null;
  }
}
