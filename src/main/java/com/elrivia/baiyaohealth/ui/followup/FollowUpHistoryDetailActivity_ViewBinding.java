/*
 * Binds FollowUpHistoryDetailActivity's avatar image, name text and age text by id when
 * constructed, and fails if a view is missing or has the wrong type. unbind nulls those three
 * fields again so the activity stops referencing the views. unbind may run only once: a second
 * call throws IllegalStateException because target has already been cleared.
 */
package com.elrivia.baiyaohealth.ui.followup;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrivia.baiyaohealth.R;

public class FollowUpHistoryDetailActivity_ViewBinding implements Unbinder {
    private FollowUpHistoryDetailActivity target;

    @UiThread
    public FollowUpHistoryDetailActivity_ViewBinding(FollowUpHistoryDetailActivity target, View source) {
        this.target = target;

        target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FollowUpHistoryDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is nulled before the fields are cleared, which is what makes any repeated unbind
        // call throw.
        this.target = null;

        target.ivAvatar = null;
        target.tvName = null;
        target.tvAge = null;
    }
}
