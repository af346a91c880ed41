/*
 * Binds CreateFollowUpActivity's two input fields and its delete row by id when constructed, and
 * fails if a view is missing or has the wrong type. unbind nulls those fields again so the
 * activity no longer holds them. unbind works only once: a second call throws
 * IllegalStateException.
 */
package com.elrivia.baiyaohealth.ui.followup;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrivia.baiyaohealth.R;

public class CreateFollowUpActivity_ViewBinding implements Unbinder {
    private CreateFollowUpActivity target;

    @UiThread
    public CreateFollowUpActivity_ViewBinding(CreateFollowUpActivity target, View source) {
        this.target = target;

        target.etFollowUpName = Utils.findRequiredViewAsType(source, R.id.et_follow_up_name, "field 'etFollowUpName'", EditText.class);
        target.etFollowUp = Utils.findRequiredViewAsType(source, R.id.et_follow_up, "field 'etFollowUp'", EditText.class);
        target.llDelete = Utils.findRequiredViewAsType(source, R.id.ll_delete, "field 'llDelete'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CreateFollowUpActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields are nulled is what makes any repeated unbind call hit
        // the exception above.
        this.target = null;

        target.etFollowUpName = null;
        target.etFollowUp = null;
        target.llDelete = null;
    }
}
