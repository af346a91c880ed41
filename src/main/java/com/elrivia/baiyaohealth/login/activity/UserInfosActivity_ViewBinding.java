/*
 * Connects UserInfosActivity's annotated fields to the views in its layout and routes clicks from
 * the six profile rows to its onViewClicked. The constructor looks up each label, arrow and row by
 * id, stores each row view in its own field and gives it a DebouncingOnClickListener. unbind later
 * reverses all of this. Between the two calls the activity is held in target, and unbind may run
 * only once.
 */
package com.elrivia.baiyaohealth.login.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivia.baiyaohealth.R;

public class UserInfosActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind; a null value here marks the bindings as
   * already released.
   */
  private UserInfosActivity target;

  /**
   * Row views are kept apart from the activity's fields so that unbind can still detach their
   * listeners after it has nulled those fields.
   */
  private View viewRlIdcard;

  private View viewRlMedical;

  private View viewRlNickname;

  private View viewRlBirthday;

  private View viewRlSex;

  private View viewRlPhone;

  @UiThread
  public UserInfosActivity_ViewBinding(final UserInfosActivity target, View source) {
    this.target = target;

    View view;
    target.tvIdcard = Utils.findRequiredViewAsType(source, R.id.tv_idcard, "field 'tvIdcard'", TextView.class);
    target.ivNext = Utils.findRequiredViewAsType(source, R.id.iv_next, "field 'ivNext'", ImageView.class);
    // One lookup serves both the field and the click listener, which is why the description names
    // the method as well.
    view = Utils.findRequiredView(source, R.id.rl_idcard, "field 'rlIdcard' and method 'onViewClicked'");
    target.rlIdcard = Utils.castView(view, R.id.rl_idcard, "field 'rlIdcard'", RelativeLayout.class);
    viewRlIdcard = view;
    // The debouncing listener drops a repeat click that arrives before it has re-enabled itself,
    // so a fast double tap on a row is delivered once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The clicked row is passed on, and onViewClicked uses its id and its children to decide
        // what to open.
        target.onViewClicked(clicked);
      }
    });
    target.tvMedical = Utils.findRequiredViewAsType(source, R.id.tv_medical, "field 'tvMedical'", TextView.class);
    target.ivNext1 = Utils.findRequiredViewAsType(source, R.id.iv_next1, "field 'ivNext1'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_medical, "field 'rlMedical' and method 'onViewClicked'");
    target.rlMedical = Utils.castView(view, R.id.rl_medical, "field 'rlMedical'", RelativeLayout.class);
    viewRlMedical = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.ivNext2 = Utils.findRequiredViewAsType(source, R.id.iv_next2, "field 'ivNext2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_nickname, "field 'rlNickname' and method 'onViewClicked'");
    target.rlNickname = Utils.castView(view, R.id.rl_nickname, "field 'rlNickname'", RelativeLayout.class);
    viewRlNickname = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
    target.ivNext3 = Utils.findRequiredViewAsType(source, R.id.iv_next3, "field 'ivNext3'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_birthday, "field 'rlBirthday' and method 'onViewClicked'");
    target.rlBirthday = Utils.castView(view, R.id.rl_birthday, "field 'rlBirthday'", RelativeLayout.class);
    viewRlBirthday = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.ivNext4 = Utils.findRequiredViewAsType(source, R.id.iv_next4, "field 'ivNext4'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_sex, "field 'rlSex' and method 'onViewClicked'");
    target.rlSex = Utils.castView(view, R.id.rl_sex, "field 'rlSex'", RelativeLayout.class);
    viewRlSex = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.ivNext5 = Utils.findRequiredViewAsType(source, R.id.iv_next5, "field 'ivNext5'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_phone, "field 'rlPhone' and method 'onViewClicked'");
    target.rlPhone = Utils.castView(view, R.id.rl_phone, "field 'rlPhone'", RelativeLayout.class);
    viewRlPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    // Copying target to a local and nulling the field before clearing makes a second unbind throw
    // IllegalStateException instead of running on stale references.
    UserInfosActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the activity's view fields are null, so any later code in the
    // activity that touches them gets null.
    target.tvIdcard = null;
    target.ivNext = null;
    target.rlIdcard = null;
    target.tvMedical = null;
    target.ivNext1 = null;
    target.rlMedical = null;
    target.tvNickname = null;
    target.ivNext2 = null;
    target.rlNickname = null;
    target.tvBirthday = null;
    target.ivNext3 = null;
    target.rlBirthday = null;
    target.tvSex = null;
    target.ivNext4 = null;
    target.rlSex = null;
    target.tvPhone = null;
    target.ivNext5 = null;
    target.rlPhone = null;

    // Listeners are detached through the saved row views, because the activity fields are already
    // null at this point.
    viewRlIdcard.setOnClickListener(null);
    viewRlIdcard = null;
    viewRlMedical.setOnClickListener(null);
    viewRlMedical = null;
    viewRlNickname.setOnClickListener(null);
    viewRlNickname = null;
    viewRlBirthday.setOnClickListener(null);
    viewRlBirthday = null;
    viewRlSex.setOnClickListener(null);
    viewRlSex = null;
    viewRlPhone.setOnClickListener(null);
    viewRlPhone = null;
  }
}
