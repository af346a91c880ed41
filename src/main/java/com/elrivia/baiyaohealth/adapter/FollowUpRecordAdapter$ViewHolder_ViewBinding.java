/*
 * Looks up the twelve views of a follow-up record row by resource id and stores them in the
 * holder's fields, then sets the same fields back to null on unbind. The views are the time-slot
 * label, avatar, name, age, and the blood-sugar, blood-pressure, weight and follow-up-content
 * labels with their enclosing LinearLayouts. The constructor must complete before unbind is
 * called, and unbind works once per binding.
 */
package com.elrivia.baiyaohealth.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrivia.baiyaohealth.R;

public class FollowUpRecordAdapter$ViewHolder_ViewBinding implements Unbinder {
    private FollowUpRecordAdapter.ViewHolder target;

    @UiThread
    public FollowUpRecordAdapter$ViewHolder_ViewBinding(FollowUpRecordAdapter.ViewHolder target, View source) {
        this.target = target;

        // The lookup raises an error naming the quoted field if the id is absent from the row or
        // the view is not of the given class, so construction stops at the first mismatch.
        target.tvTimeSlot = Utils.findRequiredViewAsType(source, R.id.tv_time_slot, "field 'tvTimeSlot'", TextView.class);
        target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
        target.tvBloodSugar = Utils.findRequiredViewAsType(source, R.id.tv_blood_sugar, "field 'tvBloodSugar'", TextView.class);
        target.llBloodSugar = Utils.findRequiredViewAsType(source, R.id.ll_blood_sugar, "field 'llBloodSugar'", LinearLayout.class);
        target.tvBloodPressure = Utils.findRequiredViewAsType(source, R.id.tv_blood_pressure, "field 'tvBloodPressure'", TextView.class);
        target.llBloodPressure = Utils.findRequiredViewAsType(source, R.id.ll_blood_pressure, "field 'llBloodPressure'", LinearLayout.class);
        target.tvWeight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'tvWeight'", TextView.class);
        target.llWeight = Utils.findRequiredViewAsType(source, R.id.ll_weight, "field 'llWeight'", LinearLayout.class);
        target.tvFollowUpContent = Utils.findRequiredViewAsType(source, R.id.tv_follow_up_content, "field 'tvFollowUpContent'", TextView.class);
        // This is the last of twelve lookups. Its content container is bound here even though the
        // holder shown does not change its visibility.
        target.llFollowUpContent = Utils.findRequiredViewAsType(source, R.id.ll_follow_up_content, "field 'llFollowUpContent'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FollowUpRecordAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target before the fields makes a second unbind call fail the null check
        // above.
        this.target = null;

        // Nulls the same twelve fields the constructor set, so the holder keeps no references to
        // the row's views.
        target.tvTimeSlot = null;
        target.ivAvatar = null;
        target.tvName = null;
        target.tvAge = null;
        target.tvBloodSugar = null;
        target.llBloodSugar = null;
        target.tvBloodPressure = null;
        target.llBloodPressure = null;
        target.tvWeight = null;
        target.llWeight = null;
        target.tvFollowUpContent = null;
        target.llFollowUpContent = null;
    }
}
