/*
 * Lists one person's medical records, with their portrait, name, age and gender, above a
 * pull-to-refresh list. initViews reads the member id and uuid from the arguments and posts an
 * automatic refresh; onRefresh then calls loadCases, which queries by uuid when there is no member
 * id, by member id when there is one, and otherwise shows the empty view. A successful response is
 * stored for the bottom button, fills the header and hands the case list to showCases, where the
 * refreshing flag decides between replacing and appending rows. Item clicks open a detail screen
 * chosen by the case's isOnline value.
 */
package com.elrivia.baiyaohealth.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elrivia.baiyaohealth.R;
import com.elrivia.baiyaohealth.adapter.CaseListAdapter;
import com.elrivia.baiyaohealth.api.ApiCallback;
import com.elrivia.baiyaohealth.api.DoctorApi;
import com.elrivia.baiyaohealth.base.BaseFragment;
import com.elrivia.baiyaohealth.model.CaseHistoryBean;
import com.elrivia.baiyaohealth.model.MedicalRecordResultBean;
import com.elrivia.baiyaohealth.model.MyResponse;
import com.elrivia.baiyaohealth.ui.casehistory.CaseDetailActivity;
import com.elrivia.baiyaohealth.ui.casehistory.CustomIllnessDetailActivity;
import com.elrivia.baiyaohealth.ui.casehistory.HospitalCaseDetailActivity;
import com.elrivia.baiyaohealth.ui.prescribe.InquirySheetActivity;
import com.elrivia.baiyaohealth.ui.webview.CommonWebViewActivity;
import com.elrivia.baiyaohealth.util.ImageLoader;
import com.elrivia.baiyaohealth.widget.CommonEmptyView;
import com.gyf.barlibrary.ImmersionBar;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

/**
 * ================================================
 * 描    述：患者或游客病历列表
 * ================================================
 */
public class UserCaseListFragment extends BaseFragment implements BaseQuickAdapter.OnItemClickListener, OnRefreshLoadMoreListener {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.common_empty)
    CommonEmptyView commonEmpty;
    @BindView(R.id.icon_user)
    ImageView icon_user;
    @BindView(R.id.tv_user_name)
    TextView tv_user_name;
    @BindView(R.id.tv_age)
    TextView tv_age;
    @BindView(R.id.tv_user_gender)
    TextView tv_user_gender;
    @BindView(R.id.bottom_btn)
    TextView bottomBtn;
    /**
     * Set from the arguments and later by refreshCases. A non-empty memberId takes priority over
     * uuid when loading.
     */
    private String uuid,memberId;
    private CaseListAdapter caseAdapter;
    private int pageNum = 1;
    /**
     * True on pull-to-refresh, so showCases clears the adapter first. It is false only when
     * onLoadMore loads, and then rows are appended.
     */
    private boolean refreshing = true;          //是否是刷新还是加载更多
    /**
     * Last non-null response data. The bottom button does nothing while it is null.
     */
    private MedicalRecordResultBean medicalRecord;

    @Override
    public void initViews(View v) {
        uuid = getArguments().getString("uuid");
        memberId = getArguments().getString("memberId");
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setOnRefreshLoadMoreListener(this);//设置监听器
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        caseAdapter = new CaseListAdapter();
        caseAdapter.setOnItemClickListener(this);
        mRecyclerView.setAdapter(caseAdapter);

        // Posting defers autoRefresh to a later message on this thread's looper, after initViews
        // and the rest of the view setup have returned.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                refreshLayout.autoRefresh();
            }
        });
    }

    @Override
    public void initData() {
    }

    @Override
    public void onStop() {
        super.onStop();
        // Ends a refresh that is still animating if the fragment stops before the request's
        // onFinish runs.
        refreshLayout.finishRefresh();
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.app_main_color)
                .statusBarDarkFont(false)
                .fitsSystemWindows(true)
                .navigationBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_user_case_list;
    }

    public static UserCaseListFragment newInstance(String memberId,String uuid) {
        UserCaseListFragment fragment = new UserCaseListFragment();
        Bundle args = new Bundle();
        args.putString("memberId", memberId);
        args.putString("uuid", uuid);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Because hasMoreData returns false, this always takes the else branch and closes the footer
     * without sending a request.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        if (hasMoreData()) {
            refreshing = false;
            loadCases();
        } else {
            refreshLayout.closeHeaderOrFooter();
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // A refresh restarts from the first page and marks the result to replace the current rows.
        pageNum = 1;
        refreshing = true;
        loadCases();
    }

    private void loadCases() {
        // onFinish ends the refresh indicator whatever the outcome. Rows change only when the body
        // carries non-null data.
        ApiCallback<MyResponse<MedicalRecordResultBean>> apiCallback = new ApiCallback<MyResponse<MedicalRecordResultBean>>() {
            @Override
            public void onSuccess(Response<MyResponse<MedicalRecordResultBean>> response) {
                MedicalRecordResultBean data = response.body().data;
                if (data != null) {
                    medicalRecord = data;
                    showRecord(data);
                }
                // The bottom button is shown after any successful response, even one whose data is
                // null.
                bottomBtn.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFinish() {
                refreshLayout.finishRefresh();
            }
        };
        // Example: memberId "" with uuid "u1" queries as a visitor by uuid. memberId "m1" queries
        // as a member by memberId, whatever uuid holds. When both are empty, the empty view is
        // shown without a request.
        if (TextUtils.isEmpty(memberId)&&!TextUtils.isEmpty(uuid)) {//游客
            DoctorApi.getMedicalRecordsByIM(uuid,"", apiCallback);
        }else if (!TextUtils.isEmpty(memberId)) {//会员
            DoctorApi.getMedicalRecordsByIM("",memberId, apiCallback);
        }else{
            showEmpty("暂无病历",R.drawable.empty_case);
        }
    }

    private void showRecord(MedicalRecordResultBean recordResultBean) {
        // Each header field is written only when non-empty, so an empty value leaves the earlier
        // text in place.
        String memberAge = recordResultBean.getMemberAge();
        String memberSex = recordResultBean.getMemberSex();
        String memberName = recordResultBean.getMemberName();
        String portrait = recordResultBean.getPortrait();
        ImageLoader.getInstance().displayCircleImage(portrait, icon_user);
        if (!TextUtils.isEmpty(memberAge)) {
            tv_age.setText(memberAge + "岁");
        }
        if (!TextUtils.isEmpty(memberSex)) {
            // Gender "0" gets the first label. Any other non-empty value, not only "1", gets the
            // second.
            if (memberSex.equals("0")) {
                tv_user_gender.setText("男");
            } else {
                tv_user_gender.setText("女");
            }
        }
        if (!TextUtils.isEmpty(memberName)) {
            tv_user_name.setText(memberName);
        }
        List<CaseHistoryBean> cases = recordResultBean.getMemberMedicalRecordVoList();
        showCases(cases);
        // This check runs after showCases, so the empty view reflects the adapter's total rows,
        // not just this page.
        if(caseAdapter.getData().size() == 0){
            showEmpty("暂无病历",R.drawable.empty_case);
        }else{
            initDialog();
        }
    }

    /**
     * Example: a refresh returning 3 cases clears the adapter, appends the 3 and turns loading
     * more back on. A load-more page appends and ends the footer animation instead.
     */
    protected void showCases(List<CaseHistoryBean> beans) {
        if (refreshing) {
            caseAdapter.clearData();
            caseAdapter.appendCases(beans);
            refreshLayout.finishRefresh();
            refreshLayout.setNoMoreData(false);
        } else {
            caseAdapter.appendCases(beans);
            refreshLayout.finishLoadMore();
        }
        // An empty page, on refresh or load-more, sets the no-more-data state. A later refresh's
        // setNoMoreData(false) clears it again.
        if (beans.size() == 0) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    /**
     * 显示empty
     */
    public void showEmpty(String msg, int button_text) {
        // The second argument is passed to the empty view together with the message. Callers here
        // give it a drawable id.
        commonEmpty.setVisibility(View.VISIBLE);
        mRecyclerView.setVisibility(View.GONE);
        commonEmpty.setEmptyContent(msg, button_text);
    }

    /**
     * 隐藏empty，显示列表
     */
    public void initDialog() {
        commonEmpty.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.VISIBLE);
    }

    /**
     * 更新会员id并重新加载
     */
    public void refreshCases(String memberId) {
        // An empty id keeps the previous memberId, so this call cannot switch back to visitor
        // mode. When refreshLayout is null because the views are not bound, only the id is stored.
        if (!TextUtils.isEmpty(memberId)) {
            this.memberId = memberId;
        }
        if (refreshLayout != null) {
            refreshLayout.autoRefresh();
        }
    }

    @OnClick(R.id.bottom_btn)
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.bottom_btn:
                // Until a record has loaded, a click does nothing. After that it opens the web
                // page with the record's id card, name and member id.
                if (medicalRecord != null) {
                    CommonWebViewActivity.start(getActivity(), "https://applet.example/communityInth/mainReportList?communityId=1&pageFrom=18", "", medicalRecord.getMemberIdCard(), medicalRecord.getMemberName(), medicalRecord.getMemberId());
                }
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes the adapter's current data list.
        CaseHistoryBean bean = (CaseHistoryBean) caseAdapter.getData().get(position);
        String isOnline = bean.getIsOnline();
        String medicalRecordId = bean.getMedicalRecordId();
        // This local memberId is the case's own and shadows the field. Only the "3" branch uses
        // it, together with the fragment's uuid.
        String memberId = bean.getMemberId();
        // Values outside "0" to "3" match no case, and the click does nothing.
        switch (isOnline) {
            case "0":
                MobclickAgent.onEvent(getActivity(), "D020203");
                CustomIllnessDetailActivity.start(activity, medicalRecordId);
                break;
            case "1":
                CaseDetailActivity.launch(activity, medicalRecordId);
                MobclickAgent.onEvent(getActivity(), "D020204");
                break;
            case "2":
                HospitalCaseDetailActivity.start(activity, bean.getHospitalRecordsUrl());
                MobclickAgent.onEvent(getActivity(), "D020205");
                break;
            case "3":
                InquirySheetActivity.start(activity, uuid, memberId, medicalRecordId);
                break;
        }
    }

    /**
     * Always false, so load-more never fetches.
     */
    private boolean hasMoreData() {
        return false;
    }
}
