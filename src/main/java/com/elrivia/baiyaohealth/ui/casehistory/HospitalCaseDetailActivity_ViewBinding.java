/*
 * Binds HospitalCaseDetailActivity's annotated fields to views in its layout and routes clicks on
 * the refresh and back-home buttons to onViewClicked. The constructor fills the fields from the
 * source view. unbind reverses this once, clearing the fields and the click listeners.
 */
package com.elrivia.baiyaohealth.ui.casehistory;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivia.baiyaohealth.R;
import com.elrivia.baiyaohealth.widget.ProgressWebView;

public class HospitalCaseDetailActivity_ViewBinding implements Unbinder {
    private HospitalCaseDetailActivity target;
    private View viewBtnRefresh;
    private View viewBtnBackhome;

    @UiThread
    public HospitalCaseDetailActivity_ViewBinding(final HospitalCaseDetailActivity target, View source) {
        this.target = target;

        View view;
        target.commonEmptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'commonEmptyView'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_refresh, "field 'btn_refresh' and method 'onViewClicked'");
        target.btn_refresh = Utils.castView(view, R.id.btn_refresh, "field 'btn_refresh'", TextView.class);
        // The raw view is kept so that unbind can detach its listener after the target's field has
        // been nulled.
        viewBtnRefresh = view;
        // This debounced listener forwards to onViewClicked, which tells the two buttons apart by
        // view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_backhome, "field 'btn_backhome' and method 'onViewClicked'");
        target.btn_backhome = Utils.castView(view, R.id.btn_backhome, "field 'btn_backhome'", TextView.class);
        viewBtnBackhome = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", ProgressWebView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HospitalCaseDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.commonEmptyView = null;
        target.btn_refresh = null;
        target.btn_backhome = null;
        target.webView = null;

        viewBtnRefresh.setOnClickListener(null);
        viewBtnRefresh = null;
        viewBtnBackhome.setOnClickListener(null);
        viewBtnBackhome = null;
    }
}
