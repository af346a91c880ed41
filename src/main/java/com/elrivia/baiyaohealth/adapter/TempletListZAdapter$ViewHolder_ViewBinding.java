/*
 * Finds the name, time, nested list and item container views of a TempletListZAdapter.ViewHolder
 * in its row view and stores them in the holder. Unbind nulls them again.
 */
package com.elrivia.baiyaohealth.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrivia.baiyaohealth.R;
import com.elrivia.baiyaohealth.widget.NoTouchRecyclerView;

public class TempletListZAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Kept until unbind, which sets it to null so a repeated unbind is detected.
     */
    private TempletListZAdapter.ViewHolder target;

    @UiThread
    public TempletListZAdapter$ViewHolder_ViewBinding(TempletListZAdapter.ViewHolder target, View source) {
        this.target = target;

        // Required lookups: a missing view or a wrong type throws at bind time, naming the field.
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", NoTouchRecyclerView.class);
        target.llitem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llitem'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        TempletListZAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvName = null;
        target.tvTime = null;
        target.recyclerView = null;
        target.llitem = null;
    }
}
