/*
 * Connects AssistCheckActivity's annotated fields to views in its inflated layout and routes
 * clicks on both add rows to onViewClick; unbind reverses this. Every lookup uses a required-view
 * helper that fails with the quoted field description when an id is missing from the layout. The
 * two row views are also kept in fields here so that unbind can detach their listeners.
 */
package com.elrivia.baiyaohealth.ui.casehistory;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivia.baiyaohealth.R;

public class AssistCheckActivity_ViewBinding implements Unbinder {
  private AssistCheckActivity target;

  private View rlAddTestView;

  private View rlAddCheckView;

  @UiThread
  public AssistCheckActivity_ViewBinding(final AssistCheckActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rl_add_test, "field 'rl_add_test' and method 'onViewClick'");
    target.rl_add_test = Utils.castView(view, R.id.rl_add_test, "field 'rl_add_test'", RelativeLayout.class);
    rlAddTestView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a quick double tap does not open SelectInspectionActivity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.testRecyclerView = Utils.findRequiredViewAsType(source, R.id.testRecyclerView, "field 'testRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rl_add_check, "field 'rl_add_check' and method 'onViewClick'");
    target.rl_add_check = Utils.castView(view, R.id.rl_add_check, "field 'rl_add_check'", RelativeLayout.class);
    rlAddCheckView = view;
    // Same debounced forwarding as the test row; onViewClick tells the two rows apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.checkRecyclerView = Utils.findRequiredViewAsType(source, R.id.checkRecyclerView, "field 'checkRecyclerView'", RecyclerView.class);
    target.et_check_input = Utils.findRequiredViewAsType(source, R.id.et_check_input, "field 'et_check_input'", EditText.class);
    target.photo_rv = Utils.findRequiredViewAsType(source, R.id.photo_rv, "field 'photo_rv'", RecyclerView.class);
    target.test_line = Utils.findRequiredView(source, R.id.test_line, "field 'test_line'");
    target.check_line = Utils.findRequiredView(source, R.id.check_line, "field 'check_line'");
  }

  /**
   * A second call throws because target is already null; after unbind, the activity's view fields
   * are null and must not be used.
   */
  @Override
  @CallSuper
  public void unbind() {
    AssistCheckActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_add_test = null;
    target.testRecyclerView = null;
    target.rl_add_check = null;
    target.checkRecyclerView = null;
    target.et_check_input = null;
    target.photo_rv = null;
    target.test_line = null;
    target.check_line = null;

    // Clears the click listeners so the views stop holding listeners that reference the activity.
    rlAddTestView.setOnClickListener(null);
    rlAddTestView = null;
    rlAddCheckView.setOnClickListener(null);
    rlAddCheckView = null;
  }
}
