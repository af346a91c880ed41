/*
 * Assigns a group row holder's name text, delete button and row container from the row view by id,
 * and clears all three in unbind(). Lookups are required, so a missing id fails with that field's
 * name.
 */
package com.elrivia.baiyaohealth.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrivia.baiyaohealth.R;

public class MyGroupAdapter$MyGroupViewHolderContent_ViewBinding implements Unbinder {
  private MyGroupAdapter.MyGroupViewHolderContent target;

  @UiThread
  public MyGroupAdapter$MyGroupViewHolderContent_ViewBinding(
      MyGroupAdapter.MyGroupViewHolderContent target, View source) {
    this.target = target;

    target.mItemGroupName = Utils.findRequiredViewAsType(source, R.id.item_group_name, "field 'mItemGroupName'", TextView.class);
    // The delete control is bound as a TextView, matching its declared type in the holder.
    target.btnDelete = Utils.findRequiredViewAsType(source, R.id.btn_delete, "field 'btnDelete'", TextView.class);
    target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MyGroupAdapter.MyGroupViewHolderContent target = this.target;
    // A second unbind() throws because the target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mItemGroupName = null;
    target.btnDelete = null;
    target.llItem = null;
  }
}
