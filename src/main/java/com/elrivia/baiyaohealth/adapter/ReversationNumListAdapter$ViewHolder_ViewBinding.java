/*
 * Connects the four view fields of a ReversationNumListAdapter row holder to one row and releases
 * them again. The constructor resolves each id within source, and unbind nulls the fields once and
 * throws on any later call.
 */
package com.elrivia.baiyaohealth.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrivia.baiyaohealth.R;
import com.elrivia.baiyaohealth.util.OverLayLayout;

public class ReversationNumListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ReversationNumListAdapter.ViewHolder target;

  @UiThread
  public ReversationNumListAdapter$ViewHolder_ViewBinding(ReversationNumListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvJzl = Utils.findRequiredViewAsType(source, R.id.tv_jzl, "field 'tvJzl'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // tvCheck is bound to check_reversation_btn, an id that does not match the field name, so the
    // holder's annotation and this line must name the same id.
    target.tvCheck = Utils.findRequiredViewAsType(source, R.id.check_reversation_btn, "field 'tvCheck'", TextView.class);
    target.flowlayout = Utils.findRequiredViewAsType(source, R.id.flowlayout, "field 'flowlayout'", OverLayLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReversationNumListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvJzl = null;
    target.tvTime = null;
    target.tvCheck = null;
    target.flowlayout = null;
  }
}
