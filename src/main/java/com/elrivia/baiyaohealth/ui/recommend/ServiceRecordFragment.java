/*
 * Shows one service-record list filtered by a status string, page by page, fetched from DoctorApi
 * and fed into the base recycler fragment's adapter. newInstance stores the status in the
 * arguments. requestData sends that status with a page number that advances on each call, and the
 * response decides between the empty view and the content view. An EventBus subscription,
 * registered in onCreate, reloads the list when a matching ResultHolder arrives and can switch the
 * host's pager back to its first page. Pull-up loading is closed at once by this class.
 */
package com.elrivia.baiyaohealth.ui.recommend;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;

import com.elrivia.baiyaohealth.R;
import com.elrivia.baiyaohealth.api.ApiCallback;
import com.elrivia.baiyaohealth.api.DoctorApi;
import com.elrivia.baiyaohealth.base.BaseRecyclerAdapter;
import com.elrivia.baiyaohealth.base.BaseRecyclerFragment;
import com.elrivia.baiyaohealth.model.MyResponse;
import com.elrivia.baiyaohealth.model.ServiceRecordBean;
import com.elrivia.baiyaohealth.ui.prescribe.HistoryTakerActivity;
import com.elrivia.baiyaohealth.util.ResultHolder;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Describe 推荐服务记录
 */
public class ServiceRecordFragment extends BaseRecyclerFragment<ServiceRecordBean> {
    /**
     * The type string is stored in the arguments bundle, so it survives fragment re-creation and
     * is read back in requestData as the serviceStatus filter.
     */
    public static ServiceRecordFragment newInstance(String type) {
        ServiceRecordFragment recommendFragment = new ServiceRecordFragment();
        Bundle args = new Bundle();
        args.putString("type", type);
        recommendFragment.setArguments(args);
        return recommendFragment;
    }


    /**
     * Runs on the main thread and handles only events with this code. A true payload first moves
     * the HistoryTakerActivity pager to tab 0, then the list reloads; false just reloads. The
     * payload is cast to boolean, so it must be a Boolean.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ResultHolder event) {
        if (event.getCode() == 6710881) {
            boolean data = (boolean) event.getData();
            if (data) {
                FragmentActivity activity = getActivity();
                if (activity instanceof HistoryTakerActivity) {
                    ((HistoryTakerActivity) activity).mViewPager.setCurrentItem(0);
                }
            }
            onReload();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering in onCreate means events can arrive as soon as the fragment exists, before
        // its view is built.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void requestData() {
        String type = getArguments().getString("type", "");
        Map<String, String> params = new HashMap<>();
        params.put("showCount", "15");
        // Post-increment sends the current page and then advances it. With currentPage at 1, this
        // request asks for page 1 and the next call asks for page 2, 15 rows each.
        params.put("currentPage", currentPage++ + "");
        params.put("serviceStatus", type);
        DoctorApi.getServiceRecordList(params, new ApiCallback<MyResponse<List<ServiceRecordBean>>>() {
            @Override
            public void onSuccess(Response<MyResponse<List<ServiceRecordBean>>> response) {
                MyResponse<List<ServiceRecordBean>> listMyResponse = response.body();
                // Only a success code of 1000 updates the list; any other code leaves the adapter
                // and the shown state unchanged.
                if (listMyResponse.success == 1000) {
                    List<ServiceRecordBean> data = listMyResponse.data;
                    if (data != null) {
                        onDataLoaded(data);
                    } else {
                        // A null data field is passed on as an empty page, so onDataLoaded still
                        // runs.
                        onDataLoaded(new ArrayList<ServiceRecordBean>());
                    }
                    // The empty-or-content choice is made on the adapter's data after
                    // onDataLoaded, not on this page alone.
                    if (adapter.getData().size() == 0) {
                        showEmpty("暂无服务记录～", R.drawable.no_service);
                    } else {
                        showContent();
                    }
                }
            }

            @Override
            public void onFinish() {
                onLoadFailed();

            }
        });
    }

    @Override
    protected BaseRecyclerAdapter<ServiceRecordBean> createAdapter() {
        return new ServiceListAdapter(getActivity(), 2);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Reports load-more as finished immediately; this override starts no request.
        refreshLayout.finishLoadMore(true);
    }
}
