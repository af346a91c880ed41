/*
 * Base screen for a paged list. After the title-bar base class inflates base_recycler_view_layout,
 * setupViews builds the subclass adapter, wires item clicks and pull-to-refresh / load-more, and
 * starts the first load. Each refresh resets pageIndex to 1, and each load-more raises it by one,
 * before calling the subclass's loadData. loadData reads pageIndex to fetch that page and hands
 * the rows to bindData. bindData replaces the list on page 1, appends later pages and ends the
 * running animation; stopLoading ends both animations when there is nothing to bind.
 */
package com.elrivia.baiyaohealth.base;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrivia.baiyaohealth.R;
import com.elrivia.baiyaohealth.widget.CommonEmptyView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

/**
 * 下拉刷新 + 分页列表页面基类：refreshLayout 刷新/加载更多时按 pageIndex 调用 loadData()，数据由 bindData() 填入 adapter
 */
public abstract class BaseRecyclerViewActivity<T> extends BaseTitleBarActivity
        implements BaseQuickAdapter.OnItemClickListener, OnRefreshLoadMoreListener {

    /**
     * Null until setupViews runs; bindData and the click wiring rely on it being set first.
     */
    protected BaseQuickAdapter<T, BaseViewHolder> adapter;
    /** Kotlin 子类使用的名字，与 adapter 是同一个对象 */
    protected BaseQuickAdapter<T, BaseViewHolder> mAdapter;
    public SmartRefreshLayout refreshLayout;
    protected RecyclerView recyclerView;
    /**
     * 1-based page number shared by the listeners, which change it, and by loadData / bindData,
     * which read it.
     */
    protected int pageIndex = 1;
    private CommonEmptyView emptyView;
    private TextView bottomText;
    private boolean loadMoreEnabled = true;

    @Override
    protected int getLayoutId() {
        return R.layout.base_recycler_view_layout;
    }

    @Override
    protected void initView() {
        refreshLayout = findViewById(R.id.refreshLayout);
        recyclerView = findViewById(R.id.recyclerView);
        emptyView = findViewById(R.id.common_empty);
        bottomText = findViewById(R.id.tv_bottom);
        // tv_bottom may be absent from the layout; its clicks go to onButtomItemClick, which does
        // nothing unless overridden.
        if (bottomText != null) {
            bottomText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onButtomItemClick(v);
                }
            });
        }
    }

    @Override
    protected void setupViews() {
        setTitleOnly(getTitleText());
        // createAdapter is called once, after initView has found the views; both adapter fields
        // are set before any load starts.
        adapter = createAdapter();
        mAdapter = adapter;
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        // The first load starts inside onCreate, so loadData must work as soon as setupViews has
        // run.
        refresh();
    }

    protected abstract void loadData();

    protected abstract BaseQuickAdapter<T, BaseViewHolder> createAdapter();

    protected abstract String getTitleText();

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    }

    public void onButtomItemClick(View view) {
    }

    /** 加载更多 */
    @Override
    public void onLoadMore(@NonNull RefreshLayout layout) {
        // Incremented before loadData so the request asks for the next page, e.g. 1 becomes 2
        // after the first page.
        pageIndex++;
        loadData();
    }

    /** 下拉刷新 */
    @Override
    public void onRefresh(@NonNull RefreshLayout layout) {
        pageIndex = 1;
        // Clears the no-more-data state that an earlier empty page left, so load-more works again
        // after a refresh.
        refreshLayout.setNoMoreData(false);
        loadData();
    }

    /** 回到第一页重新加载 */
    public void refresh() {
        onRefresh(refreshLayout);
    }

    /** 第一页替换列表，其后的页追加；空页表示没有更多 */
    public void bindData(List<T> data) {
        // Page 1 replaces the list even with null or empty data. Later pages with null data add
        // nothing and skip finishLoadMore.
        if (pageIndex == 1) {
            adapter.setNewData(data);
            refreshLayout.finishRefresh();
        } else if (data != null) {
            adapter.addData(data);
            refreshLayout.finishLoadMore();
        }
        // An empty or null page after the first ends load-more with no more data; an empty first
        // page only ends the refresh. E.g. pageIndex 3 with an empty list adds nothing and the
        // footer shows no more data.
        if (data == null || data.isEmpty()) {
            if (pageIndex > 1) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }

    /**
     * Ends both animations without touching the list, for a load that produced nothing to bind.
     */
    public void stopLoading() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    public void setLoadMoreEnabled(boolean enabled) {
        // The flag mirrors the layout setting so isLoadMoreEnabled can report it.
        loadMoreEnabled = enabled;
        refreshLayout.setEnableLoadMore(enabled);
    }

    public boolean isLoadMoreEnabled() {
        return loadMoreEnabled;
    }

    public void showErrorMessage(String text, int drawable) {
        // Hides the list and shows common_empty with the given text and drawable resource;
        // showContent switches back.
        recyclerView.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);
        emptyView.setEmptyContent(text, drawable);
    }

    public void showContent() {
        emptyView.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
    }

    public void setBottomText(String text) {
        // Also makes tv_bottom visible; needs the layout to contain it, since bottomText may be
        // null.
        bottomText.setText(text);
        bottomText.setVisibility(View.VISIBLE);
    }

    public TextView getBottomTextView() {
        return bottomText;
    }
}
