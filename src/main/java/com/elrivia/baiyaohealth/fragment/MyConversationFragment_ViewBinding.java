/*
 * Binds MyConversationFragment's llEndinquiry and tvStatus fields to views found by id in the
 * inflated layout, and nulls them on unbind. A missing id or a wrong view type fails the
 * constructor. unbind throws IllegalStateException if the bindings were already cleared.
 */
package com.elrivia.baiyaohealth.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrivia.baiyaohealth.R;

public class MyConversationFragment_ViewBinding implements Unbinder {
    private MyConversationFragment target;

    @UiThread
    public MyConversationFragment_ViewBinding(MyConversationFragment target, View source) {
        this.target = target;

        target.llEndinquiry = Utils.findRequiredViewAsType(source, R.id.ll_endinquiry, "field 'llEndinquiry'", RelativeLayout.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyConversationFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llEndinquiry = null;
        target.tvStatus = null;
    }
}
