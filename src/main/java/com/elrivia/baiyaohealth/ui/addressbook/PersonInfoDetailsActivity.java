/*
 * Loads one person's profile and, in parallel, whether that person is already a contact. The
 * profile request fills the views and records uuId, name and avatar, which openChat needs later;
 * the contact check sets the bottom button's label and action. Adding a contact switches the
 * button to messaging without reloading and posts an EventBus event for other screens.
 */
package com.elrivia.baiyaohealth.ui.addressbook;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elrivia.baiyaohealth.R;
import com.elrivia.baiyaohealth.api.ApiCallback;
import com.elrivia.baiyaohealth.api.DoctorApi;
import com.elrivia.baiyaohealth.base.BaseTitleBarActivity;
import com.elrivia.baiyaohealth.model.DoctorInfoBean;
import com.elrivia.baiyaohealth.model.EmptyModel;
import com.elrivia.baiyaohealth.model.MyResponse;
import com.elrivia.baiyaohealth.model.PatientInfoBean;
import com.elrivia.baiyaohealth.util.ImageLoader;
import com.elrivia.baiyaohealth.util.ResultHolder;
import com.lzy.okgo.model.Response;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 网络搜索到的患者（inType 1，id = customerUserId）或医生/药师（其他，id = doctorId）的详情。
 * 已是联系人时底部按钮“发消息”打开私聊，否则“添加到通讯录”。
 */
public class PersonInfoDetailsActivity extends BaseTitleBarActivity {

    /**
     * 0 if the "id" extra is missing; the detail and contact-check requests send it as a decimal
     * string.
     */
    private long id;
    private int inType;
    /**
     * Set only by showAction, so it reflects the latest contact check or a successful add.
     */
    private boolean isFriend;
    /**
     * Filled by showPatient or showDoctor and stays null until a profile loads.
     */
    private String uuId;
    private String name;
    private String avatar;

    private ImageView ivAvatar;
    private TextView tvName;
    private TextView tvInfo;
    private TextView tvPhone;
    private TextView tvDesc;
    private TextView tvAction;

    public static void start(Context context, long id, int inType) {
        Intent intent = new Intent(context, PersonInfoDetailsActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("inType", inType);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_person_info_details;
    }

    @Override
    protected void initView() {
        id = getIntent().getLongExtra("id", 0);
        // A missing "inType" falls back to 1, the patient branch.
        inType = getIntent().getIntExtra("inType", 1);
        setTitleOnly(inType == 1 ? "患者详情" : "医生详情");
        ivAvatar = findViewById(R.id.iv_avatar);
        tvName = findViewById(R.id.tv_name);
        tvInfo = findViewById(R.id.tv_info);
        tvPhone = findViewById(R.id.tv_phone);
        tvDesc = findViewById(R.id.tv_desc);
        tvAction = findViewById(R.id.tv_action);
        tvAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // One button serves both actions; isFriend decides which one at click time.
                if (isFriend) {
                    openChat();
                } else {
                    addContact();
                }
            }
        });
    }

    @Override
    protected void setupViews() {
        showProgress();
        // Patients are fetched one at a time; doctors come back as a list, and only the first
        // entry is shown.
        if (inType == 1) {
            DoctorApi.getPatientByUserId(id + "", new ApiCallback<MyResponse<PatientInfoBean>>() {
                @Override
                public void onSuccess(Response<MyResponse<PatientInfoBean>> response) {
                    PatientInfoBean patient = response.body().data;
                    if (patient != null) {
                        showPatient(patient);
                    }
                }

                @Override
                public void onFinish() {
                    dismissProgress();
                }
            });
        } else {
            DoctorApi.getDoctorDetails(id + "", new ApiCallback<MyResponse<List<DoctorInfoBean>>>() {
                @Override
                public void onSuccess(Response<MyResponse<List<DoctorInfoBean>>> response) {
                    List<DoctorInfoBean> doctors = response.body().data;
                    if (doctors != null && !doctors.isEmpty()) {
                        showDoctor(doctors.get(0));
                    }
                }

                @Override
                public void onFinish() {
                    dismissProgress();
                }
            });
        }
        // Runs alongside the detail request rather than after it, so either may finish first; the
        // progress dialog is tied only to the detail request.
        checkFriend();
    }

    private void showPatient(PatientInfoBean patient) {
        uuId = patient.getUuId();
        name = patient.getUserName();
        avatar = patient.getSmallNetUrl();
        ImageLoader.getInstance().displayCircleImage(avatar, ivAvatar);
        tvName.setText(name);
        // Example: sex "男" and age 30 give "男  30岁"; an age of 0 or below drops the age and leaves
        // just the sex.
        tvInfo.setText(join(patient.getSex(), patient.getAge() > 0 ? patient.getAge() + "岁" : null));
        tvPhone.setText("手机号：" + text(patient.getMobilePhone()));
        tvDesc.setText("既往史：" + text(patient.getPastHistory()) + "\n过敏史：" + text(patient.getDrugAllergy())
                + "\n诊断：" + text(patient.getDiagnosticInfo()));
    }

    private void showDoctor(DoctorInfoBean doctor) {
        uuId = doctor.getUuId();
        name = doctor.getDoctorname();
        avatar = doctor.getSmallNetUrl();
        ImageLoader.getInstance().displayCircleImage(avatar, ivAvatar);
        tvName.setText(name);
        // Nested join: job, hospital and department are separated by two spaces and empty parts
        // are skipped, so a null job gives "hospital  department".
        tvInfo.setText(join(doctor.getClinicalJob(), join(doctor.getHospitalName(), doctor.getHospitalDepartmentName())));
        tvPhone.setText("手机号：" + text(doctor.getMobilePhone()));
        tvDesc.setText("擅长：" + text(doctor.getAttend()) + "\n简介：" + text(doctor.getIntro()));
    }

    private void checkFriend() {
        DoctorApi.checkIsFriend(inType + "", id + "", new ApiCallback<MyResponse<String>>() {
            @Override
            public void onSuccess(Response<MyResponse<String>> response) {
                String data = response.body().data;
                // Accepts "1", or "true" in any case, as a contact; any other value, including
                // null, means not a contact.
                showAction("1".equals(data) || "true".equalsIgnoreCase(data));
            }
        });
    }

    private void showAction(boolean friend) {
        isFriend = friend;
        tvAction.setText(friend ? "发消息" : "添加到通讯录");
        // Also makes the button visible, so a successful check or add always leaves it shown.
        tvAction.setVisibility(View.VISIBLE);
    }

    private void addContact() {
        showProgress();
        DoctorApi.saveContact((int) id, new ApiCallback<MyResponse<EmptyModel>>() {
            @Override
            public void onSuccess(Response<MyResponse<EmptyModel>> response) {
                showToast("成功添加好友");
                // Switches the button to messaging locally instead of running checkFriend again.
                showAction(true);
                // 通讯录页收到后刷新
                EventBus.getDefault().post(new ResultHolder<>(0x111111));
            }

            @Override
            public void onFinish() {
                dismissProgress();
            }
        });
    }

    private void openChat() {
        // uuId is set only after the profile loads; before that, or if the profile has no uuId,
        // the click does nothing.
        if (TextUtils.isEmpty(uuId)) {
            return;
        }
        // Caches the name and avatar for the chat screen only when an avatar exists, since
        // Uri.parse cannot take null.
        if (!TextUtils.isEmpty(avatar)) {
            RongIM.getInstance().refreshUserInfoCache(new UserInfo(uuId, name, Uri.parse(avatar)));
        }
        RongIM.getInstance().startPrivateChat(this, uuId, name);
    }

    private static String text(String s) {
        // Shows the placeholder "无" for null or empty fields, e.g. text(null) gives "无".
        return TextUtils.isEmpty(s) ? "无" : s;
    }

    private static String join(String a, String b) {
        // An empty a returns b, with null mapped to ""; an empty b returns a; otherwise two spaces
        // separate the two parts.
        if (TextUtils.isEmpty(a)) {
            return b == null ? "" : b;
        }
        return TextUtils.isEmpty(b) ? a : a + "  " + b;
    }
}
