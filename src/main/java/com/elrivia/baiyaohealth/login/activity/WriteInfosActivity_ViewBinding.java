/*
 * Connects WriteInfosActivity's input field and clear icon to their views by id, and makes a tap
 * on the icon call onViewClicked through a debouncing listener. The icon view is also kept in
 * viewIvClear so that unbind can remove its listener after nulling the activity's fields. Calling
 * unbind a second time throws IllegalStateException.
 */
package com.elrivia.baiyaohealth.login.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivia.baiyaohealth.R;

public class WriteInfosActivity_ViewBinding implements Unbinder {
  private WriteInfosActivity target;

  /**
   * Kept separately because target.ivClear is already null by the time unbind detaches the
   * listener.
   */
  private View viewIvClear;

  @UiThread
  public WriteInfosActivity_ViewBinding(final WriteInfosActivity target, View source) {
    this.target = target;

    View view;
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_clear, "field 'ivClear' and method 'onViewClicked'");
    target.ivClear = Utils.castView(view, R.id.iv_clear, "field 'ivClear'", ImageView.class);
    viewIvClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    WriteInfosActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etInput = null;
    target.ivClear = null;

    viewIvClear.setOnClickListener(null);
    viewIvClear = null;
  }
}
