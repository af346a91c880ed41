/*
 * Fills the five view fields of a message-center row holder by looking each one up by id in the
 * row view, and unbind() clears them again. The holder is kept so that unbind() can clear it. The
 * text passed with each id names the field in the error raised when a view is missing or has the
 * wrong type.
 */
package com.elrivia.baiyaohealth.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrivia.baiyaohealth.R;

public class MessageCenterAdapter$MessageCenterViewHolder_ViewBinding implements Unbinder {
  private MessageCenterAdapter.MessageCenterViewHolder target;

  @UiThread
  public MessageCenterAdapter$MessageCenterViewHolder_ViewBinding(
      MessageCenterAdapter.MessageCenterViewHolder target, View source) {
    this.target = target;

    // Each lookup is a required one, so a layout without one of these ids fails at bind time
    // rather than leaving a null field.
    target.tv_msg_unread = Utils.findRequiredViewAsType(source, R.id.tv_msg_unread, "field 'tv_msg_unread'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.name, "field 'tv_name'", TextView.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.rl_item = Utils.findRequiredViewAsType(source, R.id.rl_item, "field 'rl_item'", RelativeLayout.class);
    target.view_line = Utils.findRequiredView(source, R.id.view_line, "field 'view_line'");
  }

  @Override
  public void unbind() {
    MessageCenterAdapter.MessageCenterViewHolder target = this.target;
    // A second unbind() call throws, because the target is cleared on the first call; the null
    // check makes each binding single-use.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_msg_unread = null;
    target.tv_name = null;
    target.icon = null;
    target.rl_item = null;
    target.view_line = null;
  }
}
