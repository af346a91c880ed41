/*
 * Finds CustomIllnessDetailActivity's photo list and four text views by id, checks each for its
 * expected type, and assigns them; unbind nulls all five fields and throws IllegalStateException
 * if called again.
 */
package com.elrivia.baiyaohealth.ui.casehistory;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrivia.baiyaohealth.R;

public class CustomIllnessDetailActivity_ViewBinding implements Unbinder {
    private CustomIllnessDetailActivity target;

    @UiThread
    public CustomIllnessDetailActivity_ViewBinding(CustomIllnessDetailActivity target, View source) {
        this.target = target;

        // Each lookup fails with the quoted field name if the id is missing from source or the
        // view is not of the given class.
        target.mRvPic = Utils.findRequiredViewAsType(source, R.id.rvPic, "field 'mRvPic'", RecyclerView.class);
        target.tvDoctor = Utils.findRequiredViewAsType(source, R.id.doctor, "field 'tvDoctor'", TextView.class);
        target.tvDdepartment = Utils.findRequiredViewAsType(source, R.id.department, "field 'tvDdepartment'", TextView.class);
        target.tvHospital = Utils.findRequiredViewAsType(source, R.id.hospital, "field 'tvHospital'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.time, "field 'tvTime'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied before being cleared so its fields can still be nulled below.
        CustomIllnessDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRvPic = null;
        target.tvDoctor = null;
        target.tvDdepartment = null;
        target.tvHospital = null;
        target.tvTime = null;
    }
}
