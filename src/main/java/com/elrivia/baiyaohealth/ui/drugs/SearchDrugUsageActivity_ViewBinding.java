/*
 * Binds the views of a SearchDrugUsageActivity layout to that activity's fields and routes clicks
 * on three of them to its onViewClicked method. The constructor finds each view by id in the given
 * root and casts it to the field's type. For the clickable search bar, clear icon and cancel text,
 * it also keeps its own reference and installs a debouncing click listener. unbind reverses all of
 * this: it nulls every field it set, detaches the three listeners and drops its references, and it
 * can run only once.
 */
package com.elrivia.baiyaohealth.ui.drugs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivia.baiyaohealth.R;

public class SearchDrugUsageActivity_ViewBinding implements Unbinder {
    /**
     * Held only until unbind and null afterwards, which is how a second unbind is detected.
     */
    private SearchDrugUsageActivity target;

    /**
     * Kept apart from the target's fields because unbind clears those first and still needs these
     * views to remove their click listeners.
     */
    private View viewLlSearch;
    private View viewIvClean;
    private View viewTvCancel;

    @UiThread
    public SearchDrugUsageActivity_ViewBinding(final SearchDrugUsageActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws an exception that quotes the description text if the id is
        // absent from source, so a layout lacking any of these ids cannot be bound.
        view = Utils.findRequiredView(source, R.id.ll_search, "field 'llSearch' and method 'onViewClicked'");
        target.llSearch = Utils.castView(view, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
        viewLlSearch = view;
        // All three listeners forward to the same onViewClicked, which tells the sources apart by
        // view id. The debouncing base drops a repeat click that arrives before the previous one
        // has been handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_clean, "field 'ivClean' and method 'onViewClicked'");
        target.ivClean = Utils.castView(view, R.id.iv_clean, "field 'ivClean'", ImageView.class);
        viewIvClean = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
        target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        viewTvCancel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llEdit = Utils.findRequiredViewAsType(source, R.id.ll_edit, "field 'llEdit'", LinearLayout.class);
        target.rlTip = Utils.findRequiredViewAsType(source, R.id.rl_tip, "field 'rlTip'", RelativeLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
        target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        SearchDrugUsageActivity target = this.target;
        // Nulling target before clearing anything makes a repeated call fail here instead of
        // touching fields that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llSearch = null;
        target.etSearch = null;
        target.ivClean = null;
        target.tvCancel = null;
        target.llEdit = null;
        target.rlTip = null;
        target.recyclerView = null;
        target.tvSearch = null;
        target.llItem = null;

        // Removing the listeners lets the views stop referring to the activity through the
        // anonymous listeners, which capture target.
        viewLlSearch.setOnClickListener(null);
        viewLlSearch = null;
        viewIvClean.setOnClickListener(null);
        viewIvClean = null;
        viewTvCancel.setOnClickListener(null);
        viewTvCancel = null;
    }
}
