/*
 * Binds the views of a SearchMedicineActivity layout to its fields and sends clicks on the clear
 * icon, the cancel text and the collapsed search bar to its onViewClicked. The constructor looks
 * each view up by id in the given root and casts it to its field's type. For the three clickable
 * views it also keeps a private reference and installs a debouncing listener. unbind nulls the
 * eight fields and detaches those listeners; it can be called only once, because it clears the
 * target first and throws if it is already gone.
 */
package com.elrivia.baiyaohealth.ui.drugs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivia.baiyaohealth.R;
import com.elrivia.baiyaohealth.widget.CommonEmptyView;
import com.elrivia.baiyaohealth.widget.RecyclerRefreshLayout;

public class SearchMedicineActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; its null state marks the binding as released.
     */
    private SearchMedicineActivity target;

    /**
     * These references outlive the cleared target fields so that unbind can still remove the click
     * listeners.
     */
    private View viewTvCancel;
    private View viewLlShowSearch;
    private View viewIvClean;

    @UiThread
    public SearchMedicineActivity_ViewBinding(final SearchMedicineActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing from source, so every view the activity binds
        // must exist in the bound layout.
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_clean, "field 'ivClean' and method 'onViewClicked'");
        target.ivClean = Utils.castView(view, R.id.iv_clean, "field 'ivClean'", ImageView.class);
        viewIvClean = view;
        // The listener captures target, so clicks reach the activity's onViewClicked with the
        // clicked view, which it then switches on by id.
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
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", RecyclerRefreshLayout.class);
        target.commonEmpty = Utils.findRequiredViewAsType(source, R.id.common_empty, "field 'commonEmpty'", CommonEmptyView.class);
        // ll_show_search is bound as clickable, while ll_search, the expanded bar it reveals, is
        // bound only as a field.
        view = Utils.findRequiredView(source, R.id.ll_show_search, "field 'llShowSearch' and method 'onViewClicked'");
        target.llShowSearch = Utils.castView(view, R.id.ll_show_search, "field 'llShowSearch'", LinearLayout.class);
        viewLlShowSearch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        SearchMedicineActivity target = this.target;
        // A second unbind fails here, before any field is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etSearch = null;
        target.ivClean = null;
        target.tvCancel = null;
        target.recyclerView = null;
        target.mRefreshLayout = null;
        target.commonEmpty = null;
        target.llShowSearch = null;
        target.llSearch = null;

        // Detaching the listeners ends the views' hold on the activity through the captured
        // target.
        viewIvClean.setOnClickListener(null);
        viewIvClean = null;
        viewTvCancel.setOnClickListener(null);
        viewTvCancel = null;
        viewLlShowSearch.setOnClickListener(null);
        viewLlShowSearch = null;
    }
}
