/*
 * Base screen that wraps each subclass layout in a shared title bar with a back button, title,
 * optional right text and divider. onCreate inflates base_title_bar_layout and wires the two
 * title-bar clicks to overridable hooks. It then inflates getLayoutId() into layout_content, binds
 * ButterKnife, sets the status bar and calls initView and then setupViews. The other methods
 * adjust the title bar, show a lazily created loading dialog and toggle the soft keyboard.
 */
package com.elrivia.baiyaohealth.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.elrivia.baiyaohealth.R;
import com.elrivia.baiyaohealth.widget.LoadingDialog;

import butterknife.ButterKnife;

/**
 * 带公共标题栏（返回、标题、右侧文字、分割线）的页面基类。
 * onCreate：标题栏布局 → 填入 getLayoutId() → ButterKnife → initStatusBar → initView → setupViews
 */
public abstract class BaseTitleBarActivity extends AppCompatActivity {

    protected Context context;
    protected TextView titleText;
    private View headLayout;
    private View divider;
    private TextView rightText;
    private LoadingDialog loadingDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept for subclasses that need a Context; it is this activity.
        context = this;
        setContentView(R.layout.base_title_bar_layout);
        headLayout = findViewById(R.id.head_layout);
        divider = findViewById(R.id.head_divider);
        titleText = findViewById(R.id.text_title);
        rightText = findViewById(R.id.text_right);
        // The back button calls onHeadLeftButtonClick, which finishes the activity unless
        // overridden.
        findViewById(R.id.title_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onHeadLeftButtonClick(v);
            }
        });
        rightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRightTextViewClick(v);
            }
        });
        ViewGroup content = findViewById(R.id.layout_content);
        // The subclass layout goes into layout_content. ButterKnife binds after this so views from
        // both layouts resolve, and initView then setupViews see bound views.
        LayoutInflater.from(this).inflate(getLayoutId(), content, true);
        ButterKnife.bind(this);
        // Runs before the subclass hooks; override it to change the default white status bar.
        initStatusBar();
        initView();
        setupViews();
    }

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void setupViews();

    /** 默认白色状态栏、深色字体 */
    protected void initStatusBar() {
        com.gyf.barlibrary.ImmersionBar.with(this).statusBarColor(R.color.white).statusBarDarkFont(true).fitsSystemWindows(true).navigationBarColor(R.color.white).navigationBarDarkIcon(true).init();
    }

    public void onRightTextViewClick(View v) {
    }

    public void onHeadLeftButtonClick(View v) {
        finish();
    }

    public void setLeftButtonVisibility(int visibility) {
        findViewById(R.id.title_left).setVisibility(visibility);
    }

    public void setTitleOnly(String title) {
        titleText.setText(title);
    }

    public void setTitleText(String title) {
        titleText.setText(title);
    }

    @Override
    public void setTitle(int titleId) {
        // Sets the activity title, then writes the same string resource into the custom title bar.
        super.setTitle(titleId);
        titleText.setText(titleId);
    }

    public void setRightText(String text) {
        rightText.setText(text);
        // Setting the text also makes the view visible.
        rightText.setVisibility(View.VISIBLE);
    }

    public void setRightTextColor(int colorRes) {
        // colorRes is a color resource id resolved here, e.g. R.color.white, not an ARGB value.
        rightText.setTextColor(getResources().getColor(colorRes));
    }

    public TextView getRightText() {
        return rightText;
    }

    public void setDividerVisible(boolean visible) {
        divider.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setHeadVisibility(int visibility) {
        headLayout.setVisibility(visibility);
    }

    /** 会话页的标题栏：标题居中加粗，带分割线 */
    public void applyHeadStyle() {
        // Fake bold draws the title heavier with its current typeface.
        titleText.getPaint().setFakeBoldText(true);
        setDividerVisible(true);
    }

    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    public void showProgress() {
        showProgressMessage(getString(R.string.loading));
    }

    public void showProgressMessage(String message) {
        // The dialog is created on first use and then reused; a call while it is showing only
        // updates the message.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        loadingDialog.setMessage(message);
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    public void hideProgress() {
        // Does nothing when the dialog was never created or is already hidden.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public void dismissProgress() {
        // Same as hideProgress, as is hideLoading.
        hideProgress();
    }

    public void hideLoading() {
        hideProgress();
    }

    public void hideSoftKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // view only supplies the window token, so it must be attached to this window.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public void showSoftKeyBoard(EditText editText) {
        // Focus is requested first because the input method is shown for the focused view;
        // SHOW_IMPLICIT lets the system decline.
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }
}
