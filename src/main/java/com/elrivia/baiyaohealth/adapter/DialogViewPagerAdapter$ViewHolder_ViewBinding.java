/*
 * Looks up the close icon, logo, title, description and dot container of a DialogViewPagerAdapter
 * page by id and stores them in its ViewHolder. unbind nulls those five fields and the target, and
 * a second unbind call throws.
 */
package com.elrivia.baiyaohealth.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrivia.baiyaohealth.R;

public class DialogViewPagerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DialogViewPagerAdapter.ViewHolder target;

  @UiThread
  public DialogViewPagerAdapter$ViewHolder_ViewBinding(DialogViewPagerAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails with an error naming the field if the id is missing or the view
    // has a different class.
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.llDiot = Utils.findRequiredViewAsType(source, R.id.ll_diot, "field 'llDiot'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogViewPagerAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means any later unbind call sees null and throws.
    this.target = null;

    target.ivClose = null;
    target.ivLogo = null;
    target.tvTitle = null;
    target.tvDesc = null;
    target.llDiot = null;
  }
}
