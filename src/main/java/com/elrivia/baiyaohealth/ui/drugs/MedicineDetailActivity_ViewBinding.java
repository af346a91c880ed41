/*
 * Connects MedicineDetailActivity to its layout. It finds the pager, the name, specification,
 * price, count and instructions text views, and the two image buttons. Each field is cast to its
 * declared type, and a missing or wrongly typed view fails at bind time. Both buttons get
 * debounced listeners that call onViewClicked. unbind clears every field and both listeners.
 */
package com.elrivia.baiyaohealth.ui.drugs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivia.baiyaohealth.R;

public class MedicineDetailActivity_ViewBinding implements Unbinder {
    private MedicineDetailActivity target;

    /**
     * The two button views are kept separately so unbind can detach their listeners after the
     * target's fields are nulled.
     */
    private View deleteMedicineView;
    private View addMedicineView;

    @UiThread
    public MedicineDetailActivity_ViewBinding(final MedicineDetailActivity target, View source) {
        this.target = target;

        View view;
        target.medicineVp = Utils.findRequiredViewAsType(source, R.id.medicine_vp, "field 'medicineVp'", ViewPager.class);
        target.tvMedicalName = Utils.findRequiredViewAsType(source, R.id.tv_medical_name, "field 'tvMedicalName'", TextView.class);
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        // The delete button is bound and wired like the add button, and its taps reach
        // onViewClicked with its own view id.
        view = Utils.findRequiredView(source, R.id.iv_delete_medicine, "field 'ivDeleteMedicine' and method 'onViewClicked'");
        target.ivDeleteMedicine = Utils.castView(view, R.id.iv_delete_medicine, "field 'ivDeleteMedicine'", ImageView.class);
        deleteMedicineView = view;
        // Debouncing ignores taps that come in too quickly after one already handled, so a fast
        // double tap on add posts one event.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.tvMedicalNum = Utils.findRequiredViewAsType(source, R.id.tv_medical_num, "field 'tvMedicalNum'", TextView.class);
        // The add button's taps lead onViewClicked to post the current medicine and finish the
        // screen.
        view = Utils.findRequiredView(source, R.id.iv_add_medicine, "field 'ivAddMedicine' and method 'onViewClicked'");
        target.ivAddMedicine = Utils.castView(view, R.id.iv_add_medicine, "field 'ivAddMedicine'", ImageView.class);
        addMedicineView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.tvMedical = Utils.findRequiredViewAsType(source, R.id.tv_medical, "field 'tvMedical'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MedicineDetailActivity target = this.target;
        // A second call finds target already null and throws, so each binding can be released only
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.medicineVp = null;
        target.tvMedicalName = null;
        target.tvType = null;
        target.tvPrice = null;
        target.ivDeleteMedicine = null;
        target.tvMedicalNum = null;
        target.ivAddMedicine = null;
        target.tvMedical = null;

        // Listeners are removed from the kept views themselves, since the target's matching fields
        // were nulled just above.
        deleteMedicineView.setOnClickListener(null);
        deleteMedicineView = null;
        addMedicineView.setOnClickListener(null);
        addMedicineView = null;
    }
}
