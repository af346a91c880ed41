/*
 * Lists prescriptions for a page type and a time range given in the launch intent, requesting them
 * by page index. The title, page type and time bounds all arrive as extras. getTitleText copies
 * the last three into fields that loadData sends, so the title must be requested before the first
 * load. An analytics event is logged on each creation, and an empty result shows a dedicated
 * image.
 */
package com.elrivia.baiyaohealth.ui.prescribe;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrivia.baiyaohealth.R;
import com.elrivia.baiyaohealth.adapter.SortPrescribeListAdapter;
import com.elrivia.baiyaohealth.api.ApiCallback;
import com.elrivia.baiyaohealth.api.DoctorApi;
import com.elrivia.baiyaohealth.base.BaseRecyclerViewActivity;
import com.elrivia.baiyaohealth.model.MyResponse;
import com.elrivia.baiyaohealth.model.TakerListBean;
import com.lzy.okgo.model.Response;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

/**
 * 按时间分类已开处方
 */
public class SortPrescribeActivity extends BaseRecyclerViewActivity<TakerListBean> {
    /**
     * These three fields are filled in getTitleText, not in onCreate, and stay null until that
     * method has run.
     */
    private String pageType;
    private String startTime;
    private String endTime;

    public static void start(Activity activity, String title, String pageType, String startTime,
                             String endTime) {
        Intent intent = new Intent();
        intent.setClass(activity, SortPrescribeActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("pageType", pageType);
        intent.putExtra("startTime", startTime);
        intent.putExtra("endTime", endTime);
        activity.startActivity(intent);
    }

    @Override
    protected String getTitleText() {
        String title = getIntent().getStringExtra("title");
        pageType = getIntent().getStringExtra("pageType");
        startTime = getIntent().getStringExtra("startTime");
        endTime = getIntent().getStringExtra("endTime");
        return title;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Logs the analytics event on every onCreate, including when the activity is recreated
        // after a configuration change.
        MobclickAgent.onEvent(this, "D040304");
    }

    @Override
    protected void loadData() {
        // Sends the constant 15 and the current page index, together with the three values that
        // getTitleText stored.
        DoctorApi.getPrescriptionListByDate(15, pageIndex, pageType, startTime, endTime, new ApiCallback<MyResponse<List<TakerListBean>>>() {
            @Override
            public void onSuccess(Response<MyResponse<List<TakerListBean>>> response) {
                List<TakerListBean> data = response.body().data;
                bindData(data);
                // Uses getItemCount rather than getData().size(), so any header or footer rows the
                // adapter adds are counted too.
                if (adapter.getItemCount() == 0) {
                    showErrorMessage("暂时没有处方", R.drawable.no_chufang);
                } else {
                    showContent();
                }
            }

            @Override
            public void onFinish() {
                // onFinish runs after both success and failure, so the loading indicator stops
                // either way.
                stopLoading();
            }
        });
    }

    @Override
    protected BaseQuickAdapter<TakerListBean, BaseViewHolder> createAdapter() {
        return new SortPrescribeListAdapter(R.layout.item_history_taker_layout);
    }
}
