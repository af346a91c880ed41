/*
 * Binds an InviteRateProvider.ViewHolder to its inflated view: the constructor fills the holder's
 * one text field, and unbind clears it, only once.
 */
package com.elrivia.baiyaohealth.rongcloud.message;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrivia.baiyaohealth.R;

public class InviteRateProvider$ViewHolder_ViewBinding implements Unbinder {
  private InviteRateProvider.ViewHolder target;

  @UiThread
  public InviteRateProvider$ViewHolder_ViewBinding(InviteRateProvider.ViewHolder target,
      View source) {
    this.target = target;

    // Throws if source has no view with id textView or that view is not a TextView.
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.textView, "field 'mTvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    InviteRateProvider.ViewHolder target = this.target;
    // A repeat unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvContent = null;
  }
}
