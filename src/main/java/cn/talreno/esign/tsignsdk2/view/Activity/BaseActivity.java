/*
 * Base class for the SDK's FragmentActivity pages. On the first onStart it finds the shared
 * title-bar views, then runs the subclass hooks initData, initEvents and setupContent in that
 * order, and finally recolors the title bar from the QuickSignManager style. A static flag is set
 * on every resume and cleared on every pause. Back navigation finishes with a slide-out exit
 * transition.
 */
package cn.talreno.esign.tsignsdk2.view.Activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.talreno.esign.tsignsdk2.QuickSignManager;
import cn.talreno.esign.tsignsdk2.R;
import cn.talreno.esign.tsignsdk2.SDKApplication;
import cn.talreno.esign.tsignsdk2.style.SignPageStyle;
import cn.talreno.network.util.ErrorLogger;

/** 页面、基础Activity */
public abstract class BaseActivity extends FragmentActivity {

	protected final String tag = getClass().getSimpleName() + ":devlog";

	/**
	 * Static, so one value is shared by every subclass instance; it reflects whichever page last
	 * resumed or paused.
	 */
	public static boolean resumed;

	protected TextView    titleText;
	protected TextView    checkButton;
	protected LinearLayout rightLayout;
	protected ImageView   rightIcon;
	protected ImageView   historyButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onResume() {
		resumed = true;
		super.onResume();
	}

	@Override
	public void onPause() {
		resumed = false;
		super.onPause();
	}

	private boolean doInitialize = false; // 用于控制只初始化一次

	@Override
	protected void onStart() {
		super.onStart();
		// onStart runs again after each stop and restart, so this flag keeps the hooks and
		// listener binding to one run per instance.
		if (!doInitialize) {
			doInitialize = true;

			// 1. 初始化视图控件
			initViews();
			// 2. 加载数据
			initData();
			// 3. 绑定事件
			initEvents();
			// 4. 设置页面内容
			setupContent();
			//动态修改主题色
			applyTheme();
		}
	}

	/** 初始化视图控件，例如从布局文件获取View */
	protected void initViews() {
		// Any of these lookups can return null if the subclass layout lacks the id; applyTheme
		// later uses titleText, checkButton and top_relative without null checks, so layouts must
		// contain them.
		historyButton = (ImageView) findViewById(R.id.ivHistoryHref);
		titleText = (TextView) findViewById(R.id.tvTitleText);
		checkButton = (TextView) findViewById(R.id.tvTitleCheckButton);
		rightLayout = (LinearLayout) findViewById(R.id.ll_right);
		rightIcon = (ImageView) findViewById(R.id.iv_right);

		if (historyButton != null)
			historyButton.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					BaseActivity.this.onBackPressed();
				}
			});
		// Only in debug mode does tapping the title show this page's tag as a toast.
		if (SDKApplication.getInstance().isDebugMode() && titleText != null) {
			titleText.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					openPage(tag);
				}
			});
		}
	}

	/** 动态修改主题色 */
	private void applyTheme(){
		SignPageStyle style = QuickSignManager.getInstance().getStyle();
		// The style getters are passed to getColor, so they must return color resource ids, not
		// ARGB values.
		findViewById(R.id.top_relative).setBackgroundColor(getResources().getColor(style.getMainColor()));
		titleText.setTextColor(getResources().getColor(style.getTextColor()));
		checkButton.setTextColor(getResources().getColor(style.getTextColor()));
	}
	/** 加载数据，由子类实现 */
	protected abstract void initData();

	/** 绑定控件事件，由子类实现 */
	protected abstract void initEvents();

	/** 设置页面内容，由子类实现 */
	protected abstract void setupContent();

	/** 通过 SDKApplication 显示页面名称 */
	public void openPage(String pageName) {
		SDKApplication.getInstance().showToast(pageName);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Called after super.onBackPressed so the transition applies to the finish that call
		// triggers.
		exitAnimation();
	}

	/** 退出动画 */
	public void exitAnimation() {
		overridePendingTransition(0, R.anim.tsign_slide_right_out);
	}

	/** Activity 销毁时调用 */
	@Override
	protected void onDestroy() {
		ErrorLogger.log("devlogCache", "BaseActivity.onDestory      保存图片缓存到sqllist");
		super.onDestroy();
	}
}
