/*
 * Binds SaveDiagnoseActivity's add-diagnosis row and RecyclerView to its layout, and forwards
 * clicks on the row to onViewClick.
 */
package com.elrivia.baiyaohealth.ui.casehistory;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivia.baiyaohealth.R;

public class SaveDiagnoseActivity_ViewBinding implements Unbinder {
    private SaveDiagnoseActivity target;
    private View viewRlAddDiagnose;

    @UiThread
    public SaveDiagnoseActivity_ViewBinding(final SaveDiagnoseActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.rl_add_diagnose, "field 'rl_add_diagnose' and method 'onViewClick'");
        target.rl_add_diagnose = Utils.castView(view, R.id.rl_add_diagnose, "field 'rl_add_diagnose'", RelativeLayout.class);
        // The raw view is kept so that unbind can remove its click listener after the target field
        // has been nulled.
        viewRlAddDiagnose = view;
        // A debounced listener; onViewClick switches on the id, which here can only be the add
        // row.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SaveDiagnoseActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rl_add_diagnose = null;
        target.recyclerView = null;

        viewRlAddDiagnose.setOnClickListener(null);
        viewRlAddDiagnose = null;
    }
}
