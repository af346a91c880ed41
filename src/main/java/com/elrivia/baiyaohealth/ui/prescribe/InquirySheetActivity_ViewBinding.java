/*
 * Assigns InquirySheetActivity's eighteen view fields from the bound layout and nulls them on
 * unbind. No click handlers are attached, so unbind only clears fields. Calling it a second time
 * throws.
 */
package com.elrivia.baiyaohealth.ui.prescribe;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrivia.baiyaohealth.R;

public class InquirySheetActivity_ViewBinding implements Unbinder {
  private InquirySheetActivity target;

  @UiThread
  public InquirySheetActivity_ViewBinding(InquirySheetActivity target, View source) {
    this.target = target;

    // Every lookup is required and type-checked, so a missing id or a wrong view type in the
    // layout throws here before the activity uses any field.
    target.llInfos = Utils.findRequiredViewAsType(source, R.id.ll_infos, "field 'llInfos'", LinearLayout.class);
    target.llHead = Utils.findRequiredViewAsType(source, R.id.ll_head, "field 'llHead'", LinearLayout.class);
    target.llUserInfos = Utils.findRequiredViewAsType(source, R.id.ll_user_infos, "field 'llUserInfos'", LinearLayout.class);
    target.rvTongue = Utils.findRequiredViewAsType(source, R.id.rv_tongue, "field 'rvTongue'", RecyclerView.class);
    target.llTonguePhoto = Utils.findRequiredViewAsType(source, R.id.llTonguePhoto, "field 'llTonguePhoto'", LinearLayout.class);
    target.rvFace = Utils.findRequiredViewAsType(source, R.id.rv_face, "field 'rvFace'", RecyclerView.class);
    target.llFacePhoto = Utils.findRequiredViewAsType(source, R.id.llFacePhoto, "field 'llFacePhoto'", LinearLayout.class);
    target.rvPhoto = Utils.findRequiredViewAsType(source, R.id.rv_photo, "field 'rvPhoto'", RecyclerView.class);
    target.llIllnessPhoto = Utils.findRequiredViewAsType(source, R.id.ll_illness_photo, "field 'llIllnessPhoto'", LinearLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.tvOldSick = Utils.findRequiredViewAsType(source, R.id.tv_old_sick, "field 'tvOldSick'", TextView.class);
    target.tvAllergySick = Utils.findRequiredViewAsType(source, R.id.tv_allergy_sick, "field 'tvAllergySick'", TextView.class);
    target.llSickInfos = Utils.findRequiredViewAsType(source, R.id.ll_sick_infos, "field 'llSickInfos'", LinearLayout.class);
    target.llAllergySickInfos = Utils.findRequiredViewAsType(source, R.id.ll_allergy_sick_infos, "field 'llAllergySickInfos'", LinearLayout.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.llDesc = Utils.findRequiredViewAsType(source, R.id.ll_desc, "field 'llDesc'", LinearLayout.class);
    target.tvYearOld = Utils.findRequiredViewAsType(source, R.id.tv_year_old, "field 'tvYearOld'", TextView.class);
  }

  @CallSuper
  public void unbind() {
    InquirySheetActivity target = this.target;
    // The target is nulled first, so a second unbind call fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llInfos = null;
    target.llHead = null;
    target.llUserInfos = null;
    target.rvTongue = null;
    target.llTonguePhoto = null;
    target.rvFace = null;
    target.llFacePhoto = null;
    target.rvPhoto = null;
    target.llIllnessPhoto = null;
    target.tvName = null;
    target.tvSex = null;
    target.tvOldSick = null;
    target.tvAllergySick = null;
    target.llSickInfos = null;
    target.llAllergySickInfos = null;
    target.tvDesc = null;
    target.llDesc = null;
    target.tvYearOld = null;
  }
}
