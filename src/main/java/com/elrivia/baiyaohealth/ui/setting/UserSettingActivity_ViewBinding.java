/*
 * Connects UserSettingActivity to its layout. The constructor finds the about, feedback,
 * notification and logout rows in source, casts each to its declared layout type, assigns it to
 * the activity's field and routes its clicks to onViewClicked. The same four views are remembered
 * here so that unbind can remove their listeners and clear the activity's fields. unbind must
 * follow construction and may run only once.
 */
package com.elrivia.baiyaohealth.ui.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivia.baiyaohealth.R;

public class UserSettingActivity_ViewBinding implements Unbinder {
  private UserSettingActivity target;

  private View viewAbout;

  private View viewThink;

  private View viewMessage;

  private View viewLoginOut;

  @UiThread
  public UserSettingActivity_ViewBinding(final UserSettingActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so the exception findRequiredView
    // throws for a missing id says which binding needed it.
    view = Utils.findRequiredView(source, R.id.ll_about, "field 'llAbout' and method 'onViewClicked'");
    // castView checks that the found view is a RelativeLayout; a layout that changes the row's
    // type fails here with the field name.
    target.llAbout = Utils.castView(view, R.id.ll_about, "field 'llAbout'", RelativeLayout.class);
    viewAbout = view;
    // Debouncing drops a second click that arrives before the first has been handled, so one tap
    // cannot open the same screen twice or start logout twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_think, "field 'llThink' and method 'onViewClicked'");
    target.llThink = Utils.castView(view, R.id.ll_think, "field 'llThink'", RelativeLayout.class);
    viewThink = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_message, "field 'llMessage' and method 'onViewClicked'");
    target.llMessage = Utils.castView(view, R.id.ll_message, "field 'llMessage'", RelativeLayout.class);
    viewMessage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_login_out, "field 'llLoginOut' and method 'onViewClicked'");
    // The logout row is a LinearLayout, unlike the other three rows, and must stay one to match
    // the field's type.
    target.llLoginOut = Utils.castView(view, R.id.ll_login_out, "field 'llLoginOut'", LinearLayout.class);
    viewLoginOut = view;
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
    UserSettingActivity target = this.target;
    // A second unbind throws because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llAbout = null;
    target.llThink = null;
    target.llMessage = null;
    target.llLoginOut = null;

    // Each listener captures target, so removing it stops the views from keeping the finished
    // activity alive.
    viewAbout.setOnClickListener(null);
    viewAbout = null;
    viewThink.setOnClickListener(null);
    viewThink = null;
    viewMessage.setOnClickListener(null);
    viewMessage = null;
    viewLoginOut.setOnClickListener(null);
    viewLoginOut = null;
  }
}
