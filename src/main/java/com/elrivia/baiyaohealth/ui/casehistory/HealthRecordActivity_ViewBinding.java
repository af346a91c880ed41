/*
 * Binds the two menu rows of the health record screen and routes clicks on both to onViewClicked,
 * which tells them apart by view id. The row views are kept in their own fields so unbind can
 * remove the listeners after clearing the activity's references.
 */
package com.elrivia.baiyaohealth.ui.casehistory;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivia.baiyaohealth.R;

public class HealthRecordActivity_ViewBinding implements Unbinder {
  private HealthRecordActivity target;

  private View llWriteInfosView;

  private View llSickView;

  @UiThread
  public HealthRecordActivity_ViewBinding(final HealthRecordActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_write_infos, "field 'llWriteInfos' and method 'onViewClicked'");
    target.llWriteInfos = Utils.castView(view, R.id.ll_write_infos, "field 'llWriteInfos'", LinearLayout.class);
    llWriteInfosView = view;
    // DebouncingOnClickListener drops clicks that arrive right after one it has already passed on,
    // so a quick double tap opens the next screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sick, "field 'llSick' and method 'onViewClicked'");
    target.llSick = Utils.castView(view, R.id.ll_sick, "field 'llSick'", LinearLayout.class);
    llSickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    HealthRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llWriteInfos = null;
    target.llSick = null;

    // Removing the listeners drops the reference to the activity that each one holds through
    // target.
    llWriteInfosView.setOnClickListener(null);
    llWriteInfosView = null;
    llSickView.setOnClickListener(null);
    llSickView = null;
  }
}
