/*
 * Lists a patient's medical records in a refreshable recycler list with paging turned off, and
 * opens a detail screen chosen by each record's kind. loadData reads uuid and memberId from the
 * intent and fetches by member when memberId is non-empty, otherwise by uuid. Both paths bind the
 * list, show an empty-state message and image when nothing was bound, and end the refresh.
 * onItemClick switches on getIsOnline to choose among four destinations, logging an analytics
 * event for three of them.
 */
package com.elrivia.baiyaohealth.ui.casehistory;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elrivia.baiyaohealth.R;
import com.elrivia.baiyaohealth.api.ApiCallback;
import com.elrivia.baiyaohealth.api.DoctorApi;
import com.elrivia.baiyaohealth.adapter.CaseListAdapter;
import com.elrivia.baiyaohealth.base.BaseRecyclerViewActivity;
import com.elrivia.baiyaohealth.model.CaseHistoryBean;
import com.elrivia.baiyaohealth.model.MyResponse;
import com.elrivia.baiyaohealth.ui.prescribe.InquirySheetActivity;
import com.lzy.okgo.model.Response;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class CaseListActivity extends BaseRecyclerViewActivity<CaseHistoryBean> {

    /**
     * Kept in a field because onItemClick passes it on to the inquiry sheet screen.
     */
    private String uuid;

    public static void start(Context context,String uuid,String memberId) {
        Intent intent = new Intent();
        intent.setClass(context, CaseListActivity.class);
        intent.putExtra("uuid", uuid);
        intent.putExtra("memberId",memberId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDividerVisible(true);
        // Each request returns the whole list at once, so loading more pages is switched off.
        setLoadMoreEnabled(false);
    }

    @Override
    protected void loadData() {
        uuid=getIntent().getStringExtra("uuid");
        String memberId=getIntent().getStringExtra("memberId");
        // memberId takes precedence: when both extras are given, the member endpoint is used and
        // uuid matters only later, for kind "3" clicks.
        if(!TextUtils.isEmpty(memberId)){
            DoctorApi.getMedicalRecordsByMemberId(memberId, new ApiCallback<MyResponse<List<CaseHistoryBean>>>() {
                @Override
                public void onSuccess(Response<MyResponse<List<CaseHistoryBean>>> response) {
                    bindData(response.body().data);
                    // The check uses the adapter's data after bindData rather than the raw
                    // response, so the empty state reflects what was actually bound.
                    if(adapter.getData().size()==0){
                        showErrorMessage("暂无病历",R.drawable.empty_case);
                    }else{
                        showContent();
                    }

                }

                @Override
                public void onFinish() {
                    // The pull-to-refresh indicator is stopped in onFinish, not in onSuccess.
                    refreshLayout.finishRefresh();
                }
            });
        }else{
            DoctorApi.getMedicalRecordsByUuidList(uuid, new ApiCallback<MyResponse<List<CaseHistoryBean>>>() {
                @Override
                public void onSuccess(Response<MyResponse<List<CaseHistoryBean>>> response) {
                    bindData(response.body().data);
                    if(adapter.getData().size()==0){
                        showErrorMessage("暂无病历",R.drawable.empty_case);

                    }else{
                        showContent();
                    }

                }

                @Override
                public void onFinish() {
                    refreshLayout.finishRefresh();
                }
            });
        }

    }

    @Override
    protected BaseQuickAdapter createAdapter() {
        return new CaseListAdapter();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick(adapter, view, position);
        // The item is read from the activity's own adapter field, not from the adapter parameter.
        CaseHistoryBean item = (CaseHistoryBean) this.adapter.getData().get(position);
        String isOnline = item.getIsOnline(); //"是否在线 0：自述 1：在线 2：住院",
        String medicalRecordId=item.getMedicalRecordId();
        String memberId=item.getMemberId();
        // Values other than "0" to "3" fall through every case, so the tap does nothing beyond the
        // call to super.
        switch (isOnline) {
            case "0":
                MobclickAgent.onEvent(this,"D020203");
                CustomIllnessDetailActivity.start((Activity) context, medicalRecordId);
                break;
            case "1":
                CaseDetailActivity.launch(context, medicalRecordId);
                MobclickAgent.onEvent(this,"D020204");

                break;
            case "2":
                HospitalCaseDetailActivity.start(context, item.getHospitalRecordsUrl());
                MobclickAgent.onEvent(this,"D020205");
                break;
            case "3":
                // Kind "3" opens the inquiry sheet with the list's uuid and the record's member
                // and record ids, and logs no analytics event.
                InquirySheetActivity.start(context, uuid,memberId,medicalRecordId);
                break;
        }
    }

    @Override
    protected String getTitleText() {
        return "病历信息";
    }
}
