/*
 * Shows a paged list of follow-up records for one record type, loads each page through DoctorApi,
 * and opens a patient's history detail when a row is tapped. newInstance stores the type in the
 * arguments bundle, and requestData reads it back and sends it with the page counter. The
 * callbacks then hand the results to the base class and choose the empty or content state.
 * Analytics page timing starts in onResume and ends in onPause, so each start is paired with an
 * end.
 */
package com.elrivia.baiyaohealth.fragment;

import android.os.Bundle;

import com.elrivia.baiyaohealth.R;
import com.elrivia.baiyaohealth.adapter.FollowUpRecordAdapter;
import com.elrivia.baiyaohealth.api.ApiCallback;
import com.elrivia.baiyaohealth.api.DoctorApi;
import com.elrivia.baiyaohealth.base.BaseRecyclerAdapter;
import com.elrivia.baiyaohealth.base.BaseRecyclerFragment;
import com.elrivia.baiyaohealth.model.FollowUpListBean;
import com.elrivia.baiyaohealth.model.MyResponse;
import com.elrivia.baiyaohealth.ui.followup.FollowUpHistoryDetailActivity;
import com.lzy.okgo.model.Response;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class FollowUpRecordFragment extends BaseRecyclerFragment<FollowUpListBean> {

    /**
     * The type is kept in the arguments bundle rather than in a field, so it survives the fragment
     * being recreated; requestData falls back to "1" if it is absent.
     */
    public static FollowUpRecordFragment newInstance(String param1) {
        FollowUpRecordFragment fragment = new FollowUpRecordFragment();

        Bundle args = new Bundle();
        args.putString("type", param1);
        fragment.setArguments(args);

        return fragment;
    }
    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("FollowUpRecordFragment");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("FollowUpRecordFragment");
    }

    @Override
    protected void requestData() {
        String type = getArguments().getString("type", "1");
        // currentPage++ sends the current value and then advances it, so when currentPage is 1
        // this request asks for page 1 and the next asks for page 2.
        DoctorApi.getFollowUpRecords(type, currentPage++, new ApiCallback<MyResponse<List<FollowUpListBean>>>() {
            @Override
            public void onSuccess(Response<MyResponse<List<FollowUpListBean>>> response) {
                List<FollowUpListBean> data = response.body().data;
                onDataLoaded(data);
                // The empty check uses the adapter's total count after this page is added, not
                // this page's size, so an empty later page still leaves the earlier rows showing.
                if (adapter.getDataCount()==0){
                    showEmpty("暂无记录",R.drawable.emptyone);
                } else {
                    showContent();
                }
            }

            @Override
            public void onError(Response<MyResponse<List<FollowUpListBean>>> response) {
                super.onError(response);
                // On error the loading state is ended before the empty view is shown, whatever
                // rows were loaded earlier.
                finishLoading();
                showEmpty("暂无记录",R.drawable.emptyone);
            }

            @Override
            public void onFinish() {

            }
        });
    }


    @Override
    protected BaseRecyclerAdapter<FollowUpListBean> createAdapter() {
        return new FollowUpRecordAdapter(getActivity());
    }

    @Override
    public void onItemClick(int position, long itemId) {
        MobclickAgent.onEvent(getActivity(),"D010702");
        List<FollowUpListBean> data = adapter.getData();
        // position indexes the adapter's current data list, so it has to match what the list is
        // showing when the row is tapped.
        FollowUpListBean followUpListBean = (FollowUpListBean) data.get(position);
       FollowUpHistoryDetailActivity.start(getActivity(),followUpListBean.getCustomerUserUUID());
    }
}
