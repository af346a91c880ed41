/*
 * Connects a UserInfoPanelActivity to its inflated layout. The constructor finds six required
 * LinearLayout rows by id, stores each in the matching activity field, and gives each row a click
 * listener that forwards to the activity's onViewClicked. The same View objects are also kept in
 * private fields here. That way unbind can still detach the listeners after it has nulled the
 * activity's fields. Construction is marked for the UI thread, and unbind may succeed only once
 * per instance.
 */
package com.elrivia.baiyaohealth.ui.casehistory;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivia.baiyaohealth.R;

public class UserInfoPanelActivity_ViewBinding implements Unbinder {
  /**
   * The activity that receives the views. unbind sets it to null, which also marks this binding as
   * spent.
   */
  private UserInfoPanelActivity target;

  /**
   * Kept apart from target.llUserInfo so unbind can still reach the row to remove its listener.
   * The five fields below do the same for their rows.
   */
  private View viewUserInfo;

  private View viewBaseSickHistory;

  private View viewSickInfos;

  private View viewLifeHabit;

  private View viewCheckReport;

  private View viewBloodData;

  @UiThread
  public UserInfoPanelActivity_ViewBinding(UserInfoPanelActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source, and the quoted text names the field
    // and method in that error. castView then checks that the row really is a LinearLayout.
    view = Utils.findRequiredView(source, R.id.ll_user_info, "field 'llUserInfo' and method 'onViewClicked'");
    target.llUserInfo = Utils.castView(view, R.id.ll_user_info, "field 'llUserInfo'", LinearLayout.class);
    viewUserInfo = view;
    // All six rows share one handler, so onViewClicked must tell them apart by v's id. The
    // debouncing listener drops a repeat click that arrives before the previous one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_base_sick_history, "field 'llBaseSickHistory' and method 'onViewClicked'");
    target.llBaseSickHistory = Utils.castView(view, R.id.ll_base_sick_history, "field 'llBaseSickHistory'", LinearLayout.class);
    viewBaseSickHistory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sick_infos, "field 'llSickInfos' and method 'onViewClicked'");
    target.llSickInfos = Utils.castView(view, R.id.ll_sick_infos, "field 'llSickInfos'", LinearLayout.class);
    viewSickInfos = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_life_habit, "field 'llLifeHabit' and method 'onViewClicked'");
    target.llLifeHabit = Utils.castView(view, R.id.ll_life_habit, "field 'llLifeHabit'", LinearLayout.class);
    viewLifeHabit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_check_report, "field 'llCheckReport' and method 'onViewClicked'");
    target.llCheckReport = Utils.castView(view, R.id.ll_check_report, "field 'llCheckReport'", LinearLayout.class);
    viewCheckReport = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_blood_data, "field 'llBloodData' and method 'onViewClicked'");
    target.llBloodData = Utils.castView(view, R.id.ll_blood_data, "field 'llBloodData'", LinearLayout.class);
    viewBloodData = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserInfoPanelActivity target = this.target;
    // A second unbind call fails here instead of touching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llUserInfo = null;
    target.llBaseSickHistory = null;
    target.llSickInfos = null;
    target.llLifeHabit = null;
    target.llCheckReport = null;
    target.llBloodData = null;

    // Removing each listener drops the anonymous class's captured reference to the activity, so
    // the row no longer keeps it reachable.
    viewUserInfo.setOnClickListener(null);
    viewUserInfo = null;
    viewBaseSickHistory.setOnClickListener(null);
    viewBaseSickHistory = null;
    viewSickInfos.setOnClickListener(null);
    viewSickInfos = null;
    viewLifeHabit.setOnClickListener(null);
    viewLifeHabit = null;
    viewCheckReport.setOnClickListener(null);
    viewCheckReport = null;
    viewBloodData.setOnClickListener(null);
    viewBloodData = null;
  }
}
