/*
 * Attaches the single photo ImageView of an InquiryPhotoAdapter.ViewHolder, found by resource id
 * in the item view, and detaches it on unbind. unbind works only once: it nulls its own target
 * before the field, and any later call throws an IllegalStateException.
 */
package com.elrivia.baiyaohealth.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrivia.baiyaohealth.R;

public class InquiryPhotoAdapter$ViewHolder_ViewBinding implements Unbinder {
  private InquiryPhotoAdapter.ViewHolder target;

  @UiThread
  public InquiryPhotoAdapter$ViewHolder_ViewBinding(InquiryPhotoAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", ImageView.class);
  }

  @Override
  public void unbind() {
    InquiryPhotoAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPhoto = null;
  }
}
