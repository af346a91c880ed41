/*
 * Connects UserCaseListFragment's view fields to a view hierarchy and later clears them. The
 * constructor finds each required view by id, casts it and stores it on the fragment, and routes
 * bottom_btn clicks through a debouncing listener to onViewClick. unbind nulls every field,
 * detaches that listener and may run only once per binding.
 */
package com.elrivia.baiyaohealth.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivia.baiyaohealth.R;
import com.elrivia.baiyaohealth.widget.CommonEmptyView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class UserCaseListFragment_ViewBinding implements Unbinder {
  private UserCaseListFragment target;

  /**
   * Kept so unbind can remove the click listener from the same view.
   */
  private View bottomView;

  @UiThread
  public UserCaseListFragment_ViewBinding(final UserCaseListFragment target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.commonEmpty = Utils.findRequiredViewAsType(source, R.id.common_empty, "field 'commonEmpty'", CommonEmptyView.class);
    target.icon_user = Utils.findRequiredViewAsType(source, R.id.icon_user, "field 'icon_user'", ImageView.class);
    target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
    target.tv_age = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tv_age'", TextView.class);
    target.tv_user_gender = Utils.findRequiredViewAsType(source, R.id.tv_user_gender, "field 'tv_user_gender'", TextView.class);
    // The button is fetched once as a plain View, so one reference serves both the cast field and
    // the listener.
    View view = Utils.findRequiredView(source, R.id.bottom_btn, "field 'bottomBtn' and method 'onViewClick'");
    target.bottomBtn = Utils.castView(view, R.id.bottom_btn, "field 'bottomBtn'", TextView.class);
    bottomView = view;
    // Debouncing suppresses rapid repeated clicks, so a quick double tap calls onViewClick once.
    bottomView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserCaseListFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.mRecyclerView = null;
    target.commonEmpty = null;
    target.icon_user = null;
    target.tv_user_name = null;
    target.tv_age = null;
    target.tv_user_gender = null;
    target.bottomBtn = null;

    bottomView.setOnClickListener(null);
    bottomView = null;
  }
}
