/*
 * Binds UserIllnessListActivity's empty view, header labels, record list, refresh layout and data
 * container by id, and unbind releases them.
 */
package com.elrivia.baiyaohealth.ui.casehistory;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrivia.baiyaohealth.R;
import com.elrivia.baiyaohealth.widget.CommonEmptyView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class UserIllnessListActivity_ViewBinding implements Unbinder {
  private UserIllnessListActivity target;

  @UiThread
  public UserIllnessListActivity_ViewBinding(UserIllnessListActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or if the view is not of the stated
    // type, so the layout has to contain all six.
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", CommonEmptyView.class);
    target.topName = Utils.findRequiredViewAsType(source, R.id.illnesscase_name, "field 'topName'", TextView.class);
    target.topInfo = Utils.findRequiredViewAsType(source, R.id.illnesscase_info, "field 'topInfo'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rvUserIllness, "field 'mRecyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.haveDataLayout = Utils.findRequiredViewAsType(source, R.id.haveDataLayout, "field 'haveDataLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    UserIllnessListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields makes a second unbind throw at the check above.
    this.target = null;

    // Clearing the fields drops the activity's references to the views.
    target.emptyView = null;
    target.topName = null;
    target.topInfo = null;
    target.mRecyclerView = null;
    target.refreshLayout = null;
    target.haveDataLayout = null;
  }
}
