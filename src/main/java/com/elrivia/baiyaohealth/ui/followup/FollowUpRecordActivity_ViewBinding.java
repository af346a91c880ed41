/*
 * Binds FollowUpRecordActivity's tab indicator and lazy pager by id when constructed, and fails if
 * a view is missing or has the wrong type. unbind nulls both fields again so the activity releases
 * the views. It may run only once, because target is cleared first and a second call then throws
 * IllegalStateException.
 */
package com.elrivia.baiyaohealth.ui.followup;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrivia.baiyaohealth.R;
import com.elrivia.baiyaohealth.widget.LazyViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class FollowUpRecordActivity_ViewBinding implements Unbinder {
    private FollowUpRecordActivity target;

    @UiThread
    public FollowUpRecordActivity_ViewBinding(FollowUpRecordActivity target, View source) {
        this.target = target;

        target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", LazyViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FollowUpRecordActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.magicIndicator = null;
        target.mViewPager = null;
    }
}
