/*
 * Binds four views of a PatientEvaluationActivity from a root view into the activity's fields, and
 * later clears them. The constructor finds each view by id and casts it, and fails at once if a
 * view is missing or has another type. unbind nulls the same four fields and may run only once for
 * each binding.
 */
package com.elrivia.baiyaohealth.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrivia.baiyaohealth.R;
import com.elrivia.baiyaohealth.widget.CommonEmptyView;
import com.elrivia.baiyaohealth.widget.flowlayout.TagFlowLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PatientEvaluationActivity_ViewBinding implements Unbinder {
    private PatientEvaluationActivity target;

    @UiThread
    public PatientEvaluationActivity_ViewBinding(PatientEvaluationActivity target, View source) {
        this.target = target;


        target.mFlowLayout = Utils.findRequiredViewAsType(source, R.id.flowlayout, "field 'mFlowLayout'", TagFlowLayout.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.empty_view = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'empty_view'", CommonEmptyView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PatientEvaluationActivity target = this.target;
        // Clearing target first makes a second unbind call throw, instead of nulling the fields
        // again without notice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mFlowLayout = null;
        target.refreshLayout = null;
        target.recyclerView = null;
        target.empty_view = null;
    }
}
