/*
 * Lists prescriptions for one search type, fifteen per page, and reloads the list when an EventBus
 * ResultHolder with a specific code arrives. newInstance stores the type in the arguments, and
 * requestData builds the paging and search parameters for DoctorApi.getPrescriptionList and passes
 * accepted results to the base class. The fragment registers with the default EventBus in
 * onCreate, and onMessageEvent is delivered on the main thread. When the event data is true and
 * the host is HistoryTakerActivity, the pager switches to its first tab before the reload.
 */
package com.elrivia.baiyaohealth.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;

import com.elrivia.baiyaohealth.R;
import com.elrivia.baiyaohealth.adapter.HistoryTakerListAdapter;
import com.elrivia.baiyaohealth.api.ApiCallback;
import com.elrivia.baiyaohealth.api.DoctorApi;
import com.elrivia.baiyaohealth.base.BaseRecyclerAdapter;
import com.elrivia.baiyaohealth.base.BaseRecyclerFragment;
import com.elrivia.baiyaohealth.model.MyResponse;
import com.elrivia.baiyaohealth.model.TakerListBean;
import com.elrivia.baiyaohealth.ui.prescribe.HistoryTakerActivity;
import com.elrivia.baiyaohealth.util.ResultHolder;
import com.lzy.okgo.model.Response;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HistoryTakerFragment extends BaseRecyclerFragment<TakerListBean> {
    public static HistoryTakerFragment newInstance(String param1) {
        HistoryTakerFragment fragment = new HistoryTakerFragment();
        Bundle args = new Bundle();
        args.putString("type", param1);
        fragment.setArguments(args);


        return fragment;

    }

    @Override
    protected void requestData() {

        // A missing type is sent as an empty searchType rather than causing a failure.
        String fragmentType = getArguments().getString("type", "");

        Map<String, String> map = new HashMap();
        map.put("showCount","15");
        // The page number goes out as a string, and currentPage advances after it is read: with
        // currentPage at 1 this request sends "1" and the next sends "2".
        map.put("currentPage", currentPage++ + "");
        map.put("searchType",fragmentType );

        DoctorApi.getPrescriptionList(map, new ApiCallback<MyResponse<List<TakerListBean>>>() {
            @Override
            public void onSuccess(Response<MyResponse<List<TakerListBean>>> response) {
                MyResponse<List<TakerListBean>> body = response.body();
                // Only a body with success code 1000 is passed to the base class; any other code
                // leaves the list and its empty or content state unchanged.
                if (body.success == 1000) {
                    List<TakerListBean> data = body.data;
                    onDataLoaded(data);
                    if (adapter.getData().size() == 0) {
                        showEmpty("暂时没有处方", R.drawable.no_chufang);
                    } else {
                        showContent();
                    }
                }
            }

            @Override
            public void onFinish() {
                // onLoadFailed is called from onFinish rather than from an error handler, so it is
                // not tied to a failed response.
                onLoadFailed();
            }
        });
    }

    @Override
    protected BaseRecyclerAdapter<TakerListBean> createAdapter() {
        return new HistoryTakerListAdapter(getActivity(), 2);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ResultHolder resultHolder) {
        int code = resultHolder.getCode();
        if (code == 6710881) {
            // The event data is cast to boolean, so for this code the sender must post a Boolean;
            // a null or another type would throw here.
            boolean isSigned = (boolean) resultHolder.getData();
            if (isSigned) {
                FragmentActivity activity = getActivity();
                // The pager switch applies only when the host is HistoryTakerActivity; in any
                // other host only the reload below happens.
                if (activity instanceof HistoryTakerActivity) {
                    HistoryTakerActivity activity1 = (HistoryTakerActivity) activity;
                    activity1.mViewPager.setCurrentItem(0);
                }
            }

            // The reload runs for this event code whether the data was true or false.
            onReload();
        }
    }
}
