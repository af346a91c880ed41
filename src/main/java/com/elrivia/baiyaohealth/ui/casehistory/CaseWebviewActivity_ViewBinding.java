/*
 * Finds CaseWebviewActivity's WebView and progress bar by id, checks each is of the expected type,
 * assigns them, and clears both fields on unbind; a second unbind throws IllegalStateException.
 */
package com.elrivia.baiyaohealth.ui.casehistory;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrivia.baiyaohealth.R;

public class CaseWebviewActivity_ViewBinding implements Unbinder {
    private CaseWebviewActivity target;

    @UiThread
    public CaseWebviewActivity_ViewBinding(CaseWebviewActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType finds and casts in one step, failing with the quoted field name
        // if the id is absent or the view has another type.
        target.wvProtocol = Utils.findRequiredViewAsType(source, R.id.wv_protocol, "field 'wvProtocol'", WebView.class);
        target.webProgressBar = Utils.findRequiredViewAsType(source, R.id.web_progressBar, "field 'webProgressBar'", ProgressBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The local copy lets the fields be cleared after this.target is nulled.
        CaseWebviewActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.wvProtocol = null;
        target.webProgressBar = null;
    }
}
