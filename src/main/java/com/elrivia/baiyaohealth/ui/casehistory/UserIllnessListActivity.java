/*
 * Lists one patient's medical records and shows a header with the patient's name, sex, age and
 * phone number. initView sets up a refresh-only layout and an adapter over caseList. setupViews
 * triggers an automatic refresh, whose callback runs onAddFooterClick to fetch the records for the
 * "userid" extra. A successful response fills the header and then either the list or the empty
 * view, and onFinish ends the refresh in progress.
 */
package com.elrivia.baiyaohealth.ui.casehistory;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.elrivia.baiyaohealth.R;
import com.elrivia.baiyaohealth.api.ApiCallback;
import com.elrivia.baiyaohealth.api.DoctorApi;
import com.elrivia.baiyaohealth.adapter.MyIllnessListAdapter;
import com.elrivia.baiyaohealth.base.BaseTitleBarActivity;
import com.elrivia.baiyaohealth.model.CaseHistoryBean;
import com.elrivia.baiyaohealth.model.MyCaseHisBean;
import com.elrivia.baiyaohealth.model.MyResponse;
import com.elrivia.baiyaohealth.widget.CommonEmptyView;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class UserIllnessListActivity extends BaseTitleBarActivity implements OnRefreshListener {

    @BindView(R.id.emptyView)
    CommonEmptyView emptyView;
    @BindView(R.id.illnesscase_name)
    TextView topName;
    @BindView(R.id.illnesscase_info)
    TextView topInfo;
    @BindView(R.id.rvUserIllness)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.haveDataLayout)
    LinearLayout haveDataLayout;
    /**
     * Shared with the adapter; each successful non-empty load clears and refills it in place.
     */
    private List<CaseHistoryBean> caseList;
    private MyIllnessListAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_illnesslist;
    }

    @Override
    protected void setupViews() {
        // Starts a refresh straight away; the refresh callback onRefresh() then makes the first load.
        refreshLayout.autoRefresh();
    }

    @Override
    protected void initView() {
        String userName = getIntent().getStringExtra("username");
        setTitleOnly(userName + "的病历");
        // Refresh only: the request carries no page parameters, so load-more is turned off.
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(this);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(manager);
        caseList = new ArrayList<>();
        adapter = new MyIllnessListAdapter(caseList, this);
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        onAddFooterClick();
    }


    protected void onAddFooterClick() {
        // The patient id is read from the intent on every refresh.
        String userid = getIntent().getStringExtra("userid");
        DoctorApi.getMedicalRecordsByUuid(userid, new ApiCallback<MyResponse<MyCaseHisBean>>() {
            @Override
            public void onSuccess(Response<MyResponse<MyCaseHisBean>> response) {
                MyResponse<MyCaseHisBean> caseHisBeanMyResponse = response.body();
                showPatientInfo(caseHisBeanMyResponse.data);
                // A null data shows the empty view.
                showCases(caseHisBeanMyResponse.data == null ? null : caseHisBeanMyResponse.data.getMyMedicalRecordList());
            }

            @Override
            public void onFinish() {
                // Ends the refresh that autoRefresh or a pull started.
                refreshLayout.finishRefresh();
            }
        });
    }

    private void showPatientInfo(MyCaseHisBean tbody) {
        // A null tbody leaves the header as it is.
        if (tbody == null) {
            return;
        }
        topName.setText("就诊人:" + tbody.getUserName());
        // A null sex leaves the info line unchanged. "0" shows 男 and any other value shows 女, each
        // followed by age and phone number.
        if (tbody.getSex() != null) {
            if (tbody.getSex().equals("0")) {
                topInfo.setText("男    " + tbody.getAge() + "岁    " + "手机:" + tbody.getPhoneNum());
            } else {
                topInfo.setText("女    " + tbody.getAge() + "岁    " + "手机:" + tbody.getPhoneNum());
            }
        }
    }

    private void showCases(List<CaseHistoryBean> cases) {
        // A null or empty list falls through to the empty view, which also hides the list area.
        if (cases != null && cases.size() > 0) {
            fillCaseList(cases);
        } else {
            showEmptyView();
        }
    }

    private void fillCaseList(List<CaseHistoryBean> cases) {
        // Hides the empty view and shows the list area before replacing the contents, so an
        // earlier empty state is undone.
        emptyView.setVisibility(View.GONE);
        haveDataLayout.setVisibility(View.VISIBLE);
        caseList.clear();
        caseList.addAll(cases);
        adapter.notifyDataSetChanged();
    }

    private void showEmptyView() {
        // Toggles visibility the opposite way from fillCaseList; the adapter's old contents stay
        // in place but are hidden.
        emptyView.setVisibility(View.VISIBLE);
        haveDataLayout.setVisibility(View.GONE);
        emptyView.showEmpty("患者无历史病历", R.drawable.emptyone);
    }

}
