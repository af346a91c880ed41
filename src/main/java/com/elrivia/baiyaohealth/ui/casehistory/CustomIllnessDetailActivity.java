/*
 * Shows one self-reported medical record, fetched by the medicalRecordId from the intent: its
 * date, doctor, department and hospital, plus a horizontal strip of photos. initView reads the id
 * and sets up the horizontal layout. setupViews then attaches the photo adapter to the images list
 * and requests the details, and fillDetail fills the text views and refills that list. Tapping a
 * photo opens a full-size viewer over the URLs of all photos, starting at the tapped one.
 */
package com.elrivia.baiyaohealth.ui.casehistory;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

import com.elrivia.baiyaohealth.R;
import com.elrivia.baiyaohealth.api.ApiCallback;
import com.elrivia.baiyaohealth.api.DoctorApi;
import com.elrivia.baiyaohealth.adapter.PhotoShowAdapter;
import com.elrivia.baiyaohealth.base.BaseTitleBarActivity;
import com.elrivia.baiyaohealth.model.CustomMedicalDetailBean;
import com.elrivia.baiyaohealth.model.ImageBean;
import com.elrivia.baiyaohealth.model.MyResponse;
import com.elrivia.baiyaohealth.ui.other.ViewBigImageActivity;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

public class CustomIllnessDetailActivity extends BaseTitleBarActivity implements PhotoShowAdapter.PhotoClickListener {

    /**
     * The adapter holds this same list, so it must be changed in place and followed by a notify
     * call, never replaced.
     */
    private ArrayList<ImageBean> images;

    private PhotoShowAdapter photoAdapter;
    /**
     * Rebuilt from images on each photo tap, so it always matches what is displayed.
     */
    private ArrayList<String> netUrls = new ArrayList<>();
    private String medicalRecordId;

    @BindView(R.id.rvPic)
    RecyclerView mRvPic;
    @BindView(R.id.doctor)
    TextView tvDoctor;
    @BindView(R.id.department)
    TextView tvDdepartment;
    @BindView(R.id.hospital)
    TextView tvHospital;
    @BindView(R.id.time)
    TextView tvTime;

    public static void start(Activity activity,String medicalRecordId) {
        Intent intent = new Intent(activity, CustomIllnessDetailActivity.class);
        intent.putExtra("medicalRecordId",medicalRecordId);
        activity.startActivity(intent);
    }

    @Override
    protected void setupViews() {
        images = new ArrayList<>();
        photoAdapter = new PhotoShowAdapter(this, images);

        mRvPic.setAdapter(photoAdapter);
        photoAdapter.setPhotoClickListener(this);
        onAddFooterClick();
    }

    private void onAddFooterClick() {
        DoctorApi.getRecordsDetails(medicalRecordId, new ApiCallback<MyResponse<CustomMedicalDetailBean>>() {
            @Override
            public void onSuccess(Response<MyResponse<CustomMedicalDetailBean>> response) {
                fillDetail(response.body().data);
            }

            @Override
            public void onFinish() {
            }
        });
    }

    /**
     * append adds each value after whatever text the view already holds, and an empty or null
     * value leaves the view unchanged. The images list is cleared first, then refilled and redrawn
     * only when the record has at least one image.
     */
    private void fillDetail(CustomMedicalDetailBean data) {
        List<ImageBean> recordsImgs=data.getRecordsImgs();
        images.clear();

        if(!TextUtils.isEmpty(data.getMedicalDate())){
            tvTime.append(data.getMedicalDate());
        }

        if(!TextUtils.isEmpty(data.getDoctorName())){
            tvDoctor.append(data.getDoctorName());
        }

        if(!TextUtils.isEmpty(data.getDepartmentName())){
            tvDdepartment.append(data.getDepartmentName());
        }
        if(!TextUtils.isEmpty(data.getHospitalName())){
            tvHospital.append(data.getHospitalName());
        }

        if (recordsImgs != null && recordsImgs.size() > 0) {
            images.addAll(recordsImgs);
            photoAdapter.notifyDataSetChanged();
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_custom_illness_detail;
    }

    @Override
    protected void initView() {
        setTitleOnly("病历详情");
        medicalRecordId=getIntent().getStringExtra("medicalRecordId");
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRvPic.setLayoutManager(layoutManager);
    }


    @Override
    public void onPhotoClick(int position, String url) {
        // The URLs are collected in display order, so position points at the same photo in the
        // viewer; for example, tapping the third photo passes position 2 together with all the
        // URLs.
        netUrls.clear();
        for(ImageBean imageBean:images){
            netUrls.add(imageBean.getNetUrl());
        }

        //查看大图
        ViewBigImageActivity.start(this, 2, position, netUrls);
    }
}
