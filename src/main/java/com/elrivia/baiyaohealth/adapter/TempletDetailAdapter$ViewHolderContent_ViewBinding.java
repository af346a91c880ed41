/*
 * Looks up the eighteen views of a normal-mode medicine row by id and stores them in a
 * ViewHolderContent, then nulls the same fields on unbind. ButterKnife.bind in the holder's
 * constructor creates this binder, so every field bindMedicine touches is set before any bind.
 * Each lookup is required: a missing id or a view of another type stops binding with an error
 * naming the field. unbind may run once; the target reference is dropped before the fields, so a
 * second call throws.
 */
package com.elrivia.baiyaohealth.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrivia.baiyaohealth.R;
import com.elrivia.baiyaohealth.widget.flowlayout.FlowLayout;

public class TempletDetailAdapter$ViewHolderContent_ViewBinding implements Unbinder {
  private TempletDetailAdapter.ViewHolderContent target;

  @UiThread
  public TempletDetailAdapter$ViewHolderContent_ViewBinding(TempletDetailAdapter.ViewHolderContent target,
      View source) {
    this.target = target;

    target.tvMedicalName = Utils.findRequiredViewAsType(source, R.id.tv_medical_name, "field 'tvMedicalName'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvDeleteMedicine = Utils.findRequiredViewAsType(source, R.id.tv_delete_medicine, "field 'tvDeleteMedicine'", TextView.class);
    target.tvMedicalNum = Utils.findRequiredViewAsType(source, R.id.tv_medical_num, "field 'tvMedicalNum'", TextView.class);
    target.tvAddMedicine = Utils.findRequiredViewAsType(source, R.id.tv_add_medicine, "field 'tvAddMedicine'", TextView.class);
    target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
    // ll_medicine is cast to RelativeLayout here, while the footer binder reads the same id from
    // its own layout as a LinearLayout; each cast has to match the layout its holder inflates.
    target.llMedicine = Utils.findRequiredViewAsType(source, R.id.ll_medicine, "field 'llMedicine'", RelativeLayout.class);
    // No cast is needed because the holder stores viewHead as a plain View.
    target.viewHead = Utils.findRequiredView(source, R.id.view_head, "field 'viewHead'");
    target.tvEditMedicine = Utils.findRequiredViewAsType(source, R.id.tv_edit_medicine, "field 'tvEditMedicine'", TextView.class);
    // flowlayout is the widget bindMedicine hides when a medicine has no usage text.
    target.flowlayout = Utils.findRequiredViewAsType(source, R.id.flowlayout, "field 'flowlayout'", FlowLayout.class);
    target.tvUsage1 = Utils.findRequiredViewAsType(source, R.id.tv_usage1, "field 'tvUsage1'", TextView.class);
    target.tvUsage2 = Utils.findRequiredViewAsType(source, R.id.tv_usage2, "field 'tvUsage2'", TextView.class);
    target.tvUsage3 = Utils.findRequiredViewAsType(source, R.id.tv_usage3, "field 'tvUsage3'", TextView.class);
    target.tvUsage4 = Utils.findRequiredViewAsType(source, R.id.tv_usage4, "field 'tvUsage4'", TextView.class);
    target.tvSuggest = Utils.findRequiredViewAsType(source, R.id.tv_suggest, "field 'tvSuggest'", TextView.class);
    target.llNumber = Utils.findRequiredViewAsType(source, R.id.ll_number, "field 'llNumber'", LinearLayout.class);
    target.tvMedicalNum2 = Utils.findRequiredViewAsType(source, R.id.tv_medical_num2, "field 'tvMedicalNum2'", TextView.class);
  }

  @Override
  public void unbind() {
    TempletDetailAdapter.ViewHolderContent target = this.target;
    // Copying target to a local and nulling the field first means a second unbind sees null and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMedicalName = null;
    target.tvType = null;
    target.tvAddress = null;
    target.tvDeleteMedicine = null;
    target.tvMedicalNum = null;
    target.tvAddMedicine = null;
    target.llItem = null;
    target.llMedicine = null;
    target.viewHead = null;
    target.tvEditMedicine = null;
    target.flowlayout = null;
    target.tvUsage1 = null;
    target.tvUsage2 = null;
    target.tvUsage3 = null;
    target.tvUsage4 = null;
    target.tvSuggest = null;
    target.llNumber = null;
    target.tvMedicalNum2 = null;
  }
}
