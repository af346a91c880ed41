/*
 * Static about page that shows the app's version name under a fixed title.
 */
package com.elrivia.baiyaohealth.ui.mine;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.elrivia.baiyaohealth.R;
import com.elrivia.baiyaohealth.base.BaseTitleBarActivity;
import com.elrivia.baiyaohealth.util.AppInfoUtil;

/**
 * 关于我们：应用图标、名称与当前版本号。
 */
public class AboutUsActivity extends BaseTitleBarActivity {

    public static void start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, AboutUsActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about_us;
    }

    @Override
    protected void initView() {
        setTitleOnly("关于我们");
    }

    @Override
    protected void setupViews() {
        TextView tvVersion = findViewById(R.id.tv_version);
        // Index 1 of getVersionInfo is the version name. If the package lookup fails, it is empty
        // and the text ends right after the V prefix.
        tvVersion.setText("版本号 V" + AppInfoUtil.getVersionInfo(this)[1]);
    }
}
