/*
 * Binds MoreInfosActivity's annotated fields to views found under the given root, and sends clicks
 * from twelve rows and buttons to the activity's onViewClicked. The constructor looks up every
 * view by id, checks that it exists and has the declared type, and keeps each clickable view in a
 * private field. unbind later clears the activity's fields, detaches those click listeners and
 * drops the stored views. It may run only once per binding.
 */
package com.elrivia.baiyaohealth.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivia.baiyaohealth.R;
import com.elrivia.baiyaohealth.widget.LastInputEditText;

public class MoreInfosActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind, which sets it to null; that null is how a second unbind call is detected.
   */
  private MoreInfosActivity target;

  /**
   * Clickable views are kept here, apart from the activity's fields, because unbind clears the
   * activity's fields first and still needs these views to remove the listeners.
   */
  private View rlNameView;
  private View rlBirthdayView;
  private View rlSexView;
  private View rlPhoneView;
  private View rlHospitalView;
  private View rlRoomView;
  private View rlRoomNumView;
  private View rlDoctorView;
  private View rlTakerView;
  private View rlResultView;
  private View tvJumpView;
  private View tvNextView;

  /**
   * Runs on the UI thread, and source must contain every id looked up below.
   */
  @UiThread
  public MoreInfosActivity_ViewBinding(MoreInfosActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field when the id is missing or the
    // view is not a LastInputEditText. A layout change therefore fails here at bind time instead
    // of showing up later as a null.
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", LastInputEditText.class);
    // This variable is reused for each clickable view: the view is found once, cast into the
    // activity's field and then stored for unbind.
    View view;
    view = Utils.findRequiredView(source, R.id.rl_name, "field 'rlName' and method 'onViewClicked'");
    target.rlName = Utils.castView(view, R.id.rl_name, "field 'rlName'", RelativeLayout.class);
    rlNameView = view;
    // DebouncingOnClickListener filters repeated taps in quick succession before forwarding to
    // onViewClicked, which then switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that take no clicks, such as the arrow icons, are only assigned to the activity; they
    // get no listener and no stored reference.
    target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
    target.ivNext3 = Utils.findRequiredViewAsType(source, R.id.iv_next3, "field 'ivNext3'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_birthday, "field 'rlBirthday' and method 'onViewClicked'");
    target.rlBirthday = Utils.castView(view, R.id.rl_birthday, "field 'rlBirthday'", RelativeLayout.class);
    rlBirthdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.ivNext4 = Utils.findRequiredViewAsType(source, R.id.iv_next4, "field 'ivNext4'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_sex, "field 'rlSex' and method 'onViewClicked'");
    target.rlSex = Utils.castView(view, R.id.rl_sex, "field 'rlSex'", RelativeLayout.class);
    rlSexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", LastInputEditText.class);
    view = Utils.findRequiredView(source, R.id.rl_phone, "field 'rlPhone' and method 'onViewClicked'");
    target.rlPhone = Utils.castView(view, R.id.rl_phone, "field 'rlPhone'", RelativeLayout.class);
    rlPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etHospital = Utils.findRequiredViewAsType(source, R.id.et_hospital, "field 'etHospital'", LastInputEditText.class);
    view = Utils.findRequiredView(source, R.id.rl_hospital, "field 'rlHospital' and method 'onViewClicked'");
    target.rlHospital = Utils.castView(view, R.id.rl_hospital, "field 'rlHospital'", RelativeLayout.class);
    rlHospitalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etRoom = Utils.findRequiredViewAsType(source, R.id.et_room, "field 'etRoom'", LastInputEditText.class);
    view = Utils.findRequiredView(source, R.id.rl_room, "field 'rlRoom' and method 'onViewClicked'");
    target.rlRoom = Utils.castView(view, R.id.rl_room, "field 'rlRoom'", RelativeLayout.class);
    rlRoomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etRoomNum = Utils.findRequiredViewAsType(source, R.id.et_room_num, "field 'etRoomNum'", LastInputEditText.class);
    view = Utils.findRequiredView(source, R.id.rl_room_num, "field 'rlRoomNum' and method 'onViewClicked'");
    target.rlRoomNum = Utils.castView(view, R.id.rl_room_num, "field 'rlRoomNum'", RelativeLayout.class);
    rlRoomNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etDoctor = Utils.findRequiredViewAsType(source, R.id.et_doctor, "field 'etDoctor'", LastInputEditText.class);
    view = Utils.findRequiredView(source, R.id.rl_doctor, "field 'rlDoctor' and method 'onViewClicked'");
    target.rlDoctor = Utils.castView(view, R.id.rl_doctor, "field 'rlDoctor'", RelativeLayout.class);
    rlDoctorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etTaker = Utils.findRequiredViewAsType(source, R.id.et_taker, "field 'etTaker'", LastInputEditText.class);
    view = Utils.findRequiredView(source, R.id.rl_taker, "field 'rlTaker' and method 'onViewClicked'");
    target.rlTaker = Utils.castView(view, R.id.rl_taker, "field 'rlTaker'", RelativeLayout.class);
    rlTakerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The result row is bound before its edit text, the reverse of the other rows. The order has
    // no effect because each lookup is independent.
    view = Utils.findRequiredView(source, R.id.rl_result, "field 'rlResult' and method 'onViewClicked'");
    target.rlResult = Utils.castView(view, R.id.rl_result, "field 'rlResult'", RelativeLayout.class);
    rlResultView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etResult = Utils.findRequiredViewAsType(source, R.id.et_result, "field 'etResult'", LastInputEditText.class);
    // The Skip and Next buttons share the rows' handler, and onViewClicked tells them apart by id.
    view = Utils.findRequiredView(source, R.id.tv_jump, "field 'tvJump' and method 'onViewClicked'");
    target.tvJump = Utils.castView(view, R.id.tv_jump, "field 'tvJump'", TextView.class);
    tvJumpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Call this once, when the activity's views are no longer in use. Any later use of the bound
   * fields in the activity meets null references.
   */
  @Override
  @CallSuper
  public void unbind() {
    MoreInfosActivity target = this.target;
    // A second call throws here instead of clearing everything twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later call stops at the check above.
    this.target = null;

    // Every field the constructor assigned is reset, the ones without listeners included, so no
    // view stays reachable through the activity.
    target.etName = null;
    target.rlName = null;
    target.tvBirthday = null;
    target.ivNext3 = null;
    target.rlBirthday = null;
    target.tvSex = null;
    target.ivNext4 = null;
    target.rlSex = null;
    target.etPhone = null;
    target.rlPhone = null;
    target.etHospital = null;
    target.rlHospital = null;
    target.etRoom = null;
    target.rlRoom = null;
    target.etRoomNum = null;
    target.rlRoomNum = null;
    target.etDoctor = null;
    target.rlDoctor = null;
    target.etTaker = null;
    target.rlTaker = null;
    target.rlResult = null;
    target.etResult = null;
    target.tvJump = null;
    target.tvNext = null;

    // Listeners are removed through the stored views because the activity's references were just
    // cleared; each stored view is then dropped.
    rlNameView.setOnClickListener(null);
    rlNameView = null;
    rlBirthdayView.setOnClickListener(null);
    rlBirthdayView = null;
    rlSexView.setOnClickListener(null);
    rlSexView = null;
    rlPhoneView.setOnClickListener(null);
    rlPhoneView = null;
    rlHospitalView.setOnClickListener(null);
    rlHospitalView = null;
    rlRoomView.setOnClickListener(null);
    rlRoomView = null;
    rlRoomNumView.setOnClickListener(null);
    rlRoomNumView = null;
    rlDoctorView.setOnClickListener(null);
    rlDoctorView = null;
    rlTakerView.setOnClickListener(null);
    rlTakerView = null;
    rlResultView.setOnClickListener(null);
    rlResultView = null;
    tvJumpView.setOnClickListener(null);
    tvJumpView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
  }
}
