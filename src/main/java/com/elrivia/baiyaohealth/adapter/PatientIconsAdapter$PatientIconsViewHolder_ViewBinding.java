/*
 * Binds the single patient_icon view of an icons holder to its imageView field and clears it on
 * unbind. The lookup throws if the id is missing under source, and a second unbind throws because
 * target is then null.
 */
package com.elrivia.baiyaohealth.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrivia.baiyaohealth.R;

import io.rong.imkit.widget.AsyncImageView;

public class PatientIconsAdapter$PatientIconsViewHolder_ViewBinding implements Unbinder {
  private PatientIconsAdapter.PatientIconsViewHolder target;

  @UiThread
  public PatientIconsAdapter$PatientIconsViewHolder_ViewBinding(
      PatientIconsAdapter.PatientIconsViewHolder target, View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.patient_icon, "field 'imageView'", AsyncImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PatientIconsAdapter.PatientIconsViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
  }
}
