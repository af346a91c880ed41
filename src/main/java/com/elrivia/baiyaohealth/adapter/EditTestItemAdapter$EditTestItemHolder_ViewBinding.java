/*
 * Looks up the four views of an edit-test-item row by resource id and stores them in the holder's
 * fields, then sets those fields back to null on unbind. The constructor fills the fields; unbind
 * can succeed only once per binding.
 */
package com.elrivia.baiyaohealth.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrivia.baiyaohealth.R;

public class EditTestItemAdapter$EditTestItemHolder_ViewBinding implements Unbinder {
    private EditTestItemAdapter.EditTestItemHolder target;

    @UiThread
    public EditTestItemAdapter$EditTestItemHolder_ViewBinding(EditTestItemAdapter.EditTestItemHolder target,
                                                              View source) {
        this.target = target;

        // The quoted field name is used in the error raised when the id is missing from the row or
        // the view has another type.
        target.tv_test_name = Utils.findRequiredViewAsType(source, R.id.tv_test_name, "field 'tv_test_name'", TextView.class);
        target.et_value = Utils.findRequiredViewAsType(source, R.id.et_value, "field 'et_value'", EditText.class);
        target.tv_unit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tv_unit'", TextView.class);
        target.iv_delete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'iv_delete'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EditTestItemAdapter.EditTestItemHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target before the fields means a second unbind call fails the null check
        // above instead of running again.
        this.target = null;

        target.tv_test_name = null;
        target.et_value = null;
        target.tv_unit = null;
        target.iv_delete = null;
    }
}
