/*
 * Looks up the name, time and content labels of a follow-up list row by resource id, stores them
 * in the holder's fields, and sets them back to null on unbind. A binding can be unbound only
 * once.
 */
package com.elrivia.baiyaohealth.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrivia.baiyaohealth.R;

public class FollowUpListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FollowUpListAdapter.ViewHolder target;

  @UiThread
  public FollowUpListAdapter$ViewHolder_ViewBinding(FollowUpListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The error raised for a missing id or a view of the wrong type names the quoted field.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FollowUpListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first makes a second unbind fail the check above.
    this.target = null;

    target.tvName = null;
    target.tvTime = null;
    target.tvContent = null;
  }
}
