/*
 * Binds the nine views of a FollowUpAnswerProvider.ViewHolder to views inside an inflated answer
 * row. Each of the blood sugar, blood pressure and weight readings has two views: a RelativeLayout
 * row, whose visibility the provider toggles, and a TextView inside it, which holds the value.
 * unbind releases every reference and may only be called once.
 */
package com.elrivia.baiyaohealth.rongcloud.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.elrivia.baiyaohealth.R;

public class FollowUpAnswerProvider$ViewHolder_ViewBinding implements Unbinder {
    private FollowUpAnswerProvider.ViewHolder target;

    @UiThread
    public FollowUpAnswerProvider$ViewHolder_ViewBinding(FollowUpAnswerProvider.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws, naming the field, when its id is absent from the layout or the view
        // has a different type. Every id in follow_up_answer_provider_layout must therefore exist
        // with the expected view class.
        target.tvTimeSlot = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_time_slot, "field 'tvTimeSlot'", TextView.class);
        target.tvBloodSugar = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_blood_sugar, "field 'tvBloodSugar'", TextView.class);
        target.rlBloodSugar = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.rl_blood_sugar, "field 'rlBloodSugar'", RelativeLayout.class);
        target.tvBloodPressure = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_blood_pressure, "field 'tvBloodPressure'", TextView.class);
        target.rlBloodPressure = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.rl_blood_pressure, "field 'rlBloodPressure'", RelativeLayout.class);
        target.tvWeight = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'tvWeight'", TextView.class);
        target.rlWeight = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.rl_weight, "field 'rlWeight'", RelativeLayout.class);
        target.tvFollowUpTime = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_follow_up_time, "field 'tvFollowUpTime'", TextView.class);
        target.llFollowUpContent = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.ll_follow_up_content, "field 'llFollowUpContent'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FollowUpAnswerProvider.ViewHolder target = this.target;
        // Clearing target first makes any later unbind throw instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The fields are nulled so the holder no longer keeps the row's views reachable after
        // unbinding.
        target.tvTimeSlot = null;
        target.tvBloodSugar = null;
        target.rlBloodSugar = null;
        target.tvBloodPressure = null;
        target.rlBloodPressure = null;
        target.tvWeight = null;
        target.rlWeight = null;
        target.tvFollowUpTime = null;
        target.llFollowUpContent = null;
    }
}
