/*
 * Binds the sixteen rows and labels of UserHealthInfoActivity by id and routes clicks on the
 * avatar and on the insurance card number to its onViewClicked. The two clickable views are also
 * kept in fields of their own, because unbind needs them to detach their listeners after the
 * activity's fields are cleared. Unbinding works once only: target is nulled first, and a second
 * call throws.
 */
package com.elrivia.baiyaohealth.ui.casehistory;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivia.baiyaohealth.R;

public class UserHealthInfoActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; the click listeners reach the activity through the final constructor
   * parameter rather than through this field.
   */
  private UserHealthInfoActivity target;

  /**
   * Kept only so unbind can remove the listener set on the avatar.
   */
  private View avatarView;

  private View medicalInsuranceCardView;

  @UiThread
  public UserHealthInfoActivity_ViewBinding(final UserHealthInfoActivity target, View source) {
    this.target = target;

    View view;
    // The view is found once and then cast, since it serves both as a field value and as the click
    // target; a missing id or a wrong type throws.
    view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar' and method 'onViewClicked'");
    target.ivAvatar = Utils.castView(view, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    avatarView = view;
    // ButterKnife's debouncing listener ignores further clicks until it re-enables itself on the
    // main thread, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlAvatar = Utils.findRequiredViewAsType(source, R.id.rl_avatar, "field 'rlAvatar'", RelativeLayout.class);
    target.tvTall = Utils.findRequiredViewAsType(source, R.id.tv_tall, "field 'tvTall'", TextView.class);
    target.rlTall = Utils.findRequiredViewAsType(source, R.id.rl_tall, "field 'rlTall'", RelativeLayout.class);
    target.tvWeight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'tvWeight'", TextView.class);
    target.rlWeight = Utils.findRequiredViewAsType(source, R.id.rl_weight, "field 'rlWeight'", RelativeLayout.class);
    target.tvMarry = Utils.findRequiredViewAsType(source, R.id.tv_marry, "field 'tvMarry'", TextView.class);
    target.rlMarry = Utils.findRequiredViewAsType(source, R.id.rl_marry, "field 'rlMarry'", RelativeLayout.class);
    target.tvEdu = Utils.findRequiredViewAsType(source, R.id.tv_edu, "field 'tvEdu'", TextView.class);
    target.rlEdu = Utils.findRequiredViewAsType(source, R.id.rl_edu, "field 'rlEdu'", RelativeLayout.class);
    target.tvProfession = Utils.findRequiredViewAsType(source, R.id.tv_profession, "field 'tvProfession'", TextView.class);
    target.rlProfession = Utils.findRequiredViewAsType(source, R.id.rl_profession, "field 'rlProfession'", RelativeLayout.class);
    target.tvMedicalInsuranceType = Utils.findRequiredViewAsType(source, R.id.tv_medical_insurance_type, "field 'tvMedicalInsuranceType'", TextView.class);
    target.rlMedicalInsuranceType = Utils.findRequiredViewAsType(source, R.id.rl_medical_insurance_type, "field 'rlMedicalInsuranceType'", RelativeLayout.class);
    // Same found-then-cast pattern as the avatar, here for the insurance card label.
    view = Utils.findRequiredView(source, R.id.tv_medical_insurance_card, "field 'tvMedicalInsuranceCard' and method 'onViewClicked'");
    target.tvMedicalInsuranceCard = Utils.castView(view, R.id.tv_medical_insurance_card, "field 'tvMedicalInsuranceCard'", TextView.class);
    medicalInsuranceCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlMedicalInsuranceCard = Utils.findRequiredViewAsType(source, R.id.rl_medical_insurance_card, "field 'rlMedicalInsuranceCard'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    UserHealthInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated unbind fails at the check above.
    this.target = null;

    target.ivAvatar = null;
    target.rlAvatar = null;
    target.tvTall = null;
    target.rlTall = null;
    target.tvWeight = null;
    target.rlWeight = null;
    target.tvMarry = null;
    target.rlMarry = null;
    target.tvEdu = null;
    target.rlEdu = null;
    target.tvProfession = null;
    target.rlProfession = null;
    target.tvMedicalInsuranceType = null;
    target.rlMedicalInsuranceType = null;
    target.tvMedicalInsuranceCard = null;
    target.rlMedicalInsuranceCard = null;

    // Detaching the listeners drops the views' hold on the activity through the anonymous
    // listeners.
    avatarView.setOnClickListener(null);
    avatarView = null;
    medicalInsuranceCardView.setOnClickListener(null);
    medicalInsuranceCardView = null;
  }
}
