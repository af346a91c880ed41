/*
 * Connects a PrescriptionDetailActivity to its layout. The constructor resolves nine views by id:
 * the search box, clear icon, cancel text, list, submit text, search row, edit row, add-medicine
 * icon and root layout. It writes them into the activity's fields and attaches a listener to five
 * of them that forwards the click to onViewClicked. Those five clickable views are also kept here
 * so unbind can remove their listeners after nulling the activity's fields. The other four are
 * only assigned and later cleared.
 */
package com.elrivia.baiyaohealth.ui.prescribe;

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

public class PrescriptionDetailActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity while bound. unbind sets it to null, and the guard in unbind uses that to
     * reject a second call.
     */
    private PrescriptionDetailActivity target;

    /**
     * These clickable views are kept apart from the activity's fields so their listeners can still
     * be removed after those fields are nulled.
     */
    private View ivCleanView;
    private View tvCancelView;
    private View tvSubmitView;
    private View llSearchView;
    private View ivAddMedicineView;

    @UiThread
    public PrescriptionDetailActivity_ViewBinding(final PrescriptionDetailActivity target, View source) {
        this.target = target;

        View view;
        // Views without a click handler use findRequiredViewAsType, which looks the view up and
        // type-checks it in one step. Views that also get a listener are looked up first and then
        // cast, so the same View reference can be stored here and given a listener.
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_clean, "field 'ivClean' and method 'onViewClicked'");
        target.ivClean = Utils.castView(view, R.id.iv_clean, "field 'ivClean'", ImageView.class);
        ivCleanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
        target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        tvCancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The activity field is mListView but it is bound to the recyclerView id. A missing id
        // therefore reports 'mListView' in the error text.
        target.mListView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mListView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
        target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
        tvSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_search, "field 'llSearch' and method 'onViewClicked'");
        target.llSearch = Utils.castView(view, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
        llSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llEdit = Utils.findRequiredViewAsType(source, R.id.ll_edit, "field 'llEdit'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_add_medicine, "field 'ivAddMedicine' and method 'onViewClicked'");
        target.ivAddMedicine = Utils.castView(view, R.id.iv_add_medicine, "field 'ivAddMedicine'", ImageView.class);
        ivAddMedicineView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // rlRoot is bound last. If an earlier required view is missing, the constructor throws
        // before reaching this line.
        target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        PrescriptionDetailActivity target = this.target;
        // Throws IllegalStateException on a second unbind, because the first call already nulled
        // target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etSearch = null;
        target.ivClean = null;
        target.tvCancel = null;
        target.mListView = null;
        target.tvSubmit = null;
        target.llSearch = null;
        target.llEdit = null;
        target.ivAddMedicine = null;
        target.rlRoot = null;

        // The listeners are removed through the kept references, since the activity fields above
        // no longer reach these views.
        ivCleanView.setOnClickListener(null);
        ivCleanView = null;
        tvCancelView.setOnClickListener(null);
        tvCancelView = null;
        tvSubmitView.setOnClickListener(null);
        tvSubmitView = null;
        llSearchView.setOnClickListener(null);
        llSearchView = null;
        ivAddMedicineView.setOnClickListener(null);
        ivAddMedicineView = null;
    }
}
