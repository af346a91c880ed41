/*
 * onCreate sets the layout from getLayoutId, binds ButterKnife, then calls initView and initData
 * in that order, and subclasses supply all three. showLoading creates the dialog only once,
 * updates its message on every call and shows it if it is hidden. dismissLoading does nothing when
 * no dialog exists or none is showing.
 */
package com.elrivia.baiyaohealth.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import com.elrivia.baiyaohealth.widget.LoadingDialog;

import butterknife.ButterKnife;

/**
 * 无公共标题栏的页面基类（登录、引导页）：setContentView → ButterKnife → initView → initData
 */
public abstract class BaseActivity extends AppCompatActivity {

    private LoadingDialog loadingDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // Binding after setContentView means the views exist, so the bound fields are set before
        // initView uses them.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    public abstract int getLayoutId();

    public abstract void initView();

    public abstract void initData();

    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    public void showLoading(String message) {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        // The message is updated even while the dialog is already showing.
        loadingDialog.setMessage(message);
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    public void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }
}
