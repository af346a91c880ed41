/*
 * Connects the patient header holder to its layout: the constructor finds eighteen views by id,
 * checking each type, and stores them in the holder's fields; unbind clears all of them and
 * refuses a repeat call. Because the header constructor registers click listeners on llDiagnosis
 * and llPrescriptionType and a text watcher on etDoctorMainDesc right after binding, those lookups
 * must succeed before the holder is usable.
 */
package com.elrivia.baiyaohealth.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrivia.baiyaohealth.R;

public class PrescriptionDetailAdapter$ViewHolderHead_ViewBinding implements Unbinder {
  /**
   * Null after unbind; the check at the start of unbind relies on that.
   */
  private PrescriptionDetailAdapter.ViewHolderHead target;

  @UiThread
  public PrescriptionDetailAdapter$ViewHolderHead_ViewBinding(
      PrescriptionDetailAdapter.ViewHolderHead target, View source) {
    this.target = target;

    // Lookups run in this order; the first missing or mistyped view throws an error naming its
    // field, and the fields after it stay unset.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.tvYearOld = Utils.findRequiredViewAsType(source, R.id.tv_year_old, "field 'tvYearOld'", TextView.class);
    target.llUserInfos = Utils.findRequiredViewAsType(source, R.id.ll_user_infos, "field 'llUserInfos'", LinearLayout.class);
    target.llDesc = Utils.findRequiredViewAsType(source, R.id.ll_desc, "field 'llDesc'", LinearLayout.class);
    target.tvHistory = Utils.findRequiredViewAsType(source, R.id.tv_history, "field 'tvHistory'", TextView.class);
    target.tvAllergy = Utils.findRequiredViewAsType(source, R.id.tv_allergy, "field 'tvAllergy'", TextView.class);
    target.llDiagnosis = Utils.findRequiredViewAsType(source, R.id.ll_diagnosis, "field 'llDiagnosis'", LinearLayout.class);
    target.llIllnessDescribe = Utils.findRequiredViewAsType(source, R.id.ll_illness_describe, "field 'llIllnessDescribe'", LinearLayout.class);
    target.tvIllnessDescribe = Utils.findRequiredViewAsType(source, R.id.tv_illness_describe, "field 'tvIllnessDescribe'", TextView.class);
    target.llIllnessPhoto = Utils.findRequiredViewAsType(source, R.id.ll_illness_photo, "field 'llIllnessPhoto'", LinearLayout.class);
    target.llPhoto = Utils.findRequiredViewAsType(source, R.id.ll_photo, "field 'llPhoto'", LinearLayout.class);
    target.llPrescriptionType = Utils.findRequiredViewAsType(source, R.id.ll_prescription_type, "field 'llPrescriptionType'", LinearLayout.class);
    target.tvPrescriptionType = Utils.findRequiredViewAsType(source, R.id.tv_prescription_type, "field 'tvPrescriptionType'", TextView.class);
    target.llInfos = Utils.findRequiredViewAsType(source, R.id.ll_infos, "field 'llInfos'", LinearLayout.class);
    // rlInquire is requested as a RelativeLayout, so the layout must use that class or a subclass
    // for the type check to pass.
    target.rlInquire = Utils.findRequiredViewAsType(source, R.id.rl_inquire, "field 'rlInquire'", RelativeLayout.class);
    target.ivExpand = Utils.findRequiredViewAsType(source, R.id.iv_expand, "field 'ivExpand'", ImageView.class);
    // The doctor's main description input; the adapter writes pendingMainDesc into it when the
    // header is bound.
    target.etDoctorMainDesc = Utils.findRequiredViewAsType(source, R.id.et_doctor_main_desc, "field 'etDoctorMainDesc'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrescriptionDetailAdapter.ViewHolderHead target = this.target;
    // Rejects a second unbind, since target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases all eighteen references; the adapter's headHolder field still refers to the holder
    // object.
    target.tvName = null;
    target.tvSex = null;
    target.tvYearOld = null;
    target.llUserInfos = null;
    target.llDesc = null;
    target.tvHistory = null;
    target.tvAllergy = null;
    target.llDiagnosis = null;
    target.llIllnessDescribe = null;
    target.tvIllnessDescribe = null;
    target.llIllnessPhoto = null;
    target.llPhoto = null;
    target.llPrescriptionType = null;
    target.tvPrescriptionType = null;
    target.llInfos = null;
    target.rlInquire = null;
    target.ivExpand = null;
    target.etDoctorMainDesc = null;
  }
}
