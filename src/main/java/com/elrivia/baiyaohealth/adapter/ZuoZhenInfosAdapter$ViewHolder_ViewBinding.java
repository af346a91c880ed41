package com.elrivia.baiyaohealth.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrivia.baiyaohealth.R;

public class ZuoZhenInfosAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ZuoZhenInfosAdapter.ViewHolder target;

  @UiThread
  public ZuoZhenInfosAdapter$ViewHolder_ViewBinding(ZuoZhenInfosAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvRangeTime = Utils.findRequiredViewAsType(source, R.id.tv_range_time, "field 'tvRangeTime'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZuoZhenInfosAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRangeTime = null;
    target.recyclerView = null;
  }
}
