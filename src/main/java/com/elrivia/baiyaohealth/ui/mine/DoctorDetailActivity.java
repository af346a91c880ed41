/*
 * Loads the doctor's own profile with one request and fills six views with it. A progress
 * indicator is shown before the request and dismissed in onFinish, whether or not data arrived.
 * showInfo runs only when the response carries data; otherwise the views keep their layout
 * defaults.
 */
package com.elrivia.baiyaohealth.ui.mine;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.elrivia.baiyaohealth.R;
import com.elrivia.baiyaohealth.api.ApiCallback;
import com.elrivia.baiyaohealth.api.DoctorApi;
import com.elrivia.baiyaohealth.base.BaseTitleBarActivity;
import com.elrivia.baiyaohealth.model.MyResponse;
import com.elrivia.baiyaohealth.model.UserInfoBean;
import com.elrivia.baiyaohealth.util.DateUtil;
import com.elrivia.baiyaohealth.util.ImageLoader;
import com.lzy.okgo.model.Response;

/**
 * 我的资料：医生本人的头像、姓名、职称、医院科室、手机号与擅长（/user/getUserInfo）。
 */
public class DoctorDetailActivity extends BaseTitleBarActivity {

    private ImageView ivAvatar;
    private TextView tvName;
    private TextView tvJob;
    private TextView tvHospital;
    private TextView tvPhone;
    private TextView tvAttend;

    public static void start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, DoctorDetailActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_doctor_detail;
    }

    @Override
    protected void initView() {
        setTitleOnly("我的资料");
        ivAvatar = findViewById(R.id.iv_avatar);
        tvName = findViewById(R.id.tv_name);
        tvJob = findViewById(R.id.tv_job);
        tvHospital = findViewById(R.id.tv_hospital);
        tvPhone = findViewById(R.id.tv_phone);
        tvAttend = findViewById(R.id.tv_attend);
    }

    @Override
    protected void setupViews() {
        showProgress();
        DoctorApi.getUserInfo(new ApiCallback<MyResponse<UserInfoBean>>() {
            @Override
            public void onSuccess(Response<MyResponse<UserInfoBean>> response) {
                UserInfoBean info = response.body().data;
                if (info != null) {
                    showInfo(info);
                }
            }

            @Override
            public void onFinish() {
                dismissProgress();
            }
        });
    }

    private void showInfo(UserInfoBean info) {
        // The avatar is drawn as a circle from its network address.
        ImageLoader.getInstance().displayCircleImage(info.getNetUrl(), ivAvatar);
        tvName.setText(info.getUserName());
        tvJob.setText(text(info.getClinicalJobName()));
        // text() turns null or empty parts into empty strings, so the label never shows the word
        // null.
        tvHospital.setText("医院科室：" + text(info.getHospitalName()) + "  " + text(info.getDeptName()));
        String phone = info.getMobilePhone();
        // A present number is shown with its middle four digits replaced by asterisks; an absent
        // one shows a fixed placeholder.
        tvPhone.setText("手机号：" + (TextUtils.isEmpty(phone) ? "无" : DateUtil.maskPhone(phone)));
        tvAttend.setText("擅长：" + text(info.getAttend()));
    }

    /**
     * Maps null to an empty string, so the concatenations above don't print null.
     */
    private static String text(String s) {
        return TextUtils.isEmpty(s) ? "" : s;
    }
}
