/*
 * Looks up HistoryTakerActivity's tab bar and view pager by id when the layout is bound and nulls
 * both fields on unbind. Neither view gets a click handler here, so unbind only clears fields.
 * Calling unbind a second time throws.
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

public class HistoryTakerActivity_ViewBinding implements Unbinder {
  private HistoryTakerActivity target;

  @UiThread
  public HistoryTakerActivity_ViewBinding(HistoryTakerActivity target, View source) {
    this.target = target;

    // Required lookups throw at bind time if either id is missing or has the wrong type.
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", LazyViewPager.class);
  }

  @CallSuper
  public void unbind() {
    HistoryTakerActivity target = this.target;
    // The target is nulled before the fields, so a repeated unbind is caught here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.magicIndicator = null;
    target.mViewPager = null;
  }
}
