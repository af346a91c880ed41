/*
 * Connects the activity's text box to the view with id et_complained, failing at once if that view
 * is missing or is not an EditText. Unbinding clears the field again.
 */
package com.elrivia.baiyaohealth.ui.casehistory;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrivia.baiyaohealth.R;

public class DoctorComplainedActivity_ViewBinding implements Unbinder {
  private DoctorComplainedActivity target;

  @UiThread
  public DoctorComplainedActivity_ViewBinding(DoctorComplainedActivity target, View source) {
    this.target = target;

    target.et_complained = Utils.findRequiredViewAsType(source, R.id.et_complained, "field 'et_complained'", EditText.class);
  }

  @Override
  public void unbind() {
    DoctorComplainedActivity target = this.target;
    // A second unbind throws, so each binding can be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_complained = null;
  }
}
