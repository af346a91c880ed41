/*
 * Attaches the title, description and end text views of a PrescribeProvider.ViewHolder to an
 * inflated view, and clears all three in unbind, which may run once.
 */
package com.elrivia.baiyaohealth.rongcloud.message;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrivia.baiyaohealth.R;

public class PrescribeProvider$ViewHolder_ViewBinding implements Unbinder {
  private PrescribeProvider.ViewHolder target;

  @UiThread
  public PrescribeProvider$ViewHolder_ViewBinding(PrescribeProvider.ViewHolder target,
      View source) {
    this.target = target;

    // Each required lookup throws when tv_title, tv_desc or tv_end is missing from source or is
    // not a TextView.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.tvEnd = Utils.findRequiredViewAsType(source, R.id.tv_end, "field 'tvEnd'", TextView.class);
  }

  @Override
  public void unbind() {
    PrescribeProvider.ViewHolder target = this.target;
    // Setting target to null first makes a repeat unbind throw instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvDesc = null;
    target.tvEnd = null;
  }
}
