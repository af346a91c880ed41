/*
 * Connects SignatureSettting to its layout. The constructor assigns the signature image view to
 * its field and routes rewrite-button clicks to onViewClick, keeping that button here so unbind
 * can detach its listener. unbind clears the image field and the button, and throws if called
 * again.
 */
package com.elrivia.baiyaohealth.ui.signature;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivia.baiyaohealth.R;

public class SignatureSettting_ViewBinding implements Unbinder {
  private SignatureSettting target;

  private View viewReWrite;

  @UiThread
  public SignatureSettting_ViewBinding(final SignatureSettting target, View source) {
    this.target = target;

    View view;
    target.iv_signature = Utils.findRequiredViewAsType(source, R.id.iv_signature, "field 'iv_signature'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.reWriteBtn, "method 'onViewClick'");
    viewReWrite = view;
    // Debouncing keeps a quick double tap from launching the signing SDK twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SignatureSettting target = this.target;
    // Clearing target before the fields makes any later unbind fail fast instead of touching
    // nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_signature = null;

    viewReWrite.setOnClickListener(null);
    viewReWrite = null;
  }
}
