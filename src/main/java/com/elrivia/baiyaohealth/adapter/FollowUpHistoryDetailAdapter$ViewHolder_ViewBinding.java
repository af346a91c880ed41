/*
 * Looks up the ten views of a follow-up history detail row by resource id and stores them in the
 * holder's fields, then sets the same fields back to null on unbind. The views are the time-slot,
 * follow-up time and content labels, and the blood-sugar, blood-pressure and weight labels with
 * their enclosing LinearLayouts. A binding can be cleared only once.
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

public class FollowUpHistoryDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
    private FollowUpHistoryDetailAdapter.ViewHolder target;

    @UiThread
    public FollowUpHistoryDetailAdapter$ViewHolder_ViewBinding(FollowUpHistoryDetailAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup raises an error naming the quoted field if the id is missing from the row or
        // the view is not of the given class. All ten lookups must succeed for construction to
        // finish.
        target.tvTimeSlot = Utils.findRequiredViewAsType(source, R.id.tv_time_slot, "field 'tvTimeSlot'", TextView.class);
        target.tvBloodSugar = Utils.findRequiredViewAsType(source, R.id.tv_blood_sugar, "field 'tvBloodSugar'", TextView.class);
        target.llBloodSugar = Utils.findRequiredViewAsType(source, R.id.ll_blood_sugar, "field 'llBloodSugar'", LinearLayout.class);
        target.tvBloodPressure = Utils.findRequiredViewAsType(source, R.id.tv_blood_pressure, "field 'tvBloodPressure'", TextView.class);
        target.llBloodPressure = Utils.findRequiredViewAsType(source, R.id.ll_blood_pressure, "field 'llBloodPressure'", LinearLayout.class);
        target.tvWeight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'tvWeight'", TextView.class);
        target.llWeight = Utils.findRequiredViewAsType(source, R.id.ll_weight, "field 'llWeight'", LinearLayout.class);
        target.tvFollowUpContent = Utils.findRequiredViewAsType(source, R.id.tv_follow_up_content, "field 'tvFollowUpContent'", TextView.class);
        target.llFollowUpContent = Utils.findRequiredViewAsType(source, R.id.ll_follow_up_content, "field 'llFollowUpContent'", LinearLayout.class);
        target.tvFollowUpTime = Utils.findRequiredViewAsType(source, R.id.tv_follow_up_time, "field 'tvFollowUpTime'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FollowUpHistoryDetailAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Setting the target to null first makes a repeated unbind fail the null check above
        // instead of clearing again.
        this.target = null;

        // Clears the same ten fields that the constructor set, so the holder keeps no references
        // to the row's views.
        target.tvTimeSlot = null;
        target.tvBloodSugar = null;
        target.llBloodSugar = null;
        target.tvBloodPressure = null;
        target.llBloodPressure = null;
        target.tvWeight = null;
        target.llWeight = null;
        target.tvFollowUpContent = null;
        target.llFollowUpContent = null;
        target.tvFollowUpTime = null;
    }
}
