/*
 * Base screen for a paged list whose activity is itself the OkGo callback for its page requests.
 * setupViews builds the subclass adapter, wires clicks and pull-to-refresh / load-more, and loads
 * page 1. Each refresh or load-more sets pageIndex and calls loadData. On success, convertResponse
 * parses the body as the subclass's type argument T and onSuccess passes it to showData. bindData
 * can then take the list out of a ListResponse and switch between the list and the empty view,
 * while onFinish ends both animations whatever the outcome.
 */
package com.elrivia.baiyaohealth.base;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elrivia.baiyaohealth.R;
import com.elrivia.baiyaohealth.api.JsonConverter;
import com.elrivia.baiyaohealth.model.ListResponse;
import com.elrivia.baiyaohealth.util.ToastUtil;
import com.elrivia.baiyaohealth.widget.CommonEmptyView;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;

/**
 * 分页列表页面基类，页面自身就是 OkGo 回调：T 是整个响应（如 ListResponse&lt;String&gt;），showData(T) 收到响应体
 */
public abstract class BaseResponseRecViewActivity<T> extends BaseTitleBarActivity
        implements Callback<T>, OnRefreshLoadMoreListener, BaseQuickAdapter.OnItemClickListener {

    protected BaseQuickAdapter listAdapter;
    public SmartRefreshLayout refreshLayout;
    protected RecyclerView recyclerView;
    protected int pageIndex = 1;
    private CommonEmptyView emptyView;
    /**
     * layout_top holds the views addTopView places above the list.
     */
    private FrameLayout topLayout;

    @Override
    protected int getLayoutId() {
        return R.layout.base_recycler_view_layout;
    }

    @Override
    protected void initView() {
        refreshLayout = findViewById(R.id.refreshLayout);
        recyclerView = findViewById(R.id.recyclerView);
        emptyView = findViewById(R.id.common_empty);
        topLayout = findViewById(R.id.layout_top);
    }

    @Override
    protected void setupViews() {
        setTitleOnly(getTitleText());
        listAdapter = createAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(listAdapter);
        listAdapter.setOnItemClickListener(this);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        // The first load happens inside onCreate, so loadData must work once setupViews has run.
        onRefresh(refreshLayout);
    }

    public void addTopView(View view, FrameLayout.LayoutParams params) {
        topLayout.addView(view, params);
    }

    protected abstract void loadData();

    protected abstract BaseQuickAdapter<?, ?> createAdapter();

    protected abstract void showData(T body);

    protected abstract String getTitleText();

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout layout) {
        // Raised before loadData so the request asks for the next page, e.g. 1 becomes 2.
        pageIndex++;
        loadData();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout layout) {
        pageIndex = 1;
        refreshLayout.setNoMoreData(false);
        loadData();
    }

    /** 从响应中取出列表：第一页替换，其后追加，空页表示没有更多 */
    @SuppressWarnings("unchecked")
    public void bindData(T body) {
        // Only a ListResponse body yields a list; any other T, or a null body, is treated as an
        // empty page.
        List data = body instanceof ListResponse ? ((ListResponse) body).data : null;
        // Page 1 replaces the adapter contents; later pages append only when a list came back.
        if (pageIndex == 1) {
            listAdapter.setNewData(data);
        } else if (data != null) {
            listAdapter.addData(data);
        }
        // Any empty page, page 1 included, marks the list as having no more data.
        if (data == null || data.isEmpty()) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
        // Visibility follows all adapter data, not just this page: an empty page 3 keeps the list
        // visible when pages 1 and 2 had rows.
        boolean empty = listAdapter.getData().isEmpty();
        emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
        recyclerView.setVisibility(empty ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onStart(Request<T, ? extends Request> request) {
    }

    @Override
    public void onSuccess(Response<T> response) {
        // Only hands the body to showData; bindData is not called here, so the subclass decides
        // when to bind.
        showData(response.body());
    }

    @Override
    public void onCacheSuccess(Response<T> response) {
    }

    @Override
    public void onError(Response<T> response) {
        Throwable e = response.getException();
        // Toasts the exception message, or a fixed fallback text when there is no exception or it
        // has no message.
        ToastUtil.showCenterToast(e != null && e.getMessage() != null ? e.getMessage() : "网络不给力，请稍后重试！");
    }

    @Override
    public void onFinish() {
        // Ends both animations because the same callback serves both refresh and load-more
        // requests.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void uploadProgress(Progress progress) {
    }

    @Override
    public void downloadProgress(Progress progress) {
    }

    @Override
    public T convertResponse(okhttp3.Response response) throws Throwable {
        // Reads T from the declared superclass: for class X extends
        // BaseResponseRecViewActivity<ListResponse<String>>, type is ListResponse<String>. The
        // cast needs the runtime class to extend this class directly with a type argument.
        // Otherwise getGenericSuperclass is not a ParameterizedType and a ClassCastException is
        // thrown.
        Type genType = getClass().getGenericSuperclass();
        Type type = ((ParameterizedType) genType).getActualTypeArguments()[0];
        return new JsonConverter<T>(type).convertResponse(response);
    }
}
