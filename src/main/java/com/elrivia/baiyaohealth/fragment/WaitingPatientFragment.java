/*
 * Shows waiting patients in a morning and an afternoon section under one pull-to-refresh layout,
 * with load-more disabled. initData starts a refresh and onRefresh calls loadPatients. A response
 * with success code 1000 is stored and passed to showPatients, which fills the shared lists behind
 * the two adapters and puts status "3" entries last; any other outcome shows the empty view.
 * Clicking a patient's diagnosis action marks the request as started on the server and, on
 * success, opens a private chat with that patient. The fragment also listens on the default
 * EventBus from initViews to onDestroy and refreshes when a matching event code arrives.
 */
package com.elrivia.baiyaohealth.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.elrivia.baiyaohealth.AppContext;
import com.elrivia.baiyaohealth.R;
import com.elrivia.baiyaohealth.adapter.WaitPatientAdapter;
import com.elrivia.baiyaohealth.api.ApiCallback;
import com.elrivia.baiyaohealth.api.DoctorApi;
import com.elrivia.baiyaohealth.base.BaseFragment;
import com.elrivia.baiyaohealth.model.EmptyModel;
import com.elrivia.baiyaohealth.model.MyResponse;
import com.elrivia.baiyaohealth.model.WaitPatientBean;
import com.elrivia.baiyaohealth.model.WaitPatientResult;
import com.elrivia.baiyaohealth.util.ResultHolder;
import com.elrivia.baiyaohealth.widget.CommonEmptyView;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * ================================================
 * 描    述：待诊患者
 * ================================================
 */
public class WaitingPatientFragment extends BaseFragment implements WaitPatientAdapter.OnDiagnosisClickListener, OnRefreshListener {

    @BindView(R.id.top_am)
    LinearLayout mAmTop;
    @BindView(R.id.tv_top_am)
    TextView mAmTopText;
    @BindView(R.id.top_pm)
    LinearLayout mPmTop;
    @BindView(R.id.tv_top_pm)
    TextView mPmTopText;
    @BindView(R.id.am_recyclerView)
    RecyclerView mAmRecycleView;
    @BindView(R.id.pm_recyclerView)
    RecyclerView mPmRecycleView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.empty)
    CommonEmptyView emptyView;
    @BindView(R.id.list)
    RelativeLayout list;
    private WaitPatientAdapter mPmAdapter;
    private WaitPatientAdapter mAmAdapter;
    /**
     * These lists are the adapters' backing data. showPatients changes them in place and then
     * notifies the adapter, rather than passing in new lists.
     */
    private List<WaitPatientBean> amPatients = new ArrayList<>();//早上的待诊病历
    private List<WaitPatientBean> pmPatients = new ArrayList<>();//下午的待诊病历
    /**
     * Last successful response data, read by showPatients.
     */
    private WaitPatientResult result;



    public static WaitingPatientFragment newInstance() {
        WaitingPatientFragment fragment = new WaitingPatientFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initViews(View view) {
        EventBus.getDefault().register(this);
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setEnableRefresh(true);
        smartRefreshLayout.setOnRefreshListener(this);//设置监听器
        mAmAdapter = new WaitPatientAdapter(amPatients, this.getActivity(), 0);
        mAmRecycleView.setAdapter(mAmAdapter);
        // Nested scrolling is turned off for both lists, so they scroll with the surrounding
        // layout instead of on their own.
        mAmRecycleView.setNestedScrollingEnabled(false);
        mPmAdapter = new WaitPatientAdapter(pmPatients, this.getActivity(), 0);
        mPmRecycleView.setAdapter(mPmAdapter);
        mPmRecycleView.setNestedScrollingEnabled(false);
        mAmAdapter.setOnDiagnosisClickListener(this);
        mPmAdapter.setOnDiagnosisClickListener(this);
    }

    @Override
    public void initData() {
        smartRefreshLayout.autoRefresh();
    }

    private void loadPatients() {
        DoctorApi.getRecordsByDoctorId(new ApiCallback<MyResponse<WaitPatientResult>>() {
            // Records whether onSuccess ran, so onFinish can show the empty view after a failed
            // request.
            private boolean handled;

            @Override
            public void onSuccess(Response<MyResponse<WaitPatientResult>> response) {
                handled = true;
                // Example: a body with success 1000 hides the empty view and shows the lists. A
                // null body or any other code shows the empty view instead.
                if (response != null && response.body() != null && response.body().success == 1000) {
                    emptyView.setVisibility(View.GONE);
                    result = response.body().data;
                    showPatients();
                } else {
                    showEmptyView();
                }
            }

            @Override
            public void onFinish() {
                // Runs after both success and failure, so the refresh indicator always stops.
                smartRefreshLayout.finishRefresh();
                if (!handled) {
                    showEmptyView();
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_wait_patient;
    }

    private void showPatients() {
        if (result == null) {
            showEmptyView();
            return;
        }
        // When both lists are missing or empty, the empty view is shown but the method carries on.
        // A section whose list and time are both non-null therefore still shows its header, even
        // with no rows.
        if ((result.getAm() == null || result.getAm().size() == 0) && (result.getPm() == null || result.getPm().size() == 0)) {
            showEmptyView();
        }
        // A section appears only when both its list and its time label are non-null. Otherwise its
        // header and list are hidden.
        if (result.getAm() != null && result.getAmTime() != null) {
            list.setVisibility(View.VISIBLE);
            mAmTop.setVisibility(View.VISIBLE);
            mAmRecycleView.setVisibility(View.VISIBLE);
            mAmTopText.setText(result.getAmTime());
            amPatients.clear();
            List<WaitPatientBean> am = result.getAm();
            // Sorting works on the response list itself, before it is copied into the adapter's
            // list.
            sortPatients(am);
            amPatients.addAll(am);
            mAmAdapter.notifyDataSetChanged();
        } else {
            mAmTop.setVisibility(View.GONE);
            mAmRecycleView.setVisibility(View.GONE);
        }
        if (result.getPm() != null && result.getPmTime() != null) {
            list.setVisibility(View.VISIBLE);
            mPmTop.setVisibility(View.VISIBLE);
            mPmRecycleView.setVisibility(View.VISIBLE);
            mPmTopText.setText(result.getPmTime());
            pmPatients.clear();
            List<WaitPatientBean> pm = result.getPm();
            sortPatients(pm);
            pmPatients.addAll(pm);
            mPmAdapter.notifyDataSetChanged();
        } else {
            mPmRecycleView.setVisibility(View.GONE);
            mPmTop.setVisibility(View.GONE);
        }
    }

    /**
     * Stable partition: entries whose status is "3" move to the end, and both groups keep their
     * order. For example, statuses 3,1,3,2 become 1,2,3,3.
     */
    private void sortPatients(List<WaitPatientBean> pm) {
        List<WaitPatientBean> temp1 = new ArrayList<>();
        List<WaitPatientBean> temp2 = new ArrayList<>();
        for (WaitPatientBean bean : pm) {
            if (bean.getStatus().equals("3")) {
                temp1.add(bean);
            } else {
                temp2.add(bean);
            }
        }
        // The same list object is refilled, so the caller sees the new order without a return
        // value.
        pm.clear();
        pm.addAll(temp2);
        pm.addAll(temp1);
    }

    private void showEmptyView() {
        emptyView.setEmptyContent("暂无候诊患者", R.drawable.houzhen_empty);
        emptyView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        loadPatients();
    }

    @Override
    public void onDiagnosisClick(final WaitPatientBean bean) {
        // The chat extension modules are reset before the chat opens.
        AppContext.getInstance().removeDefaultExtensionModules();//移除默认的融云插件
        AppContext.getInstance().registerFirstExtensionModule();
        MobclickAgent.onEvent(getActivity(), "D010302");

        showLoading();
        // onFinish hides the loading view on every outcome. The chat opens only when the body
        // reports success 1000.
        DoctorApi.modifyAskStatus(bean.getUuid(), "start", new ApiCallback<MyResponse<EmptyModel>>() {
                @Override
                public void onSuccess(Response<MyResponse<EmptyModel>> response) {
                    if (response.body().success == 1000) {
                        String userId = bean.getUuid();
                        String smallNetUrl = bean.getSmallNetUrl();
                        // The patient's uuid doubles as the chat user id. A null avatar URL gives
                        // a null Uri instead of being parsed.
                        UserInfo userInfo = new UserInfo(userId, bean.getUserName(), smallNetUrl == null ? null : Uri.parse(smallNetUrl));
                        // Refreshing the cached user info first lets the chat screen show this
                        // name and avatar.
                        RongIM.getInstance().refreshUserInfoCache(userInfo);
                        RongIM.getInstance().startPrivateChat(getActivity(),userId, bean.getUserName());
                    }
                }

                @Override
                public void onFinish() {
                    hideLoading();
                }
            });
    }

    /**
     * 事件回调
     */
    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ResultHolder eventCenter) {
        // Delivered on the main thread. Only the code matched below triggers a refresh; other
        // codes are ignored.
        switch (eventCenter.getCode()) {
            case 21845:
                smartRefreshLayout.autoRefresh();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initViews, so the fragment gets no events after it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }
}
