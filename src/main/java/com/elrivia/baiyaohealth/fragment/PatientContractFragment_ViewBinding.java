/*
 * Looks up the fragment's six bound views by id in the given root view and assigns them to its
 * fields; unbind sets those fields back to null. The binding holds the fragment until unbind runs.
 */
package com.elrivia.baiyaohealth.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrivia.baiyaohealth.R;
import com.elrivia.baiyaohealth.util.pinyin.SideBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PatientContractFragment_ViewBinding implements Unbinder {
  private PatientContractFragment target;

  @UiThread
  public PatientContractFragment_ViewBinding(PatientContractFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view has another type, so the
    // layout must contain all six views.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.mTvFriendsType = Utils.findRequiredViewAsType(source, R.id.tv_show_no_friend, "field 'mTvFriendsType'", TextView.class);
    target.mNoFriends = Utils.findRequiredViewAsType(source, R.id.show_no_friend, "field 'mNoFriends'", LinearLayout.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'mListView'", ListView.class);
    target.mSidBar = Utils.findRequiredViewAsType(source, R.id.sidrbar, "field 'mSidBar'", SideBar.class);
    target.mDialogTextView = Utils.findRequiredViewAsType(source, R.id.group_dialog, "field 'mDialogTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PatientContractFragment target = this.target;
    // A second unbind throws because the target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the target first makes any later unbind call fail at the check above.
    this.target = null;

    target.refreshLayout = null;
    target.mTvFriendsType = null;
    target.mNoFriends = null;
    target.mListView = null;
    target.mSidBar = null;
    target.mDialogTextView = null;
  }
}
