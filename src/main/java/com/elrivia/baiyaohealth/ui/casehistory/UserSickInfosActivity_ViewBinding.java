/*
 * Attaches a UserSickInfosActivity to its layout: three TextViews and three plain views are looked
 * up by id and stored in the activity's fields. unbind nulls them again. No listeners are set.
 */
package com.elrivia.baiyaohealth.ui.casehistory;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrivia.baiyaohealth.R;

public class UserSickInfosActivity_ViewBinding implements Unbinder {
  private UserSickInfosActivity target;

  @UiThread
  public UserSickInfosActivity_ViewBinding(UserSickInfosActivity target, View source) {
    this.target = target;

    target.tvHistory = Utils.findRequiredViewAsType(source, R.id.tv_history, "field 'tvHistory'", TextView.class);
    target.tvAllergy = Utils.findRequiredViewAsType(source, R.id.tv_allergy, "field 'tvAllergy'", TextView.class);
    target.tvFamilyHistory = Utils.findRequiredViewAsType(source, R.id.tv_family_history, "field 'tvFamilyHistory'", TextView.class);
    // These companion views use findRequiredView, which checks only that they are present, because
    // their fields are typed as plain View.
    target.viewHistory = Utils.findRequiredView(source, R.id.view_history, "field 'viewHistory'");
    target.viewAllergy = Utils.findRequiredView(source, R.id.view_allergy, "field 'viewAllergy'");
    target.viewFamily = Utils.findRequiredView(source, R.id.view_family, "field 'viewFamily'");
  }

  @Override
  @CallSuper
  public void unbind() {
    UserSickInfosActivity target = this.target;
    // Fails on a second unbind because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHistory = null;
    target.tvAllergy = null;
    target.tvFamilyHistory = null;
    target.viewHistory = null;
    target.viewAllergy = null;
    target.viewFamily = null;
  }
}
