/*
 * Attaches a WriteHealthRecordActivity to its layout. Each required view is looked up by id and
 * written into the activity's field. Three of them, the birthday row, the sex row and the register
 * button, also get a click listener that forwards to onViewClicked. Those three are held in
 * private fields as well, so unbind can remove their listeners after nulling the activity's
 * fields. unbind may succeed only once.
 */
package com.elrivia.baiyaohealth.ui.casehistory;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivia.baiyaohealth.R;
import com.elrivia.baiyaohealth.widget.LastInputEditText;

public class WriteHealthRecordActivity_ViewBinding implements Unbinder {
  private WriteHealthRecordActivity target;

  /**
   * Kept apart from target.rlBirthday so the listener can be removed in unbind. viewSex and
   * viewRegButton do the same for their views.
   */
  private View viewBirthday;

  private View viewSex;

  private View viewRegButton;

  @UiThread
  public WriteHealthRecordActivity_ViewBinding(WriteHealthRecordActivity target, View source) {
    this.target = target;

    View view;
    // The LastInputEditText fields are checked against that class, so the layout must use that
    // widget for et_name, et_tell and et_weight or binding throws.
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", LastInputEditText.class);
    target.rlName = Utils.findRequiredViewAsType(source, R.id.rl_name, "field 'rlName'", RelativeLayout.class);
    target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
    target.ivNext3 = Utils.findRequiredViewAsType(source, R.id.iv_next3, "field 'ivNext3'", ImageView.class);
    // Views with a click method are fetched untyped first, so the same reference can be cast into
    // the field and also given the listener.
    view = Utils.findRequiredView(source, R.id.rl_birthday, "field 'rlBirthday' and method 'onViewClicked'");
    target.rlBirthday = Utils.castView(view, R.id.rl_birthday, "field 'rlBirthday'", RelativeLayout.class);
    viewBirthday = view;
    // Debouncing drops a second click that arrives before the first has been handled, so rapid
    // taps reach onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.ivNext4 = Utils.findRequiredViewAsType(source, R.id.iv_next4, "field 'ivNext4'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_sex, "field 'rlSex' and method 'onViewClicked'");
    target.rlSex = Utils.castView(view, R.id.rl_sex, "field 'rlSex'", RelativeLayout.class);
    viewSex = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etTell = Utils.findRequiredViewAsType(source, R.id.et_tell, "field 'etTell'", LastInputEditText.class);
    target.rlTell = Utils.findRequiredViewAsType(source, R.id.rl_tell, "field 'rlTell'", RelativeLayout.class);
    target.etWeight = Utils.findRequiredViewAsType(source, R.id.et_weight, "field 'etWeight'", LastInputEditText.class);
    target.rlWeight = Utils.findRequiredViewAsType(source, R.id.rl_weight, "field 'rlWeight'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.reg_button, "field 'regButton' and method 'onViewClicked'");
    target.regButton = Utils.castView(view, R.id.reg_button, "field 'regButton'", Button.class);
    viewRegButton = view;
    // The register button's click also goes to onViewClicked, which tells the three sources apart
    // by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llShadow = Utils.findRequiredViewAsType(source, R.id.ll_shadow, "field 'llShadow'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WriteHealthRecordActivity target = this.target;
    // A repeated unbind throws here because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.rlName = null;
    target.tvBirthday = null;
    target.ivNext3 = null;
    target.rlBirthday = null;
    target.tvSex = null;
    target.ivNext4 = null;
    target.rlSex = null;
    target.etTell = null;
    target.rlTell = null;
    target.etWeight = null;
    target.rlWeight = null;
    target.regButton = null;
    target.llShadow = null;

    // Clearing each listener drops the anonymous listener's captured reference to the activity.
    viewBirthday.setOnClickListener(null);
    viewBirthday = null;
    viewSex.setOnClickListener(null);
    viewSex = null;
    viewRegButton.setOnClickListener(null);
    viewRegButton = null;
  }
}
