/*
 * Manages the doctor's electronic signature settings. Each time the screen resumes, it queries the
 * signature record from the server, stores its ids and secret flags through SpUtil and sets the
 * switch from the free-secret flag. Toggling the switch sends the new mode to the server for the
 * loaded signature id. The two rows first request storage read and write permission and, when it
 * is granted, open the signature image screen or the password reset screen. All three paths share
 * the record held in signInfo; the signature row and setSecretMode skip their work while it is
 * null.
 */
package com.elrivia.baiyaohealth.ui.signature;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.elrivia.baiyaohealth.R;
import com.elrivia.baiyaohealth.api.ApiCallback;
import com.elrivia.baiyaohealth.api.DoctorApi;
import com.elrivia.baiyaohealth.base.BaseTitleBarActivity;
import com.elrivia.baiyaohealth.model.DoctorSignBean;
import com.elrivia.baiyaohealth.model.MyResponse;
import com.elrivia.baiyaohealth.ui.setting.ResetSignaturePwdActivity;
import com.elrivia.baiyaohealth.util.SpUtil;
import com.kyleduo.switchbutton.SwitchButton;
import com.lzy.okgo.model.Response;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.functions.Consumer;

public class SignManagerActivity extends BaseTitleBarActivity {

  @BindView(R.id.switch_mianmi)
  SwitchButton switch_mianmi;
  
  /**
   * Latest signature record from queryEsign: null until a response carries data, and replaced on
   * each resume.
   */
  private DoctorSignBean signInfo;

  public static void start(Context context) {
    Intent intent = new Intent(context, SignManagerActivity.class);
    context.startActivity(intent);
  }
  @Override
  protected int getLayoutId() {
    return R.layout.activity_sign_manager;
  }

  @Override
  protected void setupViews() {

  }
  /**
   * Re-queries on every return to this screen, so the switch and signInfo follow the server's
   * latest record.
   */
  @Override
  protected void onResume() {
    super.onResume();
    onAddFooterClick();
  }
  
  private void onAddFooterClick() {
    DoctorApi.queryEsign(new ApiCallback<MyResponse<DoctorSignBean>>() {

      @Override
      public void onFinish() {

      }

      @Override
      public void onSuccess(Response<MyResponse<DoctorSignBean>> response) {
        // A null data field sets signInfo to null and leaves the stored values and the switch
        // untouched.
        signInfo =  response.body().data;
        if (signInfo != null) {
          // SignatureSettting reads these keys back: eAccountId to start signing and esignId to
          // upload the seal.
          SpUtil.put(context, "eAccountId", signInfo.getAccountId());
          SpUtil.put(context, "esignId", signInfo.getEsignId());
          String freeSecret = signInfo.getIsFreeSecret();
          SpUtil.put(context, "isFreeSecret", freeSecret);
          String enterSecret = signInfo.getIsEnterSecret();
          SpUtil.put(context, "isEnterSecret", enterSecret);
          // Only the exact string "1" checks the switch; "0", null or any other value unchecks it.
          if ("1".equals(freeSecret)) {
            switch_mianmi.setChecked(true);
          }else{
            switch_mianmi.setChecked(false);
          }
        }
      }
    });
  }
  
  @OnClick({ R.id.rl_qianmingtuzhang, R.id.rl_mimachongzhi })
  public void onViewClick(final View view) {
    // The storage permissions are requested on every click; if any is refused, the Boolean is
    // false and neither row opens anything.
    new RxPermissions(this)
        .request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        .subscribe(new Consumer<Boolean>() {
          @Override
          public void accept(Boolean isGranted) throws Exception {
            if (isGranted) {
              switch (view.getId()) {
                case R.id.rl_qianmingtuzhang:
                  MobclickAgent.onEvent(SignManagerActivity.this, "D040401");
                  // With no record yet the click is ignored; an existing image URL is passed on so
                  // the next screen shows it instead of starting a new signature.
                  if (signInfo != null) {
                    if (!TextUtils.isEmpty(signInfo.getEsignImageUrl())) {
                      SignatureSettting.startWithImage(context, signInfo.getEsignImageUrl());
                    }else {
                      SignatureSettting.start(context);
                    }
                  }
                  break;
                  case R.id.rl_mimachongzhi:
            MobclickAgent.onEvent(SignManagerActivity.this, "D040403");
                  ResetSignaturePwdActivity.start(context, false);
                  break;
              }
            }
          }
        });
  }

  @Override
  protected void initView() {
    setTitleOnly("签名管理");
    setDividerVisible(true);
    switch_mianmi.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        MobclickAgent.onEvent(SignManagerActivity.this, "D040404");
        // Maps the checked state to the mode strings read in onSuccess: checked sends "1",
        // unchecked sends "0".
        if (isChecked) {
          setSecretMode("1");
        }else {
          setSecretMode("0");
        }
        
      }
    });
  }
  
  private void setSecretMode(String mode){
    // Without a loaded record there is no signature id, so the toggle is not sent and the switch
    // may differ from the server until the next resume.
    if (signInfo != null) {
      DoctorApi.setFreeSecret(signInfo.getEsignId(), mode, new ApiCallback<MyResponse<DoctorSignBean>>() {

        @Override
        public void onFinish() {

        }

        @Override
        public void onSuccess(Response<MyResponse<DoctorSignBean>> response) {

        }
      });
    }
  }

}
