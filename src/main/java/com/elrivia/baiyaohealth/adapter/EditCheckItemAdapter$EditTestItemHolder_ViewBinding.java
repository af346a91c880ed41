/*
 * Fills an EditCheckItemAdapter.EditTestItemHolder with the name label, value field, delete icon
 * and top line found by id in the row view. unbind clears those four fields along with the target,
 * so it can run only once.
 */
package com.elrivia.baiyaohealth.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrivia.baiyaohealth.R;

public class EditCheckItemAdapter$EditTestItemHolder_ViewBinding implements Unbinder {
  private EditCheckItemAdapter.EditTestItemHolder target;

  @UiThread
  public EditCheckItemAdapter$EditTestItemHolder_ViewBinding(
      EditCheckItemAdapter.EditTestItemHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the found view is not the requested class, and the
    // message names the field.
    target.tv_check_name = Utils.findRequiredViewAsType(source, R.id.tv_check_name, "field 'tv_check_name'", TextView.class);
    target.et_value = Utils.findRequiredViewAsType(source, R.id.et_value, "field 'et_value'", EditText.class);
    target.iv_delete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'iv_delete'", ImageView.class);
    target.topLine = Utils.findRequiredView(source, R.id.topLine, "field 'topLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    EditCheckItemAdapter.EditTestItemHolder target = this.target;
    // target is null only after a previous unbind, so a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_check_name = null;
    target.et_value = null;
    target.iv_delete = null;
    target.topLine = null;
  }
}
