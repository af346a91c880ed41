/*
 * Binds the four view fields of a ServiceRecommendListAdapter row holder and nulls them in unbind.
 * Each lookup is required and must match the field's widget type. A second unbind throws
 * IllegalStateException.
 */
package com.elrivia.baiyaohealth.ui.recommend;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrivia.baiyaohealth.R;

public class ServiceRecommendListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ServiceRecommendListAdapter.ViewHolder target;

  /**
   * Must run on the UI thread. A missing id or a view of another type makes binding fail.
   */
  @UiThread
  public ServiceRecommendListAdapter$ViewHolder_ViewBinding(
      ServiceRecommendListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.imgDepartment = Utils.findRequiredViewAsType(source, R.id.img_department, "field 'imgDepartment'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tv_hospital = Utils.findRequiredViewAsType(source, R.id.tv_hospital, "field 'tv_hospital'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
  }

  /**
   * The target is nulled first, so a repeated call hits the null check and throws.
   */
  @Override
  @CallSuper
  public void unbind() {
    ServiceRecommendListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgDepartment = null;
    target.tvName = null;
    target.tv_hospital = null;
    target.tv_content = null;
  }
}
