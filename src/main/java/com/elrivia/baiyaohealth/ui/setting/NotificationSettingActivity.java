/*
 * Lists message-notification settings from DoctorApi.getMessageSettings and turns each switch
 * change from MessageSettingAdapter into an openMessage or closeMessage call. initView creates the
 * list and the adapter. The fetch started in setupViews replaces the list contents when the server
 * returns at least one setting. Each change is also logged as an analytics event tagged with the
 * setting type.
 */
package com.elrivia.baiyaohealth.ui.setting;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.elrivia.baiyaohealth.R;
import com.elrivia.baiyaohealth.adapter.MessageSettingAdapter;
import com.elrivia.baiyaohealth.api.ApiCallback;
import com.elrivia.baiyaohealth.api.DoctorApi;
import com.elrivia.baiyaohealth.base.BaseTitleBarActivity;
import com.elrivia.baiyaohealth.model.EmptyModel;
import com.elrivia.baiyaohealth.model.MessageSettingBean;
import com.elrivia.baiyaohealth.model.MyResponse;
import com.lzy.okgo.model.Response;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class NotificationSettingActivity extends BaseTitleBarActivity implements MessageSettingAdapter.MessageSettingChangeListener {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    List<MessageSettingBean> messages;
    private MessageSettingAdapter adapter;

    public static void start(Activity context) {
        Intent intent = new Intent(context, NotificationSettingActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void setupViews() {

        // updateMessages uses messages and adapter, so both need to exist from initView before
        // this response arrives.
        DoctorApi.getMessageSettings(new ApiCallback<MyResponse<List<MessageSettingBean>>>() {
            @Override
            public void onSuccess(Response<MyResponse<List<MessageSettingBean>>> response) {
                MyResponse<List<MessageSettingBean>> listMyResponse = response.body();
                // data may be null; updateMessages ignores null and empty lists.
                List<MessageSettingBean> data = listMyResponse.data;
                updateMessages(data);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    private void updateMessages(List<MessageSettingBean> data) {
        // A null or empty result keeps the current rows instead of clearing them.
        if (data != null && data.size() > 0) {
            messages.clear();
            messages.addAll(data);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_notification_setting;
    }

    @Override
    protected void initView() {
        setTitleOnly("消息通知");
        messages = new ArrayList<>();
        adapter = new MessageSettingAdapter(messages, this);
        recyclerView.setAdapter(adapter);
        adapter.setListener(this);
    }

    @Override
    public void onSettingChanged(boolean isChecked, String type) {
        MobclickAgent.onEvent(NotificationSettingActivity.this, "D040501",type);
        // true opens the message type on the server and false closes it. The callbacks do nothing
        // with the result, so the switch stays as the user set it.
        if (isChecked) {
            subscribe(type);
        } else {
            unsubscribe(type);
        }
    }


    private void subscribe(String key) {
        DoctorApi.openMessage(key, new ApiCallback<MyResponse<EmptyModel>>() {
            @Override
            public void onSuccess(Response<MyResponse<EmptyModel>> response) {
            }

            @Override
            public void onFinish() {

            }
        });
    }

    private void unsubscribe(String key) {
        DoctorApi.closeMessage(key, new ApiCallback<MyResponse<EmptyModel>>() {


            @Override
            public void onSuccess(Response<MyResponse<EmptyModel>> response) {
            }

            @Override
            public void onFinish() {

            }
        });
    }
}
