/*
 * Connects SignManagerActivity to its layout. The constructor assigns the free-secret switch to
 * its field and routes clicks on the signature-seal and password-reset rows to onViewClick. The
 * two rows have no activity fields, so they are kept only here. unbind removes their listeners and
 * clears the switch field, and may run only once.
 */
package com.elrivia.baiyaohealth.ui.signature;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivia.baiyaohealth.R;
import com.kyleduo.switchbutton.SwitchButton;

public class SignManagerActivity_ViewBinding implements Unbinder {
  private SignManagerActivity target;

  private View viewSignatureSeal;

  private View viewPasswordReset;

  @UiThread
  public SignManagerActivity_ViewBinding(final SignManagerActivity target, View source) {
    this.target = target;

    View view;
    target.switch_mianmi = Utils.findRequiredViewAsType(source, R.id.switch_mianmi, "field 'switch_mianmi'", SwitchButton.class);
    // The row is looked up only for its click handler, so the description names just the method in
    // the exception raised when the id is missing.
    view = Utils.findRequiredView(source, R.id.rl_qianmingtuzhang, "method 'onViewClick'");
    viewSignatureSeal = view;
    // Debouncing stops a fast double tap from issuing two permission requests and opening two
    // screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_mimachongzhi, "method 'onViewClick'");
    viewPasswordReset = view;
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
    SignManagerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.switch_mianmi = null;

    // Detaching the listeners releases their captured reference to the activity.
    viewSignatureSeal.setOnClickListener(null);
    viewSignatureSeal = null;
    viewPasswordReset.setOnClickListener(null);
    viewPasswordReset = null;
  }
}
