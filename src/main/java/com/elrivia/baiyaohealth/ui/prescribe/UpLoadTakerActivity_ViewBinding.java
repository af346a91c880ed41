/*
 * Connects the views of the UpLoadTakerActivity layout to the activity's fields and sends taps on
 * eight of them to target.onViewClicked. The constructor looks up each id in the source view. It
 * fails if a required view is missing or has a different type. The eight clickable views are also
 * kept in this object's own fields, so unbind can take their listeners off after the target's
 * fields are cleared. unbind may run only once; a second call throws IllegalStateException.
 */
package com.elrivia.baiyaohealth.ui.prescribe;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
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

public class UpLoadTakerActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private UpLoadTakerActivity target;

  /**
   * This field and the seven below hold the clickable views only so that unbind can remove their
   * click listeners.
   */
  private View selectMedicalView;

  private View addressView;

  private View infosView;

  private View addressDetailView;

  private View uploadView;

  private View addTakerView;

  private View photoView;

  private View regView;

  /**
   * Must run on the UI thread. Every lookup is required, so a layout that lacks any of these ids,
   * or holds a view of another type under one, makes construction fail.
   */
  @UiThread
  public UpLoadTakerActivity_ViewBinding(UpLoadTakerActivity target, View source) {
    this.target = target;

    target.shopName = Utils.findRequiredViewAsType(source, R.id.shop_name, "field 'shopName'", TextView.class);
    target.ivNext1 = Utils.findRequiredViewAsType(source, R.id.iv_next1, "field 'ivNext1'", ImageView.class);
    // Reused for each clickable view: the view is found once, cast into the target's field, stored
    // in the matching field here, and then given its listener.
    View view;
    view = Utils.findRequiredView(source, R.id.rl_select_medical, "field 'rlSelectMedical' and method 'onViewClicked'");
    target.rlSelectMedical = Utils.castView(view, R.id.rl_select_medical, "field 'rlSelectMedical'", RelativeLayout.class);
    selectMedicalView = view;
    // DebouncingOnClickListener drops taps that come in before it re-enables itself, so a quick
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All eight listeners call the same onViewClicked and pass the tapped view, so the
        // activity has to tell them apart by the view's id.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_adderss, "field 'rlAdderss' and method 'onViewClicked'");
    target.rlAdderss = Utils.castView(view, R.id.rl_adderss, "field 'rlAdderss'", RelativeLayout.class);
    addressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivLocal = Utils.findRequiredViewAsType(source, R.id.iv_local, "field 'ivLocal'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_infos, "field 'rlInfos' and method 'onViewClicked'");
    target.rlInfos = Utils.castView(view, R.id.rl_infos, "field 'rlInfos'", RelativeLayout.class);
    infosView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvAdderss = Utils.findRequiredViewAsType(source, R.id.tv_adderss, "field 'tvAdderss'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_adderss_detail, "field 'rlAdderssDetail' and method 'onViewClicked'");
    target.rlAdderssDetail = Utils.castView(view, R.id.rl_adderss_detail, "field 'rlAdderssDetail'", RelativeLayout.class);
    addressDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivCamera = Utils.findRequiredViewAsType(source, R.id.iv_camera, "field 'ivCamera'", ImageView.class);
    target.ivNext = Utils.findRequiredViewAsType(source, R.id.iv_next, "field 'ivNext'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_upload, "field 'rlUpload' and method 'onViewClicked'");
    target.rlUpload = Utils.castView(view, R.id.rl_upload, "field 'rlUpload'", RelativeLayout.class);
    uploadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This one is cast to ImageView, not RelativeLayout like the rows above, so the layout must
    // hold an ImageView under iv_add_taker.
    view = Utils.findRequiredView(source, R.id.iv_add_taker, "field 'ivAddTaker' and method 'onViewClicked'");
    target.ivAddTaker = Utils.castView(view, R.id.iv_add_taker, "field 'ivAddTaker'", ImageView.class);
    addTakerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_photo, "field 'llPhoto' and method 'onViewClicked'");
    target.llPhoto = Utils.castView(view, R.id.ll_photo, "field 'llPhoto'", LinearLayout.class);
    photoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.reg_button, "field 'regButton' and method 'onViewClicked'");
    // The submit-style view is cast to Button; a different widget type under reg_button makes the
    // cast fail.
    target.regButton = Utils.castView(view, R.id.reg_button, "field 'regButton'", Button.class);
    regView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llShadow = Utils.findRequiredViewAsType(source, R.id.ll_shadow, "field 'llShadow'", LinearLayout.class);
    target.photoRv = Utils.findRequiredViewAsType(source, R.id.photo_rv, "field 'photoRv'", RecyclerView.class);
    target.tvShopAddress = Utils.findRequiredViewAsType(source, R.id.tv_shop_address, "field 'tvShopAddress'", TextView.class);
  }

  /**
   * The target is copied to a local and the field is nulled before any other work, so a second
   * call reaches the null check and throws.
   */
  @Override
  @CallSuper
  public void unbind() {
    UpLoadTakerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the target's fields lets the activity drop its references to the views.
    target.shopName = null;
    target.ivNext1 = null;
    target.rlSelectMedical = null;
    target.rlAdderss = null;
    target.ivLocal = null;
    target.tvName = null;
    target.tvPhone = null;
    target.rlInfos = null;
    target.tvAdderss = null;
    target.rlAdderssDetail = null;
    target.ivCamera = null;
    target.ivNext = null;
    target.rlUpload = null;
    target.ivAddTaker = null;
    target.llPhoto = null;
    target.regButton = null;
    target.llShadow = null;
    target.photoRv = null;
    target.tvShopAddress = null;

    // Listeners are removed through the views stored here, because the target's matching fields
    // were already set to null above.
    selectMedicalView.setOnClickListener(null);
    selectMedicalView = null;
    addressView.setOnClickListener(null);
    addressView = null;
    infosView.setOnClickListener(null);
    infosView = null;
    addressDetailView.setOnClickListener(null);
    addressDetailView = null;
    uploadView.setOnClickListener(null);
    uploadView = null;
    addTakerView.setOnClickListener(null);
    addTakerView = null;
    photoView.setOnClickListener(null);
    photoView = null;
    regView.setOnClickListener(null);
    regView = null;
  }
}
