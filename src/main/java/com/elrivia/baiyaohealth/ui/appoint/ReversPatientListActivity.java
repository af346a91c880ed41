/*
 * Lists the patients booked under one schedule, split into a morning and an afternoon section,
 * each with its own header text and RecyclerView. The schedule id arrives as an intent extra, and
 * pull-to-refresh, also fired automatically on start, requests the records from DoctorApi. A
 * successful reply is stored in result, and showData then decides which sections and whether the
 * empty view are visible and refills each section's rows.
 */
package com.elrivia.baiyaohealth.ui.appoint;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.elrivia.baiyaohealth.R;
import com.elrivia.baiyaohealth.api.ApiCallback;
import com.elrivia.baiyaohealth.api.DoctorApi;
import com.elrivia.baiyaohealth.adapter.WaitPatientAdapter;
import com.elrivia.baiyaohealth.base.BaseTitleBarActivity;
import com.elrivia.baiyaohealth.model.MyResponse;
import com.elrivia.baiyaohealth.model.WaitPatientBean;
import com.elrivia.baiyaohealth.model.WaitPatientResult;
import com.elrivia.baiyaohealth.widget.CommonEmptyView;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：患者列表
 */
public class ReversPatientListActivity extends BaseTitleBarActivity implements OnRefreshListener {
    @BindView(R.id.top_am)
    TextView mAmTop;
    @BindView(R.id.am_recyclerView)
    RecyclerView mAmRecycleView;
    @BindView(R.id.top_pm)
    TextView mPmTop;
    @BindView(R.id.pm_recyclerView)
    RecyclerView mPmRecycleView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.empty)
    CommonEmptyView emptyView;
    @BindView(R.id.list)
    View list;
    @BindView(R.id.ll_top_pm)
    View ll_top_pm;
    @BindView(R.id.ll_top_am)
    View ll_top_am;

    /**
     * Read from the "scheduleId" extra; 0 when the extra is missing.
     */
    private long scheduleId;
    /**
     * Last reply body with success code 1000; read only by showData.
     */
    private WaitPatientResult result;
    private WaitPatientAdapter amAdapter;
    private WaitPatientAdapter pmAdapter;
    /**
     * Rows backing the morning and afternoon adapters, replaced in place on each load.
     */
    private List<WaitPatientBean> amList = new ArrayList<>();
    private List<WaitPatientBean> pmList = new ArrayList<>();

    public static void start(Context context, long scheduleId) {
        Intent intent = new Intent(context, ReversPatientListActivity.class);
        intent.putExtra("scheduleId", scheduleId);
        context.startActivity(intent);
    }

    @Override
    protected void setupViews() {
        scheduleId = getIntent().getLongExtra("scheduleId", 0);
        // autoRefresh shows the refresh header and fires onRefresh, so the first load goes through
        // the same path as a manual pull.
        smartRefreshLayout.autoRefresh();
    }

    @Override
    protected void initView() {
        setTitleOnly("预约患者");
        // There is no paging; each reply replaces both sections at once.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setEnableRefresh(true);
        smartRefreshLayout.setOnRefreshListener(this);

        amAdapter = new WaitPatientAdapter(amList, this, 1);
        mAmRecycleView.setAdapter(amAdapter);
        // Both lists share one screen, and with nested scrolling off they take no part in nested
        // scrolling with the enclosing layouts.
        mAmRecycleView.setNestedScrollingEnabled(false);

        pmAdapter = new WaitPatientAdapter(pmList, this, 1);
        mPmRecycleView.setAdapter(pmAdapter);
        mPmRecycleView.setNestedScrollingEnabled(false);

    }

    private void onAddFooterClick() {
        // Requests the records for scheduleId; only onSuccess acts on the reply.
        DoctorApi.getRecordsByScheduleId(scheduleId, new ApiCallback<MyResponse<WaitPatientResult>>() {
            @Override
            public void onSuccess(Response<MyResponse<WaitPatientResult>> response) {
                // Stops the refresh header before checking the reply, so it ends on both the empty
                // and the data path.
                smartRefreshLayout.finishRefresh();
                // A null response or body, or a success code other than 1000, shows the empty view
                // with the waiting-patients text and hides the list; the previous result and rows
                // stay as they were.
                if (response == null || response.body() == null || response.body().success != 1000) {
                    emptyView.setEmptyContent("暂无候诊患者", R.drawable.emptyfive);
                    emptyView.setVisibility(View.VISIBLE);
                    list.setVisibility(View.GONE);

                    return;
                }
                emptyView.setVisibility(View.GONE);
                list.setVisibility(View.VISIBLE);
                // May be null even with code 1000; showData handles that case first.
                result = response.body().data;
                showData();
            }

            @Override
            public void onFinish() {
            }
        });
    }

    private void showData() {
        if (result == null) {
            emptyView.setEmptyContent("暂无预约患者", R.drawable.emptyfive);
            emptyView.setVisibility(View.VISIBLE);
            list.setVisibility(View.GONE);
            return;
        }
        // Both halves null or empty shows the empty view, but there is no return, so the section
        // code below still runs: with empty non-null lists and both times set, both sections are
        // refilled with zero rows behind the empty view.
        if ((result.getAm() == null || result.getAm().size() == 0 )
                && (result.getPm() == null || result.getPm().size() == 0)){
            emptyView.setEmptyContent("暂无预约患者", R.drawable.emptyfive);
            emptyView.setVisibility(View.VISIBLE);
            list.setVisibility(View.GONE);
        }
        // A section appears only when both its list and its time text are present. Example: am
        // holding 3 patients with amTime set and pm null shows the morning header and 3 rows,
        // while the afternoon header and list are hidden.
        if (result.getAm() == null || result.getAmTime() == null) {
            ll_top_am.setVisibility(View.GONE);
            mAmRecycleView.setVisibility(View.GONE);
        } else {
            ll_top_am.setVisibility(View.VISIBLE);
            mAmRecycleView.setVisibility(View.VISIBLE);
            mAmTop.setText(result.getAmTime());
            // Clearing before copying makes a reload replace rows rather than append them.
            amList.clear();
            amList.addAll(result.getAm());
            amAdapter.notifyDataSetChanged();
        }
        if (result.getPm() == null || result.getPmTime() == null) {
            mPmRecycleView.setVisibility(View.GONE);
            ll_top_pm.setVisibility(View.GONE);
        } else {
            ll_top_pm.setVisibility(View.VISIBLE);
            mPmRecycleView.setVisibility(View.VISIBLE);
            mPmTop.setText(result.getPmTime());
            pmList.clear();
            pmList.addAll(result.getPm());
            pmAdapter.notifyDataSetChanged();
        }

    }

    // pull-to-refresh: reload the patients of this schedule
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        onAddFooterClick();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_revers_patient_list;
    }
}
