/*
 * Connects a PrescriptionActivity to its inflated layout. The constructor looks up the search row,
 * the add row, the list and the submit text by id, writes them into the activity's fields, and
 * sends clicks on the three clickable views to the activity's single onViewClicked handler. It
 * keeps its own references to those clickable views so that unbind can later remove their
 * listeners and clear every field it set. unbind may run only once for each binding.
 */
package com.elrivia.baiyaohealth.ui.prescribe;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivia.baiyaohealth.R;

public class PrescriptionActivity_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind sets it to null, and that is how a second unbind call is
     * detected.
     */
    private PrescriptionActivity target;

    private View llSearchView;
    private View llAddView;
    private View tvSubmitView;

    @UiThread
    public PrescriptionActivity_ViewBinding(final PrescriptionActivity target, View source) {
        this.target = target;

        View view;
        // A required lookup throws, with a message naming the field and method, if the id is not
        // in source. A layout that drops one of these views therefore fails here rather than with
        // a null later.
        view = Utils.findRequiredView(source, R.id.ll_search, "field 'llSearch' and method 'onViewClicked'");
        target.llSearch = Utils.castView(view, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
        llSearchView = view;
        // The debouncing listener ignores a repeat click in the same main-thread pass, so a fast
        // double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_add, "field 'llAdd' and method 'onViewClicked'");
        target.llAdd = Utils.castView(view, R.id.ll_add, "field 'llAdd'", LinearLayout.class);
        llAddView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
        target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
        tvSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        PrescriptionActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first means a repeated unbind throws at the check above instead of
        // touching the views again.
        this.target = null;

        target.llSearch = null;
        target.llAdd = null;
        target.recyclerView = null;
        target.tvSubmit = null;

        // Listeners are removed through the kept view references because the activity's fields
        // were just nulled.
        llSearchView.setOnClickListener(null);
        llSearchView = null;
        llAddView.setOnClickListener(null);
        llAddView = null;
        tvSubmitView.setOnClickListener(null);
        tvSubmitView = null;
    }
}
