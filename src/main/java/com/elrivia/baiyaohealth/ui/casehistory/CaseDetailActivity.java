/*
 * Shows one visit's record detail in a single RecyclerView driven by CaseDetailAdapter. The visit
 * number and an optional target id come from the launch intent. Every onResume fetches the record
 * with getEmrDetail, so coming back from the edit screen shows fresh data. The target id decides
 * whether the adapter offers editing, and the edit action opens CaseInfoItemsActivity for the same
 * visit.
 */
package com.elrivia.baiyaohealth.ui.casehistory;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import butterknife.BindView;

import com.elrivia.baiyaohealth.R;
import com.elrivia.baiyaohealth.adapter.CaseDetailAdapter;
import com.elrivia.baiyaohealth.api.ApiCallback;
import com.elrivia.baiyaohealth.api.DoctorApi;
import com.elrivia.baiyaohealth.base.BaseTitleBarActivity;
import com.elrivia.baiyaohealth.model.MultipleTakerBean;
import com.elrivia.baiyaohealth.model.MyResponse;
import com.elrivia.baiyaohealth.model.TakerDetailBean;
import com.lzy.okgo.model.Response;

import java.util.List;

public class CaseDetailActivity extends BaseTitleBarActivity implements CaseDetailAdapter.OnCaseActionListener {

    @BindView(R.id.recyclerView)
    RecyclerView mListView;
    private CaseDetailAdapter adapter;
    private String visitNo;
    /**
     * Set only through launchWithTarget; when it is null or empty, the record is read-only.
     */
    private String targetId;
    private LinearLayoutManager layoutManager;

    public static void launch(Context context, String visitNo) {
        Intent intent = new Intent();
        intent.setClass(context, CaseDetailActivity.class);
        intent.putExtra("visitNo", visitNo);
        context.startActivity(intent);
    }

    public static void launchWithTarget(Context context, String visitNo, String targetId) {
        Intent intent = new Intent();
        intent.setClass(context, CaseDetailActivity.class);
        intent.putExtra("visitNo", visitNo);
        intent.putExtra("targetId", targetId);
        context.startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadCaseDetail();
    }

    @Override
    protected void setupViews() {
        visitNo = getIntent().getStringExtra("visitNo");
        targetId = getIntent().getStringExtra("targetId");
    }

    private void loadCaseDetail() {
        DoctorApi.getEmrDetail(visitNo, new ApiCallback<MyResponse<MultipleTakerBean>>() {
            @Override
            public void onSuccess(Response<MyResponse<MultipleTakerBean>> response) {
                MultipleTakerBean model = response.body().data;
                List<TakerDetailBean> prescriptionDetailVoList = model.getPrescriptionDetailVoList();
                adapter.setTakerDetails(prescriptionDetailVoList);
                adapter.setMultipleTaker(model);
                // Editing is offered only when a target id was supplied.
                adapter.setEditable(!TextUtils.isEmpty(targetId));
                // Setting the same adapter again makes the RecyclerView rebind every row with the
                // new data.
                mListView.setAdapter(adapter);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.case_detail_layout;
    }

    @Override
    protected void initView() {
        setDividerVisible(true);
        setTitleOnly("病历详情");
        layoutManager = new LinearLayoutManager(this);
        mListView.setLayoutManager(layoutManager);
        adapter = new CaseDetailAdapter(this);
        mListView.setAdapter(adapter);
        adapter.setListener(this);
    }

    @Override
    public void onAddFooterClick() {
        // Jumps back to the first row with no offset.
        layoutManager.scrollToPositionWithOffset(0, 0);
    }

    @Override
    public void onEditClicked() {
        // Opens the edit screen for this visit; when the user returns, onResume reloads the
        // detail.
        CaseInfoItemsActivity.start(this, visitNo, targetId, false);
    }
}
