/*
 * Runs a sign-in screen where the user enters an 11-digit phone number, asks for an SMS code, then
 * sends the number and code to DoctorApi.loginByPhone. initView applies a custom font to both
 * inputs. initData installs text watchers that enlarge each input while it holds text and turn the
 * submit button blue once the code reaches six characters. Clicks all pass through onViewClicked.
 * On a login reply with success 1000, the token, doctor type and uid go into AppContext
 * preferences before push is initialised, and doctor types "0" and "1" move on to MainActivity.
 * The CountDownListener callbacks rewrite the get-code label and toggle its clickability.
 */
package com.elrivia.baiyaohealth.login;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.FrameLayout;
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
import com.elrivia.baiyaohealth.login.activity.UserProtocolActivity;
import com.elrivia.baiyaohealth.login.model.SmsBean;
import com.elrivia.baiyaohealth.model.EmptyModel;
import com.elrivia.baiyaohealth.model.MyResponse;
import com.elrivia.baiyaohealth.util.ResponseHandler;
import com.elrivia.baiyaohealth.util.StatusBarUtil;
import com.elrivia.baiyaohealth.util.countdown.CountDownHelper;
import com.elrivia.baiyaohealth.util.countdown.CountDownListener;
import com.elrivia.baiyaohealth.widget.ClearWriteEditText;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.umeng.analytics.MobclickAgent;

public class MainLoginNewActivity extends BaseActivity  implements CountDownListener {

    @BindView(R.id.ll_shadow)
    LinearLayout llShadow;
    @BindView(R.id.reg_button)
    TextView regButton;
    @BindView(R.id.fr_username_delete)
    FrameLayout frUsernameDelete;
    @BindView(R.id.rl_phone)
    RelativeLayout rlPhone;
    @BindView(R.id.rl_code)
    RelativeLayout rlCode;

    @BindView(R.id.de_login_phone)
    ClearWriteEditText mPhoneEdit;

    @BindView(R.id.reg_getcode)
    TextView regGetcode;
    @BindView(R.id.reg_code)
    ClearWriteEditText regCode;

    @BindView(R.id.tv_protocol)
    TextView tvProtocol;

    /**
     * Follows the get-code button's clickable state: the countdown tick callback sets it false and
     * the finish callback sets it true.
     */
    boolean codeEnabled = true;

    private String className;

    /**
     * Builds an explicit intent for this screen and starts it from whatever Context is passed in.
     */
    public static void start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, MainLoginNewActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.main_login_new_activity;
    }

    public MainLoginNewActivity(){
        // getClass() returns the runtime class, so an instance of a subclass would store that
        // subclass's simple name here.
        className = getClass().getSimpleName();
    }


    @Override
    public void initView() {
        // createFromAsset loads the font file from the app's assets each time initView runs, and
        // it throws if the file cannot be found.
        Typeface typeface = Typeface.createFromAsset(this.getAssets(), "FuturaBT-MediumCondensed.ttf");
        mPhoneEdit.setTypeface(typeface);
        regCode.setTypeface(typeface);
    }

    @Override
    public void initData() {
        StatusBarUtil.setStatusBarColor(this, R.color.white);

        //控制输入框的大小和提交按钮的颜色
        regCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // setTextSize(float) takes scaled pixels. The code field grows to 28 as soon as it
                // holds any text and drops back to 16 when cleared.
                if (s.length() > 0) {
                    regCode.setTextSize(28);
                } else {
                    regCode.setTextSize(16);
                }
                // Strictly more than five characters means six or more. Typing "12345" keeps the
                // gray button and shadow, and a sixth digit switches both to blue. Only this field
                // drives the button colour.
                if (s.length() > 5) {
                    regButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.rs_select_btn_blue));
                    llShadow.setBackgroundDrawable(getResources().getDrawable(R.drawable.bluey_shadow));
                } else {
                    llShadow.setBackgroundDrawable(getResources().getDrawable(R.drawable.grayy_shadow));
                    regButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.login_select_btn_gray));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        //控制输入框输入时的大小
        mPhoneEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // The phone field only changes its text size and never affects the button colour.
                if (s.length() > 0) {
                    mPhoneEdit.setTextSize(28);
                } else {
                    mPhoneEdit.setTextSize(16);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    @OnClick({R.id.reg_getcode, R.id.reg_button,R.id.tv_protocol})
    public void onViewClicked(View view) {
        // The trimmed number is read on every click, but only the get-code branch uses it.
        String userName = mPhoneEdit.getText().toString().trim();
        switch (view.getId()) {
            case R.id.reg_getcode:
                // Each branch logs its own analytics event through MobclickAgent before it does
                // anything else.
                MobclickAgent.onEvent(this,"A0002");

                // An empty number shows one toast and a number whose length is not exactly 11
                // shows another. For example, a 10-digit entry never reaches sendSmsCode.
                if (!TextUtils.isEmpty(userName)) {
                    if(userName.length() == 11){
                        sendSmsCode(userName);
                    }else {
                        showToast(getString(R.string.Illegal_phone_number));
                    }
                } else {
                    showToast(getString(R.string.empty_phone_number));
                }
                break;
            case R.id.reg_button:
                MobclickAgent.onEvent(this,"A0001");
                // Login does its own validation, so nothing from userName is passed along.
                login();
                break;
            case R.id.tv_protocol:
                MobclickAgent.onEvent(this,"A0003");
                UserProtocolActivity.start(this);
                break;
            default:
                break;
        }
    }

    /**
     * The callback is built first, then the inputs are checked. On a failed check the method
     * returns before any request is made, so no loading dialog appears.
     */
    private void login() {
        ApiCallback<MyResponse<EmptyModel>> callback = new ApiCallback<MyResponse<EmptyModel>>() {
            @Override
            public void onStart(Request<MyResponse<EmptyModel>, ? extends Request> request) {
                super.onStart(request);
                // The loading dialog shown here is dismissed in onFinish.
                showLoading("加载中...");
            }

            @Override
            public void onSuccess(Response<MyResponse<EmptyModel>> response) {
                MyResponse<EmptyModel> result = response.body();
                // A success value of 1000 takes the token path and 2000 shows the server's own msg
                // text. Any other value shows a fixed error toast.
                if (result.success == 1000) {
                    EmptyModel body = result.data;
                    String token = body.getToken();
                    String doctorType = body.getDoctorType();

                    // All three values are saved before initPush is called.
                    AppContext.instance.savePreference("token", token);
                    AppContext.instance.savePreference("doctorType", doctorType);
                    AppContext.instance.savePreference("user.uid",body.getUuid());
                    AppContext.getInstance().initPush();


                    // Only these two doctor types open the main screen. For any other value the
                    // preferences are already saved, but the user stays on this screen.
                    if("0".equals(doctorType) || "1".equals(doctorType)) {
                        goToMain();
                        MainLoginNewActivity.this.finish();
                    }

                } else if (result.success == 2000) {
                    showToast(result.msg);
                } else {
                    showToast("服务器不给力");
                }

            }

            @Override
            public void onFinish() {
                dismissLoading();
            }
        };
        // Only the phone number is checked before the request, and the code text is sent as it was
        // entered.
        String username = mPhoneEdit.getText().toString();
        String passwrod = regCode.getText().toString();
        if (TextUtils.isEmpty(username)) {
            showToast(getString(R.string.empty_phone_number));
            return;
        }

        // The number must be exactly 11 characters long, so 10 or 12 digits stop here with a
        // toast.
        if(username.length() != 11) {
            showToast("请输入一个合法手机号");
            return;
        }

        DoctorApi.loginByPhone(username, passwrod, callback);
    }

    private void sendSmsCode(String userName) {
        // Each call creates a fresh helper that reports to this activity's tick and finish
        // callbacks, with a duration of 60 × 1000 = 60,000 ms.
        CountDownHelper countDownHelper = new CountDownHelper();
        countDownHelper.setListener(this);
        countDownHelper.setDuration(1000 * 60);
        DoctorApi.sendSms(userName, "dlyc", "1", new JsonCallback<MyResponse<SmsBean>>() {
            @Override
            public void onSuccess(Response<MyResponse<SmsBean>> response) {
                MyResponse<SmsBean> result = response.body();
                // Only 1000 counts as a successful send here. Every other reply is passed to
                // ResponseHandler along with this activity.
                if(result.success==1000){
                    showToast("验证码发送成功");
                }else{
                    ResponseHandler.handleResponse(MainLoginNewActivity.this,result);
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    public void onCountdownTick(long millisUntilFinished) {
        // Integer division drops the fractional second, so 42,800 ms remaining shows as 42. The
        // button also stops taking clicks while the countdown runs.
        regGetcode.setText("重新发送" + String.valueOf(millisUntilFinished / 1000) + "S");
        regGetcode.setClickable(false);
        codeEnabled = false;
    }

    @Override
    public void onCountdownFinish() {
        // Restores the original label and makes the button clickable again.
        regGetcode.setText("获取验证码");
        regGetcode.setClickable(true);
        codeEnabled = true;
    }

    private void goToMain() {
        // Opens MainActivity and closes this screen.
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }


}
