/*
 * Binds the header holder's single add-group container by id and clears it on unbind(), throwing
 * if unbind() is called twice.
 */
package com.elrivia.baiyaohealth.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrivia.baiyaohealth.R;

public class MyGroupAdapter$MyGroupViewHolderHead_ViewBinding implements Unbinder {
  private MyGroupAdapter.MyGroupViewHolderHead target;

  @UiThread
  public MyGroupAdapter$MyGroupViewHolderHead_ViewBinding(MyGroupAdapter.MyGroupViewHolderHead target,
      View source) {
    this.target = target;

    // The view with id ll_add_group must be a RelativeLayout, or the lookup fails naming
    // llAddGroup.
    target.llAddGroup = Utils.findRequiredViewAsType(source, R.id.ll_add_group, "field 'llAddGroup'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MyGroupAdapter.MyGroupViewHolderHead target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llAddGroup = null;
  }
}
