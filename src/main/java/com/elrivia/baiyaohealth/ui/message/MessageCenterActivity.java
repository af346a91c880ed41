/*
 * Shows the message categories in a RecyclerView inside a pull-to-refresh layout; tapping a
 * category opens MessageSortListActivity for its type. A refresh can come from a pull, from
 * autoRefresh 100 ms after setupViews, or from an EventBus event with code 7829367. Each refresh
 * calls loadMessageTypes, which refills the shared messages list and ends the refresh indicator in
 * onFinish. The adapter is built over that same list, so the list is changed in place and the
 * adapter is then notified.
 */
package com.elrivia.baiyaohealth.ui.message;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.elrivia.baiyaohealth.R;
import com.elrivia.baiyaohealth.api.ApiCallback;
import com.elrivia.baiyaohealth.api.DoctorApi;
import com.elrivia.baiyaohealth.adapter.MessageCenterAdapter;
import com.elrivia.baiyaohealth.base.BaseTitleBarActivity;
import com.elrivia.baiyaohealth.model.MessageTypeBean;
import com.elrivia.baiyaohealth.model.MyResponse;
import com.elrivia.baiyaohealth.util.ResultHolder;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MessageCenterActivity extends BaseTitleBarActivity implements MessageCenterAdapter.MessageTypeClickListener,OnRefreshListener {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Shared with the adapter. It is cleared and refilled rather than replaced, so the adapter
     * keeps seeing the current contents.
     */
    private List<MessageTypeBean> messages;
    private MessageCenterAdapter adapter;

    public static void start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, MessageCenterActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void setupViews() {
        messages = new ArrayList<>();
        adapter = new MessageCenterAdapter(this, messages);
        recyclerView.setAdapter(adapter);
        adapter.setListener(this);
        Handler handler = new Handler();
        // Trigger the first load shortly after the views are set up
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                refreshLayout.autoRefresh();
            }
        }, 100);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message_center;
    }

    @Override
    protected void initView() {
        setTitleOnly("消息中心");
        // Unregistered in onDestroy, so the refresh event is only handled while this activity
        // exists.
        EventBus.getDefault().register(this);
        // Registers this activity as the refresh listener, so onRefresh() runs on every pull and on each
        // programmatic refresh.
        refreshLayout.setOnRefreshListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        loadMessageTypes();
    }

    private void loadMessageTypes() {
        DoctorApi.getMessageTypes(new ApiCallback<MyResponse<List<MessageTypeBean>>>() {
            @Override
            public void onSuccess(Response<MyResponse<List<MessageTypeBean>>> response) {
                List<MessageTypeBean> beans = response.body().data;
                // A null or empty reply leaves the previous categories on screen instead of
                // clearing them.
                if (beans != null && beans.size() > 0) {
                    messages.clear();
                    messages.addAll(beans);
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFinish() {
                // This is the only place here that ends the refresh indicator started by a pull or
                // by autoRefresh.
                refreshLayout.finishRefresh();
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ResultHolder resultHolder) {
        // MessageSortListActivity posts code 7829367 after a message is marked read. This
        // subscriber is not marked sticky, so it only sees events posted while it is registered.
        if (resultHolder.getCode() == 7829367) {
            refreshLayout.autoRefresh();
        }
    }

    @Override
    public void onItemClick(int pos, MessageTypeBean bean) {
        // Passes the category's type string, which MessageSortListActivity reads back from its
        // "type" extra.
        MessageSortListActivity.start(this,bean.getType());
    }
}
