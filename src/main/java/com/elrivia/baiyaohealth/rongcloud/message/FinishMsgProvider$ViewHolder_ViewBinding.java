/*
 * Binds the three text views of a FinishMsgProvider.ViewHolder to views inside an inflated row,
 * and clears them again in unbind.
 */
package com.elrivia.baiyaohealth.rongcloud.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.elrivia.baiyaohealth.R;

public class FinishMsgProvider$ViewHolder_ViewBinding implements Unbinder {
    private FinishMsgProvider.ViewHolder target;

    @UiThread
    public FinishMsgProvider$ViewHolder_ViewBinding(FinishMsgProvider.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws, naming the field, if the id is missing from the layout or the view
        // is not a TextView, so a layout change surfaces at bind time.
        target.tvTitle = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvDesc = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
        target.tvEnd = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_end, "field 'tvEnd'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FinishMsgProvider.ViewHolder target = this.target;
        // Clearing target makes a second unbind throw rather than silently succeed.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvDesc = null;
        target.tvEnd = null;
    }
}
