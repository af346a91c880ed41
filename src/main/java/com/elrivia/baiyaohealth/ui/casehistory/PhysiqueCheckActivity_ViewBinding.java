/*
 * Binds PhysiqueCheckActivity's six EditText fields to the views with matching ids in its layout,
 * and clears them again in unbind.
 */
package com.elrivia.baiyaohealth.ui.casehistory;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrivia.baiyaohealth.R;

public class PhysiqueCheckActivity_ViewBinding implements Unbinder {
    private PhysiqueCheckActivity target;

    @UiThread
    public PhysiqueCheckActivity_ViewBinding(PhysiqueCheckActivity target, View source) {
        this.target = target;

        // Each field is filled before the activity's initView can apply input filters or fill in
        // earlier values.
        target.et_temperature = Utils.findRequiredViewAsType(source, R.id.et_temperature, "field 'et_temperature'", EditText.class);
        target.et_pulse = Utils.findRequiredViewAsType(source, R.id.et_pulse, "field 'et_pulse'", EditText.class);
        target.et_breathe = Utils.findRequiredViewAsType(source, R.id.et_breathe, "field 'et_breathe'", EditText.class);
        target.et_diastolicPressure = Utils.findRequiredViewAsType(source, R.id.et_diastolicPressure, "field 'et_diastolicPressure'", EditText.class);
        target.et_systolicPressure = Utils.findRequiredViewAsType(source, R.id.et_systolicPressure, "field 'et_systolicPressure'", EditText.class);
        target.et_check_input = Utils.findRequiredViewAsType(source, R.id.et_check_input, "field 'et_check_input'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PhysiqueCheckActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.et_temperature = null;
        target.et_pulse = null;
        target.et_breathe = null;
        target.et_diastolicPressure = null;
        target.et_systolicPressure = null;
        target.et_check_input = null;
    }
}
