/*
 * Binds the type label and nested RecyclerView of a HerbalViewHolder row and releases them on
 * unbind. The holder's constructor sets a grid layout manager on recyclerView right after
 * ButterKnife.bind, so this lookup must succeed first.
 */
package com.elrivia.baiyaohealth.adapter;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrivia.baiyaohealth.R;

public class TempletDetailAdapter$HerbalViewHolder_ViewBinding implements Unbinder {
  private TempletDetailAdapter.HerbalViewHolder target;

  @UiThread
  public TempletDetailAdapter$HerbalViewHolder_ViewBinding(
      TempletDetailAdapter.HerbalViewHolder target, View source) {
    this.target = target;

    target.tvMedicineType = Utils.findRequiredViewAsType(source, R.id.tv_medicine_type, "field 'tvMedicineType'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TempletDetailAdapter.HerbalViewHolder target = this.target;
    // Clearing target before the fields makes a repeated unbind throw instead of nulling the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMedicineType = null;
    target.recyclerView = null;
  }
}
