/*
 * Captures and uploads the doctor's handwritten signature. Opened with an image URL, it just
 * displays that image. Opened without one, or when the rewrite button is tapped, it starts the
 * e-sign SDK's full-screen signing for the account id stored by SignManagerActivity. A successful
 * signature image is decoded at half size into the image view, read back as Base64 and sent to
 * saveSealData with the stored signature id, with a progress message shown until the request
 * finishes. Failure and cancel from the SDK leave the screen unchanged.
 */
package com.elrivia.baiyaohealth.ui.signature;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.talreno.esign.tsignsdk2.QuickSignManager;
import cn.talreno.esign.tsignsdk2.enums.DisplayMode;
import cn.talreno.esign.tsignsdk2.util.callback.SignCallback;

import com.elrivia.baiyaohealth.R;
import com.elrivia.baiyaohealth.api.ApiCallback;
import com.elrivia.baiyaohealth.api.DoctorApi;
import com.elrivia.baiyaohealth.base.BaseTitleBarActivity;
import com.elrivia.baiyaohealth.model.DoctorSignBean;
import com.elrivia.baiyaohealth.model.MyResponse;
import com.elrivia.baiyaohealth.util.ImageLoader;
import com.elrivia.baiyaohealth.util.SpUtil;
import com.lzy.okgo.model.Response;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

import org.json.JSONObject;

public class SignatureSettting extends BaseTitleBarActivity {

  @BindView(R.id.iv_signature)
  ImageView iv_signature;

  @Override
  protected int getLayoutId() {
    return R.layout.activity_signature_setting;
  }

  public static void start(Context context) {
    Intent intent = new Intent(context, SignatureSettting.class);
    context.startActivity(intent);
  }
  /**
   * The URL travels as the imgUrl extra, which setupViews reads to choose between displaying and
   * signing.
   */
  public static void startWithImage(Context context, String imgUrl) {
    Intent intent = new Intent(context, SignatureSettting.class);
    intent.putExtra("imgUrl", imgUrl);
    context.startActivity(intent);
  }

  @Override
  protected void setupViews() {
    String imgUrl = getIntent().getStringExtra("imgUrl");
    // A missing or empty URL starts signing at once, so a doctor with no seal goes straight to
    // drawing one.
    if (TextUtils.isEmpty(imgUrl)) {
      onAddFooterClick();
    }else {
      ImageLoader.getInstance().displayImage(imgUrl, iv_signature);
    }
  }

  @OnClick({ R.id.reWriteBtn })
  public void onViewClick(View view) {
    switch (view.getId()) {
      case R.id.reWriteBtn:
        MobclickAgent.onEvent(this, "D040402");
        onAddFooterClick();
        break;
    }
  }
  
  private void onAddFooterClick() {
    // Falls back to an empty account id when SignManagerActivity has not stored one.
    String accountId = (String) SpUtil.get(context, "eAccountId", "");
    QuickSignManager.getInstance().startQuickSign(this, accountId, DisplayMode.FullScreen, new SignCallback() {

      @Override
      public void onSuccess(String address, String imagePath) {
        uploadSignImage(imagePath);
      }
      
      @Override
      public void onFailure(JSONObject json) {
        
        
      }
      
      @Override
      public void onCancel(JSONObject json) {
        
        
      }
    });
  }
  private void uploadSignImage(final String path) {

    BitmapFactory.Options options = new BitmapFactory.Options();
    // For example, a 1000×600 capture decodes to 500×300, a quarter of the pixels, which is enough
    // for the preview; the upload still reads the full file.
    options.inSampleSize = 2; // width，hight设为原来的二分一
    Bitmap bitmap = BitmapFactory.decodeFile(path, options);
    iv_signature.setImageBitmap(bitmap);
    // SignManagerActivity stores this id from the queried record; 0 is used when none was stored,
    // and the cast needs the value to have been saved as an Integer.
    int eSignId = (Integer) SpUtil.get(context, "esignId", 0);
    ApiCallback<MyResponse<DoctorSignBean>> callback = new ApiCallback<MyResponse<DoctorSignBean>>() {

      @Override
      public void onFinish() {
        hideProgress();
      }

      @Override
      public void onSuccess(Response<MyResponse<DoctorSignBean>> response) {

      }
    };
    showProgressMessage("上传签章...");
    File file = new File(path);
    // The upload is sent only when the SDK's file exists; the preview above is set either way.
    if (file.exists()) {
        DoctorApi.saveSealData(eSignId, encodeFileToBase64(file), callback);
    }  
  }

  /**
   * Reads the file in one call into a buffer sized by available() and Base64-encodes the bytes
   * actually read. Returns null when the file cannot be opened or read, and the finally block
   * closes the stream in every case.
   */
  public static String encodeFileToBase64(File file) {
    InputStream inputStream = null;
    try {
      inputStream = new FileInputStream(file);
      byte[] buffer = new byte[inputStream.available()];
      int length = inputStream.read(buffer);
      return Base64.encodeToString(buffer, 0, length, Base64.DEFAULT);
    }catch (FileNotFoundException e) {
      e.printStackTrace();
    }catch(IOException e){
      e.printStackTrace();
    }finally{
      if (inputStream != null) {
        try {
          inputStream.close();
        } catch (IOException e) {
          e.printStackTrace();
        }
      }
    }
    return null;
  }

  @Override
  protected void initView() {
    setTitleOnly("签名图章");
    setDividerVisible(true);
  }

}
