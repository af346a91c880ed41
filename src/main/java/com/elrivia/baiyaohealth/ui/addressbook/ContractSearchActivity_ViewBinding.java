/*
 * Connects ContractSearchActivity's annotated fields to views in an inflated layout and routes
 * clicks to its onViewClicked. The constructor looks up each id in source, casts the view to the
 * field's type and stores it. The two clickable views get debouncing listeners and are also kept
 * here so they can be detached later. unbind nulls every field and removes both listeners.
 */
package com.elrivia.baiyaohealth.ui.addressbook;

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

public class ContractSearchActivity_ViewBinding implements Unbinder {
    private ContractSearchActivity target;

    /**
     * Held only so unbind can remove the click listeners.
     */
    private View btnCancleView;
    private View llShowSearchView;

    @UiThread
    public ContractSearchActivity_ViewBinding(final ContractSearchActivity target, View source) {
        this.target = target;

        View view;
        // Fails if the id is missing from the layout; the description string names the field and
        // method in that error.
        view = Utils.findRequiredView(source, R.id.btnCancle, "field 'btnCancle' and method 'onViewClicked'");
        target.btnCancle = Utils.castView(view, R.id.btnCancle, "field 'btnCancle'", TextView.class);
        btnCancleView = view;
        // The debouncing listener ignores further clicks until the current one has been handled,
        // so a double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.editText = Utils.findRequiredViewAsType(source, R.id.editText, "field 'editText'", EditText.class);
        target.mResultList = Utils.findRequiredViewAsType(source, R.id.search_list, "field 'mResultList'", RecyclerView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.btn_left = Utils.findRequiredViewAsType(source, R.id.btn_left, "field 'btn_left'", ImageView.class);
        target.layoutHead = Utils.findRequiredViewAsType(source, R.id.layout_head, "field 'layoutHead'", RelativeLayout.class);
        target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_show_search, "field 'llShowSearch' and method 'onViewClicked'");
        target.llShowSearch = Utils.castView(view, R.id.ll_show_search, "field 'llShowSearch'", LinearLayout.class);
        llShowSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llRealSearch = Utils.findRequiredViewAsType(source, R.id.ll_real_search, "field 'llRealSearch'", LinearLayout.class);
        target.ll_result_tip = Utils.findRequiredViewAsType(source, R.id.ll_result_tip, "field 'll_result_tip'", LinearLayout.class);
        target.tvFriendType = Utils.findRequiredViewAsType(source, R.id.tvFriendType, "field 'tvFriendType'", TextView.class);
    }

    @Override
    public void unbind() {
        // Clearing target first makes a second unbind call throw instead of running again.
        ContractSearchActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnCancle = null;
        target.editText = null;
        target.mResultList = null;
        target.tv_title = null;
        target.btn_left = null;
        target.layoutHead = null;
        target.llTitle = null;
        target.llShowSearch = null;
        target.llRealSearch = null;
        target.ll_result_tip = null;
        target.tvFriendType = null;

        // Detaching the listeners stops the views from keeping a reference to the activity through
        // the click callbacks.
        btnCancleView.setOnClickListener(null);
        btnCancleView = null;
        llShowSearchView.setOnClickListener(null);
        llShowSearchView = null;
    }
}
