/*
 * Looks up the four views of a TempletListAdapter.ViewHolder inside its row view and assigns them
 * to the holder's fields, then clears those fields again on unbind. The constructor has to run
 * with the row view before the holder's fields are read, and unbind may be called only once.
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

public class TempletListAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Held only until unbind; null afterwards marks the binding as cleared.
     */
    private TempletListAdapter.ViewHolder target;

    @UiThread
    public TempletListAdapter$ViewHolder_ViewBinding(TempletListAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup is required: a missing id or a view of another type makes the ButterKnife
        // helper throw, with the field name in the message.
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", NoTouchRecyclerView.class);
        target.llitem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llitem'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        TempletListAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvName = null;
        target.tvTime = null;
        target.recyclerView = null;
        target.llitem = null;
    }
}
