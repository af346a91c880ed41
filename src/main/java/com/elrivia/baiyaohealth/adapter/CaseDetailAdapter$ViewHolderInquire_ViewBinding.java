/*
 * Connects the header row's 25 views to the inquiry holder. The constructor finds each id in the
 * inflated layout and writes it into the matching field, and unbind nulls every one of those
 * fields again. The constructor must finish before the holder binds any data, because the holder
 * reads these fields directly. unbind may be called only once: the target reference is cleared
 * before the fields, so a second call hits the null check and throws. A field added to or removed
 * from the holder needs a matching line in both methods.
 */
package com.elrivia.baiyaohealth.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrivia.baiyaohealth.R;

public class CaseDetailAdapter$ViewHolderInquire_ViewBinding implements Unbinder {
  private CaseDetailAdapter.ViewHolderInquire target;

  @UiThread
  public CaseDetailAdapter$ViewHolderInquire_ViewBinding(CaseDetailAdapter.ViewHolderInquire target,
      View source) {
    this.target = target;

    // A lookup fails with an exception when an id is missing from the layout or the view has a
    // different type, so a broken layout shows up when the row is created rather than when it is
    // bound.
    target.ivExpand = Utils.findRequiredViewAsType(source, R.id.iv_expand, "field 'ivExpand'", ImageView.class);
    target.rlInquire = Utils.findRequiredViewAsType(source, R.id.rl_inquire, "field 'rlInquire'", RelativeLayout.class);
    target.tvMainDesc = Utils.findRequiredViewAsType(source, R.id.tv_main_desc, "field 'tvMainDesc'", TextView.class);
    target.llMainDesc = Utils.findRequiredViewAsType(source, R.id.ll_main_desc, "field 'llMainDesc'", LinearLayout.class);
    target.tvNowSickInfos = Utils.findRequiredViewAsType(source, R.id.tv_now_sick_infos, "field 'tvNowSickInfos'", TextView.class);
    target.llNowSickInfos = Utils.findRequiredViewAsType(source, R.id.ll_now_sick_infos, "field 'llNowSickInfos'", LinearLayout.class);
    target.tvPastSickInfos = Utils.findRequiredViewAsType(source, R.id.tv_past_sick_infos, "field 'tvPastSickInfos'", TextView.class);
    target.llPastSickInfos = Utils.findRequiredViewAsType(source, R.id.ll_past_sick_infos, "field 'llPastSickInfos'", LinearLayout.class);
    target.tvTestInfos = Utils.findRequiredViewAsType(source, R.id.tv_test_infos, "field 'tvTestInfos'", TextView.class);
    target.llTestInfos = Utils.findRequiredViewAsType(source, R.id.ll_test_infos, "field 'llTestInfos'", LinearLayout.class);
    target.tvCheckInfos = Utils.findRequiredViewAsType(source, R.id.tv_check_infos, "field 'tvCheckInfos'", TextView.class);
    target.llCheckInfos = Utils.findRequiredViewAsType(source, R.id.ll_check_infos, "field 'llCheckInfos'", LinearLayout.class);
    target.tvOtherInfos = Utils.findRequiredViewAsType(source, R.id.tv_other_infos, "field 'tvOtherInfos'", TextView.class);
    target.tvPhyInfos = Utils.findRequiredViewAsType(source, R.id.tv_phy_infos, "field 'tvPhyInfos'", TextView.class);
    target.llPhyInfos = Utils.findRequiredViewAsType(source, R.id.ll_phy_infos, "field 'llPhyInfos'", LinearLayout.class);
    target.llOtherInfos = Utils.findRequiredViewAsType(source, R.id.ll_other_infos, "field 'llOtherInfos'", LinearLayout.class);
    // This recyclerView id is resolved inside the header layout passed as source. The content
    // row's binding resolves the same id in its own layout, so the two never share a view.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.llPhotoInfos = Utils.findRequiredViewAsType(source, R.id.ll_photo_infos, "field 'llPhotoInfos'", LinearLayout.class);
    target.tvDoctorSuggest = Utils.findRequiredViewAsType(source, R.id.tv_doctor_suggest, "field 'tvDoctorSuggest'", TextView.class);
    target.tvEdit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    target.llDoctorSuggest = Utils.findRequiredViewAsType(source, R.id.ll_doctor_suggest, "field 'llDoctorSuggest'", LinearLayout.class);
    // lineBottom is a plain View field, so it is looked up without a type check.
    target.lineBottom = Utils.findRequiredView(source, R.id.line_bottom, "field 'lineBottom'");
    target.llPart = Utils.findRequiredViewAsType(source, R.id.ll_part, "field 'llPart'", LinearLayout.class);
    target.tvDoctorResult = Utils.findRequiredViewAsType(source, R.id.tv_doctor_result, "field 'tvDoctorResult'", TextView.class);
    target.llDoctorResult = Utils.findRequiredViewAsType(source, R.id.ll_doctor_result, "field 'llDoctorResult'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CaseDetailAdapter.ViewHolderInquire target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is cleared here, so the holder drops its view references
    // once the binding is released.
    target.ivExpand = null;
    target.rlInquire = null;
    target.tvMainDesc = null;
    target.llMainDesc = null;
    target.tvNowSickInfos = null;
    target.llNowSickInfos = null;
    target.tvPastSickInfos = null;
    target.llPastSickInfos = null;
    target.tvTestInfos = null;
    target.llTestInfos = null;
    target.tvCheckInfos = null;
    target.llCheckInfos = null;
    target.tvOtherInfos = null;
    target.tvPhyInfos = null;
    target.llPhyInfos = null;
    target.llOtherInfos = null;
    target.recyclerView = null;
    target.llPhotoInfos = null;
    target.tvDoctorSuggest = null;
    target.tvEdit = null;
    target.llDoctorSuggest = null;
    target.lineBottom = null;
    target.llPart = null;
    target.tvDoctorResult = null;
    target.llDoctorResult = null;
  }
}
