/*
 * Looks up the divider, the two text views and the switch of a message-setting row by id and
 * stores them in the holder, and unbind() sets them back to null. Every lookup is required, so a
 * missing or wrongly typed view fails with that field's name in the message.
 */
package com.elrivia.baiyaohealth.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrivia.baiyaohealth.R;
import com.kyleduo.switchbutton.SwitchButton;

public class MessageSettingAdapter$MessageSettingViewHolder_ViewBinding implements Unbinder {
  private MessageSettingAdapter.MessageSettingViewHolder target;

  @UiThread
  public MessageSettingAdapter$MessageSettingViewHolder_ViewBinding(
      MessageSettingAdapter.MessageSettingViewHolder target, View source) {
    this.target = target;

    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.message_name = Utils.findRequiredViewAsType(source, R.id.message_name, "field 'message_name'", TextView.class);
    target.message_subname = Utils.findRequiredViewAsType(source, R.id.message_subname, "field 'message_subname'", TextView.class);
    // The holder field named SwitchButton is bound to the view with id switch_prescription and
    // must be a SwitchButton.
    target.SwitchButton = Utils.findRequiredViewAsType(source, R.id.switch_prescription, "field 'SwitchButton'", SwitchButton.class);
  }

  @Override
  public void unbind() {
    MessageSettingAdapter.MessageSettingViewHolder target = this.target;
    // Unbinding twice throws, since the stored target is cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.line = null;
    target.message_name = null;
    target.message_subname = null;
    target.SwitchButton = null;
  }
}
