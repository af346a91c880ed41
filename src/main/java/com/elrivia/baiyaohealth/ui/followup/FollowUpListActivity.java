/*
 * Lists the doctor's follow-up templates page by page. The right title-bar text opens
 * CreateFollowUpActivity to add a template, and tapping a row opens it to edit that template. The
 * activity registers on EventBus in onCreate and unregisters in onDestroy. While registered, it
 * reloads the list whenever a ResultHolder with code 8947848 arrives, which is the code
 * CreateFollowUpActivity posts after a save or delete.
 */
package com.elrivia.baiyaohealth.ui.followup;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elrivia.baiyaohealth.R;
import com.elrivia.baiyaohealth.adapter.FollowUpListAdapter;
import com.elrivia.baiyaohealth.api.ApiCallback;
import com.elrivia.baiyaohealth.api.DoctorApi;
import com.elrivia.baiyaohealth.base.BaseRecyclerViewActivity;
import com.elrivia.baiyaohealth.model.FollowUpTemplateBean;
import com.elrivia.baiyaohealth.model.MyResponse;
import com.elrivia.baiyaohealth.util.ResultHolder;
import com.lzy.okgo.model.Response;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FollowUpListActivity extends BaseRecyclerViewActivity {
    public static void start(Context context) {
        Intent starter = new Intent();
        starter.setClass(context, FollowUpListActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected String getTitleText() {
        return "随访模版";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRightText("新建");
        // This registration must stay paired with the unregister in onDestroy, or the bus keeps
        // delivering events to a destroyed activity.
        EventBus.getDefault().register(this);
        MobclickAgent.onEvent(this, "D010801");
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    // 模版保存或删除后刷新列表
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ResultHolder resultHolder) {
        // ResultHolder events with any other code are ignored here; refresh reloads the list from
        // the server.
        if (resultHolder.getCode() == 8947848) {
            refresh();
        }
    }

    @Override
    public void onRightTextViewClick(View view) {
        super.onRightTextViewClick(view);
        CreateFollowUpActivity.start(context);
    }

    @Override
    protected void loadData() {
        DoctorApi.getFollowUpTemplates(pageIndex, new ApiCallback<MyResponse<List<FollowUpTemplateBean>>>() {
            @Override
            public void onSuccess(Response<MyResponse<List<FollowUpTemplateBean>>> response) {
                List<FollowUpTemplateBean> data = response.body().data;
                bindData(data);
                // The empty-state image and text show when no templates are bound at all after
                // this page.
                if (adapter.getData().size() == 0) {
                    showErrorMessage("暂无随访模版", R.drawable.empty_followup_new);
                } else {
                    showContent();
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick(adapter, view, position);
        // The tapped bean is passed whole to the editor, which then shows the delete row and saves
        // through modify rather than add.
        FollowUpTemplateBean item = (FollowUpTemplateBean) this.adapter.getData().get(position);
        CreateFollowUpActivity.startForEdit(context, item);
    }

    @Override
    protected BaseQuickAdapter createAdapter() {
        return new FollowUpListAdapter();
    }
}
