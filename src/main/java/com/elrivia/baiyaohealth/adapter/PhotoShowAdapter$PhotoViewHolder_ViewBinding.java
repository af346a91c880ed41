/*
 * Looks up photoImg under the item view as an ImageView, stores it on the photo holder and clears
 * it again in unbind. A missing id throws at construction, and calling unbind twice throws because
 * target is then null.
 */
package com.elrivia.baiyaohealth.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrivia.baiyaohealth.R;

public class PhotoShowAdapter$PhotoViewHolder_ViewBinding implements Unbinder {
  private PhotoShowAdapter.PhotoViewHolder target;

  @UiThread
  public PhotoShowAdapter$PhotoViewHolder_ViewBinding(PhotoShowAdapter.PhotoViewHolder target,
      View source) {
    this.target = target;

    target.photoImg = Utils.findRequiredViewAsType(source, R.id.photoImg, "field 'photoImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotoShowAdapter.PhotoViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.photoImg = null;
  }
}
