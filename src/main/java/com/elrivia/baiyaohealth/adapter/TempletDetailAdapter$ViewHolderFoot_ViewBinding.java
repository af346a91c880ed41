/*
 * Looks up the footer views of the template list, namely the text and dosage edit fields, the
 * total label and the panels that bindData shows or hides, and stores them in a ViewHolderFoot.
 * The holder's constructor calls ButterKnife.bind, which creates this binder, and then attaches a
 * click listener to llAddTop, so that lookup must already have succeeded. unbind nulls every field
 * once; a second call throws.
 */
package com.elrivia.baiyaohealth.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrivia.baiyaohealth.R;

public class TempletDetailAdapter$ViewHolderFoot_ViewBinding implements Unbinder {
  private TempletDetailAdapter.ViewHolderFoot target;

  @UiThread
  public TempletDetailAdapter$ViewHolderFoot_ViewBinding(TempletDetailAdapter.ViewHolderFoot target, View source) {
    this.target = target;

    target.llTell = Utils.findRequiredViewAsType(source, R.id.ll_tell, "field 'llTell'", LinearLayout.class);
    // The same ll_medicine id is a LinearLayout in the footer layout, unlike the RelativeLayout in
    // the medicine row.
    target.llMedicine = Utils.findRequiredViewAsType(source, R.id.ll_medicine, "field 'llMedicine'", LinearLayout.class);
    target.tvTotalNum = Utils.findRequiredViewAsType(source, R.id.tv_total_num, "field 'tvTotalNum'", TextView.class);
    target.etDoctorTell = Utils.findRequiredViewAsType(source, R.id.et_doctor_tell, "field 'etDoctorTell'", EditText.class);
    target.llAddTop = Utils.findRequiredViewAsType(source, R.id.ll_add_top, "field 'llAddTop'", LinearLayout.class);
    target.llHerbal = Utils.findRequiredViewAsType(source, R.id.ll_herbal, "field 'llHerbal'", LinearLayout.class);
    // These four fields back the adapter's getTotalDosage, getPerDosage, getPerTimes and
    // getUsageDays, which return text read straight from them.
    target.etTotalDosage = Utils.findRequiredViewAsType(source, R.id.et_total_dosage, "field 'etTotalDosage'", EditText.class);
    target.etPerDosage = Utils.findRequiredViewAsType(source, R.id.et_per_dosage, "field 'etPerDosage'", EditText.class);
    target.etPerTimes = Utils.findRequiredViewAsType(source, R.id.et_per_times, "field 'etPerTimes'", EditText.class);
    target.etUsageDays = Utils.findRequiredViewAsType(source, R.id.et_usage_days, "field 'etUsageDays'", EditText.class);
  }

  @Override
  public void unbind() {
    TempletDetailAdapter.ViewHolderFoot target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llTell = null;
    target.llMedicine = null;
    target.tvTotalNum = null;
    target.etDoctorTell = null;
    target.llAddTop = null;
    target.llHerbal = null;
    target.etTotalDosage = null;
    target.etPerDosage = null;
    target.etPerTimes = null;
    target.etUsageDays = null;
  }
}
