/*
 * Binds the photo image, the delete tap area and the dark delete icon of an
 * UploadPhotoAdapter.ViewHolder from its row view, and releases them on unbind.
 */
package com.elrivia.baiyaohealth.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrivia.baiyaohealth.R;

public class UploadPhotoAdapter$ViewHolder_ViewBinding implements Unbinder {
    private UploadPhotoAdapter.ViewHolder target;

    @UiThread
    public UploadPhotoAdapter$ViewHolder_ViewBinding(UploadPhotoAdapter.ViewHolder target, View source) {
        this.target = target;

        target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", ImageView.class);
        // The delete area is looked up as a plain View, so any view type under iv_delete is
        // accepted; the other two must be ImageViews.
        target.ivDelete = Utils.findRequiredView(source, R.id.iv_delete, "field 'ivDelete'");
        target.deleteBlack = Utils.findRequiredViewAsType(source, R.id.iv_delete_black, "field 'deleteBlack'", ImageView.class);
    }

    @Override
    public void unbind() {
        UploadPhotoAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // After this a second unbind throws.
        this.target = null;

        target.ivPhoto = null;
        target.ivDelete = null;
        target.deleteBlack = null;
    }
}
