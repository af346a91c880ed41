/*
 * Shows one medicine's details and lets the user pick it. The medicine comes from a "bean" extra
 * when one is present. Otherwise it is fetched from DoctorApi.getHospitalDrug using the
 * pharmacyMedicineId extra. showMedicine fills the name, specification, price and HTML
 * instructions, and parses the image JSON into a pager. Tapping the add button posts the loaded
 * medicine on the default EventBus and closes the screen.
 */
package com.elrivia.baiyaohealth.ui.drugs;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elrivia.baiyaohealth.R;
import com.elrivia.baiyaohealth.api.ApiCallback;
import com.elrivia.baiyaohealth.api.DoctorApi;
import com.elrivia.baiyaohealth.adapter.MedicineDetailPagerAdapter;
import com.elrivia.baiyaohealth.base.BaseTitleBarActivity;
import com.elrivia.baiyaohealth.model.ImageBean;
import com.elrivia.baiyaohealth.model.MedicineBean;
import com.elrivia.baiyaohealth.model.MyResponse;
import com.elrivia.baiyaohealth.util.ResultHolder;
import com.elrivia.baiyaohealth.util.JsonUtil;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MedicineDetailActivity extends BaseTitleBarActivity {
    @BindView(R.id.medicine_vp)
    ViewPager medicineVp;
    @BindView(R.id.tv_medical_name)
    TextView tvMedicalName;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.iv_delete_medicine)
    ImageView ivDeleteMedicine;
    @BindView(R.id.tv_medical_num)
    TextView tvMedicalNum;
    @BindView(R.id.iv_add_medicine)
    ImageView ivAddMedicine;
    @BindView(R.id.tv_medical)
    TextView tvMedical;

    /**
     * Read from the intent in initView with -1 when the extra is absent; setupViews sends it to
     * the server only when no bean extra was given.
     */
    private long pharmacyMedicineId;
    /**
     * Holds the displayed medicine, from the extra or the server reply; the add button posts
     * nothing while it is null.
     */
    private MedicineBean medicine;

    /**
     * Opens this screen for a result with request code 2000, passing only the id, so the details
     * must then be loaded from the server.
     */
    public static void start(Activity activity, long pharmacyMedicineId) {
        Intent intent = new Intent();
        intent.setClass(activity, MedicineDetailActivity.class);
        intent.putExtra("pharmacyMedicineId", pharmacyMedicineId);
        activity.startActivityForResult(intent, 2000);
    }

    @Override
    protected void setupViews() {
        setTitleOnly("药品详情");
        // A reply is shown only for success code 1000; other codes leave the fields empty and
        // medicine null.
        final ApiCallback callback = new ApiCallback<MyResponse<MedicineBean>>() {
            @Override
            public void onSuccess(Response<MyResponse<MedicineBean>> response) {
                MyResponse<MedicineBean> mr = response.body();
                if (mr.success == 1000) {
                    medicine = mr.data;
                    showMedicine(medicine);
                }
            }

            @Override
            public void onFinish() {

            }
        };
        // A passed-in bean takes priority and skips the network request entirely.
        MedicineBean medicine = (MedicineBean) getIntent().getSerializableExtra("bean");
        if (medicine != null) {
            this.medicine = medicine;
            showMedicine(this.medicine);
        } else
            DoctorApi.getHospitalDrug(pharmacyMedicineId + "", callback);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.medicine_detail_layout;
    }

    @Override
    protected void initView() {
        pharmacyMedicineId = getIntent().getLongExtra("pharmacyMedicineId", -1);
    }

    @OnClick({
            R.id.iv_delete_medicine,
            R.id.iv_add_medicine
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_add_medicine:
                // The event carries the fixed code and the loaded medicine, and the screen
                // finishes whether or not anything was posted.
                if (medicine != null) EventBus.getDefault().post(new ResultHolder<>(-1717986919, medicine));
                finish();
                break;
        }
    }

    public void showMedicine(MedicineBean bean) {
        if (bean == null) return;
        // Instructions are HTML, so Html.fromHtml turns the markup into styled text; a null value
        // leaves the view's current text.
        if (bean.getInstructions() != null)
            tvMedical.setText(Html.fromHtml(bean.getInstructions()));
        tvType.setText("规格：" + bean.getSpecification());
        tvPrice.setText("¥" + bean.getPrice());
        tvMedicalName.setText(bean.getGeneralName());
        // The images field is a JSON array string parsed into ImageBean objects.
        List<ImageBean> images = (List<ImageBean>) JsonUtil.fromJsonType(bean.getImages(), new TypeToken<List<ImageBean>>() {
        }.getType());
        // When at least one image parses, the first image's URL is stored on the bean as its small
        // URL and all images go to the pager; with none, the pager keeps no adapter.
        if (images != null && images.size() > 0) {
            ImageBean image = images.get(0);
            bean.setSmallUrl(image.getUrl());
            MedicineDetailPagerAdapter adapter = new MedicineDetailPagerAdapter(images);
            medicineVp.setAdapter(adapter);
        }
    }
}
