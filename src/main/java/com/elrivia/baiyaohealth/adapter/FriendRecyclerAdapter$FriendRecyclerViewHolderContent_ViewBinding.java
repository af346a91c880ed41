/*
 * Connects a friend row holder's view fields to the views of its inflated row layout, and later
 * releases them. The constructor looks up each required id under the given root and assigns the
 * view to the holder, throwing when a view is missing or has another type. unbind clears the
 * holder's fields and the stored target, so it may run only once per binding.
 */
package com.elrivia.baiyaohealth.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrivia.baiyaohealth.R;

import io.rong.imkit.widget.AsyncImageView;

public class FriendRecyclerAdapter$FriendRecyclerViewHolderContent_ViewBinding implements Unbinder {
  private FriendRecyclerAdapter.FriendRecyclerViewHolderContent target;

  @UiThread
  public FriendRecyclerAdapter$FriendRecyclerViewHolderContent_ViewBinding(
      FriendRecyclerAdapter.FriendRecyclerViewHolderContent target, View source) {
    this.target = target;

    // Each lookup passes the field name, so an error message names the holder field that could not
    // be bound. viewLine uses the untyped lookup because the holder keeps it as a plain View.
    target.tvLetter = Utils.findRequiredViewAsType(source, R.id.catalog, "field 'tvLetter'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.friendname, "field 'tvTitle'", TextView.class);
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.frienduri, "field 'mImageView'", AsyncImageView.class);
    target.mBtnDelete = Utils.findRequiredViewAsType(source, R.id.btn_delete, "field 'mBtnDelete'", TextView.class);
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.ll_item = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'll_item'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FriendRecyclerAdapter.FriendRecyclerViewHolderContent target = this.target;
    // The target is nulled on the first call, so a second unbind is rejected here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLetter = null;
    target.tvTitle = null;
    target.mImageView = null;
    target.mBtnDelete = null;
    target.viewLine = null;
    target.ll_item = null;
  }
}
