/*
 * Wires the two text views and the image view of a MassageProvider.ViewHolder to an inflated row,
 * and releases them again in unbind, which may run once per binding.
 */
package com.elrivia.baiyaohealth.rongcloud.message;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrivia.baiyaohealth.R;

public class MassageProvider$ViewHolder_ViewBinding implements Unbinder {
  private MassageProvider.ViewHolder target;

  @UiThread
  public MassageProvider$ViewHolder_ViewBinding(MassageProvider.ViewHolder target, View source) {
    this.target = target;

    // Each required lookup throws when its id is missing from source or has the wrong view type,
    // so the layout must contain textView, textView2 and imageView.
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.textView, "field 'mTvContent'", TextView.class);
    target.mTvBottom = Utils.findRequiredViewAsType(source, R.id.textView2, "field 'mTvBottom'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'image'", ImageView.class);
  }

  @Override
  public void unbind() {
    MassageProvider.ViewHolder target = this.target;
    // target is nulled before the fields, so any later unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvContent = null;
    target.mTvBottom = null;
    target.image = null;
  }
}
