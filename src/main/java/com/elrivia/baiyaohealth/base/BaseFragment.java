/*
 * Base for the app's fragments. It sets up a loading dialog, a small dialog, the fragment
 * arguments and a white immersive status bar, then inflates the subclass layout once and keeps it
 * when the view is recreated. Subclasses supply the layout id, initViews and initData, which run
 * in that order on first inflation, after ButterKnife binding. On destroy it tears down the status
 * bar state, unregisters from EventBus if registered, and cancels the OkGo requests tagged with
 * this fragment.
 */
package com.elrivia.baiyaohealth.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.elrivia.baiyaohealth.R;
import com.elrivia.baiyaohealth.widget.LoadingDialog;
import com.gyf.barlibrary.ImmersionBar;
import com.gyf.barlibrary.SimpleImmersionFragment;
import com.lzy.okgo.OkGo;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseFragment extends SimpleImmersionFragment {

	protected Bundle arguments;
	public Activity activity;
	protected View rootView;
	private Dialog dialog;
	private LoadingDialog loadingDialog;

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		// Order matters here. initArguments runs before activity is assigned, so an override
		// cannot use the activity field on a first create. initDialog reads activity, so it has to
		// come after the assignment.
		super.onCreate(savedInstanceState);
		// 初始化加载框
		loadingDialog = new LoadingDialog(getActivity());
		// 获取fragment传递过来的参数
		arguments = getArguments();
		// 初始化参数
		initArguments(arguments);
		// 初始化activity
		activity = getActivity();
		// 初始化小等待框
		initDialog();
	}

	@Override
	public void initImmersionBar() {
		// 初始化沉浸式状态栏
		ImmersionBar.with(this)
				.statusBarColor(R.color.white)
				.statusBarDarkFont(true)
				.fitsSystemWindows(true)
				.navigationBarColor(R.color.white)
				.navigationBarDarkIcon(true)
				.init();
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// A cached root view is reused when the view is recreated. It is first removed from its
		// old parent, because a view can have only one parent, and initViews and initData are not
		// run again.
		if(rootView != null){
			ViewGroup parent = (ViewGroup) rootView.getParent();
			if(parent != null){
				parent.removeView(rootView);
			}
		}else{
			rootView = inflater.inflate(getLayoutId(), container, false);
			ButterKnife.bind(this, rootView);
			initViews(rootView);
			initData();
		}
		return rootView;
	}


	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		ImmersionBar.with(this).destroy();
		//注销事件
		if(EventBus.getDefault().isRegistered(this)){
			EventBus.getDefault().unregister(this);
		}
		// 只取消以本页面为 tag 的请求，不取消其他页面的请求
		OkGo.getInstance().cancelTag(this);


		// Clearing the cached root means a later onCreateView on this instance inflates and
		// initializes from scratch.
		rootView = null;
		arguments = null;
	}

	//开启加载框
	public void showLoading() {
		showLoadingDialog(R.string.loading);
	}

	//开启加载框
	public void showLoadingDialog(int messageId) {
		// A dialog that is already showing keeps its current message, so a second call with
		// another message id changes nothing.
		if(loadingDialog != null && !loadingDialog.isShowing()) {
			loadingDialog.setMessage(getString(messageId));
			loadingDialog.show();
		}
	}

	//关闭加载框
	public void hideLoading() {
		if(loadingDialog != null) {
			loadingDialog.dismiss();
		}
	}

	/**
	 * 加载 初始化小对话框
	 */
	private void initDialog() {
		// 初始化小等待框
		dialog = new Dialog(activity, R.style.dialog_style);
		dialog.setCancelable(true);// 是否可以取消
		dialog.setCanceledOnTouchOutside(true);// 点击外部是否消失

		LayoutInflater mInflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View mView = mInflater.inflate(R.layout.dialog_layout,(ViewGroup) dialog.getWindow().getDecorView()
				.findViewById(android.R.id.content),false);
		dialog.setContentView(mView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
	}

	/**
	 * 加载 关闭小对话框
	 */
	@RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
	public void dismissDialog() {
		// Activity.isDestroyed needs API 17, hence the annotation. The check skips dismissing a
		// dialog whose activity has already been destroyed.
		if(dialog != null && !activity.isDestroyed()&&dialog.isShowing()){
			dialog.dismiss();
		}
	}

	// 隐藏键盘
	public void hideKeyboard(View v) {

		if(v == null) {
			return;
		}

		View myView = null;

		if(v instanceof EditText) {
			myView = v;
		}

		Context context = v.getContext();

		// When the view belongs to an Activity, that activity's currently focused view replaces
		// the EditText chosen above. Otherwise only an EditText is acted on, and any other view
		// does nothing.
		if(context != null && context instanceof Activity) {
			myView = ((Activity)context).getCurrentFocus();
		}


		if(myView != null) {

			// 1.清除焦点
			if(myView.isFocused()) {
				myView.clearFocus();
			}


			// 2.隐藏软键盘
			InputMethodManager imm = (InputMethodManager) myView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);

			imm.hideSoftInputFromWindow(myView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
			imm.hideSoftInputFromInputMethod(myView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		}

	}

	/**
	 * 初始化fragment参数
	 */
	protected void initArguments(Bundle arguments) {

	}

	protected abstract int getLayoutId();

	public abstract void initViews(View view);

	public abstract void initData();

	public void onReload() {

	}

}
