/*
 * Wires the footer holder of the prescription detail list to its inflated layout and later
 * releases it. The constructor looks up twenty-one views by resource id and assigns each to the
 * matching holder field; unbind nulls the same fields and the stored holder. The constructor must
 * run on the UI thread with a root view that already contains every id, and unbind may be called
 * once per binding.
 */
package com.elrivia.baiyaohealth.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrivia.baiyaohealth.R;

public class TakerDetailAdapter$ViewHolderFoot_ViewBinding implements Unbinder {
  private TakerDetailAdapter.ViewHolderFoot target;

  @UiThread
  public TakerDetailAdapter$ViewHolderFoot_ViewBinding(TakerDetailAdapter.ViewHolderFoot target,
      View source) {
    // Kept so unbind can reach the same holder later; nulled there to mark the binding as
    // released.
    this.target = target;

    // Each lookup is required: if an id is absent from the layout, or the view is not of the
    // requested class, the library throws an exception whose message includes the quoted field
    // description.
    target.tvDoctorSuggest = Utils.findRequiredViewAsType(source, R.id.tv_doctor_suggest, "field 'tvDoctorSuggest'", TextView.class);
    target.llDoctorSuggest = Utils.findRequiredViewAsType(source, R.id.ll_doctor_suggest, "field 'llDoctorSuggest'", LinearLayout.class);
    target.llUserResult = Utils.findRequiredViewAsType(source, R.id.ll_user_result, "field 'llUserResult'", LinearLayout.class);
    target.tvUserResult = Utils.findRequiredViewAsType(source, R.id.tv_user_result, "field 'tvUserResult'", TextView.class);
    target.tvSignDoctor = Utils.findRequiredViewAsType(source, R.id.tv_sign_doctor, "field 'tvSignDoctor'", TextView.class);
    target.ivSignDoctor = Utils.findRequiredViewAsType(source, R.id.iv_sign_doctor, "field 'ivSignDoctor'", ImageView.class);
    target.tvSignPharm = Utils.findRequiredViewAsType(source, R.id.tv_sign_pharm, "field 'tvSignPharm'", TextView.class);
    target.ivSignPharm = Utils.findRequiredViewAsType(source, R.id.iv_sign_pharm, "field 'ivSignPharm'", ImageView.class);
    target.llSign = Utils.findRequiredViewAsType(source, R.id.ll_sign, "field 'llSign'", LinearLayout.class);
    target.llPharm = Utils.findRequiredViewAsType(source, R.id.ll_pharm, "field 'llPharm'", LinearLayout.class);
    target.rlShowMore = Utils.findRequiredViewAsType(source, R.id.rl_show_more, "field 'rlShowMore'", RelativeLayout.class);
    target.rl_usage = Utils.findRequiredViewAsType(source, R.id.rl_usage, "field 'rl_usage'", RelativeLayout.class);
    target.tv_dose_totalNumber = Utils.findRequiredViewAsType(source, R.id.tv_dose_totalNumber, "field 'tv_dose_totalNumber'", TextView.class);
    target.tv_dose_dayNumber = Utils.findRequiredViewAsType(source, R.id.tv_dose_dayNumber, "field 'tv_dose_dayNumber'", TextView.class);
    target.tv_dose_times = Utils.findRequiredViewAsType(source, R.id.tv_dose_times, "field 'tv_dose_times'", TextView.class);
    target.tvMoreHint = Utils.findRequiredViewAsType(source, R.id.tv_more_hint, "field 'tvMoreHint'", TextView.class);
    target.ivArrowMore = Utils.findRequiredViewAsType(source, R.id.iv_arrow_more, "field 'ivArrowMore'", ImageView.class);
    target.tv_dose_days = Utils.findRequiredViewAsType(source, R.id.tv_dose_days, "field 'tv_dose_days'", TextView.class);
    // These last three fields are plain View, so they are fetched without a class check and any
    // widget under these ids is accepted.
    target.tv_days_after = Utils.findRequiredView(source, R.id.tv_days_after, "field 'tv_days_after'");
    target.tv_days_before = Utils.findRequiredView(source, R.id.tv_days_before, "field 'tv_days_before'");
    target.days_line = Utils.findRequiredView(source, R.id.days_line, "field 'days_line'");
  }

  @Override
  @CallSuper
  public void unbind() {
    TakerDetailAdapter.ViewHolderFoot target = this.target;
    // Reading the holder into a local and then nulling the field makes a repeated unbind throw
    // rather than touch a released holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the holder's references to the item views, so none are used after
    // release.
    target.tvDoctorSuggest = null;
    target.llDoctorSuggest = null;
    target.llUserResult = null;
    target.tvUserResult = null;
    target.tvSignDoctor = null;
    target.ivSignDoctor = null;
    target.tvSignPharm = null;
    target.ivSignPharm = null;
    target.llSign = null;
    target.llPharm = null;
    target.rlShowMore = null;
    target.rl_usage = null;
    target.tv_dose_totalNumber = null;
    target.tv_dose_dayNumber = null;
    target.tv_dose_times = null;
    target.tvMoreHint = null;
    target.ivArrowMore = null;
    target.tv_dose_days = null;
    target.tv_days_after = null;
    target.tv_days_before = null;
    target.days_line = null;
  }
}
