/*
 * Connects MainLoginNewActivity's fields to the views in its layout. Three of those views, the
 * get-code button, the submit button and the protocol link, are wired so that their clicks land in
 * onViewClicked. The constructor looks up each id under the source view and writes the result
 * straight into the activity's package-visible fields. unbind undoes this by clearing every field
 * and detaching the three click listeners.
 */
package com.elrivia.baiyaohealth.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivia.baiyaohealth.R;
import com.elrivia.baiyaohealth.widget.ClearWriteEditText;

public class MainLoginNewActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which lets a second unbind call be detected.
   */
  private MainLoginNewActivity target;

  /**
   * This reference and the two below are kept only so that unbind can remove the click listeners
   * it installed.
   */
  private View regGetcodeView;

  private View regButtonView;

  private View tvProtocolView;

  @UiThread
  public MainLoginNewActivity_ViewBinding(final MainLoginNewActivity target, View source) {
    this.target = target;

    View view;
    // A missing id, or a view of the wrong type, makes the lookup throw an exception whose message
    // quotes the description string given here.
    target.mPhoneEdit = Utils.findRequiredViewAsType(source, R.id.de_login_phone, "field 'mPhoneEdit'", ClearWriteEditText.class);
    target.frUsernameDelete = Utils.findRequiredViewAsType(source, R.id.fr_username_delete, "field 'frUsernameDelete'", FrameLayout.class);
    target.rlPhone = Utils.findRequiredViewAsType(source, R.id.rl_phone, "field 'rlPhone'", RelativeLayout.class);
    target.regCode = Utils.findRequiredViewAsType(source, R.id.reg_code, "field 'regCode'", ClearWriteEditText.class);
    // The clickable views are looked up without a type first, so the same View can be both cast
    // into the field and given a listener.
    view = Utils.findRequiredView(source, R.id.reg_getcode, "field 'regGetcode' and method 'onViewClicked'");
    target.regGetcode = Utils.castView(view, R.id.reg_getcode, "field 'regGetcode'", TextView.class);
    regGetcodeView = view;
    // ButterKnife's debouncing listener ignores taps that arrive before it re-enables itself, so a
    // quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlCode = Utils.findRequiredViewAsType(source, R.id.rl_code, "field 'rlCode'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.reg_button, "field 'regButton' and method 'onViewClicked'");
    target.regButton = Utils.castView(view, R.id.reg_button, "field 'regButton'", TextView.class);
    regButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llShadow = Utils.findRequiredViewAsType(source, R.id.ll_shadow, "field 'llShadow'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_protocol, "field 'tvProtocol' and method 'onViewClicked'");
    target.tvProtocol = Utils.castView(view, R.id.tv_protocol, "field 'tvProtocol'", TextView.class);
    tvProtocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainLoginNewActivity target = this.target;
    // A second call to unbind throws instead of clearing fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPhoneEdit = null;
    target.frUsernameDelete = null;
    target.rlPhone = null;
    target.regCode = null;
    target.regGetcode = null;
    target.rlCode = null;
    target.regButton = null;
    target.llShadow = null;
    target.tvProtocol = null;

    // Removing the listeners drops the anonymous classes that hold the activity, so the views no
    // longer keep it reachable.
    regGetcodeView.setOnClickListener(null);
    regGetcodeView = null;
    regButtonView.setOnClickListener(null);
    regButtonView = null;
    tvProtocolView.setOnClickListener(null);
    tvProtocolView = null;
  }
}
