/*
 * Assigns the image view and the two counter text views of a MedicineDetailPagerAdapter.ViewHolder
 * from a page's root view, and clears them on unbind. Each lookup requires its id to be present
 * with the stated view type. unbind keeps a local copy of the target, nulls the stored one and
 * then the fields, so calling it again throws.
 */
package com.elrivia.baiyaohealth.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrivia.baiyaohealth.R;

public class MedicineDetailPagerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MedicineDetailPagerAdapter.ViewHolder target;

  @UiThread
  public MedicineDetailPagerAdapter$ViewHolder_ViewBinding(MedicineDetailPagerAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvCurrentNum = Utils.findRequiredViewAsType(source, R.id.tv_current_num, "field 'tvCurrentNum'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
  }

  @Override
  public void unbind() {
    MedicineDetailPagerAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImg = null;
    target.tvCurrentNum = null;
    target.tvTotal = null;
  }
}
