/*
 * Finds the name and number text views of a TempletTextAdapter.ViewHolder in its row view and
 * stores them in the holder; unbind nulls them again.
 */
package com.elrivia.baiyaohealth.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrivia.baiyaohealth.R;

public class TempletTextAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Becomes null after the first unbind.
     */
    private TempletTextAdapter.ViewHolder target;

    @UiThread
    public TempletTextAdapter$ViewHolder_ViewBinding(TempletTextAdapter.ViewHolder target, View source) {
        this.target = target;

        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    }

    @Override
    public void unbind() {
        TempletTextAdapter.ViewHolder target = this.target;
        // A second unbind throws, because the first one has already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvName = null;
        target.tvNumber = null;
    }
}
