/*
 * Activity styled as a dialog that asks for the signing password and reports success to its caller
 * through the result code. Cancel finishes with no result set, and an empty entry only shows a
 * toast. Any other input goes to DoctorApi.checkEsignPassword, with the confirm button disabled
 * until onFinish re-enables it.
 */
package com.elrivia.baiyaohealth.widget;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;

import com.elrivia.baiyaohealth.R;
import com.elrivia.baiyaohealth.api.ApiCallback;
import com.elrivia.baiyaohealth.api.DoctorApi;
import com.elrivia.baiyaohealth.model.DoctorSignBean;
import com.elrivia.baiyaohealth.model.MyResponse;
import com.elrivia.baiyaohealth.util.PasswordMaskTransformationMethod;
import com.elrivia.baiyaohealth.util.ToastUtil;
import com.lzy.okgo.model.Response;

/**
 * 提交处方前的签名密码确认（对话框样式的 Activity）。
 * 密码经 /doctor/esign/check/pwd 校验通过后 setResult(4000)，调用方随即提交处方；
 * 密码错误时服务端的提示由 ApiCallback 弹出，对话框保留。
 */
public class DoctorSignDialog extends AppCompatActivity implements View.OnClickListener {
    public static final int RESULT_CODE = 4000;

    private EditText etPassword;
    private View tvConfirm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_doctor_sign);
        etPassword = findViewById(R.id.et_password);
        etPassword.setTransformationMethod(new PasswordMaskTransformationMethod());
        tvConfirm = findViewById(R.id.tv_confirm);
        tvConfirm.setOnClickListener(this);
        findViewById(R.id.tv_cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_cancel) {
            finish();
            return;
        }
        // Surrounding spaces are trimmed before sending, so an input of only spaces counts as
        // empty.
        String password = etPassword.getText().toString().trim();
        if (password.isEmpty()) {
            ToastUtil.showCenterToast("请输入签名密码");
            return;
        }
        tvConfirm.setEnabled(false);    // 防止重复提交
        DoctorApi.checkEsignPassword(password, new ApiCallback<MyResponse<DoctorSignBean>>() {
            @Override
            public void onSuccess(Response<MyResponse<DoctorSignBean>> response) {
                // Only this success path sets 4000; after cancel or back the caller sees the
                // default cancelled result.
                setResult(RESULT_CODE);
                finish();
            }

            @Override
            public void onFinish() {
                // Re-enables the button once the request reports it has finished, so the dialog
                // stays usable for another try when onSuccess did not close it.
                tvConfirm.setEnabled(true);
            }
        });
    }
}
