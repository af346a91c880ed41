/*
 * Connects the six view fields of a SearchMedicineAdapter content holder to one row, and releases
 * them. The constructor resolves each id inside source before the holder's own constructor code
 * reads ivAddMedicine. unbind nulls every field and throws on a second call.
 */
package com.elrivia.baiyaohealth.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrivia.baiyaohealth.R;

public class SearchMedicineAdapter$ViewHolderContent_ViewBinding implements Unbinder {
  private SearchMedicineAdapter.ViewHolderContent target;

  @UiThread
  public SearchMedicineAdapter$ViewHolderContent_ViewBinding(SearchMedicineAdapter.ViewHolderContent target,
      View source) {
    this.target = target;

    target.tvMedicalName = Utils.findRequiredViewAsType(source, R.id.tv_medical_name, "field 'tvMedicalName'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    // ivAddMedicine must resolve here, because the holder reads its drawable right after binding.
    target.ivAddMedicine = Utils.findRequiredViewAsType(source, R.id.iv_add_medicine, "field 'ivAddMedicine'", ImageView.class);
    target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", RelativeLayout.class);
    // viewLine is taken as a plain View, so any view class with that id is accepted.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchMedicineAdapter.ViewHolderContent target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMedicalName = null;
    target.tvType = null;
    target.tvAddress = null;
    target.ivAddMedicine = null;
    target.llItem = null;
    target.viewLine = null;
  }
}
