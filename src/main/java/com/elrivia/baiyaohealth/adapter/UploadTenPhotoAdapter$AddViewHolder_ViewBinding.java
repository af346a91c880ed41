/*
 * Binds the add button image of an UploadTenPhotoAdapter.AddViewHolder from its cell view and
 * clears it on unbind.
 */
package com.elrivia.baiyaohealth.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrivia.baiyaohealth.R;

public class UploadTenPhotoAdapter$AddViewHolder_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind.
     */
    private UploadTenPhotoAdapter.AddViewHolder target;

    @UiThread
    public UploadTenPhotoAdapter$AddViewHolder_ViewBinding(UploadTenPhotoAdapter.AddViewHolder target,
            View source) {
        this.target = target;

        target.iv_add = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'iv_add'", ImageView.class);
    }

    @Override
    public void unbind() {
        UploadTenPhotoAdapter.AddViewHolder target = this.target;
        // Unbinding twice throws IllegalStateException, because target is already null after the
        // first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_add = null;
    }
}
