/*
 * Connects ForgetPwdActivity's fields to the views in its layout. Three views, the close icon, the
 * get-code button and the submit button, have their clicks routed to onViewClicked, where the
 * view's id decides the action. The constructor resolves every id under the source view and
 * assigns it directly into the activity's fields, in layout lookup order. unbind reverses all of
 * this: it clears the target reference, sets each field back to null and detaches the three click
 * listeners. Calling unbind a second time fails with an exception.
 */
package com.elrivia.baiyaohealth.login.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivia.baiyaohealth.R;
import com.elrivia.baiyaohealth.widget.ClearWriteEditText;

public class ForgetPwdActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind sets it to null. The null value is what marks the
   * bindings as already cleared.
   */
  private ForgetPwdActivity target;

  /**
   * This field and the two below keep the clickable views so that unbind can detach their
   * listeners without looking them up again.
   */
  private View ivCloseView;

  private View regGetcodeView;

  private View regButtonView;

  @UiThread
  public ForgetPwdActivity_ViewBinding(final ForgetPwdActivity target, View source) {
    this.target = target;

    View view;
    // The close icon is looked up as a plain View so it can be cast into ivClose and also given a
    // listener. A missing id throws an exception whose message quotes this description.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    // The debouncing listener drops rapid repeat taps and passes the tapped view on, so
    // onViewClicked can branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views are only assigned, not wired for clicks, and a missing id or wrong type throws
    // an exception naming the field.
    target.layoutHead = Utils.findRequiredViewAsType(source, R.id.layout_head, "field 'layoutHead'", LinearLayout.class);
    target.ivBlur = Utils.findRequiredViewAsType(source, R.id.iv_blur, "field 'ivBlur'", ImageView.class);
    target.tv86 = Utils.findRequiredViewAsType(source, R.id.tv_86, "field 'tv86'", TextView.class);
    target.mPhoneEdit = Utils.findRequiredViewAsType(source, R.id.de_login_phone, "field 'mPhoneEdit'", ClearWriteEditText.class);
    target.frUsernameDelete = Utils.findRequiredViewAsType(source, R.id.fr_username_delete, "field 'frUsernameDelete'", FrameLayout.class);
    target.rlPhone = Utils.findRequiredViewAsType(source, R.id.rl_phone, "field 'rlPhone'", RelativeLayout.class);
    target.regCode = Utils.findRequiredViewAsType(source, R.id.reg_code, "field 'regCode'", ClearWriteEditText.class);
    // The get-code button follows the same find, cast, store and listen sequence as the close
    // icon.
    view = Utils.findRequiredView(source, R.id.reg_getcode, "field 'regGetcode' and method 'onViewClicked'");
    target.regGetcode = Utils.castView(view, R.id.reg_getcode, "field 'regGetcode'", TextView.class);
    regGetcodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlCode = Utils.findRequiredViewAsType(source, R.id.rl_code, "field 'rlCode'", RelativeLayout.class);
    target.deNewPwd = Utils.findRequiredViewAsType(source, R.id.de_new_pwd, "field 'deNewPwd'", ClearWriteEditText.class);
    target.frUsernameNewPwd = Utils.findRequiredViewAsType(source, R.id.fr_username_new_pwd, "field 'frUsernameNewPwd'", FrameLayout.class);
    target.rlNewPwd = Utils.findRequiredViewAsType(source, R.id.rl_new_pwd, "field 'rlNewPwd'", RelativeLayout.class);
    target.llCodeLogin = Utils.findRequiredViewAsType(source, R.id.ll_code_login, "field 'llCodeLogin'", LinearLayout.class);
    // The submit button is wired the same way, so all three clickable views share the single
    // onViewClicked handler.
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
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgetPwdActivity target = this.target;
    // The target is copied into a local variable first, so the fields can still be cleared after
    // this.target has been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting every field to null drops the activity's references to views from the layout.
    target.ivClose = null;
    target.layoutHead = null;
    target.ivBlur = null;
    target.tv86 = null;
    target.mPhoneEdit = null;
    target.frUsernameDelete = null;
    target.rlPhone = null;
    target.regCode = null;
    target.regGetcode = null;
    target.rlCode = null;
    target.deNewPwd = null;
    target.frUsernameNewPwd = null;
    target.rlNewPwd = null;
    target.llCodeLogin = null;
    target.regButton = null;
    target.llShadow = null;

    // Each listener is removed before its stored reference is cleared. Doing it in the other order
    // would leave nothing to call setOnClickListener on.
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    regGetcodeView.setOnClickListener(null);
    regGetcodeView = null;
    regButtonView.setOnClickListener(null);
    regButtonView = null;
  }
}
