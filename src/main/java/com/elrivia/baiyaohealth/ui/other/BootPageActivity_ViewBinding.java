/*
 * Butter Knife binding that looks up the view_pager view in the source view and stores it in the
 * activity's viewPager field. unbind() clears the field and drops the target.
 */
package com.elrivia.baiyaohealth.ui.other;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrivia.baiyaohealth.R;

public class BootPageActivity_ViewBinding implements Unbinder {
    private BootPageActivity target;

    @UiThread
    public BootPageActivity_ViewBinding(BootPageActivity target, View source) {
        this.target = target;

        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        BootPageActivity target = this.target;
        // A second unbind finds target already null and throws instead of silently succeeding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewPager = null;
    }
}
