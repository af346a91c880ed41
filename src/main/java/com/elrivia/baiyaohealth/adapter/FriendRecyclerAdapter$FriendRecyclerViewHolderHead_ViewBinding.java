/*
 * Connects the group head holder's name, member count and add-member views to its inflated layout
 * by id, and clears them again on unbind. Each lookup throws if the view is absent or has another
 * type. A second unbind throws because the stored target is already null.
 */
package com.elrivia.baiyaohealth.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrivia.baiyaohealth.R;

public class FriendRecyclerAdapter$FriendRecyclerViewHolderHead_ViewBinding implements Unbinder {
  private FriendRecyclerAdapter.FriendRecyclerViewHolderHead target;

  @UiThread
  public FriendRecyclerAdapter$FriendRecyclerViewHolderHead_ViewBinding(
      FriendRecyclerAdapter.FriendRecyclerViewHolderHead target, View source) {
    this.target = target;

    // The view with id ll_groupName must be a TextView, or this constructor throws.
    target.mTvGroupName = Utils.findRequiredViewAsType(source, R.id.ll_groupName, "field 'mTvGroupName'", TextView.class);
    target.mTvAddMember = Utils.findRequiredViewAsType(source, R.id.tv_add_member, "field 'mTvAddMember'", TextView.class);
    target.mGroupMember = Utils.findRequiredViewAsType(source, R.id.groupMember, "field 'mGroupMember'", TextView.class);
    target.llAddMember = Utils.findRequiredViewAsType(source, R.id.ll_add_member, "field 'llAddMember'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FriendRecyclerAdapter.FriendRecyclerViewHolderHead target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvGroupName = null;
    target.mTvAddMember = null;
    target.mGroupMember = null;
    target.llAddMember = null;
  }
}
