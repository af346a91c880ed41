/*
 * Wires the header holder of the prescription detail list to its inflated layout: the constructor
 * looks up seventeen views by id and stores them in the holder, and unbind clears the same
 * seventeen fields. Lookup happens once per holder on the UI thread, and the fields then stay set
 * until unbind.
 */
package com.elrivia.baiyaohealth.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrivia.baiyaohealth.R;

public class TakerDetailAdapter$ViewHolderHead_ViewBinding implements Unbinder {
  private TakerDetailAdapter.ViewHolderHead target;

  @UiThread
  public TakerDetailAdapter$ViewHolderHead_ViewBinding(TakerDetailAdapter.ViewHolderHead target,
      View source) {
    // The holder is remembered so unbind can clear exactly the fields set here.
    this.target = target;

    // A missing id or a view of the wrong class makes the lookup throw, with the quoted field name
    // in the message, so the layout must contain all seventeen ids.
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.ivType = Utils.findRequiredViewAsType(source, R.id.iv_type, "field 'ivType'", ImageView.class);
    // The relativeLayout container is shown or hidden later depending on read-only mode, so it has
    // to be bound even when it ends up hidden.
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.relativeLayout, "field 'relativeLayout'", RelativeLayout.class);
    target.tvNotGo = Utils.findRequiredViewAsType(source, R.id.tv_not_go, "field 'tvNotGo'", TextView.class);
    target.llNoGo = Utils.findRequiredViewAsType(source, R.id.ll_no_go, "field 'llNoGo'", LinearLayout.class);
    target.tvDepartment = Utils.findRequiredViewAsType(source, R.id.tv_department, "field 'tvDepartment'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.tvYearOld = Utils.findRequiredViewAsType(source, R.id.tv_year_old, "field 'tvYearOld'", TextView.class);
    target.tvDoctoDiagnosis = Utils.findRequiredViewAsType(source, R.id.tv_docto_diagnosis, "field 'tvDoctoDiagnosis'", TextView.class);
    target.llDoctorDiagnosis = Utils.findRequiredViewAsType(source, R.id.ll_doctor_diagnosis, "field 'llDoctorDiagnosis'", LinearLayout.class);
    target.tvHostipal = Utils.findRequiredViewAsType(source, R.id.tv_hostipal, "field 'tvHostipal'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tv_prescribe_type = Utils.findRequiredViewAsType(source, R.id.tv_prescribe_type, "field 'tv_prescribe_type'", TextView.class);
    target.ll_doctor_complain = Utils.findRequiredViewAsType(source, R.id.ll_doctor_complain, "field 'll_doctor_complain'", LinearLayout.class);
    target.tv_doctor_complain = Utils.findRequiredViewAsType(source, R.id.tv_doctor_complain, "field 'tv_doctor_complain'", TextView.class);
    target.tvPrescribe = Utils.findRequiredViewAsType(source, R.id.tv_prescribe, "field 'tvPrescribe'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TakerDetailAdapter.ViewHolderHead target = this.target;
    // Throws on a second call, because the first one nulls the stored holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing runs in the same order as binding, so every field set in the constructor is
    // released here.
    target.tvType = null;
    target.ivType = null;
    target.relativeLayout = null;
    target.tvNotGo = null;
    target.llNoGo = null;
    target.tvDepartment = null;
    target.tvName = null;
    target.tvSex = null;
    target.tvYearOld = null;
    target.tvDoctoDiagnosis = null;
    target.llDoctorDiagnosis = null;
    target.tvHostipal = null;
    target.tvTime = null;
    target.tv_prescribe_type = null;
    target.ll_doctor_complain = null;
    target.tv_doctor_complain = null;
    target.tvPrescribe = null;
  }
}
