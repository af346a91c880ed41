/*
 * Binds AddAdressActivity's annotated view fields to views found under a source view, and routes
 * clicks on the address row and on the save button to onViewClicked. The constructor looks up each
 * required view by id and fails if a view is missing or has the wrong type. It keeps the two
 * clickable views in fields so that unbind can later detach their listeners after it has nulled
 * every target field. unbind works once; calling it again throws, because the target reference has
 * already been cleared.
 */
package com.elrivia.baiyaohealth.ui.addressbook;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivia.baiyaohealth.R;
import com.elrivia.baiyaohealth.widget.LastInputEditText;
import com.kyleduo.switchbutton.SwitchButton;

public class AddAdressActivity_ViewBinding implements Unbinder {
  private AddAdressActivity target;

  /**
   * These views are held separately from the target's fields because unbind nulls those fields
   * before it removes the listeners.
   */
  private View addressView;
  private View regButtonView;

  @UiThread
  public AddAdressActivity_ViewBinding(AddAdressActivity target, View source) {
    this.target = target;

    target.etContact = Utils.findRequiredViewAsType(source, R.id.et_contact, "field 'etContact'", LastInputEditText.class);
    target.rlContact = Utils.findRequiredViewAsType(source, R.id.rl_contact, "field 'rlContact'", RelativeLayout.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", LastInputEditText.class);
    target.rlPhone = Utils.findRequiredViewAsType(source, R.id.rl_phone, "field 'rlPhone'", RelativeLayout.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.ivNext5 = Utils.findRequiredViewAsType(source, R.id.iv_next5, "field 'ivNext5'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.rl_adderss, "field 'rlAdderss' and method 'onViewClicked'");
    target.rlAdderss = Utils.castView(view, R.id.rl_adderss, "field 'rlAdderss'", RelativeLayout.class);
    addressView = view;
    // ButterKnife's debouncing listener drops a click that arrives right after a previous one, so
    // a fast double tap does not call onViewClicked twice.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.etDetailAdrress = Utils.findRequiredViewAsType(source, R.id.et_detail_adrress, "field 'etDetailAdrress'", LastInputEditText.class);
    target.sbDefault = Utils.findRequiredViewAsType(source, R.id.sb_default, "field 'sbDefault'", SwitchButton.class);
    target.rlAdderssDefault = Utils.findRequiredViewAsType(source, R.id.rl_adderss_default, "field 'rlAdderssDefault'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.reg_button, "field 'regButton' and method 'onViewClicked'");
    target.regButton = Utils.castView(view, R.id.reg_button, "field 'regButton'", Button.class);
    regButtonView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.llShadow = Utils.findRequiredViewAsType(source, R.id.ll_shadow, "field 'llShadow'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddAdressActivity target = this.target;
    // The null target is the marker that unbind already ran, so a repeated call fails here rather
    // than nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first so that the binding stops referencing the activity even if a
    // later step throws.
    this.target = null;

    target.etContact = null;
    target.rlContact = null;
    target.etPhone = null;
    target.rlPhone = null;
    target.tvAddress = null;
    target.ivNext5 = null;
    target.rlAdderss = null;
    target.etDetailAdrress = null;
    target.sbDefault = null;
    target.rlAdderssDefault = null;
    target.regButton = null;
    target.llShadow = null;

    // The anonymous listeners capture target, so removing them releases the last reference this
    // binding's click handlers hold to the activity.
    addressView.setOnClickListener(null);
    addressView = null;
    regButtonView.setOnClickListener(null);
    regButtonView = null;
  }
}
