/*
 * Copies views from the evaluation row layout into an EvaluateHolder's fields, then clears them
 * again. The constructor looks up each view by id under source. unbind nulls the same fields, so
 * both lists must change together when a bound field is added or removed.
 */
package com.elrivia.baiyaohealth.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrivia.baiyaohealth.R;

public class PatientEvaluateAdapter$EvaluateHolder_ViewBinding implements Unbinder {
  private PatientEvaluateAdapter.EvaluateHolder target;

  @UiThread
  public PatientEvaluateAdapter$EvaluateHolder_ViewBinding(
      PatientEvaluateAdapter.EvaluateHolder target, View source) {
    this.target = target;

    // findRequiredView and findRequiredViewAsType throw if the id is not under source, so the row
    // layout must contain all six ids.
    target.topLine = Utils.findRequiredView(source, R.id.topLine, "field 'topLine'");
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_label = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'tv_label'", TextView.class);
    target.rating = Utils.findRequiredViewAsType(source, R.id.rating, "field 'rating'", RatingBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PatientEvaluateAdapter.EvaluateHolder target = this.target;
    // A second unbind call throws here because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topLine = null;
    target.tv_phone = null;
    target.tv_content = null;
    target.tv_time = null;
    target.tv_label = null;
    target.rating = null;
  }
}
