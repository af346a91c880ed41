/*
 * Connects FeedBackActivity's annotated fields to views found in the given source view and routes
 * clicks on the add-photo and submit views to onViewClicked. The constructor does all lookups at
 * once and unbind reverses them, clearing the fields and the two click listeners. The two held
 * View references are kept so unbind can remove those listeners.
 */
package com.elrivia.baiyaohealth.ui.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivia.baiyaohealth.R;

public class FeedBackActivity_ViewBinding implements Unbinder {
  private FeedBackActivity target;

  private View ivAddTakerView;

private View tvSubmitView;

  @UiThread
  public FeedBackActivity_ViewBinding(final FeedBackActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the field when the id is absent
    // or the view has another type, so the layout must contain every bound id.
    target.etSuggest = Utils.findRequiredViewAsType(source, R.id.et_suggest, "field 'etSuggest'", EditText.class);
    target.photoRv = Utils.findRequiredViewAsType(source, R.id.photo_rv, "field 'photoRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_add_taker, "field 'ivAddTaker' and method 'onViewClicked'");
    target.ivAddTaker = Utils.castView(view, R.id.iv_add_taker, "field 'ivAddTaker'", ImageView.class);
    ivAddTakerView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llPhoto = Utils.findRequiredViewAsType(source, R.id.ll_photo, "field 'llPhoto'", LinearLayout.class);
    target.tvLimit = Utils.findRequiredViewAsType(source, R.id.tv_limit, "field 'tvLimit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedBackActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSuggest = null;
    target.photoRv = null;
    target.ivAddTaker = null;
    target.llPhoto = null;
    target.tvLimit = null;
    target.tvSubmit = null;

    // Removing the listeners stops the views from holding the activity through the anonymous click
    // classes.
    ivAddTakerView.setOnClickListener(null);
    ivAddTakerView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
