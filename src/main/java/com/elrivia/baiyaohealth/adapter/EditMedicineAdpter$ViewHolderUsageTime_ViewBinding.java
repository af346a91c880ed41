/*
 * Binds a ViewHolderUsageTime to its row. The title TextView and a TagFlowLayout are found by id
 * and stored in the holder; unlike the other chip rows, this one is not an ExpandFlowLayout.
 * unbind clears them once.
 */
package com.elrivia.baiyaohealth.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrivia.baiyaohealth.R;
import com.elrivia.baiyaohealth.widget.flowlayout.TagFlowLayout;

public class EditMedicineAdpter$ViewHolderUsageTime_ViewBinding implements Unbinder {
  private EditMedicineAdpter.ViewHolderUsageTime target;

  @UiThread
  public EditMedicineAdpter$ViewHolderUsageTime_ViewBinding(EditMedicineAdpter.ViewHolderUsageTime target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The view under flowlayout must be a TagFlowLayout here; a missing view or one of another
    // class throws.
    target.mFlowLayout = Utils.findRequiredViewAsType(source, R.id.flowlayout, "field 'mFlowLayout'", TagFlowLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditMedicineAdpter.ViewHolderUsageTime target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.mFlowLayout = null;
  }
}
