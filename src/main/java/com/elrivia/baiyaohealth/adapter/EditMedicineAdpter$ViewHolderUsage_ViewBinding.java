/*
 * Binds a ViewHolderUsage to its row, storing the title TextView and the ExpandFlowLayout found by
 * id in the holder. unbind releases both references.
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

public class EditMedicineAdpter$ViewHolderUsage_ViewBinding implements Unbinder {
  private EditMedicineAdpter.ViewHolderUsage target;

  @UiThread
  public EditMedicineAdpter$ViewHolderUsage_ViewBinding(EditMedicineAdpter.ViewHolderUsage target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.mFlowLayout = Utils.findRequiredViewAsType(source, R.id.flowlayout, "field 'mFlowLayout'", ExpandFlowLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditMedicineAdpter.ViewHolderUsage target = this.target;
    // Only the first unbind succeeds: it nulls target before clearing the fields, so any later
    // call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.mFlowLayout = null;
  }
}
