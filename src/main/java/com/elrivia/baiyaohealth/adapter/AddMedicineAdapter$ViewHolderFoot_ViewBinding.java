/*
 * Finds the single add button of AddMedicineAdapter.ViewHolderFoot in the footer view and releases
 * it on unbind. A second unbind throws, because the first one clears the stored target.
 */
package com.elrivia.baiyaohealth.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrivia.baiyaohealth.R;

public class AddMedicineAdapter$ViewHolderFoot_ViewBinding implements Unbinder {
    private AddMedicineAdapter.ViewHolderFoot target;

    @UiThread
    public AddMedicineAdapter$ViewHolderFoot_ViewBinding(AddMedicineAdapter.ViewHolderFoot target, View source) {
        this.target = target;

        target.llAdd = Utils.findRequiredViewAsType(source, R.id.ll_add, "field 'llAdd'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AddMedicineAdapter.ViewHolderFoot target = this.target;
        // target is nulled just below, so this check makes any repeat call fail.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llAdd = null;
    }
}
