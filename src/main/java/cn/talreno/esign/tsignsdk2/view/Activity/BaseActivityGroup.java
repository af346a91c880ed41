/*
 * Base class for the SDK's ActivityGroup pages. It keeps the screen on and, on the first onResume,
 * finds the title-bar views and runs initViews, loadData, bindEvents (which calls bindListeners)
 * and setupContent (which calls initBottomBar), then applies the theme colors. In debug mode every
 * resume shows the class name. Launches fade in and out, and back navigation slides the page out.
 * A static, synchronized click throttle is shared by all pages.
 */
package cn.talreno.esign.tsignsdk2.view.Activity;

import android.app.ActivityGroup;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import cn.talreno.esign.tsignsdk2.QuickSignManager;
import cn.talreno.esign.tsignsdk2.R;
import cn.talreno.esign.tsignsdk2.SDKApplication;
import cn.talreno.esign.tsignsdk2.style.SignPageStyle;

/** 基础Activity组 */
public abstract class BaseActivityGroup extends ActivityGroup {

	protected final String tag = getClass().getSimpleName() + ":devlog";

	// 页面通用 UI 控件（ImageView / TextView 等）
	protected TextView cancelButton; // 取消按钮
	protected TextView titleText;     // 标题文本
	protected TextView checkButton;       // 标题栏右侧按钮
	protected ImageView backButton;   // 返回按钮
	/**
	 * These point to the same view objects as titleText, checkButton and cancelButton;
	 * initTitleViews assigns them.
	 */
	protected TextView titleView, rightButton, leftView; // 子类所用的名字：标题、右侧按钮、左侧取消
	/**
	 * Static, so a click on any page counts toward the one-second window for every other page.
	 */
	private static long lastClickTime; // 上一次点击时间，用于操作过快限制

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The flag keeps the display awake only while this window is visible.
		super.onCreate(savedInstanceState);
		// 设置页面常亮（防止屏幕熄灭）
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
	}

	/**
	 * onResume repeats on every return to the page, so without this guard listeners would be
	 * rebound and content rebuilt each time.
	 */
	private boolean doInitialize = false;// 用于控制只初始化一次

	/** 初始化 UI 控件（findViewById 与事件绑定） */
	private void initTitleViews() {
		titleText = (TextView) findViewById(R.id.tvTitleText);
		cancelButton = (TextView) findViewById(R.id.tv_cancel);
		checkButton = (TextView) findViewById(R.id.tvTitleCheckButton);
		backButton = (ImageView) findViewById(R.id.ivHistoryHref);
		// Set after the lookups so the aliases carry the same values, null included.
		titleView = titleText; rightButton = checkButton; leftView = cancelButton;
		// The back and cancel buttons are optional, but applyTheme still requires cancelButton to
		// exist.
		if (backButton != null)
			backButton.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// 调用系统返回
					BaseActivityGroup.this.onBackPressed();

				}
			});
		// 取消按钮也复用返回行为
		if (cancelButton != null)
			cancelButton.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					BaseActivityGroup.this.onBackPressed();
				}
			});
		// debug 模式下显示当前页面名称（用于调试）
		if (SDKApplication.getInstance().isDebugMode() && titleText != null) {
			openPage(getClass().getSimpleName());
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		exitAnimation();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs on every resume, outside the one-time guard.
		openCurrentPage();
		// 只在第一次显示时进行初始化（findViewById / 绑定事件 / 载入数据 / 样式设置）
		if (!doInitialize) {
			doInitialize = true;
			// 1. 初始化视图控件
			initTitleViews();
			// Runs after initTitleViews, so subclasses can already use titleView, rightButton and
			// leftView here.
			initViews();
			// 2.初始化数据
			loadData();
			// 3. 绑定事件
			bindEvents();
			// 4. 设置页面内容
			setupContent();
			// 动态设置主题色
			applyTheme();
		}
	}
	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		return super.dispatchKeyEvent(event);
	}

	@Override
	public void startActivity(Intent intent) {
		// 默认启动动画（淡入淡出）
		super.startActivity(intent);
		// Must follow super.startActivity to affect this launch; it only covers calls made through
		// startActivity(Intent).
		overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
	}

	/** 动态修改主题色 */
	private void applyTheme(){
		SignPageStyle style = QuickSignManager.getInstance().getStyle();
		// The layout must contain top_relative, cancelButton, titleText and checkButton, or these
		// calls throw NullPointerException.
		findViewById(R.id.top_relative).setBackgroundColor(getResources().getColor(style.getMainColor()));
		cancelButton.setTextColor(getResources().getColor(style.getTextColor()));
		titleText.setTextColor(getResources().getColor(style.getTextColor()));
		checkButton.setTextColor(getResources().getColor(style.getTextColor()));
	}
	/** 初始化子类控件（标题栏控件已由 initTitleViews 找到） */
	protected void initViews() {}

	/** 加载数据 */
	protected void loadData() {}

	/** 绑定事件 */
	protected void bindEvents() { bindListeners(); }

	/** 设置页面内容 */
	protected void setupContent() { initBottomBar(); }

	/** 绑定控件事件（子类） */
	protected void bindListeners() {}

	/** 设置标题栏与底部栏内容（子类），在 bindListeners 之后 */
	protected void initBottomBar() {}

	/** 防连点 */
	protected boolean isFastClick() { return isDoubleClick(); }

	/** 提示信息 */
	protected void showMessage(String message) { SDKApplication.getInstance().showToast(message); }

	/** finish() 之后调用：退出动画 */
	protected void afterFinish() { exitAnimation(); }

	/** 退出动画 */
	public void exitAnimation() {
		// An enter resource of 0 means the revealed page gets no animation.
		overridePendingTransition(0, R.anim.tsign_slide_right_out);
	}

	/** debug 模式下显示当前页面名称 */
	public void openCurrentPage() {
		if (SDKApplication.getInstance().isDebugMode()) {
			openPage(getClass().getSimpleName());
		}
	}

	/** 通过 SDKApplication 显示页面名称 */
	public void openPage(String pageName) {
		SDKApplication.getInstance().showToast(pageName);
	}

	/** 判断是否连续点击太快
	 * @return true：两次点击间隔小于1000ms，可用作防抖
	 */
	public synchronized static boolean isDoubleClick() {
		long currentTime = System.currentTimeMillis();
		// Example: clicks at 0 ms, 600 ms and 1200 ms return false, true and false. The rejected
		// click does not update lastClickTime, so the 1200 ms click is measured from 0.
		if (currentTime - lastClickTime < 1000)
			return true;
		lastClickTime = currentTime;
		return false;
	}
}
