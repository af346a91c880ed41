/*
 * Connects ReversPatientListActivity to its layout: the constructor finds each bound view in the
 * given root and assigns it to the matching activity field, and unbind releases them. Every lookup
 * is required, so a missing id, or for the typed ones a view of another class, fails at bind time
 * with the field name in the message.
 */
package com.elrivia.baiyaohealth.ui.appoint;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrivia.baiyaohealth.R;
import com.elrivia.baiyaohealth.widget.CommonEmptyView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ReversPatientListActivity_ViewBinding implements Unbinder {
    private ReversPatientListActivity target;

    @UiThread
    public ReversPatientListActivity_ViewBinding(ReversPatientListActivity target, View source) {
        this.target = target;

        target.mAmTop = Utils.findRequiredViewAsType(source, R.id.top_am, "field 'mAmTop'", TextView.class);
        target.mAmRecycleView = Utils.findRequiredViewAsType(source, R.id.am_recyclerView, "field 'mAmRecycleView'", RecyclerView.class);
        target.mPmTop = Utils.findRequiredViewAsType(source, R.id.top_pm, "field 'mPmTop'", TextView.class);
        target.mPmRecycleView = Utils.findRequiredViewAsType(source, R.id.pm_recyclerView, "field 'mPmRecycleView'", RecyclerView.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty, "field 'emptyView'", CommonEmptyView.class);
        // These three are looked up without a class check and kept as plain View, which the
        // activity only shows or hides.
        target.list = Utils.findRequiredView(source, R.id.list, "field 'list'");
        target.ll_top_pm = Utils.findRequiredView(source, R.id.ll_top_pm, "field 'll_top_pm'");
        target.ll_top_am = Utils.findRequiredView(source, R.id.ll_top_am, "field 'll_top_am'");
    }

    @Override
    @CallSuper
    public void unbind() {
        ReversPatientListActivity target = this.target;
        // Calling unbind twice throws, since the first call clears target before nulling the
        // fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Each field is nulled so the activity no longer holds its views after unbinding.
        target.mAmTop = null;
        target.mAmRecycleView = null;
        target.mPmTop = null;
        target.mPmRecycleView = null;
        target.smartRefreshLayout = null;
        target.emptyView = null;
        target.list = null;
        target.ll_top_pm = null;
        target.ll_top_am = null;
    }
}
