/*
 * Wires the inquiry holder to its inflated layout: the constructor finds sixteen views by id,
 * including three photo lists, and stores them in the holder, and unbind clears those sixteen
 * fields. The holder's visibility logic reads these fields on every bind, so they must be set
 * before any data is bound.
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

public class TakerDetailAdapter$ViewHolderInquire_ViewBinding implements Unbinder {
  private TakerDetailAdapter.ViewHolderInquire target;

  @UiThread
  public TakerDetailAdapter$ViewHolderInquire_ViewBinding(TakerDetailAdapter.ViewHolderInquire target,
      View source) {
    // Stored so unbind can reach the same holder; its null value afterwards marks the binding as
    // released.
    this.target = target;

    // line_bottom is a plain View, so it is fetched without a class check; the remaining lookups
    // also verify the widget class.
    target.line_bottom = Utils.findRequiredView(source, R.id.line_bottom, "field 'line_bottom'");
    target.llPart = Utils.findRequiredViewAsType(source, R.id.ll_part, "field 'llPart'", LinearLayout.class);
    // Each RecyclerView found here is later given a horizontal layout manager and a photo adapter
    // when its matching image list is non-empty.
    target.rvTongue = Utils.findRequiredViewAsType(source, R.id.rv_tongue, "field 'rvTongue'", RecyclerView.class);
    target.llTonguePhoto = Utils.findRequiredViewAsType(source, R.id.llTonguePhoto, "field 'llTonguePhoto'", LinearLayout.class);
    target.rvFace = Utils.findRequiredViewAsType(source, R.id.rv_face, "field 'rvFace'", RecyclerView.class);
    target.llFacePhoto = Utils.findRequiredViewAsType(source, R.id.llFacePhoto, "field 'llFacePhoto'", LinearLayout.class);
    target.rvPhoto = Utils.findRequiredViewAsType(source, R.id.rv_photo, "field 'rvPhoto'", RecyclerView.class);
    target.llIllnessPhoto = Utils.findRequiredViewAsType(source, R.id.ll_illness_photo, "field 'llIllnessPhoto'", LinearLayout.class);
    target.tvOldSick = Utils.findRequiredViewAsType(source, R.id.tv_old_sick, "field 'tvOldSick'", TextView.class);
    target.tvAllergySick = Utils.findRequiredViewAsType(source, R.id.tv_allergy_sick, "field 'tvAllergySick'", TextView.class);
    target.llSickInfos = Utils.findRequiredViewAsType(source, R.id.ll_sick_infos, "field 'llSickInfos'", LinearLayout.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.llDesc = Utils.findRequiredViewAsType(source, R.id.ll_desc, "field 'llDesc'", LinearLayout.class);
    target.llAllergySickInfos = Utils.findRequiredViewAsType(source, R.id.ll_allergy_sick_infos, "field 'llAllergySickInfos'", LinearLayout.class);
    target.rlInquire = Utils.findRequiredViewAsType(source, R.id.rl_inquire, "field 'rlInquire'", RelativeLayout.class);
    target.ivExpand = Utils.findRequiredViewAsType(source, R.id.iv_expand, "field 'ivExpand'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TakerDetailAdapter.ViewHolderInquire target = this.target;
    // A repeated unbind throws because the first call has already nulled the stored holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field releases the item views held by the holder.
    target.line_bottom = null;
    target.llPart = null;
    target.rvTongue = null;
    target.llTonguePhoto = null;
    target.rvFace = null;
    target.llFacePhoto = null;
    target.rvPhoto = null;
    target.llIllnessPhoto = null;
    target.tvOldSick = null;
    target.tvAllergySick = null;
    target.llSickInfos = null;
    target.tvDesc = null;
    target.llDesc = null;
    target.llAllergySickInfos = null;
    target.rlInquire = null;
    target.ivExpand = null;
  }
}
