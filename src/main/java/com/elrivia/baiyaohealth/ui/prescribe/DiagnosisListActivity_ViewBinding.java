/*
 * Wires DiagnosisListActivity's view fields and click handlers from its inflated layout and tears
 * them down again. The constructor finds each required view by id, assigns it to the activity's
 * field, and routes clicks on submit, clear and cancel to onViewClicked through debouncing
 * listeners. It keeps its own references to those three clickable views so unbind can detach their
 * listeners after nulling the activity's fields. unbind may run once; a second call throws.
 */
package com.elrivia.baiyaohealth.ui.prescribe;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivia.baiyaohealth.R;
import com.elrivia.baiyaohealth.widget.CommonEmptyView;

public class DiagnosisListActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value marks this binding as already
   * released.
   */
  private DiagnosisListActivity target;

  @UiThread
  public DiagnosisListActivity_ViewBinding(DiagnosisListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has the wrong
    // type, so layout changes surface here at bind time.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    View view;
    // The view is looked up once and then used twice: cast into the activity field, and kept so
    // its click listener can be removed later.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    this.submitView = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // which keeps a double tap from calling onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    // Same pattern as submit: look up, cast into the field, keep the raw view, and attach a
    // debounced click handler.
    view = Utils.findRequiredView(source, R.id.iv_clean, "field 'ivClean' and method 'onViewClicked'");
    target.ivClean = Utils.castView(view, R.id.iv_clean, "field 'ivClean'", ImageView.class);
    this.clearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    this.cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.commonEmpty = Utils.findRequiredViewAsType(source, R.id.common_empty, "field 'commonEmpty'", CommonEmptyView.class);
  }

  @CallSuper
  public void unbind() {
    DiagnosisListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvSubmit = null;
    target.etSearch = null;
    target.ivClean = null;
    target.tvCancel = null;
    target.commonEmpty = null;

    // Listeners are removed from the saved views because the activity's own fields have just been
    // set to null and can no longer reach them.
    this.submitView.setOnClickListener(null);
    this.submitView = null;
    this.clearView.setOnClickListener(null);
    this.clearView = null;
    this.cancelView.setOnClickListener(null);
    this.cancelView = null;
  }

  /**
   * Held only so unbind can detach the click listeners set in the constructor.
   */
  private View submitView;
  private View clearView;
  private View cancelView;
}
