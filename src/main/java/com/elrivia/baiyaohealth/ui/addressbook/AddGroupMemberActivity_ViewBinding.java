/*
 * Binds the add-member activity's annotated view fields to the views in its layout and releases
 * them again. The constructor looks up each required view by id and casts it to the field's type.
 * unbind may run only once and then nulls every field.
 */
package com.elrivia.baiyaohealth.ui.addressbook;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrivia.baiyaohealth.R;
import com.elrivia.baiyaohealth.util.pinyin.SideBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AddGroupMemberActivity_ViewBinding implements Unbinder {
  private AddGroupMemberActivity target;

  @UiThread
  public AddGroupMemberActivity_ViewBinding(AddGroupMemberActivity target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field when the id is missing or has the wrong
    // type, instead of leaving the field null.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.mSelectedRecyclerView = Utils.findRequiredViewAsType(source, R.id.selectedRecyclerView, "field 'mSelectedRecyclerView'", RecyclerView.class);
    target.mWholeRecyclerView = Utils.findRequiredViewAsType(source, R.id.wholeRecyclerView, "field 'mWholeRecyclerView'", RecyclerView.class);
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
    target.mTvCenter = Utils.findRequiredViewAsType(source, R.id.group_dialog, "field 'mTvCenter'", TextView.class);
    target.mTvShowItemCount = Utils.findRequiredViewAsType(source, R.id.select_item_count, "field 'mTvShowItemCount'", TextView.class);
    target.mSideBar = Utils.findRequiredViewAsType(source, R.id.sidrbar, "field 'mSideBar'", SideBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddGroupMemberActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a second unbind call throws instead of running
    // again.
    this.target = null;

    // Nulling the fields drops the activity's references to the views once it is unbound.
    target.refreshLayout = null;
    target.mSelectedRecyclerView = null;
    target.mWholeRecyclerView = null;
    target.mEtSearch = null;
    target.mTvCenter = null;
    target.mTvShowItemCount = null;
    target.mSideBar = null;
  }
}
