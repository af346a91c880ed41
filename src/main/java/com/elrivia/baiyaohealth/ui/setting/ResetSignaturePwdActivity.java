/*
 * Sets or resets the doctor's e-signature password after SMS verification. The isNew extra picks
 * the mode: title, button text, SMS purpose, and whether addEsign or resetEsignPassword is called.
 * initView sends a code at once and starts a 60-second countdown that locks the resend button.
 * Each click first asks for storage permissions and acts only when they are granted. A successful
 * call stores the returned signature ids and flags in SpUtil and closes the screen, opening
 * SignatureSettting with the image when a new signature was created.
 */
package com.elrivia.baiyaohealth.ui.setting;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elrivia.baiyaohealth.R;
import com.elrivia.baiyaohealth.api.ApiCallback;
import com.elrivia.baiyaohealth.api.DoctorApi;
import com.elrivia.baiyaohealth.api.JsonCallback;
import com.elrivia.baiyaohealth.base.BaseTitleBarActivity;
import com.elrivia.baiyaohealth.login.model.SmsBean;
import com.elrivia.baiyaohealth.model.DoctorSignBean;
import com.elrivia.baiyaohealth.model.MyResponse;
import com.elrivia.baiyaohealth.ui.signature.SignatureSettting;
import com.elrivia.baiyaohealth.util.DateUtil;
import com.elrivia.baiyaohealth.util.PasswordMaskTransformationMethod;
import com.elrivia.baiyaohealth.util.SpUtil;
import com.elrivia.baiyaohealth.util.countdown.CountDownHelper;
import com.elrivia.baiyaohealth.util.countdown.CountDownListener;
import com.lzy.okgo.model.Response;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

/**
 * Describe 重置
 */

public class ResetSignaturePwdActivity extends BaseTitleBarActivity implements CountDownListener {
    @BindView(R.id.tv_phone_prompt)
    TextView tv_phone_prompt;
    @BindView(R.id.et_code)
    EditText et_code;
    @BindView(R.id.tv_count_down)
    TextView tv_count_down;
    @BindView(R.id.et_password)
    EditText et_password;
    @BindView(R.id.et_sure_password)
    EditText et_sure_password;
    @BindView(R.id.resetBtn)
    TextView resetBtn;
    private CountDownHelper countDownTimer;
    private String phone;
    /**
     * true when creating a signature password, false when resetting; read from the intent in
     * initView.
     */
    private boolean isNew;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_reset_signature_pwd;
    }

    /**
     * @param isNew   是否是新建密码
     */
    public static void start(Context context, boolean isNew) {
        Intent intent = new Intent(context, ResetSignaturePwdActivity.class);// 跳转到重置签名密码
        intent.putExtra("isNew", isNew);
        context.startActivity(intent);
    }


    @OnClick({R.id.tv_count_down, R.id.resetBtn})
    public void onViewClick(final View view) {
        // Both clicks wait for storage permission; if it is refused, the click has no effect and
        // no message is shown.
        new RxPermissions(this)
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) {
                        if (aBoolean) {
                            switch (view.getId()) {
                                case R.id.tv_count_down:
                                    // A resend is sent only when the countdown has finished and
                                    // shows this exact text, so taps during the countdown do
                                    // nothing.
                                    if ("重新获取验证码".equals(tv_count_down.getText().toString())) {//重新获取验证码
                                        sendCode();
                                    }
                                    break;
                                case R.id.resetBtn:
                                    onAddFooterClick();
                                    break;
                            }
                        }
                    }
                });
    }

    //设置或重置签名密码
    private void onAddFooterClick() {
        final String code = et_code.getText().toString();
        final String password = et_password.getText().toString();
        final String sure_password = et_sure_password.getText().toString();
        // The callback is built before validation but is used only when both passwords match.
        ApiCallback<MyResponse<DoctorSignBean>> callback = new ApiCallback<MyResponse<DoctorSignBean>>() {
            @Override
            public void onSuccess(Response<MyResponse<DoctorSignBean>> response) {
                DoctorSignBean data = response.body().data;
                    if (data != null) {
                        //存储签章
                        SpUtil.put(context, "eSign", true);
                        SpUtil.put(context, "eAccountId", data.getAccountId());
                        // The esignId saved here is what the reset branch later reads back as an
                        // int.
                        SpUtil.put(context, "esignId", data.getEsignId());
                        String isFreeSecret = data.getIsFreeSecret();
                        SpUtil.put(context, "isFreeSecret", isFreeSecret);
                        String isEnterSecret = data.getIsEnterSecret();
                        SpUtil.put(context, "isEnterSecret", isEnterSecret);
                    }
                if (isNew){
                    // Opened only when data is returned.
                    if (data != null) {
                        SignatureSettting.startWithImage(context,data.getEsignImageUrl());
                    }
                } else {
                    showToast("重置成功");
                }
                // finish runs on every success, even when data is null and nothing was stored.
                finish();
            }

            @Override
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
            public void onFinish() {
                    // Hides the progress dialog opened before the request.
                    hideProgress();
            }
        };
        // Only equality is checked; an empty code or empty passwords are still sent.
        if (password.equals(sure_password)) {
            showProgressMessage("加载中...");
            if (isNew){
                DoctorApi.addEsign(phone, code, sure_password, password, callback);
            } else {
                // esignId falls back to 0 when nothing was stored, and the cast expects an Integer
                // under that key.
                DoctorApi.resetEsignPassword((int)SpUtil.get(context, "esignId", 0 ), phone, code, sure_password, password, callback);
            }
        } else {
            showToast("两次输入密码不一致");
        }
    }

    @Override
    protected void initView() {
        isNew = getIntent().getBooleanExtra("isNew", false);
        setDividerVisible(true);
        // The phone number is read from SpUtil under userPhone, or empty if none was saved. The
        // SMS and the password request both use it.
        phone = (String) SpUtil.get(getApplicationContext(), "userPhone", "");
        tv_phone_prompt.setVisibility(View.GONE);
        et_password.setTransformationMethod(new PasswordMaskTransformationMethod());
        et_sure_password.setTransformationMethod(new PasswordMaskTransformationMethod());
        // sendCode also sets the title and the button text, so the screen is labelled only once it
        // has run.
        sendCode();
    }

    private void sendCode() {
        JsonCallback<MyResponse<SmsBean>> callback = new JsonCallback<MyResponse<SmsBean>>() {
            @Override
            public void onSuccess(Response<MyResponse<SmsBean>> response) {
            }

            @Override
            public void onFinish() {

            }
        };
        // The countdown starts before the request and does not depend on its outcome; the SMS
        // callback does nothing.
        startCountDown();
        if (isNew) {
            setTitleOnly("激活");
            resetBtn.setText("激活");
            // Both branches make the same SMS call, differing only in "set" versus "reset".
            DoctorApi.sendEsignSms(phone, "ysqm", "set",callback);
        } else {//重置
            setTitleOnly("签名密码重置");
            resetBtn.setText("重置");
            DoctorApi.sendEsignSms(phone, "ysqm", "reset", callback);

        }
    }

    @Override
    protected void setupViews() {

    }

    private void startCountDown() {
        tv_phone_prompt.setVisibility(View.VISIBLE);
        tv_phone_prompt.setText("已发送验证码到您的手机号" + getMaskedPhone());
        countDownTimer = new CountDownHelper();
        countDownTimer.setListener(this);
        // Each call makes a new CountDownHelper and replaces the field, so onDestroy cancels only
        // the latest one.
        countDownTimer.start(60000L);
    }

    private String getMaskedPhone() {
        if (TextUtils.isEmpty(phone)) {
            return "";
        }
        // An empty phone gives an empty string, so the prompt then shows only its fixed text.
        return DateUtil.maskPhone(phone);
    }

    @Override
    public void onTick(long millisLeft) {
        // Integer division shows whole seconds: 45300 ms left displays 45.
        this.tv_count_down.setText(String.valueOf(millisLeft / 1000) + "秒后重新获取");
        this.tv_count_down.setClickable(false);
    }

    @Override
    public void onCountDownFinish() {
        // onViewClick compares against this exact text, so the two have to change together.
        this.tv_count_down.setText("重新获取验证码");
        this.tv_count_down.setClickable(true);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops ticks from reaching the views of a destroyed activity.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }
}
