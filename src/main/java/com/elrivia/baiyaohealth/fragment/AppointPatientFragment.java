/*
 * Shows the doctor's list of reservations. initData starts an automatic refresh, and the refresh
 * layout then calls onRefresh, which runs loadAppointments to fetch reservations through
 * DoctorApi. A response whose success code is 1000 is filtered down to entries whose reservation
 * number is above zero. The result replaces the contents of reservationList, which the adapter was
 * built with, or switches to the empty view when nothing remains. Load-more is disabled, so every
 * refresh reloads the whole set.
 */
package com.elrivia.baiyaohealth.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.elrivia.baiyaohealth.R;
import com.elrivia.baiyaohealth.adapter.ReversationNumListAdapter;
import com.elrivia.baiyaohealth.api.ApiCallback;
import com.elrivia.baiyaohealth.api.DoctorApi;
import com.elrivia.baiyaohealth.base.BaseFragment;
import com.elrivia.baiyaohealth.model.MyResponse;
import com.elrivia.baiyaohealth.model.ReversationListBean;
import com.elrivia.baiyaohealth.widget.CommonEmptyView;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists appointments whose reservation number is a positive integer; the refresh layout drives
 * loading, and refresh callbacks arrive through the onRefresh override.
 */
public class AppointPatientFragment extends BaseFragment implements OnRefreshListener {


    /**
     * Factory that attaches an empty arguments Bundle; nothing in this class reads arguments back.
     */
    public static AppointPatientFragment newInstance() {
        AppointPatientFragment fragment = new AppointPatientFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @BindView(R.id.empty)
    CommonEmptyView emptyView;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.appoint_patient_recycleview)
    RecyclerView mRecycleView;
    /**
     * Same list instance handed to the adapter in initViews; loadAppointments changes it in place
     * with clear then addAll and then notifies the adapter, so reassigning the field would detach
     * it from what the adapter shows.
     */
    private List<ReversationListBean> reservationList = new ArrayList<>();
    private ReversationNumListAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_appoint_patient;
    }

    @Override
    public void initViews(View view) {
        // Registers this fragment as the refresh listener so that onRefresh runs loadAppointments on
        // each refresh.
        smartRefreshLayout.setOnRefreshListener(this);
        smartRefreshLayout.setEnableRefresh(true);
        // loadAppointments takes no page argument, so there is nothing to load more of; each
        // refresh fetches the full list.
        smartRefreshLayout.setEnableLoadMore(false);
        adapter = new ReversationNumListAdapter(reservationList, getActivity());
        mRecycleView.setAdapter(adapter);
    }

    /**
     * autoRefresh plays the refresh animation and fires onRefresh, so the first load goes through
     * the same path as a user pull.
     */
    @Override
    public void initData() {
        //加载预约信息
        smartRefreshLayout.autoRefresh();
    }

    private void loadAppointments() {

        DoctorApi.getReservationNumber(new ApiCallback<MyResponse<List<ReversationListBean>>>() {
            @Override
            public void onFinish() {

            }

            @Override
            public void onSuccess(Response<MyResponse<List<ReversationListBean>>> response) {
                // finishRefresh runs before any check so the spinner stops even when the body is
                // missing or the code is not 1000; in those cases the list and view visibility
                // stay as they were.
                smartRefreshLayout.finishRefresh();
                if (response != null && response.body() != null && response.body().success == 1000) {
                    List<ReversationListBean> data = response.body().data;
                    //筛选符合条件的预约信息
                    List<ReversationListBean> filterData = filterValidReservations(data);
                    // When no entry passes the filter only the visibility changes; reservationList
                    // keeps its previous contents behind the hidden RecyclerView.
                    if (filterData.size() == 0) {
                        showEmptyView();
                    } else {
                        // Both views are reset here because an earlier refresh may have called
                        // showEmptyView and hidden the list.
                        emptyView.setVisibility(View.GONE);
                        mRecycleView.setVisibility(View.VISIBLE);
                        reservationList.clear();
                        reservationList.addAll(filterData);
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    //只保留预约号大于0的数据
    private List<ReversationListBean> filterValidReservations(List<ReversationListBean> data) {
        // Builds a new list instead of removing from data. Example: numbers "3", "", "0", "-1"
        // keep only the "3" entry. A null or empty string is skipped before parsing; any other
        // value must parse as an int, since Integer.valueOf throws NumberFormatException
        // otherwise.
        List<ReversationListBean> validReservations = new ArrayList<>();
        for (ReversationListBean knowDoctorInfor : data) {
            String reservationNumber = knowDoctorInfor.getReservationNumber();
            if (TextUtils.isEmpty(reservationNumber) || Integer.valueOf(reservationNumber) <= 0) {
                continue;
            }
            validReservations.add(knowDoctorInfor);
        }
        return validReservations;
    }

    private void showEmptyView() {
        emptyView.setVisibility(View.VISIBLE);
        mRecycleView.setVisibility(View.GONE);
        // Sets the "no reserved patients" text and its image each time the empty state is shown.
        emptyView.setEmptyContent("暂无预约患者", R.drawable.yuyue_empty);
    }

    /**
     * Every pull-to-refresh, including the one started by autoRefresh, issues a new request.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        loadAppointments();
    }
}
