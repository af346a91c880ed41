/*
 * Connects the title and description text views of a MedicineTipAdapter.ViewHolder, looked up by
 * id in the item view, and releases them later. unbind first detaches the stored target and then
 * nulls both fields. Because the target is gone after one call, any further call throws
 * IllegalStateException.
 */
package com.elrivia.baiyaohealth.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrivia.baiyaohealth.R;

public class MedicineTipAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MedicineTipAdapter.ViewHolder target;

  @UiThread
  public MedicineTipAdapter$ViewHolder_ViewBinding(MedicineTipAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
  }

  @Override
  public void unbind() {
    MedicineTipAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvDesc = null;
  }
}
