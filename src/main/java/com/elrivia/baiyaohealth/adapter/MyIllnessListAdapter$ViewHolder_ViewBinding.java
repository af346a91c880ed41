/*
 * Binds the six views of a case-history row (time, doctor, hospital, department, detail link and
 * the row container) into the holder by id, and unbind() clears them. Each lookup is required, so
 * a layout missing one id fails with that field's name. A second unbind() throws.
 */
package com.elrivia.baiyaohealth.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrivia.baiyaohealth.R;

public class MyIllnessListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyIllnessListAdapter.ViewHolder target;

  @UiThread
  public MyIllnessListAdapter$ViewHolder_ViewBinding(MyIllnessListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tv_visit_time = Utils.findRequiredViewAsType(source, R.id.tv_visit_time, "field 'tv_visit_time'", TextView.class);
    target.tv_visit_doctor = Utils.findRequiredViewAsType(source, R.id.tv_visit_doctor, "field 'tv_visit_doctor'", TextView.class);
    target.tv_visit_hospital = Utils.findRequiredViewAsType(source, R.id.tv_visit_hospital, "field 'tv_visit_hospital'", TextView.class);
    target.tv_visit_department = Utils.findRequiredViewAsType(source, R.id.tv_visit_department, "field 'tv_visit_department'", TextView.class);
    target.tv_visit_detail = Utils.findRequiredViewAsType(source, R.id.tv_visit_detail, "field 'tv_visit_detail'", TextView.class);
    // The row container must be a LinearLayout to match the holder field illness_item.
    target.illness_item = Utils.findRequiredViewAsType(source, R.id.illness_item, "field 'illness_item'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MyIllnessListAdapter.ViewHolder target = this.target;
    // The target is nulled after this check, so later unbind() calls throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_visit_time = null;
    target.tv_visit_doctor = null;
    target.tv_visit_hospital = null;
    target.tv_visit_department = null;
    target.tv_visit_detail = null;
    target.illness_item = null;
  }
}
