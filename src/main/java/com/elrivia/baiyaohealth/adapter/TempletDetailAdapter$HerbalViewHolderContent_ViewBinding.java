/*
 * Binds the herbal tag-flow view of a HerbalViewHolderContent row and releases it again;
 * ButterKnife.bind in the holder's constructor creates this binder, and unbind undoes it.
 */
package com.elrivia.baiyaohealth.adapter;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrivia.baiyaohealth.R;
import com.elrivia.baiyaohealth.widget.herbal_flow.HerbalTagFlowLayout;

public class TempletDetailAdapter$HerbalViewHolderContent_ViewBinding implements Unbinder {
  private TempletDetailAdapter.HerbalViewHolderContent target;

  @UiThread
  public TempletDetailAdapter$HerbalViewHolderContent_ViewBinding(
      TempletDetailAdapter.HerbalViewHolderContent target, View source) {
    this.target = target;

    // Binding fails if the row layout lacks tag_flow_layout or it is not a HerbalTagFlowLayout;
    // the quoted field name appears in that error.
    target.mTagFlowLayout = Utils.findRequiredViewAsType(source, R.id.tag_flow_layout, "field 'mTagFlowLayout'", HerbalTagFlowLayout.class);
  }

  @Override
  public void unbind() {
    TempletDetailAdapter.HerbalViewHolderContent target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTagFlowLayout = null;
  }
}
