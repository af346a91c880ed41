/*
 * Finds the seven views of a WaitPatientAdapter.ViewHolder in its row view and assigns them to the
 * holder: the patient's avatar, name, status label, number text, the two diagnosis buttons and a
 * divider line. Unbind clears them. The avatar is an AsyncImageView from the Rong IM kit.
 */
package com.elrivia.baiyaohealth.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrivia.baiyaohealth.R;

import io.rong.imkit.widget.AsyncImageView;

public class WaitPatientAdapter$ViewHolder_ViewBinding implements Unbinder {
    private WaitPatientAdapter.ViewHolder target;

    @UiThread
    public WaitPatientAdapter$ViewHolder_ViewBinding(WaitPatientAdapter.ViewHolder target, View source) {
        this.target = target;

        target.patientIcon = Utils.findRequiredViewAsType(source, R.id.patientIcon, "field 'patientIcon'", AsyncImageView.class);
        target.patientName = Utils.findRequiredViewAsType(source, R.id.patientName, "field 'patientName'", TextView.class);
        target.patientStatus = Utils.findRequiredViewAsType(source, R.id.patientStatus, "field 'patientStatus'", TextView.class);
        target.interNum = Utils.findRequiredViewAsType(source, R.id.interNum, "field 'interNum'", TextView.class);
        target.diagnosisBtn = Utils.findRequiredViewAsType(source, R.id.diagnosisBtn, "field 'diagnosisBtn'", TextView.class);
        // The gray button field is bound from the diagnosisGrayBtn id, so the field name and the
        // view id differ here.
        target.diagnosisBtnGray = Utils.findRequiredViewAsType(source, R.id.diagnosisGrayBtn, "field 'diagnosisBtnGray'", TextView.class);
        // The divider is kept as a plain View, without a type check.
        target.viewline = Utils.findRequiredView(source, R.id.view_line, "field 'viewline'");
    }

    @Override
    public void unbind() {
        WaitPatientAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Setting target to null first makes any second unbind throw.
        this.target = null;

        target.patientIcon = null;
        target.patientName = null;
        target.patientStatus = null;
        target.interNum = null;
        target.diagnosisBtn = null;
        target.diagnosisBtnGray = null;
        target.viewline = null;
    }
}
