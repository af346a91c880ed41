/*
 * Connects a herbal row holder of TakerDetail2Adapter to its layout. The constructor looks up the
 * tag flow view in the inflated row and stores it on the holder, and unbind clears it again. Each
 * binding can be unbound only once.
 */
package com.elrivia.baiyaohealth.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrivia.baiyaohealth.R;
import com.elrivia.baiyaohealth.widget.herbal_flow.HerbalTagFlowLayout;

public class TakerDetail2Adapter$HerbalViewHolderContent_ViewBinding implements Unbinder {
    private TakerDetail2Adapter.HerbalViewHolderContent target;

    @UiThread
    public TakerDetail2Adapter$HerbalViewHolderContent_ViewBinding(TakerDetail2Adapter.HerbalViewHolderContent target, View source) {
        this.target = target;

        // Throws if the row has no view with this id, or if that view is not a
        // HerbalTagFlowLayout, so the layout and the holder field must be changed together.
        target.mTagFlowLayout = Utils.findRequiredViewAsType(source, R.id.tag_flow_layout, "field 'mTagFlowLayout'", HerbalTagFlowLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        TakerDetail2Adapter.HerbalViewHolderContent target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTagFlowLayout = null;
    }
}
