/*
 * Attaches the header row of the prescription detail to ViewHolderHead. The constructor looks up
 * the department, patient, diagnosis, hospital, time, type, complaint and prescription-number
 * views and stores each one on the holder, and unbind clears them. A failed lookup throws while
 * the header holder is built, so the layout must keep all twelve ids.
 */
package com.elrivia.baiyaohealth.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrivia.baiyaohealth.R;

public class TakerDetail2Adapter$ViewHolderHead_ViewBinding implements Unbinder {
    private TakerDetail2Adapter.ViewHolderHead target;

    @UiThread
    public TakerDetail2Adapter$ViewHolderHead_ViewBinding(TakerDetail2Adapter.ViewHolderHead target, View source) {
        this.target = target;

        target.tvDepartment = Utils.findRequiredViewAsType(source, R.id.tv_department, "field 'tvDepartment'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
        target.tvYearOld = Utils.findRequiredViewAsType(source, R.id.tv_year_old, "field 'tvYearOld'", TextView.class);
        // Ids and field names must match their spelling in the layout and in the holder exactly,
        // so renaming either side means editing this line too.
        target.tvDoctoDiagnosis = Utils.findRequiredViewAsType(source, R.id.tv_docto_diagnosis, "field 'tvDoctoDiagnosis'", TextView.class);
        target.llDoctorDiagnosis = Utils.findRequiredViewAsType(source, R.id.ll_doctor_diagnosis, "field 'llDoctorDiagnosis'", LinearLayout.class);
        target.tvHostipal = Utils.findRequiredViewAsType(source, R.id.tv_hostipal, "field 'tvHostipal'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvPrescribeType = Utils.findRequiredViewAsType(source, R.id.tv_prescribe_type, "field 'tvPrescribeType'", TextView.class);
        target.ll_doctor_complain = Utils.findRequiredViewAsType(source, R.id.ll_doctor_complain, "field 'll_doctor_complain'", LinearLayout.class);
        target.tv_doctor_complain = Utils.findRequiredViewAsType(source, R.id.tv_doctor_complain, "field 'tv_doctor_complain'", TextView.class);
        target.tvPrescribe = Utils.findRequiredViewAsType(source, R.id.tv_prescribe, "field 'tvPrescribe'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        TakerDetail2Adapter.ViewHolderHead target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Setting target to null first means a second unbind call throws instead of running again.
        this.target = null;

        // Clears each view reference so the holder stops pointing into the row's view tree after
        // unbinding.
        target.tvDepartment = null;
        target.tvName = null;
        target.tvSex = null;
        target.tvYearOld = null;
        target.tvDoctoDiagnosis = null;
        target.llDoctorDiagnosis = null;
        target.tvHostipal = null;
        target.tvTime = null;
        target.tvPrescribeType = null;
        target.ll_doctor_complain = null;
        target.tv_doctor_complain = null;
        target.tvPrescribe = null;
    }
}
