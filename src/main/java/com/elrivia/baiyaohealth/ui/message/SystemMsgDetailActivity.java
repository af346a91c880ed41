/*
 * Shows one system message, taking its text and time from the "content" and "time" extras set by
 * the message list screens.
 */
package com.elrivia.baiyaohealth.ui.message;

import android.widget.TextView;

import butterknife.BindView;

import com.elrivia.baiyaohealth.R;
import com.elrivia.baiyaohealth.base.BaseTitleBarActivity;

public class SystemMsgDetailActivity extends BaseTitleBarActivity {
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_time)
    TextView tvTime;

    @Override
    protected void setupViews() {
        // A missing extra gives null, and TextView shows null as empty text.
        String time = getIntent().getStringExtra("time");
        String content = getIntent().getStringExtra("content");
        tvContent.setText(content);
        tvTime.setText(time);
    }

    @Override
    protected void initView() {
        setTitleOnly("系统消息");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.system_msg_detail_layout;
    }
}
