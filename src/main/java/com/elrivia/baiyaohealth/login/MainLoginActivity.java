/*
 * Logs a doctor in either by phone number plus SMS code or by account plus password. codeLoginMode
 * chooses the mode, and switchLoginMode shows the matching input block. Clicks on the mode tabs
 * and on the get-code, login, protocol and forget-password views all go through onViewClicked.
 * Getting a code first asks for confirmation; sendSmsCode then starts a 60-second CountDownHelper
 * whose callbacks lock and relabel the get-code view. submitLogin calls the API for the current
 * mode, and a 1000 reply saves the token, doctor type and uid preferences, starts push, and opens
 * MainActivity only for doctor types "0" and "1".
 */
package com.elrivia.baiyaohealth.login;

import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elrivia.baiyaohealth.AppContext;
import com.elrivia.baiyaohealth.MainActivity;
import com.elrivia.baiyaohealth.R;
import com.elrivia.baiyaohealth.api.ApiCallback;
import com.elrivia.baiyaohealth.api.DoctorApi;
import com.elrivia.baiyaohealth.api.JsonCallback;
import com.elrivia.baiyaohealth.base.BaseActivity;
import com.elrivia.baiyaohealth.login.activity.ForgetPwdActivity;
import com.elrivia.baiyaohealth.login.activity.UserProtocolActivity;
import com.elrivia.baiyaohealth.login.model.SmsBean;
import com.elrivia.baiyaohealth.model.EmptyModel;
import com.elrivia.baiyaohealth.model.MyResponse;
import com.elrivia.baiyaohealth.util.DialogHelper;
import com.elrivia.baiyaohealth.util.ResponseHandler;
import com.elrivia.baiyaohealth.util.countdown.CountDownHelper;
import com.elrivia.baiyaohealth.util.countdown.CountDownListener;
import com.elrivia.baiyaohealth.widget.ClearWriteEditText;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

/**
 * 登录界面
 */
public class MainLoginActivity extends BaseActivity implements CountDownListener {
    @BindView(R.id.layout_head)
    LinearLayout layoutHead;
    @BindView(R.id.tv_switch_code)
    TextView tvSwitchCode;
    @BindView(R.id.tv_switch_pwd)
    TextView tvSwitchPwd;
    @BindView(R.id.iv_account)
    ImageView ivAccount;
    @BindView(R.id.de_login_account)
    ClearWriteEditText deLoginAccount;
    @BindView(R.id.fr_username_account)
    FrameLayout frUsernameAccount;
    @BindView(R.id.rl_account)
    RelativeLayout rlAccount;
    @BindView(R.id.iv_pwd)
    ImageView ivPwd;
    @BindView(R.id.de_login_pwd)
    ClearWriteEditText deLoginPwd;
    @BindView(R.id.fr_username_pwd)
    FrameLayout frUsernamePwd;
    @BindView(R.id.rl_pwd)
    RelativeLayout rlPwd;
    @BindView(R.id.ll_pwd_login)
    LinearLayout llPwdLogin;
    @BindView(R.id.tv_86)
    TextView tv86;
    @BindView(R.id.de_login_phone)
    ClearWriteEditText mPhoneEdit;
    @BindView(R.id.fr_username_delete)
    FrameLayout frUsernameDelete;
    @BindView(R.id.rl_phone)
    RelativeLayout rlPhone;
    @BindView(R.id.reg_code)
    ClearWriteEditText regCode;
    @BindView(R.id.reg_getcode)
    TextView regGetcode;
    @BindView(R.id.rl_code)
    RelativeLayout rlCode;
    @BindView(R.id.ll_code_login)
    LinearLayout llCodeLogin;
    @BindView(R.id.reg_button)
    TextView regButton;
    @BindView(R.id.ll_shadow)
    LinearLayout llShadow;
    @BindView(R.id.agree_check)
    CheckBox agreeCheck;
    @BindView(R.id.tv_protocol)
    TextView tvProtocol;
    @BindView(R.id.tv_forget_pwd)
    TextView tvForgetPwd;

    /**
     * Set to false on each countdown tick and back to true by resetCountdown, mirroring whether
     * the get-code view accepts clicks.
     */
    boolean codeButtonEnabled = true;

    private String tag = this.getClass().getSimpleName();

    /**
     * True means SMS-code login. submitLogin reads this flag to pick the API, so onViewClicked
     * sets it before calling switchLoginMode, which only updates the views.
     */
    boolean codeLoginMode = true;

    @Override
    public int getLayoutId() {
        return R.layout.main_login_activity;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
        // Matches the field's initial true, so the visible block and the API choice agree from the
        // start.
        switchLoginMode(true);
        agreeCheck.setChecked(true);

        TextWatcher textWatcher = new TextWatcher() {

            @Override
            public void afterTextChanged(Editable editable) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence w, int start, int before,
                                      int count) {
                // More than 5 characters turns the button and its shadow blue (for example, a
                // 6-digit code); 5 or fewer keeps them gray. Only the look changes, because the
                // login click does not test this length.
                if (w.length() > 5) {
                    regButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.rs_select_btn_blue));
                    llShadow.setBackgroundDrawable(getResources().getDrawable(R.drawable.bluey_shadow));
                } else {
                    llShadow.setBackgroundDrawable(getResources().getDrawable(R.drawable.grayy_shadow));
                    regButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.login_select_btn_gray));
                }
            }
        };
        // One watcher serves both fields and reacts only to the field being edited, so after a
        // mode switch the button keeps the colour set by whichever field changed last.
        regCode.addTextChangedListener(textWatcher);
        deLoginPwd.addTextChangedListener(textWatcher);
    }

    @OnClick({R.id.tv_switch_code, R.id.tv_switch_pwd, R.id.reg_getcode, R.id.reg_button, R.id.tv_protocol, R.id.tv_forget_pwd})
    public void onViewClicked(View view) {
        // Trimmed so that surrounding spaces do not count toward the 11-character check below.
        final String phone = mPhoneEdit.getText().toString().trim();
        switch (view.getId()) {
            case R.id.tv_switch_code:
                codeLoginMode = true;
                switchLoginMode(codeLoginMode);
                break;
            case R.id.tv_switch_pwd:
                codeLoginMode = false;
                switchLoginMode(codeLoginMode);
                break;
            case R.id.reg_getcode:
                if (TextUtils.isEmpty(phone)) {
                    showToast(getString(R.string.empty_phone_number));
                    return;
                }
                // Only the length is tested, so any 11 characters pass; shorter or longer input
                // gets the illegal-number toast.
                if (phone.length() == 11) {
                    // No SMS is sent until the user confirms the number in this dialog.
                    DialogHelper.getInstance().showDoubleSureDialog(this, "确认手机号", "我们将发送验证码短信到下面的号码：\n+86 " + phone
                            , new DialogHelper.ConfirmCallback() {
                                @Override
                                public void onButtonConfirmClick() {
                                    sendSmsCode(phone);
                                }
                            });
                } else {
                    showToast(getString(R.string.Illegal_phone_number));
                }
                break;
            case R.id.reg_button:
                // Login is refused while the agreement box is unchecked; initData checks it by
                // default.
                if (agreeCheck.isChecked()) {
                    submitLogin();
                } else {
                    showToast("请查看协议");
                }
                break;
            case R.id.tv_protocol:
                UserProtocolActivity.start(this);
                break;
            case R.id.tv_forget_pwd:
                ForgetPwdActivity.start(this);
                break;

        }
    }

    private void submitLogin() {
        // One callback is shared by both login modes, since both return the same response type.
        final ApiCallback<MyResponse<EmptyModel>> apiCallback = new ApiCallback<MyResponse<EmptyModel>>() {

            @Override
            public void onStart(Request<MyResponse<EmptyModel>, ? extends Request> request) {
                super.onStart(request);
                showLoading("加载中...");
            }

            @Override
            public void onSuccess(Response<MyResponse<EmptyModel>> response) {
                // The success field is a status code: 1000 logs in, 2000 shows the server's msg,
                // and any other value shows a generic toast.
                int code = response.body().success;
                if (code == 1000) {
                    EmptyModel model = response.body().data;
                    String token = model.getToken();
                    String type = model.getDoctorType();
                    // The session values are saved before initPush is called.
                    AppContext.instance.savePreference("token", token);
                    AppContext.instance.savePreference("doctorType", type);
                    AppContext.instance.savePreference("user.uid", model.getUuid());
                    AppContext.getInstance().initPush();
                    // Other doctor types keep the saved token but stay on this screen.
                    if ("0".equals(type) || "1".equals(type)) {
                        goToMain();
                        finish();
                    }
                } else if (code == 2000) {
                    showToast(response.body().msg);
                } else {
                    showToast("服务器不给力");
                }
            }

            @Override
            public void onFinish() {
                // Pairs with showLoading in onStart, so the loading dialog closes whether the
                // request succeeded or failed.
                dismissLoading();
            }
        };
        String phone = mPhoneEdit.getText().toString();
        String checkCode = regCode.getText().toString();

        String username = deLoginAccount.getText().toString();
        String password = deLoginPwd.getText().toString();

        if (codeLoginMode) {
            if (TextUtils.isEmpty(phone)) {
                showToast(getString(R.string.empty_phone_number));
                return;
            }
            if (phone.length() == 11) {
                // The code is sent as typed, even if empty; only the phone number is checked.
                DoctorApi.loginByPhone(phone, checkCode, apiCallback);
            } else {
                showToast("请输入一个合法手机号");
            }
        } else {
            // Account mode sends the username and password without any local checks.
            DoctorApi.loginByAccount(username, password, apiCallback);
        }
    }

    private void sendSmsCode(String phone) {
        // A new helper is created for each send and started before the request, so the 60000 ms
        // lock applies even if sending fails. This activity receives its updateCountdown and
        // resetCountdown calls.
        CountDownHelper countDownHelper = new CountDownHelper();
        countDownHelper.setListener(this);
        countDownHelper.start(60 * 1000);
        DoctorApi.sendSms(phone, "dlyc", "1", new JsonCallback<MyResponse<SmsBean>>() {
            @Override
            public void onSuccess(Response<MyResponse<SmsBean>> response) {
                MyResponse<SmsBean> smsResponse = response.body();
                // 1000 means the code was sent; any other status is passed to ResponseHandler with
                // this activity.
                if (smsResponse.success == 1000) {
                    showToast("验证码发送成功");
                } else {
                    ResponseHandler.handleResponse(MainLoginActivity.this, smsResponse);
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    public void updateCountdown(long millisUntilFinished) {
        // Integer division drops the fraction; for example, 59400 ms shows "59秒后重新发送".
        regGetcode.setText(String.valueOf(millisUntilFinished / 1000) + "秒后重新发送");
        // Clicks stay off until resetCountdown restores them, which blocks repeat requests during
        // the countdown.
        regGetcode.setClickable(false);
        regGetcode.setTextColor(Color.parseColor("#ACB3BF"));
        codeButtonEnabled = false;
    }

    @Override
    public void resetCountdown() {
        regGetcode.setText("重新获取验证码");
        regGetcode.setClickable(true);
        regGetcode.setTextColor(getResources().getColor(R.color.app_main_color));
        codeButtonEnabled = true;
    }

    /**
     * The parameter shadows the field of the same name; this method changes only views, never
     * codeLoginMode itself.
     */
    public void switchLoginMode(boolean codeLoginMode) {
        tvSwitchCode.setSelected(codeLoginMode);
        tvSwitchPwd.setSelected(!codeLoginMode);
        llCodeLogin.setVisibility(codeLoginMode ? View.VISIBLE : View.GONE);
        llPwdLogin.setVisibility(codeLoginMode ? View.GONE : View.VISIBLE);
        // The forget-password link shows only in password mode.
        if (codeLoginMode) {
            tvForgetPwd.setVisibility(View.GONE);
        } else {
            tvForgetPwd.setVisibility(View.VISIBLE);
        }
    }

    private void goToMain() {
        // Calling finish after starting MainActivity removes the login screen from the back stack.
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        finish();
    }
}
