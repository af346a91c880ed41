/*
 * Connects ResetSignaturePwdActivity to its layout. The constructor finds the phone prompt,
 * countdown label, code input, both password inputs and the reset button inside source and assigns
 * them to the activity's fields. Clicks on the countdown label and the reset button go to the
 * activity's onViewClick. Those two clickable views are also kept here, so that unbind (valid only
 * once, after construction) can detach their listeners and drop every reference to the activity
 * and its views.
 */
package com.elrivia.baiyaohealth.ui.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivia.baiyaohealth.R;

public class ResetSignaturePwdActivity_ViewBinding implements Unbinder {
  private ResetSignaturePwdActivity target;

  private View viewCountDown;

  private View viewResetBtn;

  @UiThread
  public ResetSignaturePwdActivity_ViewBinding(final ResetSignaturePwdActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the field when the id is missing from source or the
    // view has the wrong type, so a layout change fails at bind time rather than later.
    target.tv_phone_prompt = Utils.findRequiredViewAsType(source, R.id.tv_phone_prompt, "field 'tv_phone_prompt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_count_down, "field 'tv_count_down' and method 'onViewClick'");
    target.tv_count_down = Utils.castView(view, R.id.tv_count_down, "field 'tv_count_down'", TextView.class);
    viewCountDown = view;
    // DebouncingOnClickListener ignores a click that arrives before an earlier accepted click has
    // been released on the main thread, so a double tap calls onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
    target.et_password = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'et_password'", EditText.class);
    target.et_sure_password = Utils.findRequiredViewAsType(source, R.id.et_sure_password, "field 'et_sure_password'", EditText.class);
    view = Utils.findRequiredView(source, R.id.resetBtn, "field 'resetBtn' and method 'onViewClick'");
    target.resetBtn = Utils.castView(view, R.id.resetBtn, "field 'resetBtn'", TextView.class);
    viewResetBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ResetSignaturePwdActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_phone_prompt = null;
    target.tv_count_down = null;
    target.et_code = null;
    target.et_password = null;
    target.et_sure_password = null;
    target.resetBtn = null;

    // The listeners are removed because each anonymous listener holds the activity as target, and
    // the views would otherwise keep it reachable.
    viewCountDown.setOnClickListener(null);
    viewCountDown = null;
    viewResetBtn.setOnClickListener(null);
    viewResetBtn = null;
  }
}
