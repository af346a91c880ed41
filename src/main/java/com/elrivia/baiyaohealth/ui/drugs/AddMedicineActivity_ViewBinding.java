/*
 * Connects AddMedicineActivity to its layout. It fills mListView and tvSubmit from the source view
 * and routes debounced clicks on the submit button to onViewClicked. unbind nulls those fields,
 * detaches the listener and throws if called twice.
 */
package com.elrivia.baiyaohealth.ui.drugs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivia.baiyaohealth.R;

public class AddMedicineActivity_ViewBinding implements Unbinder {
    private AddMedicineActivity target;

    /**
     * The submit view is kept so unbind can remove its click listener after the target's field has
     * been cleared.
     */
    private View submitView;

    @UiThread
    public AddMedicineActivity_ViewBinding(final AddMedicineActivity target, View source) {
        this.target = target;

        View view;
        target.mListView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mListView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
        target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
        submitView = view;
        // DebouncingOnClickListener drops rapid repeat taps, so a double tap does not call submit
        // twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AddMedicineActivity target = this.target;
        // A second unbind finds target already null and fails fast instead of touching cleared
        // views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mListView = null;
        target.tvSubmit = null;

        submitView.setOnClickListener(null);
        submitView = null;
    }
}
