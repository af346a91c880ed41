/*
 * Connects a HomePageAdapter.ContentViewHolder to the views inside a given root view, then
 * releases them later. The constructor looks up one image view and two text views by resource id,
 * casts each one to its declared type and assigns it to the holder's fields. unbind clears those
 * fields and can run only once.
 */
package com.elrivia.baiyaohealth.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrivia.baiyaohealth.R;

public class HomePageAdapter$ContentViewHolder_ViewBinding implements Unbinder {
  private HomePageAdapter.ContentViewHolder target;

  @UiThread
  public HomePageAdapter$ContentViewHolder_ViewBinding(HomePageAdapter.ContentViewHolder target,
      View source) {
    this.target = target;

    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
  }

  @Override
  public void unbind() {
    HomePageAdapter.ContentViewHolder target = this.target;
    // A second unbind call finds the target already null and throws, so the fields are never
    // cleared twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImg = null;
    target.tvTitle = null;
    target.tvDesc = null;
  }
}
