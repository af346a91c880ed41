/*
 * Shows one list of prescriptions for the visit number stored in shared preferences under
 * currentVisitNo. The list base class supplies the adapter, the title and the empty-state
 * handling. Load-more is switched off right after the base view setup.
 */
package com.elrivia.baiyaohealth.ui.prescribe;

import android.content.Context;
import android.content.Intent;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrivia.baiyaohealth.R;
import com.elrivia.baiyaohealth.adapter.RecallPrescibeAdapter;
import com.elrivia.baiyaohealth.api.ApiCallback;
import com.elrivia.baiyaohealth.api.DoctorApi;
import com.elrivia.baiyaohealth.base.BaseRecyclerViewActivity;
import com.elrivia.baiyaohealth.model.MyResponse;
import com.elrivia.baiyaohealth.model.TakerListBean;
import com.elrivia.baiyaohealth.util.SpUtil;
import com.lzy.okgo.model.Response;

import java.util.List;

/**
 * 已开处方界面
 */
public class RecallPrescribeActivity extends BaseRecyclerViewActivity<TakerListBean> {
    /**
     * Launches with no extras, because the visit number is read from preferences rather than from
     * the intent.
     */
    public static void start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, RecallPrescribeActivity.class);
        context.startActivity(intent);

    }

    @Override
    protected BaseQuickAdapter<TakerListBean, BaseViewHolder> createAdapter() {
        return new RecallPrescibeAdapter();
    }

    @Override
    public void initView() {
        super.initView();
        setLoadMoreEnabled(false);
    }

    @Override
    protected String getTitleText() {
        return "已开处方";
    }

    @Override
    protected void loadData() {
        // If no visit number is stored, an empty string is sent in its place.
        DoctorApi.getRevokeList((String) SpUtil.get(context, "currentVisitNo", ""), new ApiCallback<MyResponse<List<TakerListBean>>>() {
            @Override
            public void onSuccess(Response<MyResponse<List<TakerListBean>>> response) {
                bindData(response.body().data);
                // The check uses the adapter's data after bindData rather than the raw response
                // list, so the empty state matches what the adapter actually holds.
                if (adapter.getData().size() == 0)
                    showErrorMessage("暂无数据", R.drawable.emptyeight);
                else
                    showContent();
            }

            @Override
            public void onFinish() {

            }
        });
    }
}
