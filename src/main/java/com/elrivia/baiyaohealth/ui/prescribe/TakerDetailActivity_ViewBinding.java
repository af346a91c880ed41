/*
 * Connects a TakerDetailActivity to its layout by id. The list, the submit text and the revoke
 * text are written into the activity's fields, and clicks on the two texts are forwarded to
 * onViewClicked. The two clickable views are kept here so unbind can remove their listeners after
 * clearing the fields. unbind may run only once.
 */
package com.elrivia.baiyaohealth.ui.prescribe;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivia.baiyaohealth.R;

/**
 * 处方详情
 */
public class TakerDetailActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind, so a second unbind call throws at the guard.
     */
    private TakerDetailActivity target;

    private View tvSubmitView;
    private View tvRecallTakerView;

    @UiThread
    public TakerDetailActivity_ViewBinding(final TakerDetailActivity target, View source) {
        this.target = target;

        View view;
        target.mListView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mListView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
        target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
        tvSubmitView = view;
        // Forwards the clicked view itself, and onViewClicked switches on that view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_recall_taker, "field 'tvRecallTaker' and method 'onViewClicked'");
        target.tvRecallTaker = Utils.castView(view, R.id.tv_recall_taker, "field 'tvRecallTaker'", TextView.class);
        tvRecallTakerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        TakerDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mListView = null;
        target.tvSubmit = null;
        target.tvRecallTaker = null;

        // Each listener captured the activity, so removing it stops these views from keeping the
        // activity reachable.
        tvSubmitView.setOnClickListener(null);
        tvSubmitView = null;
        tvRecallTakerView.setOnClickListener(null);
        tvRecallTakerView = null;
    }
}
