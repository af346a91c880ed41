/*
 * Binds and releases the two views of a UserDataProvider.ViewHolder. The constructor fills tvDesc
 * and rlItem by id from the card view, and unbind clears them so the holder stops referencing the
 * view tree; a second unbind throws.
 */
package com.elrivia.baiyaohealth.rongcloud.message;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrivia.baiyaohealth.R;

public class UserDataProvider$ViewHolder_ViewBinding implements Unbinder {
  private UserDataProvider.ViewHolder target;
  
  @UiThread
  public UserDataProvider$ViewHolder_ViewBinding(UserDataProvider.ViewHolder target, View source) {
    this.target = target;
    // Throws if the id is missing or holds another view type; the quoted field name is used in
    // that error.
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.rlItem = Utils.findRequiredViewAsType(source, R.id.rl_item, "field 'rlItem'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    UserDataProvider.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.tvDesc = null;
    target.rlItem = null;
  }
}
