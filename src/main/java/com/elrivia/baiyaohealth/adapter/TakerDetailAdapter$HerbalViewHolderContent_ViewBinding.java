/*
 * Connects the herbal content holder to its item view: the constructor finds the tag_flow_layout
 * view in the given root and stores it in the holder's mTagFlowLayout field, and unbind clears
 * that field again.
 */
package com.elrivia.baiyaohealth.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrivia.baiyaohealth.R;
import com.elrivia.baiyaohealth.widget.herbal_flow.HerbalTagFlowLayout;

public class TakerDetailAdapter$HerbalViewHolderContent_ViewBinding implements Unbinder {
  private TakerDetailAdapter.HerbalViewHolderContent target;

  @UiThread
  public TakerDetailAdapter$HerbalViewHolderContent_ViewBinding(
      TakerDetailAdapter.HerbalViewHolderContent target, View source) {
    this.target = target;

    target.mTagFlowLayout = Utils.findRequiredViewAsType(source, R.id.tag_flow_layout, "field 'mTagFlowLayout'", HerbalTagFlowLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TakerDetailAdapter.HerbalViewHolderContent target = this.target;
    // A second unbind call finds the holder already cleared and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTagFlowLayout = null;
  }
}
