/*
 * Binds the name label and template-name edit field of the header row to a ViewHolderHead and
 * clears them on unbind. The adapter's getTempletName reads etTempletName, so this binding must
 * exist before that getter can return typed text.
 */
package com.elrivia.baiyaohealth.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrivia.baiyaohealth.R;

public class TempletDetailAdapter$ViewHolderHead_ViewBinding implements Unbinder {
  private TempletDetailAdapter.ViewHolderHead target;

  @UiThread
  public TempletDetailAdapter$ViewHolderHead_ViewBinding(TempletDetailAdapter.ViewHolderHead target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.etTempletName = Utils.findRequiredViewAsType(source, R.id.et_templet_name, "field 'etTempletName'", EditText.class);
  }

  @Override
  public void unbind() {
    TempletDetailAdapter.ViewHolderHead target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.etTempletName = null;
  }
}
