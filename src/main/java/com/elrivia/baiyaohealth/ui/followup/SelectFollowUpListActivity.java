/*
 * Shows the follow-up templates fetched from DoctorApi for the current pageIndex and lets the user
 * confirm one with the bottom button. The base class calls loadData and uses the adapter built in
 * createAdapter; adapter2 keeps that adapter's concrete type so the selected position can be read.
 * On confirm, the chosen template's conclusion is posted on EventBus with code 10066329. The
 * template itself is returned under "bean" with result code 3000. The activity stays on EventBus
 * from onCreate to onDestroy and reloads the list when an event with code 8947848 arrives.
 */
package com.elrivia.baiyaohealth.ui.followup;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elrivia.baiyaohealth.R;
import com.elrivia.baiyaohealth.api.ApiCallback;
import com.elrivia.baiyaohealth.api.DoctorApi;
import com.elrivia.baiyaohealth.adapter.SelectFollowUpListAdapter;
import com.elrivia.baiyaohealth.base.BaseRecyclerViewActivity;
import com.elrivia.baiyaohealth.model.FollowUpTemplateBean;
import com.elrivia.baiyaohealth.model.MyResponse;
import com.elrivia.baiyaohealth.util.ResultHolder;
import com.lzy.okgo.model.Response;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SelectFollowUpListActivity extends BaseRecyclerViewActivity {
    /**
     * The adapter returned from createAdapter, kept with its own type so getSelectedPosition can
     * be called on confirm.
     */
    private SelectFollowUpListAdapter adapter2;
    public static void start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, SelectFollowUpListActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBottomText("确定");
        // Paired with unregister in onDestroy; without this, onMessageEvent would never receive
        // the reload event.
        EventBus.getDefault().register(this);
        setDividerVisible(true);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onButtomItemClick(View v) {
        // The adapter's selected index is used directly as an index into its data list.
        int selectedPosition = adapter2.getSelectedPosition();
        FollowUpTemplateBean bean = (FollowUpTemplateBean) adapter2.getData().get(selectedPosition);
        // Hand the chosen template's conclusion to subscribers, then return it as the result
        EventBus.getDefault().post(new ResultHolder<>(10066329, bean.getFollowUpConclusion()));
        Intent intent = new Intent();
        intent.putExtra("bean", bean);
        // The caller reads the template from the "bean" extra in onActivityResult when the result
        // code is 3000.
        setResult(3000, intent);
        finish();

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ResultHolder resultHolder) {
        // Only code 8947848 reloads the list; every other ResultHolder reaching this subscriber is
        // ignored.
        if (resultHolder.getCode() == 8947848) {
            refresh();
        }
    }

    @Override
    protected void loadData() {
        DoctorApi.getFollowUpTemplates(pageIndex, new ApiCallback<MyResponse<List<FollowUpTemplateBean>>>() {
            @Override
            public void onSuccess(Response<MyResponse<List<FollowUpTemplateBean>>> response) {
                List<FollowUpTemplateBean> beans = response.body().data;
                bindData(beans);
                // Checks the adapter's whole data after bindData, not just this response. When it
                // is empty, the confirm button is hidden and the empty view is shown.
                if (adapter.getData().size() == 0) {
                    getBottomTextView().setVisibility(View.GONE);
                    showErrorMessage("暂无随访记录", R.drawable.empty_followup_new);
                } else {
                    // Restores the button text and content view in case an earlier empty load had
                    // hidden them.
                    setBottomText("确定");
                    showContent();
                }
            }

            @Override
            public void onFinish() {
            }
        });
    }

    @Override
    protected String getTitleText() {
        return "随访模版";
    }

    @Override
    protected BaseQuickAdapter createAdapter() {
        adapter2 = new SelectFollowUpListAdapter();
        return adapter2;
    }
}
