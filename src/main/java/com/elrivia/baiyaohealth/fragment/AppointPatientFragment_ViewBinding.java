/*
 * Binds AppointPatientFragment's three annotated view fields to the views with matching ids in the
 * inflated layout, and nulls them again on unbind. The constructor fails through
 * findRequiredViewAsType if an id is missing or the view has the wrong type. unbind can run only
 * once, because a second call finds target null and throws IllegalStateException.
 */
package com.elrivia.baiyaohealth.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrivia.baiyaohealth.R;
import com.elrivia.baiyaohealth.widget.CommonEmptyView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AppointPatientFragment_ViewBinding implements Unbinder {
    private AppointPatientFragment target;

    @UiThread
    public AppointPatientFragment_ViewBinding(AppointPatientFragment target, View source) {
        this.target = target;

        target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty, "field 'emptyView'", CommonEmptyView.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.appoint_patient_recycleview, "field 'mRecycleView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AppointPatientFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The binding drops its own reference to the fragment before clearing the fields, so it
        // holds nothing afterwards.
        this.target = null;

        target.emptyView = null;
        target.smartRefreshLayout = null;
        target.mRecycleView = null;
    }
}
