/*
 * Wires every view of the prescription footer row to the fields of ViewHolderFoot. The constructor
 * resolves each id in the inflated row and stores the view on the holder, and unbind sets the same
 * fields back to null so the holder no longer points into the row. Both methods must list the same
 * fields: a field added to the holder needs a lookup here and a matching clear in unbind.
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

public class TakerDetail2Adapter$ViewHolderFoot_ViewBinding implements Unbinder {
    private TakerDetail2Adapter.ViewHolderFoot target;

    @UiThread
    public TakerDetail2Adapter$ViewHolderFoot_ViewBinding(TakerDetail2Adapter.ViewHolderFoot target, View source) {
        this.target = target;

        // Each typed lookup throws if the id is missing from the row or the view has another
        // class. A layout change therefore fails as soon as a footer holder is created, not later
        // at bind time.
        target.tvSignDoctor = Utils.findRequiredViewAsType(source, R.id.tv_sign_doctor, "field 'tvSignDoctor'", TextView.class);
        target.ivSignDoctor = Utils.findRequiredViewAsType(source, R.id.iv_sign_doctor, "field 'ivSignDoctor'", ImageView.class);
        target.tvSignPharm = Utils.findRequiredViewAsType(source, R.id.tv_sign_pharm, "field 'tvSignPharm'", TextView.class);
        target.ivSignPharm = Utils.findRequiredViewAsType(source, R.id.iv_sign_pharm, "field 'ivSignPharm'", ImageView.class);
        target.llSign = Utils.findRequiredViewAsType(source, R.id.ll_sign, "field 'llSign'", LinearLayout.class);
        target.llPharm = Utils.findRequiredViewAsType(source, R.id.ll_pharm, "field 'llPharm'", LinearLayout.class);
        target.rlShowMore = Utils.findRequiredViewAsType(source, R.id.rl_show_more, "field 'rlShowMore'", RelativeLayout.class);
        target.rl_usage = Utils.findRequiredViewAsType(source, R.id.rl_usage, "field 'rl_usage'", RelativeLayout.class);
        target.tv_dose_totalNumber = Utils.findRequiredViewAsType(source, R.id.tv_dose_totalNumber, "field 'tv_dose_totalNumber'", TextView.class);
        target.tv_dose_dayNumber = Utils.findRequiredViewAsType(source, R.id.tv_dose_dayNumber, "field 'tv_dose_dayNumber'", TextView.class);
        target.tv_dose_times = Utils.findRequiredViewAsType(source, R.id.tv_dose_times, "field 'tv_dose_times'", TextView.class);
        target.tvMoreHint = Utils.findRequiredViewAsType(source, R.id.tv_more_hint, "field 'tvMoreHint'", TextView.class);
        target.ivArrowMore = Utils.findRequiredViewAsType(source, R.id.iv_arrow_more, "field 'ivArrowMore'", ImageView.class);
        target.tv_dose_days = Utils.findRequiredViewAsType(source, R.id.tv_dose_days, "field 'tv_dose_days'", TextView.class);
        // These three fields are plain Views, so the lookup only checks that the id exists and
        // needs no cast; the holder only toggles their visibility.
        target.tv_days_after = Utils.findRequiredView(source, R.id.tv_days_after, "field 'tv_days_after'");
        target.tv_days_before = Utils.findRequiredView(source, R.id.tv_days_before, "field 'tv_days_before'");
        target.days_line = Utils.findRequiredView(source, R.id.days_line, "field 'days_line'");
    }

    @CallSuper
    @Override
    public void unbind() {
        TakerDetail2Adapter.ViewHolderFoot target = this.target;
        // Clearing target before the fields makes a repeated unbind throw an IllegalStateException
        // instead of clearing the fields a second time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Once these are null, the holder's bindData must not run again for this row.
        target.tvSignDoctor = null;
        target.ivSignDoctor = null;
        target.tvSignPharm = null;
        target.ivSignPharm = null;
        target.llSign = null;
        target.llPharm = null;
        target.rlShowMore = null;
        target.rl_usage = null;
        target.tv_dose_totalNumber = null;
        target.tv_dose_dayNumber = null;
        target.tv_dose_times = null;
        target.tvMoreHint = null;
        target.ivArrowMore = null;
        target.tv_dose_days = null;
        target.tv_days_after = null;
        target.tv_days_before = null;
        target.days_line = null;
    }
}
