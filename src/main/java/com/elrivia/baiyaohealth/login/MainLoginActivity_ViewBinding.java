/*
 * Binds MainLoginActivity's views and click handler with ButterKnife. The constructor looks up
 * each view id in source and stores it in the matching field of target. For the six clickable
 * views it also installs a debouncing listener that forwards to onViewClicked. Those six views are
 * kept in this object's own fields so that unbind can detach their listeners after target's fields
 * are cleared. unbind may run only once; a second call throws.
 */
package com.elrivia.baiyaohealth.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivia.baiyaohealth.R;
import com.elrivia.baiyaohealth.widget.ClearWriteEditText;

public class MainLoginActivity_ViewBinding implements Unbinder {
    /**
     * Non-null while the bindings are live; unbind nulls it and uses that null to detect a
     * repeated call.
     */
    private MainLoginActivity target;

    /**
     * References to the six clickable views, kept separately because unbind nulls target's fields
     * before it removes the listeners.
     */
    private View viewSwitchCode;
    private View viewSwitchPwd;
    private View viewGetCode;
    private View viewRegButton;
    private View viewProtocol;
    private View viewForgetPwd;

    /**
     * Runs on the UI thread. Each required lookup throws if the id is absent from source or the
     * view has the wrong type, so the layout must contain every bound view.
     */
    @UiThread
    public MainLoginActivity_ViewBinding(final MainLoginActivity target, View source) {
        this.target = target;

        View view;
        // A view that only needs a field is found and cast in one call.
        target.layoutHead = Utils.findRequiredViewAsType(source, R.id.layout_head, "field 'layoutHead'", LinearLayout.class);
        // Views that also need a click method are first found as a plain View, so the same
        // reference can be cast for the field and kept for the listener.
        view = Utils.findRequiredView(source, R.id.tv_switch_code, "field 'tvSwitchCode' and method 'onViewClicked'");
        target.tvSwitchCode = Utils.castView(view, R.id.tv_switch_code, "field 'tvSwitchCode'", TextView.class);
        viewSwitchCode = view;
        // DebouncingOnClickListener ignores further clicks on bound views until the main thread
        // has processed the current one, then calls doClick. All six listeners route into the same
        // onViewClicked, which switches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_switch_pwd, "field 'tvSwitchPwd' and method 'onViewClicked'");
        target.tvSwitchPwd = Utils.castView(view, R.id.tv_switch_pwd, "field 'tvSwitchPwd'", TextView.class);
        viewSwitchPwd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.ivAccount = Utils.findRequiredViewAsType(source, R.id.iv_account, "field 'ivAccount'", ImageView.class);
        target.deLoginAccount = Utils.findRequiredViewAsType(source, R.id.de_login_account, "field 'deLoginAccount'", ClearWriteEditText.class);
        target.frUsernameAccount = Utils.findRequiredViewAsType(source, R.id.fr_username_account, "field 'frUsernameAccount'", FrameLayout.class);
        target.rlAccount = Utils.findRequiredViewAsType(source, R.id.rl_account, "field 'rlAccount'", RelativeLayout.class);
        target.ivPwd = Utils.findRequiredViewAsType(source, R.id.iv_pwd, "field 'ivPwd'", ImageView.class);
        target.deLoginPwd = Utils.findRequiredViewAsType(source, R.id.de_login_pwd, "field 'deLoginPwd'", ClearWriteEditText.class);
        target.frUsernamePwd = Utils.findRequiredViewAsType(source, R.id.fr_username_pwd, "field 'frUsernamePwd'", FrameLayout.class);
        target.rlPwd = Utils.findRequiredViewAsType(source, R.id.rl_pwd, "field 'rlPwd'", RelativeLayout.class);
        target.llPwdLogin = Utils.findRequiredViewAsType(source, R.id.ll_pwd_login, "field 'llPwdLogin'", LinearLayout.class);
        target.tv86 = Utils.findRequiredViewAsType(source, R.id.tv_86, "field 'tv86'", TextView.class);
        target.mPhoneEdit = Utils.findRequiredViewAsType(source, R.id.de_login_phone, "field 'mPhoneEdit'", ClearWriteEditText.class);
        target.frUsernameDelete = Utils.findRequiredViewAsType(source, R.id.fr_username_delete, "field 'frUsernameDelete'", FrameLayout.class);
        target.rlPhone = Utils.findRequiredViewAsType(source, R.id.rl_phone, "field 'rlPhone'", RelativeLayout.class);
        target.regCode = Utils.findRequiredViewAsType(source, R.id.reg_code, "field 'regCode'", ClearWriteEditText.class);
        // The get-code view is bound the same way; updateCountdown and resetCountdown later change
        // this same view's text and clickability.
        view = Utils.findRequiredView(source, R.id.reg_getcode, "field 'regGetcode' and method 'onViewClicked'");
        target.regGetcode = Utils.castView(view, R.id.reg_getcode, "field 'regGetcode'", TextView.class);
        viewGetCode = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rlCode = Utils.findRequiredViewAsType(source, R.id.rl_code, "field 'rlCode'", RelativeLayout.class);
        target.llCodeLogin = Utils.findRequiredViewAsType(source, R.id.ll_code_login, "field 'llCodeLogin'", LinearLayout.class);
        // Through onViewClicked, this listener runs submitLogin when the agreement box is checked.
        view = Utils.findRequiredView(source, R.id.reg_button, "field 'regButton' and method 'onViewClicked'");
        target.regButton = Utils.castView(view, R.id.reg_button, "field 'regButton'", TextView.class);
        viewRegButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llShadow = Utils.findRequiredViewAsType(source, R.id.ll_shadow, "field 'llShadow'", LinearLayout.class);
        // The agreement box gets no listener here; its state is read only when the login view is
        // clicked.
        target.agreeCheck = Utils.findRequiredViewAsType(source, R.id.agree_check, "field 'agreeCheck'", CheckBox.class);
        // The protocol and forget-password views each open their own activity through
        // onViewClicked.
        view = Utils.findRequiredView(source, R.id.tv_protocol, "field 'tvProtocol' and method 'onViewClicked'");
        target.tvProtocol = Utils.castView(view, R.id.tv_protocol, "field 'tvProtocol'", TextView.class);
        viewProtocol = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_forget_pwd, "field 'tvForgetPwd' and method 'onViewClicked'");
        target.tvForgetPwd = Utils.castView(view, R.id.tv_forget_pwd, "field 'tvForgetPwd'", TextView.class);
        viewForgetPwd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        // Copied to a local so the fields can still be cleared after this.target is set to null.
        MainLoginActivity target = this.target;
        // Because this.target is nulled just below, any later call reaches this throw before
        // touching any views.
        if (target == null) { throw new IllegalStateException("Bindings already cleared."); }
        this.target = null;

        // Clearing every bound field drops the activity's references to the views.
        target.layoutHead = null;
        target.tvSwitchCode = null;
        target.tvSwitchPwd = null;
        target.ivAccount = null;
        target.deLoginAccount = null;
        target.frUsernameAccount = null;
        target.rlAccount = null;
        target.ivPwd = null;
        target.deLoginPwd = null;
        target.frUsernamePwd = null;
        target.rlPwd = null;
        target.llPwdLogin = null;
        target.tv86 = null;
        target.mPhoneEdit = null;
        target.frUsernameDelete = null;
        target.rlPhone = null;
        target.regCode = null;
        target.regGetcode = null;
        target.rlCode = null;
        target.llCodeLogin = null;
        target.regButton = null;
        target.llShadow = null;
        target.agreeCheck = null;
        target.tvProtocol = null;
        target.tvForgetPwd = null;

        // Listeners are removed through the saved references, leaving the views with no link back
        // to target.
        viewSwitchCode.setOnClickListener(null);
        viewSwitchCode = null;
        viewSwitchPwd.setOnClickListener(null);
        viewSwitchPwd = null;
        viewGetCode.setOnClickListener(null);
        viewGetCode = null;
        viewRegButton.setOnClickListener(null);
        viewRegButton = null;
        viewProtocol.setOnClickListener(null);
        viewProtocol = null;
        viewForgetPwd.setOnClickListener(null);
        viewForgetPwd = null;
    }
}
