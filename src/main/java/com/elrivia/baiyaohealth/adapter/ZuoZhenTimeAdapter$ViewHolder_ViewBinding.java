package com.elrivia.baiyaohealth.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrivia.baiyaohealth.R;

public class ZuoZhenTimeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ZuoZhenTimeAdapter.ViewHolder target;

  @UiThread
  public ZuoZhenTimeAdapter$ViewHolder_ViewBinding(ZuoZhenTimeAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvYear = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'tvYear'", TextView.class);
    target.tvWeek = Utils.findRequiredViewAsType(source, R.id.tv_week, "field 'tvWeek'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvTimeAfter = Utils.findRequiredViewAsType(source, R.id.tv_time_after, "field 'tvTimeAfter'", TextView.class);
    target.tvPriceAfter = Utils.findRequiredViewAsType(source, R.id.tv_price_after, "field 'tvPriceAfter'", TextView.class);
    target.tvCountAfter = Utils.findRequiredViewAsType(source, R.id.tv_count_after, "field 'tvCountAfter'", TextView.class);
    target.viewBottom = Utils.findRequiredView(source, R.id.view_bottom, "field 'viewBottom'");
    target.llMorning = Utils.findRequiredViewAsType(source, R.id.ll_morning, "field 'llMorning'", LinearLayout.class);
    target.llAfter = Utils.findRequiredViewAsType(source, R.id.ll_after, "field 'llAfter'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZuoZhenTimeAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvYear = null;
    target.tvWeek = null;
    target.tvTime = null;
    target.tvPrice = null;
    target.tvCount = null;
    target.tvTimeAfter = null;
    target.tvPriceAfter = null;
    target.tvCountAfter = null;
    target.viewBottom = null;
    target.llMorning = null;
    target.llAfter = null;
  }
}
