/*
 * Looks up the seven views of the basic history screen in the given source view and stores them in
 * the activity's fields. If any id is missing or has the wrong type, it fails at once and names
 * the field. unbind clears all of them. Binding must happen before setupViews and the save path
 * run, since both read these fields.
 */
package com.elrivia.baiyaohealth.ui.casehistory;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrivia.baiyaohealth.R;
import com.elrivia.baiyaohealth.widget.flowlayout.TagFlowLayout;

public class EditBasicSickInfoActivity_ViewBinding implements Unbinder {
  private EditBasicSickInfoActivity target;

  @UiThread
  public EditBasicSickInfoActivity_ViewBinding(EditBasicSickInfoActivity target, View source) {
    this.target = target;

    target.pastFlowlayout = Utils.findRequiredViewAsType(source, R.id.past_flowlayout, "field 'pastFlowlayout'", TagFlowLayout.class);
    target.etHistory = Utils.findRequiredViewAsType(source, R.id.et_history, "field 'etHistory'", EditText.class);
    target.allergyFlowlayout = Utils.findRequiredViewAsType(source, R.id.allergy_flowlayout, "field 'allergyFlowlayout'", TagFlowLayout.class);
    target.familyFlowlayout = Utils.findRequiredViewAsType(source, R.id.family_flowlayout, "field 'familyFlowlayout'", TagFlowLayout.class);
    target.etFamily = Utils.findRequiredViewAsType(source, R.id.et_family, "field 'etFamily'", EditText.class);
    target.etAllergy = Utils.findRequiredViewAsType(source, R.id.et_allergy, "field 'etAllergy'", EditText.class);
    target.llFamilyContain = Utils.findRequiredViewAsType(source, R.id.ll_family_contain, "field 'llFamilyContain'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Takes the target into a local and nulls the holder first, so a second unbind throws instead
    // of clearing twice.
    EditBasicSickInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pastFlowlayout = null;
    target.etHistory = null;
    target.allergyFlowlayout = null;
    target.familyFlowlayout = null;
    target.etFamily = null;
    target.etAllergy = null;
    target.llFamilyContain = null;
  }
}
