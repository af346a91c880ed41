/*
 * Wires MyInfosFragment's layout to the fragment. Four rows are stored in its fields. Six rows,
 * including the statistics and signature rows that have no field, get a DebouncingOnClickListener
 * that forwards to onViewClicked. Each clickable view is also kept in a private field here so that
 * unbind can remove its listener. Construction fails if an id is missing or has the wrong type;
 * unbind clears the fragment fields, detaches every listener and can run only once.
 */
package com.elrivia.baiyaohealth.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivia.baiyaohealth.R;

public class MyInfosFragment_ViewBinding implements Unbinder {
    private MyInfosFragment target;

    /**
     * These views are kept only for unbind, which needs them even for rows that have no fragment
     * field.
     */
    private View viewAccount;
    private View viewInfos;
    private View viewIllness;
    private View viewStatistics;
    private View viewSignature;
    private View viewSetting;

    @UiThread
    public MyInfosFragment_ViewBinding(final MyInfosFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView and castView are split so that the same view is both assigned to the
        // field and given a listener; the description string names both for the error message.
        view = Utils.findRequiredView(source, R.id.ll_account, "field 'llAccount' and method 'onViewClicked'");
        target.llAccount = Utils.castView(view, R.id.ll_account, "field 'llAccount'", LinearLayout.class);
        viewAccount = view;
        // DebouncingOnClickListener ignores further clicks until it re-enables itself on the next
        // main-thread pass, so a quick double tap runs onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_infos, "field 'llInfos' and method 'onViewClicked'");
        target.llInfos = Utils.castView(view, R.id.ll_infos, "field 'llInfos'", LinearLayout.class);
        viewInfos = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_illness, "field 'llIllness' and method 'onViewClicked'");
        target.llIllness = Utils.castView(view, R.id.ll_illness, "field 'llIllness'", LinearLayout.class);
        viewIllness = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_setting, "field 'llSetting' and method 'onViewClicked'");
        target.llSetting = Utils.castView(view, R.id.ll_setting, "field 'llSetting'", LinearLayout.class);
        viewSetting = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // This row has no fragment field, so only the click handler is bound and the description
        // mentions just the method.
        view = Utils.findRequiredView(source, R.id.ll_shujutongji, "method 'onViewClicked'");
        viewStatistics = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_qianmingguanli, "method 'onViewClicked'");
        viewSignature = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MyInfosFragment target = this.target;
        // A second unbind throws because the first one already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llAccount = null;
        target.llInfos = null;
        target.llIllness = null;
        target.llSetting = null;

        // Each anonymous listener captures the fragment through the final target parameter, so the
        // listeners are removed to stop the views from keeping the fragment reachable.
        viewAccount.setOnClickListener(null);
        viewAccount = null;
        viewInfos.setOnClickListener(null);
        viewInfos = null;
        viewIllness.setOnClickListener(null);
        viewIllness = null;
        viewStatistics.setOnClickListener(null);
        viewStatistics = null;
        viewSignature.setOnClickListener(null);
        viewSignature = null;
        viewSetting.setOnClickListener(null);
        viewSetting = null;
    }
}
