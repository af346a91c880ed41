/*
 * Connects a medicine-list row holder to its layout by finding the nested RecyclerView in the row
 * and assigning it to the holder; unbind drops that reference.
 */
package com.elrivia.baiyaohealth.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrivia.baiyaohealth.R;

public class TakerDetail2Adapter$ViewHolderContent_ViewBinding implements Unbinder {
    private TakerDetail2Adapter.ViewHolderContent target;

    @UiThread
    public TakerDetail2Adapter$ViewHolderContent_ViewBinding(TakerDetail2Adapter.ViewHolderContent target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.medicine_list, "field 'recyclerView'", RecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        TakerDetail2Adapter.ViewHolderContent target = this.target;
        // A second unbind on the same binding stops here with an exception, because the first call
        // already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
    }
}
