/*
 * Connects WaitingPatientFragment's nine view fields to a view hierarchy and later clears them.
 * The constructor looks up each required view by id with its expected type and stores it on the
 * fragment. unbind nulls the same nine fields and may run only once per binding. No click
 * listeners are attached, so unbind has nothing to detach.
 */
package com.elrivia.baiyaohealth.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrivia.baiyaohealth.R;
import com.elrivia.baiyaohealth.widget.CommonEmptyView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class WaitingPatientFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  private WaitingPatientFragment target;

  @UiThread
  public WaitingPatientFragment_ViewBinding(WaitingPatientFragment target, View source) {
    this.target = target;

    // If a view is missing from the layout or has another type, the lookup throws, with the quoted
    // field name in the message.
    target.mAmTop = Utils.findRequiredViewAsType(source, R.id.top_am, "field 'mAmTop'", LinearLayout.class);
    target.mAmTopText = Utils.findRequiredViewAsType(source, R.id.tv_top_am, "field 'mAmTopText'", TextView.class);
    target.mAmRecycleView = Utils.findRequiredViewAsType(source, R.id.am_recyclerView, "field 'mAmRecycleView'", RecyclerView.class);
    target.mPmTop = Utils.findRequiredViewAsType(source, R.id.top_pm, "field 'mPmTop'", LinearLayout.class);
    target.mPmTopText = Utils.findRequiredViewAsType(source, R.id.tv_top_pm, "field 'mPmTopText'", TextView.class);
    target.mPmRecycleView = Utils.findRequiredViewAsType(source, R.id.pm_recyclerView, "field 'mPmRecycleView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty, "field 'emptyView'", CommonEmptyView.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WaitingPatientFragment target = this.target;
    // Copying target into a local and clearing the field first means a second call throws instead
    // of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAmTop = null;
    target.mAmTopText = null;
    target.mAmRecycleView = null;
    target.mPmTop = null;
    target.mPmTopText = null;
    target.mPmRecycleView = null;
    target.smartRefreshLayout = null;
    target.emptyView = null;
    target.list = null;
  }
}
