/*
 * Connects the diagnosis row holder to its layout, finding the nested diagnosis list, the template
 * button and its label, and clears them on unbind.
 */
package com.elrivia.baiyaohealth.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrivia.baiyaohealth.R;

public class PrescriptionDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PrescriptionDetailAdapter.ViewHolder target;

  @UiThread
  public PrescriptionDetailAdapter$ViewHolder_ViewBinding(PrescriptionDetailAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // ll_medicine is requested as a RelativeLayout here, while the footer requests the same id as
    // a LinearLayout from its own layout, so each layout must use the class its holder expects.
    target.llMedicine = Utils.findRequiredViewAsType(source, R.id.ll_medicine, "field 'llMedicine'", RelativeLayout.class);
    target.tvTemplet = Utils.findRequiredViewAsType(source, R.id.tv_templet, "field 'tvTemplet'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrescriptionDetailAdapter.ViewHolder target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.llMedicine = null;
    target.tvTemplet = null;
  }
}
