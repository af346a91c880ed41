/*
 * Connects PatientListActivity to its layout: the constructor looks up the pager and tab strip in
 * the given root view and stores them in the activity's fields, and unbind later nulls them.
 */
package com.elrivia.baiyaohealth.ui.appoint;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrivia.baiyaohealth.R;
import com.elrivia.baiyaohealth.widget.LazyViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class PatientListActivity_ViewBinding implements Unbinder {
    private PatientListActivity target;

    @UiThread
    public PatientListActivity_ViewBinding(PatientListActivity target, View source) {
        this.target = target;

        // Required lookups: a missing id or a view of the wrong class fails here, with the field
        // name in the message.
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.patientVp, "field 'mViewPager'", LazyViewPager.class);
        target.mIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'mIndicator'", MagicIndicator.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PatientListActivity target = this.target;
        // A second unbind throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mViewPager = null;
        target.mIndicator = null;
    }
}
