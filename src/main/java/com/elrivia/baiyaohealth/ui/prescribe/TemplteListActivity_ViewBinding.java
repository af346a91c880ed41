/*
 * Binds TemplteListActivity's two annotated view fields to the views with matching IDs in the
 * inflated layout, and clears them again on unbind.
 */
package com.elrivia.baiyaohealth.ui.prescribe;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrivia.baiyaohealth.R;
import com.elrivia.baiyaohealth.widget.LazyViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class TemplteListActivity_ViewBinding implements Unbinder {
  private TemplteListActivity target;

  @UiThread
  public TemplteListActivity_ViewBinding(TemplteListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType looks the view up by ID and casts it, failing with the quoted field
    // name if the view is missing.
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", LazyViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TemplteListActivity target = this.target;
    // A second unbind throws, because target is set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.magicIndicator = null;
    target.mViewPager = null;
  }
}
