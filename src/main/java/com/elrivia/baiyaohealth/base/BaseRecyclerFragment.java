/*
 * List fragment with the same refresh and load-more wiring as the networked variant, but typed on
 * the row item and with no request callbacks. requestData is an empty hook, and a subclass passes
 * each page's rows to onDataLoaded. The initial refresh runs only while autoRefresh is true, and
 * load-more can be switched off through setLoadMoreEnabled.
 */
package com.elrivia.baiyaohealth.base;

import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.elrivia.baiyaohealth.R;
import com.elrivia.baiyaohealth.widget.CommonEmptyView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public abstract class BaseRecyclerFragment<T> extends BaseFragment implements
		BaseRecyclerAdapter.OnItemClickCallback,OnRefreshLoadMoreListener{

	protected RecyclerView recyclerView;
	public SmartRefreshLayout refreshLayout;

	protected boolean isRefreshing = true;
	protected int currentPage = 1;//网络请求用到的页码
	private CommonEmptyView emptyView;
	private String tag = getClass().getSimpleName();
	protected BaseRecyclerAdapter<T> adapter;
	protected boolean loadMoreFlag = true;
	private View lineView;
	private boolean loadMoreEnabled = true;//是否启用加载更多
	/**
	 * Read in initData, so it has an effect only when set before the view is first created.
	 */
	public boolean autoRefresh = true;

	/**
	 * 初始化子视图
	 */
	@Override
	public void initViews(View view) {
		//获取根布局相应的引用
		refreshLayout = (SmartRefreshLayout)view.findViewById(R.id.refreshLayout);
		refreshLayout.setEnableAutoLoadMore(true);
		recyclerView = (RecyclerView)view.findViewById(R.id.recyclerView);
		emptyView = (CommonEmptyView)view.findViewById(R.id.common_empty);
		lineView = view.findViewById(R.id.view_line);
		
	}


	/**
	 * 初始化数据
	 */
	@Override
	public void initData() {
		
		adapter = createAdapter();
		adapter.setLoadState(5, true);
		recyclerView.setLayoutManager(createLayoutManager());//创建布局管理器
		recyclerView.setAdapter(adapter);
		adapter.setOnItemClickCallback(this);

		// Posting defers the refresh until after the current pass, when the listener set below is
		// already registered.
		if (autoRefresh){
			// 使用Handler在布局初始化后自动刷新
			new Handler().post(new Runnable() {
				@Override
				public void run() {
					refreshLayout.autoRefresh();
				}
			});
		}
		refreshLayout.setOnRefreshLoadMoreListener(this);
	}

	@Override
	public void onStop() {
		super.onStop();
		refreshLayout.finishRefresh();
	}

	@Override
	public void onLoadMore(@NonNull RefreshLayout layout) {
		if(isLoadMoreEnabled()){
			// Unlike the refresh path, currentPage is not changed here, so the page that
			// requestData asks for is left to the subclass.
			isRefreshing = false;
			requestData();
		}else{
			layout.closeHeaderOrFooter();
		}
	}

	@Override
	public void onRefresh(@NonNull RefreshLayout layout) {
		onReload();
	}

	@Override
	public void onReload() {
		super.onReload();
		currentPage = 1;
		isRefreshing = true;
		requestData();
	}

	protected void onLoadFailed() {
		finishLoading();
	}

	/**
	 * 加载完成
	 */
	protected void finishLoading() {
		refreshLayout.finishRefresh();
		refreshLayout.setNoMoreData(false);
		isRefreshing = false;
	}

	/**
	 * 请求成功后用来显示数据列表
	 */
	protected void onDataLoaded(List<T> items) {
		// items must not be null: addAll would skip a null list, but the size check below
		// dereferences it. An empty page marks the end of paging after the rows are updated.
		if (isRefreshing) {
			adapter.clearData();
			adapter.addAll(items);
			refreshLayout.finishRefresh();
			refreshLayout.setNoMoreData(false);
		} else {
			adapter.addAll(items);
			refreshLayout.finishLoadMore();
		}
		if(items.size() == 0){
			refreshLayout.finishLoadMoreWithNoMoreData();
		}
	}

	/**
	 * 创建布局管理器
	 */
	protected RecyclerView.LayoutManager createLayoutManager() {
		return new LinearLayoutManager(getActivity());
	}

	protected abstract BaseRecyclerAdapter<T> createAdapter();
	
	protected void requestData() {
		
	}

	public void showContent() {
		emptyView.setVisibility(View.GONE);
		recyclerView.setVisibility(View.VISIBLE);
	}
	
	public void showEmpty(String text, int drawable) {
		emptyView.setVisibility(View.VISIBLE);
		recyclerView.setVisibility(View.GONE);
		emptyView.setEmptyContent(text,drawable);
	}

	public boolean isLoadMoreEnabled(){
		return loadMoreEnabled;
	}

	public void setLoadMoreEnabled(boolean enabled){
		// Must be called after initViews, since it writes straight to refreshLayout. When the flag
		// is false, onLoadMore also closes the footer instead of requesting.
		loadMoreEnabled = enabled;
		refreshLayout.setEnableLoadMore(enabled);//启用是否启用上拉加载更多 false禁用上拉加载
	}

	@Override
	public void onItemClick(int position, long itemId) {
		
	}

	@Override
	public int getLayoutId() {
		return R.layout.fragment_base_recycler_view;
	}

}
