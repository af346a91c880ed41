/*
 * Shows a doctor's patient evaluations as a paged list, under a bar of selectable tags with their
 * counts. start passes the doctor's UUID, and initView reads it and creates the list and tag
 * adapters. loadEvaluations' callback uses those adapters, so initView must have run before the
 * first response arrives. Each response replaces the tags and either replaces the list on refresh
 * or appends to it on load more. currentPage and tagFilter hold the query state: pull-to-refresh
 * and tag taps reset the page to 1, and load more advances it.
 */
package com.elrivia.baiyaohealth.ui.mine;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.elrivia.baiyaohealth.R;
import com.elrivia.baiyaohealth.api.ApiCallback;
import com.elrivia.baiyaohealth.api.EvaluationApi;
import com.elrivia.baiyaohealth.adapter.PatientEvaluateAdapter;
import com.elrivia.baiyaohealth.base.BaseTitleBarActivity;
import com.elrivia.baiyaohealth.model.EvaluateTag;
import com.elrivia.baiyaohealth.model.EvaluationBean;
import com.elrivia.baiyaohealth.model.MyResponse;
import com.elrivia.baiyaohealth.widget.CommonEmptyView;
import com.elrivia.baiyaohealth.widget.flowlayout.FlowLayout;
import com.elrivia.baiyaohealth.widget.flowlayout.TagAdapter;
import com.elrivia.baiyaohealth.widget.flowlayout.TagFlowLayout;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 患者评价
 *
 */

public class PatientEvaluationActivity extends BaseTitleBarActivity
        implements TagFlowLayout.OnTagClickListener, OnRefreshLoadMoreListener {

    @BindView(R.id.recycle_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.flowlayout)
    TagFlowLayout mFlowLayout;

    @BindView(R.id.empty_view)
    CommonEmptyView empty_view;

    private PatientEvaluateAdapter adapter;

    /**
     * This is the same list the adapter was built with, so it is changed in place and followed by
     * notifyDataSetChanged rather than replaced.
     */
    private List<EvaluationBean> evaluations = new ArrayList<>();

    /**
     * One-based page number, sent as the currentPage parameter.
     */
    private int currentPage = 1;
    /**
     * While empty, no tag parameter is sent and the results are not filtered.
     */
    private String tagFilter = "";

    /**
     * Replaced by each response's tag list and reordered in place by moveAllTagFirst. onTagClick
     * looks tags up in it by their displayed position.
     */
    private List<EvaluateTag> tags = new ArrayList<>();

    private String doctorUuid;

    /**
     * Only the first tag update that shows the bar preselects position 0.
     */
    private boolean firstLoad = true;

    private TagAdapter<EvaluateTag> tagAdapter;
    private int selectedTagIndex;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_patient_evaluation;
    }

    @Override
    protected void setupViews() {
        loadEvaluations(true);
    }

    private void loadEvaluations(final boolean refresh) {
        Map<String, Object> params = new HashMap<>();
        if (!TextUtils.isEmpty(doctorUuid)) {
            params.put("doctorUUID", doctorUuid);
        }
        params.put("currentPage", currentPage);
        // Each request asks for a page of 10.
        params.put("showCount", 10);
        if (!TextUtils.isEmpty(tagFilter)) {
            params.put("tag", tagFilter);
        }

        EvaluationApi.listEvaluations(params, new ApiCallback<MyResponse<String>>() {
            @Override
            public void onSuccess(Response<MyResponse<String>> response) {
                MyResponse<String> body = response.body();
                if (body != null) {

                    // Tags are refreshed on every response, load more included. The bar is hidden
                    // when the list is null or empty.
                    tags = body.getTagCountsList();
                    if (tags != null && tags.size() > 0) {
                        updateTags(tags);
                    } else {
                        mFlowLayout.setVisibility(View.GONE);
                    }

                    List<EvaluationBean> evaluationBeen = body.getEvaluationList();
                    if (refresh) {//刷新
                        evaluations.clear();
                        // A refresh response without an evaluation list leaves the list empty.
                        if (evaluationBeen != null) {
                            evaluations.addAll(evaluationBeen);
                        }
                        adapter.notifyDataSetChanged();

                        //如果刷新结果为空，就显示空白页
                        if (evaluations.size() == 0) {
                            showEmptyView();
                        } else {
                            onAddFooterClick();
                        }
                        refreshLayout.finishRefresh();
                        // Turns load more back on in case an earlier page ended with no more data.
                        refreshLayout.setNoMoreData(false);
                    } else {//加载更多
                        if (evaluationBeen != null) {
                            // An empty page marks the end, so further load-more gestures stop. A
                            // null list leaves the footer state as it was.
                            if (evaluationBeen.size() > 0) {
                                evaluations.addAll(evaluationBeen);
                                adapter.notifyDataSetChanged();
                                refreshLayout.finishLoadMore();
                            } else {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                        }
                    }
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    protected void initView() {
        setTitleOnly("患者评论");
        setDividerVisible(true);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        doctorUuid = getIntent().getStringExtra("doctorUUID");

        adapter = new PatientEvaluateAdapter(evaluations, this);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        final LayoutInflater inflater = LayoutInflater.from(this);

        tagAdapter = new TagAdapter<EvaluateTag>() {
            @Override
            public View getView(FlowLayout parent, int position, EvaluateTag tag) {


                TextView textView = (TextView) inflater.inflate(R.layout.evaluate_flow_text_item, mFlowLayout, false);
                // Counts above 999 are capped in the label: a count of 1500 shows the tag value,
                // two spaces and 999+, while a count of 42 shows 42.
                if (tag.getCounts() > 999) {
                    textView.setText(tag.getTagValue() + "  999+");
                } else {
                    textView.setText(tag.getTagValue() + "  " + tag.getCounts());
                }
                return textView;
            }
        };
        // Only one tag can be selected at a time, which matches the single tagFilter.
        mFlowLayout.setMaxSelectCount(1);
        mFlowLayout.setAdapter(tagAdapter);
        mFlowLayout.setOnTagClickListener(this);
    }

    /**
     * 显示评论列表
     */
    private void onAddFooterClick() {
        empty_view.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
    }

    /**
     * 显示缺省页
     */
    private void showEmptyView() {
        empty_view.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
        empty_view.showEmpty("暂无评论", R.drawable.empty_comment);
    }

    private void updateTags(List<EvaluateTag> tags) {

        if (isAllTagCountZero(tags)) {
            mFlowLayout.setVisibility(View.GONE);
            return;
        }


        // The list is reordered before setData, so the preselected position 0 is the 全部 tag
        // whenever one is present.
        moveAllTagFirst(tags);
        mFlowLayout.setVisibility(View.VISIBLE);
        mFlowLayout.resetSelection();
        tagAdapter.setData(tags);
        if (firstLoad) {
            tagAdapter.setSelectedList(new int[]{0});
        }
        firstLoad = false;
        tagAdapter.notifyDataChanged();
    }

    /**
     * 将全部标签移到第一个
     */
    private void moveAllTagFirst(List<EvaluateTag> tags) {
        // Moves the first tag whose value is 全部 to the front, so [A, B, 全部] becomes [全部, A, B].
        // Without such a tag the list is unchanged.
        if (tags == null || tags.size() == 0) return;
        int index = -1;
        EvaluateTag tag = null;
        for (int i = 0; i < tags.size(); i++) {
            tag = tags.get(i);
            if (!TextUtils.isEmpty(tag.getTagValue())&&tag.getTagValue().equals("全部")) {
                index = i;
                break;
            }
        }
        if (index != -1) {
            tags.remove(index);
            tags.add(0, tag);
        }
    }

    /**
     * 是否没有有数据的标签
     */
    private boolean isAllTagCountZero(List<EvaluateTag> tags) {
        // Example: 全部 with 5, A with 0 and B with 0 sums to 0, so the bar is hidden. A null or
        // empty list also counts as all zero.
        if (tags == null || tags.size() == 0) return true;
        int countSum = 0;
        for (EvaluateTag tag : tags) {
            // “全部”标签不计入
            if (!tag.getTagValue().equals("全部")) {
                countSum += tag.getCounts();
            }
        }
        return countSum == 0;
    }

    public static void start(Context context, String doctorUUID) {
        Intent intent = new Intent();
        intent.setClass(context, PatientEvaluationActivity.class);
        intent.putExtra("doctorUUID", doctorUUID);
        context.startActivity(intent);
    }

    // 加载更多
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The page number is advanced before the request is sent.
        currentPage++;
        loadEvaluations(false);
    }

    // 下拉刷新
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        currentPage = 1;
        loadEvaluations(true);
    }


    @Override
    public boolean onTagClick(View view, int position, FlowLayout parent) {
        try {
            // position is valid for tags because the adapter shows that same reordered list. The
            // tag's getTag value, not its display value, becomes the filter.
            selectedTagIndex = position;
            tagAdapter.setSelectedList(new int[]{selectedTagIndex});
            tagFilter = tags.get(selectedTagIndex).getTag();
            currentPage = 1;
            loadEvaluations(true);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }
}
