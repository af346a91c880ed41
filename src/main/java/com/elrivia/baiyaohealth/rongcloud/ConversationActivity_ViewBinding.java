/*
 * Connects ConversationActivity's annotated fields to views found under a source view and routes
 * clicks on both tab buttons to onViewClick. The constructor looks up each view by id and fails
 * when one is absent or of the wrong type, quoting the field name in the message. unbind clears
 * every field and both click listeners. The separately held button references let it reach the
 * buttons after the activity fields are nulled. A second call throws IllegalStateException.
 */
package com.elrivia.baiyaohealth.rongcloud;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivia.baiyaohealth.R;
import com.elrivia.baiyaohealth.widget.LazyViewPager;

public class ConversationActivity_ViewBinding implements Unbinder {
  private ConversationActivity target;

  /**
   * Kept separately so unbind can still remove the click listener after the activity's own field
   * has been cleared.
   */
  private View btnFrag1View;

  private View btnFrag2View;

  @UiThread
  public ConversationActivity_ViewBinding(final ConversationActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_frag1, "field 'btn_frag1' and method 'onViewClick'");
    target.btn_frag1 = Utils.castView(view, R.id.btn_frag1, "field 'btn_frag1'", TextView.class);
    btnFrag1View = view;
    // Butter Knife's debouncing listener ignores a click that arrives before its reset runs, so a
    // quick double tap reaches onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_frag2, "field 'btn_frag2' and method 'onViewClick'");
    target.btn_frag2 = Utils.castView(view, R.id.btn_frag2, "field 'btn_frag2'", TextView.class);
    btnFrag2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", LazyViewPager.class);
    target.rl_root = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rl_root'", LinearLayout.class);
    target.rl_tab = Utils.findRequiredViewAsType(source, R.id.rl_tab, "field 'rl_tab'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConversationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is nulled first so that a repeated unbind fails at the check above instead of
    // clearing things again.
    this.target = null;

    target.btn_frag1 = null;
    target.btn_frag2 = null;
    target.mViewPager = null;
    target.rl_root = null;
    target.rl_tab = null;

    btnFrag1View.setOnClickListener(null);
    btnFrag1View = null;
    btnFrag2View.setOnClickListener(null);
    btnFrag2View = null;
  }
}
