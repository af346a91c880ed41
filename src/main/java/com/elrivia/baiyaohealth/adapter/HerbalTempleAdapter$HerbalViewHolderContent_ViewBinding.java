/*
 * Binds a herbal template row holder's flow layout and title views from the inflated row by id,
 * and clears them again on unbind. A missing or mistyped view makes the constructor throw, and a
 * second unbind throws because the target is already cleared.
 */
package com.elrivia.baiyaohealth.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrivia.baiyaohealth.R;
import com.elrivia.baiyaohealth.widget.herbal_flow.HerbalTagFlowLayout;

public class HerbalTempleAdapter$HerbalViewHolderContent_ViewBinding implements Unbinder {
  private HerbalTempleAdapter.HerbalViewHolderContent target;

  @UiThread
  public HerbalTempleAdapter$HerbalViewHolderContent_ViewBinding(
      HerbalTempleAdapter.HerbalViewHolderContent target, View source) {
    this.target = target;

    // tag_flow_layout must be a HerbalTagFlowLayout, because the holder configures it right after
    // binding.
    target.mTagFlowLayout = Utils.findRequiredViewAsType(source, R.id.tag_flow_layout, "field 'mTagFlowLayout'", HerbalTagFlowLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    HerbalTempleAdapter.HerbalViewHolderContent target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTagFlowLayout = null;
    target.tvTitle = null;
  }
}
