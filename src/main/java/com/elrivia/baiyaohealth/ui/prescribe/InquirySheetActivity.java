/*
 * Loads one inquiry sheet from the server and shows the patient's details, self-report, history,
 * allergies and photo groups. setupViews passes the three intent extras set by start to
 * DoctorApi.getInquiryInfo, and a non-null response is handed to bindSheet. bindSheet fills the
 * text views, chooses which photo groups to show from the sheet's type, sets each section's
 * visibility from whether it has data, and finally hides the header block when every section
 * inside it is hidden. Each photo group gets a horizontal list of image URLs through
 * setupPhotoList.
 */
package com.elrivia.baiyaohealth.ui.prescribe;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.elrivia.baiyaohealth.R;
import com.elrivia.baiyaohealth.api.ApiCallback;
import com.elrivia.baiyaohealth.api.DoctorApi;
import com.elrivia.baiyaohealth.adapter.InquiryPhotoAdapter;
import com.elrivia.baiyaohealth.base.BaseTitleBarActivity;
import com.elrivia.baiyaohealth.model.ImageBean;
import com.elrivia.baiyaohealth.model.InquerySheetBean;
import com.elrivia.baiyaohealth.model.MyResponse;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

/**
 * 查看问诊单
 */
public class InquirySheetActivity extends BaseTitleBarActivity {
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.tv_year_old)
    TextView tvYearOld;
    @BindView(R.id.tv_old_sick)
    TextView tvOldSick;
    @BindView(R.id.tv_allergy_sick)
    TextView tvAllergySick;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.rv_photo)
    RecyclerView rvPhoto;
    @BindView(R.id.ll_infos)
    LinearLayout llInfos;
    @BindView(R.id.ll_head)
    LinearLayout llHead;
    @BindView(R.id.ll_user_infos)
    LinearLayout llUserInfos;
    @BindView(R.id.ll_illness_photo)
    LinearLayout llIllnessPhoto;
    @BindView(R.id.llFacePhoto)
    LinearLayout llFacePhoto;
    @BindView(R.id.llTonguePhoto)
    LinearLayout llTonguePhoto;
    @BindView(R.id.rv_tongue)
    RecyclerView rvTongue;
    @BindView(R.id.rv_face)
    RecyclerView rvFace;
    @BindView(R.id.ll_sick_infos)
    LinearLayout llSickInfos;
    @BindView(R.id.ll_allergy_sick_infos)
    LinearLayout llAllergySickInfos;
    @BindView(R.id.ll_desc)
    LinearLayout llDesc;//自述
    /**
     * Holds the simple class name and is not read anywhere in this class.
     */
    private String tag = getClass().getSimpleName();

    /**
     * inquiryStatus travels under the "uuid" key, and setupViews reads it back from that same key.
     */
    public static void start(Context context, String inquiryStatus, String memberId, String inquiryId) {
        Intent starter = new Intent();
        starter.setClass(context, InquirySheetActivity.class);
        starter.putExtra("uuid", inquiryStatus);
        starter.putExtra("memberId", memberId);
        starter.putExtra("inquiryId", inquiryId);
        context.startActivity(starter);
    }

    @Override
    protected void setupViews() {
        String inquiryId = getIntent().getStringExtra("inquiryId");
        DoctorApi.getInquiryInfo(getIntent().getStringExtra("uuid"), inquiryId, getIntent().getStringExtra("memberId"), new ApiCallback<MyResponse<InquerySheetBean>>() {

            @Override
            public void onSuccess(Response<MyResponse<InquerySheetBean>> response) {
                MyResponse<InquerySheetBean> myResponse = response.body();
                InquerySheetBean inquerySheetBean = myResponse.data;
                if (inquerySheetBean != null) {
                    bindSheet(inquerySheetBean);
                }
            }

            public void onFinish() {
            }
        });
    }

    private void bindSheet(InquerySheetBean inquerySheetBean) {
        String memberName = inquerySheetBean.getMemberName();
        // Any value other than "0", including null, is shown as "女".
        if ("0".equals(inquerySheetBean.getMemberSex())) {
            tvSex.setText("男");
        } else {
            tvSex.setText("女");
        }
        tvName.setText(memberName);
        tvYearOld.setText(inquerySheetBean.getMemberAge() + "岁");
        // 类型
        String uuid = inquerySheetBean.getDeseasestatementType();

        List<ImageBean> illnessPhotos = inquerySheetBean.getImageNetUrl();
        List<ImageBean> tonguePhotos = inquerySheetBean.getTongueImageNetUrl();
        List<ImageBean> faceImages = inquerySheetBean.getFaceImageNetUrl();
        // Only type "2" shows tongue and face photos as well as illness photos. An empty, null or
        // other type shows illness photos alone and hides the other two groups.
        if (!TextUtils.isEmpty(uuid)) {
            if (uuid.equals("2")) {
                //图片问诊单
                showPhotos(illnessPhotos, tonguePhotos, faceImages);
            } else {
                showIllnessPhotosOnly(illnessPhotos);
            }
        } else {
            showIllnessPhotosOnly(illnessPhotos);
        }
        String illnessSelfReport = inquerySheetBean.getIllnessSelfReport();
        // Missing or empty self-report text hides the whole section rather than showing an empty
        // row.
        if (TextUtils.isEmpty(illnessSelfReport)) {
            llDesc.setVisibility(View.GONE);
        } else {
            llDesc.setVisibility(View.VISIBLE);
            tvDesc.setText(illnessSelfReport);
        }
        String statementId = inquerySheetBean.getStatementId();

        String pastIllness = inquerySheetBean.getPastHistory();
        String isAllergic = inquerySheetBean.getDrugAllergy();
        // tvOldSick still gets "暂无" when there is no history, but its section is hidden in the
        // same branch, so that text is not visible.
        if (TextUtils.isEmpty(pastIllness)) {
            tvOldSick.setText("暂无");
            llSickInfos.setVisibility(View.GONE);
        } else {
            tvOldSick.setText(pastIllness);
            llSickInfos.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(isAllergic)) {
            tvAllergySick.setText("暂无");
            llAllergySickInfos.setVisibility(View.GONE);
        } else {
            tvAllergySick.setText(isAllergic);
            llAllergySickInfos.setVisibility(View.VISIBLE);
        }

        // 如果头部都无数据，就不显示头部布局
        if (llSickInfos.getVisibility() == View.GONE
                && llAllergySickInfos.getVisibility() == View.GONE
                && llDesc.getVisibility() == View.GONE
                && llTonguePhoto.getVisibility() == View.GONE
                && llFacePhoto.getVisibility() == View.GONE
                && llIllnessPhoto.getVisibility() == View.GONE
                ) {
            llHead.setVisibility(View.GONE);
        } else {
            llHead.setVisibility(View.VISIBLE);
        }
    }


    /**
     * 显示全部图片
     *
     * @param illnessPhotos 病症图片
     * @param tonguePhotos  舌苔图片
     * @param faceImages    面容图片
     */
    private void showPhotos(List<ImageBean> illnessPhotos, List<ImageBean> tonguePhotos, List<ImageBean> faceImages) {
        showTonguePhotos(tonguePhotos);
        showFacePhotos(faceImages);
        showIllnessPhotos(illnessPhotos);
    }

    /**
     * 只显示病症图片
     *
     * @param illnessPhotos 病症照片
     */
    private void showIllnessPhotosOnly(List<ImageBean> illnessPhotos) {
        llFacePhoto.setVisibility(View.GONE);
        llTonguePhoto.setVisibility(View.GONE);
        showIllnessPhotos(illnessPhotos);
    }

    private void showIllnessPhotos(List<ImageBean> illnessPhotos) {
        // A null list and an empty list are treated alike: the group is hidden and no adapter is
        // created.
        if (illnessPhotos == null || illnessPhotos.size() == 0) {
            llIllnessPhoto.setVisibility(View.GONE);
        } else {
            llIllnessPhoto.setVisibility(View.VISIBLE);
            setupPhotoList(illnessPhotos, rvPhoto);
        }
    }

    private void showFacePhotos(List<ImageBean> facePhotos) {
        if (facePhotos == null || facePhotos.size() == 0) {
            llFacePhoto.setVisibility(View.GONE);
        } else {
            llFacePhoto.setVisibility(View.VISIBLE);
            setupPhotoList(facePhotos, rvFace);
        }
    }

    private void showTonguePhotos(List<ImageBean> tonguePhotos) {
        if (tonguePhotos == null || tonguePhotos.size() == 0) {
            llTonguePhoto.setVisibility(View.GONE);
        } else {
            llTonguePhoto.setVisibility(View.VISIBLE);
            setupPhotoList(tonguePhotos, rvTongue);
        }
    }

    /**
     * Copies each ImageBean's net URL into a new list, then gives the RecyclerView a horizontal
     * layout manager and a fresh InquiryPhotoAdapter. Calling it again on the same view replaces
     * both.
     */
    private void setupPhotoList(List<ImageBean> netUrl, RecyclerView recyclerView) {
        ArrayList<String> strings = new ArrayList<>();
        for (ImageBean photo : netUrl) {
            strings.add(photo.getNetUrl());
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(new InquiryPhotoAdapter(strings, context));
    }

    @Override
    protected void initView() {
        setTitleOnly("查看问诊单");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.inquiry_sheet_layout;
    }
}
