/*
 * Runs a password-reset screen where the user enters a phone number, confirms it in a dialog to
 * receive an SMS code, and then sets a new password. Clicks pass through onViewClicked. The
 * get-code path sends the SMS only after the dialog's confirm callback fires. The submit path
 * checks the new password's length and characters, then changePassword sends the phone number, the
 * encrypted password and the code to DoctorApi.retrievePassword. A text watcher on the
 * new-password field recolours the submit button, and the CountDownListener callbacks control the
 * get-code label, its colour and whether it can be clicked.
 */
package com.elrivia.baiyaohealth.login.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elrivia.baiyaohealth.R;
import com.elrivia.baiyaohealth.api.ApiCallback;
import com.elrivia.baiyaohealth.api.DoctorApi;
import com.elrivia.baiyaohealth.api.JsonCallback;
import com.elrivia.baiyaohealth.base.BaseActivity;
import com.elrivia.baiyaohealth.login.model.SmsBean;
import com.elrivia.baiyaohealth.model.EmptyModel;
import com.elrivia.baiyaohealth.model.MyResponse;
import com.elrivia.baiyaohealth.util.AppInfoUtil;
import com.elrivia.baiyaohealth.util.DialogHelper;
import com.elrivia.baiyaohealth.util.ResponseHandler;
import com.elrivia.baiyaohealth.util.StatusBarUtil;
import com.elrivia.baiyaohealth.util.countdown.CountDownHelper;
import com.elrivia.baiyaohealth.util.countdown.CountDownListener;
import com.elrivia.baiyaohealth.widget.ClearWriteEditText;
import com.lzy.okgo.model.Response;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

public class ForgetPwdActivity extends BaseActivity  implements CountDownListener {

    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.layout_head)
    LinearLayout layoutHead;
    @BindView(R.id.iv_blur)
    ImageView ivBlur;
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
    @BindView(R.id.de_new_pwd)
    ClearWriteEditText deNewPwd;
    @BindView(R.id.fr_username_new_pwd)
    FrameLayout frUsernameNewPwd;
    @BindView(R.id.rl_new_pwd)
    RelativeLayout rlNewPwd;
    @BindView(R.id.ll_code_login)
    LinearLayout llCodeLogin;
    @BindView(R.id.reg_button)
    TextView regButton;
    @BindView(R.id.ll_shadow)
    LinearLayout llShadow;

    /**
     * Builds an explicit intent for this screen and starts it from the given Context.
     */
    public static void start(Context context){
        Intent intent = new Intent();
        intent.setClass(context, ForgetPwdActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.forget_pwd_layout;
    }

    @Override
    public void initView() {
        //控制提交按钮的颜色
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // More than five characters turns the button blue. For example, "abc12" stays gray
                // and "abc123" turns it blue. Only the new-password field is watched, not the
                // phone or code field.
                if(s.length()>5){
                    regButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.rs_select_btn_blue));
                    llShadow.setBackgroundDrawable(getResources().getDrawable(R.drawable.bluey_shadow));
                }else{
                    llShadow.setBackgroundDrawable(getResources().getDrawable(R.drawable.grayy_shadow));
                    regButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.login_select_btn_gray));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        deNewPwd.addTextChangedListener(textWatcher);
    }

    @Override
    public void initData() {
        // Translucency is applied first, and the white status bar colour is set after it.
        StatusBarUtil.setTranslucent(this);
        StatusBarUtil.setStatusBarColor(this,R.color.white);
    }

    @OnClick({R.id.iv_close, R.id.reg_getcode, R.id.reg_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                finish();
                break;
            case R.id.reg_getcode:
                // The number is trimmed, so spaces around it do not count toward the 11-character
                // check.
                String phone = mPhoneEdit.getText().toString().trim();
                if(TextUtils.isEmpty(phone)) {
                    showToast(getString(R.string.empty_phone_number));
                }else {
                    if(phone.length()==11){
                        // The SMS goes out only if the user confirms the dialog, which shows the
                        // number prefixed with "+86 ". The trimmed phone string is captured by the
                        // confirm callback.
                        DialogHelper.getInstance().showDoubleSureDialog(this,
                                "确认手机号",
                                "我们将发送验证码短信到下面的号码：\n" + "+86 " + phone,
                                new DialogHelper.ConfirmCallback() {
                                    @Override
                                    public void onButtonConfirmClick() {
                                        sendSmsCode(phone);
                                    }
                                });
                    }else{
                        showToast(getString(R.string.Illegal_phone_number));
                    }


                }
                break;
            case R.id.reg_button:
                // The password is trimmed before it is checked and sent, so leading and trailing
                // spaces are never part of it.
                String pwd = deNewPwd.getText().toString().trim();
                // The allowed range is 6 to 8 characters inclusive, so "abc12" (5) and "abcde1234"
                // (9) are rejected.
                if(pwd.length()<6 || pwd.length()>8){
                    showToast("密码为6~8位字母数字");
                    return;
                }

                // The pattern accepts one or more ASCII letters, digits or CJK ideographs in the
                // range U+4E00 to U+9FA5. "abc123" passes, while "abc-12" fails because of the
                // hyphen.
                String reg = "^[A-Za-z0-9\\u4e00-\\u9fa5]+$";
                if(!Pattern.matches(reg, pwd)){
                    showToast("不能包含特殊字符");
                    return;
                }
                changePassword(pwd);
                break;
            default:
                break;
        }
    }

    private void changePassword(String password) {
        Map<String,String> params = new HashMap<>();
        // The phone number and code are read again from their fields at submit time, so any edits
        // made after requesting the code are what gets sent.
        params.put("phoneNum",mPhoneEdit.getText().toString().trim());
        // The password passes through AppInfoUtil.encryptPassword before it goes into the map, so
        // the plain text is never placed in the request parameters.
        params.put("pwd",AppInfoUtil.encryptPassword(password));
        params.put("verificationCode",regCode.getText().toString().trim());

        DoctorApi.retrievePassword(params, new ApiCallback<MyResponse<EmptyModel>>() {
            @Override
            public void onSuccess(Response<MyResponse<EmptyModel>> response) {
                // The response body is not read here. Reaching onSuccess is enough to show the
                // toast and close the screen.
                showToast("修改成功!");
                finish();
            }

            @Override
            public void onFinish() {

            }
        });
    }

    private void sendSmsCode(String userName) {
        // Each request creates a new helper that reports to this activity's callbacks, with a
        // duration of 60 × 1000 = 60,000 ms.
        CountDownHelper countDownHelper = new CountDownHelper();
        countDownHelper.setListener(this);
        countDownHelper.setDuration(1000 * 60);
        DoctorApi.sendSms(userName, "dlyc", "1", new JsonCallback<MyResponse<SmsBean>>() {
            @Override
            public void onSuccess(Response<MyResponse<SmsBean>> response) {
                MyResponse<SmsBean> result = response.body();
                // A success value of 1000 shows a confirmation toast. Any other reply is passed to
                // ResponseHandler along with this activity.
                if(result.success==1000){
                    showToast("验证码发送成功");
                }else{
                    ResponseHandler.handleResponse(ForgetPwdActivity.this,result);
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    public void onCountdownFinish() {
        // Restores the label from a string resource, makes it clickable again and sets its colour
        // back to the app's main colour.
        regGetcode.setText(R.string.code);
        regGetcode.setClickable(true);
        regGetcode.setTextColor(getResources().getColor(R.color.app_main_color));
    }

    @Override
    public void onCountdownTick(long millisUntilFinished) {
        // Shows whole seconds remaining followed by "s", so 59,400 ms reads "59s". While the
        // countdown runs, the label is gray and does not take clicks.
        regGetcode.setText(String.valueOf(millisUntilFinished/1000) + "s");
        regGetcode.setClickable(false);
        regGetcode.setTextColor(Color.parseColor("#ACB3BF"));
    }
}
