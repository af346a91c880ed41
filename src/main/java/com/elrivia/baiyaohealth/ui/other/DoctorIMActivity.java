/*
 * Shell screen that sets the title and places a newly created InquiryListFragment into the shared
 * fragment-container layout. All list behavior lives in that fragment.
 */
package com.elrivia.baiyaohealth.ui.other;

import android.content.Context;
import android.content.Intent;

import com.elrivia.baiyaohealth.R;
import com.elrivia.baiyaohealth.base.BaseTitleBarActivity;
import com.elrivia.baiyaohealth.fragment.InquiryListFragment;

/**
 * 在线问诊：承载融云会话列表 InquiryListFragment（点会话按问诊/随访状态选插件后进入私聊）。
 */
public class DoctorIMActivity extends BaseTitleBarActivity {

    public static void start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, DoctorIMActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fragment_container;
    }

    @Override
    protected void initView() {
        setTitleOnly("在线问诊");
    }

    @Override
    protected void setupViews() {
        // replace rather than add, so any fragment already in fl_container is swapped out instead
        // of stacked on top.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_container, InquiryListFragment.newInstance())
                .commit();
    }
}
