/*
 * Butter Knife binding that assigns four views, looked up by id in the source view, to the
 * activity's fields. It is built on the UI thread. unbind() nulls all four fields and detaches the
 * target, so the activity holds no view references afterwards.
 */
package com.elrivia.baiyaohealth.ui.other;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrivia.baiyaohealth.R;
import com.elrivia.baiyaohealth.widget.LastInputEditText;
import com.kyleduo.switchbutton.SwitchButton;

public class SetHelloActivity_ViewBinding implements Unbinder {
    private SetHelloActivity target;

    @UiThread
    public SetHelloActivity_ViewBinding(SetHelloActivity target, View source) {
        this.target = target;

        // Each lookup is required: a missing id or a view of another type fails with an exception
        // naming the field instead of leaving it null.
        target.sbDefault = Utils.findRequiredViewAsType(source, R.id.sb_default, "field 'sbDefault'", SwitchButton.class);
        target.rlAdderssDefault = Utils.findRequiredViewAsType(source, R.id.rl_adderss_default, "field 'rlAdderssDefault'", RelativeLayout.class);
        target.etResult = Utils.findRequiredViewAsType(source, R.id.et_result, "field 'etResult'", LastInputEditText.class);
        target.tvLimit = Utils.findRequiredViewAsType(source, R.id.tv_limit, "field 'tvLimit'", TextView.class);
    }

    @Override
    public void unbind() {
        SetHelloActivity target = this.target;
        // A repeated unbind finds target already cleared and throws, so a double release shows up
        // at once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.sbDefault = null;
        target.rlAdderssDefault = null;
        target.etResult = null;
        target.tvLimit = null;
    }
}
