/*
 * Binds the photo, the delete tap area and the dark delete icon of an
 * UploadTenPhotoAdapter.PhotoViewHolder from a grid cell view, and clears them on unbind.
 */
package com.elrivia.baiyaohealth.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrivia.baiyaohealth.R;

public class UploadTenPhotoAdapter$PhotoViewHolder_ViewBinding implements Unbinder {
    private UploadTenPhotoAdapter.PhotoViewHolder target;

    @UiThread
    public UploadTenPhotoAdapter$PhotoViewHolder_ViewBinding(UploadTenPhotoAdapter.PhotoViewHolder target,
            View source) {
        this.target = target;

        target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", ImageView.class);
        // iv_delete is fetched without a type check, since the holder keeps it as a plain View.
        target.ivDelete = Utils.findRequiredView(source, R.id.iv_delete, "field 'ivDelete'");
        target.deleteBlack = Utils.findRequiredViewAsType(source, R.id.iv_delete_black, "field 'deleteBlack'", ImageView.class);
    }

    @Override
    public void unbind() {
        UploadTenPhotoAdapter.PhotoViewHolder target = this.target;
        // A second unbind finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivPhoto = null;
        target.ivDelete = null;
        target.deleteBlack = null;
    }
}
