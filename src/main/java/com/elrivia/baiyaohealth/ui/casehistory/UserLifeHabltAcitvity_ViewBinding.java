/*
 * Attaches a UserLifeHabltAcitvity to its layout by finding twelve required views, a TextView and
 * a RelativeLayout for each habit row, and writing them into the activity's fields. unbind clears
 * those fields again. No click listeners are installed, so unbind only has fields to reset and no
 * views to keep here.
 */
package com.elrivia.baiyaohealth.ui.casehistory;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrivia.baiyaohealth.R;

public class UserLifeHabltAcitvity_ViewBinding implements Unbinder {
  private UserLifeHabltAcitvity target;

  @UiThread
  public UserLifeHabltAcitvity_ViewBinding(UserLifeHabltAcitvity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view is not of the
    // given class. The quoted text identifies the field in that error, so each id in the layout
    // must match both its id and its widget type.
    target.tvMeatVagetable = Utils.findRequiredViewAsType(source, R.id.tv_meat_vagetable, "field 'tvMeatVagetable'", TextView.class);
    target.rlMeatVagetable = Utils.findRequiredViewAsType(source, R.id.rl_meat_vagetable, "field 'rlMeatVagetable'", RelativeLayout.class);
    target.tvTaste = Utils.findRequiredViewAsType(source, R.id.tv_taste, "field 'tvTaste'", TextView.class);
    target.rlTaste = Utils.findRequiredViewAsType(source, R.id.rl_taste, "field 'rlTaste'", RelativeLayout.class);
    target.tvMeals = Utils.findRequiredViewAsType(source, R.id.tv_meals, "field 'tvMeals'", TextView.class);
    target.rlMeals = Utils.findRequiredViewAsType(source, R.id.rl_meals, "field 'rlMeals'", RelativeLayout.class);
    target.tvSmoke = Utils.findRequiredViewAsType(source, R.id.tv_smoke, "field 'tvSmoke'", TextView.class);
    target.rlSmoke = Utils.findRequiredViewAsType(source, R.id.rl_smoke, "field 'rlSmoke'", RelativeLayout.class);
    target.tvDrink = Utils.findRequiredViewAsType(source, R.id.tv_drink, "field 'tvDrink'", TextView.class);
    target.rlDrink = Utils.findRequiredViewAsType(source, R.id.rl_drink, "field 'rlDrink'", RelativeLayout.class);
    target.tvSleep = Utils.findRequiredViewAsType(source, R.id.tv_sleep, "field 'tvSleep'", TextView.class);
    target.rlSleep = Utils.findRequiredViewAsType(source, R.id.rl_sleep, "field 'rlSleep'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserLifeHabltAcitvity target = this.target;
    // Guards against a second unbind: target is nulled just below, so a repeated call lands here
    // and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMeatVagetable = null;
    target.rlMeatVagetable = null;
    target.tvTaste = null;
    target.rlTaste = null;
    target.tvMeals = null;
    target.rlMeals = null;
    target.tvSmoke = null;
    target.rlSmoke = null;
    target.tvDrink = null;
    target.rlDrink = null;
    target.tvSleep = null;
    target.rlSleep = null;
  }
}
