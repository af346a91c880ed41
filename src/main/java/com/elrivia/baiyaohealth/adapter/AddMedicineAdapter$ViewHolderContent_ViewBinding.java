/*
 * Connects the nine view fields of AddMedicineAdapter.ViewHolderContent to the views of one
 * medicine row and later releases them. The constructor does every lookup at once against the
 * row's root view. unbind then clears the holder's fields and may run only once for each binding.
 */
package com.elrivia.baiyaohealth.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrivia.baiyaohealth.R;

public class AddMedicineAdapter$ViewHolderContent_ViewBinding implements Unbinder {
    /**
     * This is the holder whose fields get filled. unbind sets it to null, and that null marks the
     * binding as cleared.
     */
    private AddMedicineAdapter.ViewHolderContent target;

    @UiThread
    public AddMedicineAdapter$ViewHolderContent_ViewBinding(AddMedicineAdapter.ViewHolderContent target, View source) {
        this.target = target;

        // Each Butter Knife lookup fails at once if the id is not found under source or the view
        // is not of the given class. The quoted string names the field in that error, so a layout
        // change shows up here rather than as a later null.
        target.ivMedicineLogo = Utils.findRequiredViewAsType(source, R.id.iv_medicine_logo, "field 'ivMedicineLogo'", ImageView.class);
        target.tvMedicalName = Utils.findRequiredViewAsType(source, R.id.tv_medical_name, "field 'tvMedicalName'", TextView.class);
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.ivDeleteMedicine = Utils.findRequiredViewAsType(source, R.id.iv_delete_medicine, "field 'ivDeleteMedicine'", ImageView.class);
        target.tvMedicalNum = Utils.findRequiredViewAsType(source, R.id.tv_medical_num, "field 'tvMedicalNum'", TextView.class);
        target.ivAddMedicine = Utils.findRequiredViewAsType(source, R.id.iv_add_medicine, "field 'ivAddMedicine'", ImageView.class);
        target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AddMedicineAdapter.ViewHolderContent target = this.target;
        // target is nulled on the first call, so a second unbind throws instead of quietly doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field drops the holder's references to the row's views.
        target.ivMedicineLogo = null;
        target.tvMedicalName = null;
        target.tvType = null;
        target.tvAddress = null;
        target.tvPrice = null;
        target.ivDeleteMedicine = null;
        target.tvMedicalNum = null;
        target.ivAddMedicine = null;
        target.llItem = null;
    }
}
