/*
 * Paged list fragment that is also its own OkGo callback. Pull-to-refresh and load-more set
 * currentPage and isRefreshing, then call the subclass's requestData. OkGo parses the body in
 * convertResponse and delivers it to onSuccess, which shows the list and passes the body to
 * onDataReceived. A subclass can hand a ListResponse to onDataLoaded, which replaces the rows on
 * refresh and appends them otherwise. Errors roll back a failed load-more page and show a retry
 * view, a toast or the login screen, and onFinish then resets the refresh state.
 */
package com.elrivia.baiyaohealth.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.elrivia.baiyaohealth.AppContext;
import com.elrivia.baiyaohealth.R;
import com.elrivia.baiyaohealth.api.JsonConverter;
import com.elrivia.baiyaohealth.login.MainLoginNewActivity;
import com.elrivia.baiyaohealth.model.ListResponse;
import com.elrivia.baiyaohealth.util.ToastUtil;
import com.elrivia.baiyaohealth.widget.BallPulseHeader;
import com.elrivia.baiyaohealth.widget.CommonEmptyView;
import com.google.gson.JsonSyntaxException;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.SocketException;
import java.util.List;

import org.json.JSONException;

public abstract class BaseNetRecyclerFragment<T> extends BaseFragment
		implements BaseRecyclerAdapter.OnItemClickCallback,Callback<T>,OnRefreshLoadMoreListener {

	private String tag = getClass().getSimpleName();

	protected BaseRecyclerAdapter adapter;
	protected RecyclerView recyclerView;
	public SmartRefreshLayout refreshLayout;
	protected LinearLayoutManager layoutManager;
	protected boolean isRefreshing = true;//是否刷新
	protected int currentPage = 1;//网络请求用到的页码
	private CommonEmptyView emptyView;//空视图
	protected boolean loadingEnabled = true;
	private boolean loadMoreEnabled = true;//是否启用加载更多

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
		refreshLayout.setRefreshHeader(new BallPulseHeader(getActivity()));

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


		// 使用Handler延迟刷新页面
		new Handler().post(new Runnable() {
			@Override
			public void run() {
				refreshLayout.autoRefresh();
			}
		});

		refreshLayout.setOnRefreshLoadMoreListener(this);
	}

	@Override
	public void onStop() {
		super.onStop();
		if (refreshLayout != null)
			refreshLayout.finishRefresh();
	}

	@Override
	public void onLoadMore(@NonNull RefreshLayout layout) {
		if(isLoadMoreEnabled()){
			// The page moves forward before the request; a failed load-more steps it back in onError.
			currentPage++;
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
		// A refresh always restarts at page 1 and flags the next result to replace the rows rather
		// than append to them.
		currentPage = 1;
		isRefreshing = true;
		requestData();
	}

	protected void onLoadFailed() {
		finishLoading();
	}

	/**
	 * OKGO 加载完成
	 */
	protected void finishLoading() {
		// Called through onFinish after both success and error, so isRefreshing is false again
		// once any request ends.
		refreshLayout.finishRefresh();
		refreshLayout.setNoMoreData(false);
		isRefreshing = false;
	}

	/**
	 * OKGO 请求成功后用来显示数据列表
	 */
	protected void onDataLoaded(T response) {
		// Only ListResponse bodies are shown here, and any other type is ignored. A null data list
		// adds nothing and does not end paging, while an empty list does mark the end.
		if(response instanceof ListResponse){
			ListResponse listResponse = (ListResponse) response;
			List items = listResponse.data;

			if (isRefreshing) {
				adapter.clearData();
				adapter.addAll(items);
				refreshLayout.finishRefresh();
				if (isLoadMoreEnabled())
					refreshLayout.setNoMoreData(false);
			} else {
				adapter.addAll(items);
				refreshLayout.finishLoadMore();
			}
			if(items != null && items.size() == 0){
				refreshLayout.finishLoadMoreWithNoMoreData();
			}
		}
	}

	/**
	 * 创建布局管理器
	 */
	protected RecyclerView.LayoutManager createLayoutManager() {
		layoutManager = new LinearLayoutManager(getActivity());
		return layoutManager;
	}

	protected abstract BaseRecyclerAdapter createAdapter();
	
	protected abstract void requestData();

	/**
	 * 展示错误界面，
	 */
	public void showError(int errorType, String errorTips, View.OnClickListener onClickListener) {
		// Error type 4 keeps the list visible beside the error view, and every other type hides
		// the list.
		if (errorType == 4) {
			recyclerView.setVisibility(View.VISIBLE);
		} else {
			recyclerView.setVisibility(View.GONE);
		}
		emptyView.setErrorType(errorType);
		emptyView.setErrorContent(errorTips, onClickListener);
	}

	public void showContent() {
		emptyView.setVisibility(View.GONE);
		recyclerView.setVisibility(View.VISIBLE);
	}
	
	public void showEmpty(String text, int drawable) {
		emptyView.setVisibility(View.VISIBLE);
		recyclerView.setVisibility(View.GONE);
		emptyView.setEmptyContent(text, drawable);
	}

	public boolean isLoadMoreEnabled(){
		return loadMoreEnabled;
	}

	@Override
	public void uploadProgress(Progress progress) {}

	@Override
	public void downloadProgress(Progress progress) {}

	@Override
	public void onStart(Request<T, ? extends Request> request) {}

	@Override
	public void onSuccess(Response<T> response) {
		showContent();
		T checkResponse = response.body();
		onDataReceived(checkResponse);
	}

	//抽象方法
	public abstract void onDataReceived(T response) ;

	@Override
	public void onCacheSuccess(Response<T> response) {}

	@Override
	public void onError(Response<T> response) {
		// Only a load-more past page 1 is rolled back. For example, a failed request for page 3
		// leaves currentPage at 2, and the retry click moves it back to 3 before requesting again.
		final boolean failedLoadMore = !isRefreshing && currentPage > 1;
		if (failedLoadMore) {
			currentPage--;
		}
		Throwable e = response.getException();
		String error = e.getMessage();
		// Parse errors only print a stack trace and show nothing to the user.
		if (e instanceof JsonSyntaxException) {
			e.printStackTrace();
		} else if (e instanceof SocketException) {
			//网络问题
			showError(7, "点击刷新", new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					if (failedLoadMore) {
						currentPage++;
					}
					requestData();
				}
			});
		} else if (e instanceof IllegalStateException) {
			// The exception message "4000" starts the login screen in a new task, which is
			// required when starting from the application context. It then finishes every other
			// activity on the app's stack.
			if("4000".equals(error)){
				//认证错误,跳回登录界面
				Intent intent = new Intent();
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				intent.setClass(AppContext.getInstance(), MainLoginNewActivity.class);
				AppContext.getInstance().startActivity(intent);
				for (Activity activity : AppContext.getInstance().getActivityStack()) {
					if (!(activity instanceof MainLoginNewActivity)) {
						activity.finish();
					}
				}
			}else{
				ToastUtil.showCenterToast(error);
			}
		}else{
			ToastUtil.showCenterToast("网络不给力，请稍后重试！");
		}
	}

	@Override
	public void onFinish() {
		onLoadFailed();
	}

	@Override
	public T convertResponse(okhttp3.Response response) throws IOException, JSONException {

		// T is read from the direct superclass's type argument. This works only when the concrete
		// class extends this one directly with a concrete type, as in extends
		// BaseNetRecyclerFragment<SomeResponse>, which yields SomeResponse. For a class one level
		// further down, the superclass is not parameterized and the cast fails.
		Type genType = getClass().getGenericSuperclass();//继承后的支持泛型类型
		Type type = ((ParameterizedType)genType).getActualTypeArguments()[0];//泛型类型

		JsonConverter<T> converter = new JsonConverter<>(type);
		return converter.convertResponse(response);
	}

	@Override
	public void onItemClick(int position, long itemId) {

	}

	@Override
	public int getLayoutId() {
		return R.layout.fragment_base_recycler_view;
	}

}
