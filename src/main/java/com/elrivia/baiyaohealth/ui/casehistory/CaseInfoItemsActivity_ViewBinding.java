/*
 * Connects CaseInfoItemsActivity's annotated fields to views found under a source view, and sends
 * clicks on the seven record rows and the prescribe button to onViewClick. The constructor looks
 * up each id, assigns the view to the activity, and keeps its own reference to every clickable
 * view. unbind uses those references to detach the listeners after nulling the activity's fields,
 * and it may be called only once.
 */
package com.elrivia.baiyaohealth.ui.casehistory;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivia.baiyaohealth.R;

public class CaseInfoItemsActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound; unbind sets it to null, and that null is how a second unbind is
     * detected.
     */
    private CaseInfoItemsActivity target;
    /**
     * Kept apart from the activity's fields so unbind can still remove the listeners after those
     * fields have been nulled.
     */
    private View viewComplained;
    private View viewCurrentIll;
    private View viewPastHis;
    private View viewTigeJiancha;
    private View viewFuzhuJiancha;
    private View viewZhenduanJieguo;
    private View viewDoctorAdvice;
    private View viewOpenPrescribe;

    @UiThread
    public CaseInfoItemsActivity_ViewBinding(final CaseInfoItemsActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.rl_complained, "field 'rl_complained' and method 'onViewClick'");
        target.rl_complained = Utils.castView(view, R.id.rl_complained, "field 'rl_complained'", RelativeLayout.class);
        this.viewComplained = view;
        // ButterKnife's DebouncingOnClickListener drops a second tap that arrives before the first
        // has been handled, so a quick double tap does not open two screens.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.rl_current_ill, "field 'rl_current_ill' and method 'onViewClick'");
        target.rl_current_ill = Utils.castView(view, R.id.rl_current_ill, "field 'rl_current_ill'", RelativeLayout.class);
        this.viewCurrentIll = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.rl_past_his, "field 'rl_past_his' and method 'onViewClick'");
        target.rl_past_his = Utils.castView(view, R.id.rl_past_his, "field 'rl_past_his'", RelativeLayout.class);
        this.viewPastHis = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.rl_tige_jiancha, "field 'rl_tige_jiancha' and method 'onViewClick'");
        target.rl_tige_jiancha = Utils.castView(view, R.id.rl_tige_jiancha, "field 'rl_tige_jiancha'", RelativeLayout.class);
        this.viewTigeJiancha = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.rl_fuzhu_jiancha, "field 'rl_fuzhu_jiancha' and method 'onViewClick'");
        target.rl_fuzhu_jiancha = Utils.castView(view, R.id.rl_fuzhu_jiancha, "field 'rl_fuzhu_jiancha'", RelativeLayout.class);
        this.viewFuzhuJiancha = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.rl_zhenduan_jieguo, "field 'rl_zhenduan_jieguo' and method 'onViewClick'");
        target.rl_zhenduan_jieguo = Utils.castView(view, R.id.rl_zhenduan_jieguo, "field 'rl_zhenduan_jieguo'", RelativeLayout.class);
        this.viewZhenduanJieguo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.rl_doctor_advice, "field 'rl_doctor_advice' and method 'onViewClick'");
        target.rl_doctor_advice = Utils.castView(view, R.id.rl_doctor_advice, "field 'rl_doctor_advice'", RelativeLayout.class);
        this.viewDoctorAdvice = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.open_prescribe, "field 'open_prescribe' and method 'onViewClick'");
        target.open_prescribe = Utils.castView(view, R.id.open_prescribe, "field 'open_prescribe'", TextView.class);
        this.viewOpenPrescribe = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });

        // tv_tips is declared as a plain View, so no cast is needed, and since it has no click
        // handler no extra reference is kept for it.
        target.tv_tips = Utils.findRequiredView(source, R.id.tv_tips, "field 'tv_tips'");
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied into a local before the field is cleared; a second call finds null
        // and throws IllegalStateException.
        CaseInfoItemsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rl_complained = null;
        target.rl_current_ill = null;
        target.rl_past_his = null;
        target.rl_tige_jiancha = null;
        target.rl_fuzhu_jiancha = null;
        target.rl_zhenduan_jieguo = null;
        target.rl_doctor_advice = null;
        target.open_prescribe = null;
        target.tv_tips = null;

        // Removing each listener stops the views from holding the anonymous listeners, and through
        // them the activity.
        viewComplained.setOnClickListener(null);
        viewComplained = null;
        viewCurrentIll.setOnClickListener(null);
        viewCurrentIll = null;
        viewPastHis.setOnClickListener(null);
        viewPastHis = null;
        viewTigeJiancha.setOnClickListener(null);
        viewTigeJiancha = null;
        viewFuzhuJiancha.setOnClickListener(null);
        viewFuzhuJiancha = null;
        viewZhenduanJieguo.setOnClickListener(null);
        viewZhenduanJieguo = null;
        viewDoctorAdvice.setOnClickListener(null);
        viewDoctorAdvice = null;
        viewOpenPrescribe.setOnClickListener(null);
        viewOpenPrescribe = null;
    }
}
