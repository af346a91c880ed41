/*
 * Fills the eleven view fields of a ServiceListAdapter row holder from its item view, and nulls
 * them again in unbind. Each lookup is required, so a layout that lacks one of the ids, or holds a
 * view of a different type under one, makes binding fail. No click listeners are attached here;
 * the row click is set in bindData. unbind may run only once, and a second call throws
 * IllegalStateException.
 */
package com.elrivia.baiyaohealth.ui.recommend;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrivia.baiyaohealth.R;

public class ServiceListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ServiceListAdapter.ViewHolder target;

  /**
   * Must run on the UI thread. Each field is looked up by its id and cast to the field's declared
   * widget type.
   */
  @UiThread
  public ServiceListAdapter$ViewHolder_ViewBinding(ServiceListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ll_item = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'll_item'", LinearLayout.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    target.tvServiceType = Utils.findRequiredViewAsType(source, R.id.tv_service_type, "field 'tvServiceType'", TextView.class);
    target.iv_avatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'iv_avatar'", ImageView.class);
    target.tv_docname = Utils.findRequiredViewAsType(source, R.id.tv_docname, "field 'tv_docname'", TextView.class);
    target.tv_job = Utils.findRequiredViewAsType(source, R.id.tv_job, "field 'tv_job'", TextView.class);
    target.tv_hospital = Utils.findRequiredViewAsType(source, R.id.tv_hospital, "field 'tv_hospital'", TextView.class);
    target.tv_no = Utils.findRequiredViewAsType(source, R.id.tv_no, "field 'tv_no'", TextView.class);
    target.tv_patient_info = Utils.findRequiredViewAsType(source, R.id.tv_patient_info, "field 'tv_patient_info'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
  }

  /**
   * The target field is nulled first, so a second call hits the null check and throws.
   */
  @Override
  @CallSuper
  public void unbind() {
    ServiceListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields lets the holder drop its references to the row's views.
    target.ll_item = null;
    target.tv_status = null;
    target.tvServiceType = null;
    target.iv_avatar = null;
    target.tv_docname = null;
    target.tv_job = null;
    target.tv_hospital = null;
    target.tv_no = null;
    target.tv_patient_info = null;
    target.tv_time = null;
    target.tv_money = null;
  }
}
