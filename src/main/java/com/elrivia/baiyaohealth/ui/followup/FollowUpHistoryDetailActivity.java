/*
 * Shows one patient's follow-up history and lets the doctor start a follow-up chat with them.
 * loadData fetches a page for the customerUserId extra and binds the list. It also fills the
 * header, which stores userId and userName and refreshes the patient's name and avatar in the IM
 * user cache. The bottom button asks the server for the doctor's current status with this patient,
 * registers a set of chat extension modules, and then either shows a toast or calls startChat.
 * startChat asks the server to start a follow-up, sends three IM messages once that call succeeds,
 * and opens the private conversation straight away.
 */
package com.elrivia.baiyaohealth.ui.followup;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elrivia.baiyaohealth.AppContext;
import com.elrivia.baiyaohealth.R;
import com.elrivia.baiyaohealth.adapter.FollowUpHistoryDetailAdapter;
import com.elrivia.baiyaohealth.api.ApiCallback;
import com.elrivia.baiyaohealth.api.DoctorApi;
import com.elrivia.baiyaohealth.base.BaseRecyclerViewActivity;
import com.elrivia.baiyaohealth.model.EmptyModel;
import com.elrivia.baiyaohealth.model.FollowUpHistoryBean;
import com.elrivia.baiyaohealth.model.IMCurrentDoctorStatusBean;
import com.elrivia.baiyaohealth.model.MyResponse;
import com.elrivia.baiyaohealth.model.UserInfoBean;
import com.elrivia.baiyaohealth.rongcloud.message.FinishMessage;
import com.elrivia.baiyaohealth.rongcloud.message.FollowUpAskMessage;
import com.elrivia.baiyaohealth.util.ImageLoader;
import com.elrivia.baiyaohealth.util.SpUtil;
import com.elrivia.baiyaohealth.util.ToastUtil;
import com.lzy.okgo.model.Response;

import io.rong.imkit.RongIM;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;
import io.rong.message.TextMessage;

public class FollowUpHistoryDetailActivity extends BaseRecyclerViewActivity {

    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_age)
    TextView tvAge;

    /**
     * Filled only by showUserInfo after a history page loads. startChat and the bottom-button flow
     * read these fields, so they hold patient data only after the first successful load.
     */
    private String userId;
    private String userName;

    public static void start(Context context, String customerUserId) {
        Intent starter = new Intent();
        starter.setClass(context, FollowUpHistoryDetailActivity.class);
        starter.putExtra("customerUserId", customerUserId);
        context.startActivity(starter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.follow_up_history_layout;
    }

    @Override
    protected String getTitleText() {
        return "随访历史";
    }

    @Override
    protected void loadData() {
        String customerUserId = getIntent().getStringExtra("customerUserId");
        // Every page response also carries the user information, so the header and the IM cache
        // are refreshed on each page load.
        DoctorApi.getFollowUpHistory(pageIndex, customerUserId, new ApiCallback<MyResponse<FollowUpHistoryBean>>() {
            @Override
            public void onSuccess(Response<MyResponse<FollowUpHistoryBean>> response) {
                FollowUpHistoryBean data = response.body().data;
                bindData(data.getCustomerFollowUpHistoryList());
                showUserInfo(data.getUserInformation());
                // Emptiness is judged on all of the adapter's data after binding, not on the page
                // just received.
                if (adapter.getData().size() == 0) {
                    showErrorMessage("暂无记录", R.drawable.emptyone);
                } else {
                    showContent();
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }

    private void showUserInfo(UserInfoBean userInformation) {
        userId = userInformation.getUserId();
        userName = userInformation.getUserName();
        String age = userInformation.getUserAge();
        userInformation.getUserSex();
        tvName.setText(userName);
        tvAge.setText("年龄: " + age + "岁");
        String userIcon = userInformation.getUserIcon();
        ImageLoader.getInstance().displayCircleImage(userIcon, ivAvatar);
        UserInfo mUserInfo;
        // The IM cache entry is keyed by the customerUserId extra rather than by userInformation's
        // userId. It uses the patient's icon, or a fixed default image URI when the icon is null
        // or empty.
        if (!TextUtils.isEmpty(userIcon)) {
            mUserInfo = new UserInfo(getIntent().getStringExtra("customerUserId"), userName, Uri.parse(userIcon));
        } else {
            mUserInfo = new UserInfo(getIntent().getStringExtra("customerUserId"), userName, Uri.parse("https://oss.example/certifications/20181029/1540799575405%E7%94%B7%E6%82%A3%E8%80%85.png?Expires=3117599576&OSSAccessKeyId=YOUR_ACCESS_KEY_ID&Signature=YOUR_SIGNATURE&code=1540799576510"));
        }
        // Refreshing the cache lets the conversation opened later show this patient's name and
        // avatar.
        RongIM.getInstance().refreshUserInfoCache(mUserInfo);
    }

    @Override
    protected BaseQuickAdapter createAdapter() {
        return new FollowUpHistoryDetailAdapter();
    }

    @Override
    public void onButtomItemClick(View view) {
        String customerUserId = getIntent().getStringExtra("customerUserId");
        DoctorApi.getCurrentDoctorStatus(customerUserId, new ApiCallback<MyResponse<IMCurrentDoctorStatusBean>>() {
            @Override
            public void onSuccess(Response<MyResponse<IMCurrentDoctorStatusBean>> response) {
                IMCurrentDoctorStatusBean data = response.body().data;
                // No status data is treated as having no consultation or follow-up under way: the
                // second extension module is registered and the follow-up chat starts.
                if (data == null) {
                    AppContext.getInstance().removeDefaultExtensionModules();
                    AppContext.getInstance().registerSecondExtensionModule();
                    startChat(customerUserId, userName);
                } else {
                    String status = data.getStatus();
                    // Example: status "3" with followStatus "2" gives true, so the chat branch
                    // below runs. Status "3" with an empty followStatus gives false and falls
                    // through to the last branch.
                    boolean isFollowUping = "3".equals(status) && !TextUtils.isEmpty(data.getFollowStatus());
                    // 有随访存在
                    if ("1".equals(data.getFollowStatus()) || TextUtils.isEmpty(status) || isFollowUping) {
                        if ("1".equals(data.getFollowStatus())) {
                            SpUtil.put(AppContext.getInstance(), "currentFollowId", data.getFollowRecordId());
                            ToastUtil.showCenterToast("随访还未结束");
                        } else {
                            // Follow status "2" ends the stored follow-up; with any other value
                            // no follow-up runs, and a new one starts as well.
                            if ("2".equals(data.getFollowStatus())) {
                                SpUtil.put(AppContext.getInstance(), "currentFollowId", "");
                            }
                            startChat(customerUserId, userName);
                        }
                        // startChat already registers the sixth module, so this registers it again
                        // after a chat has started. In the "1" case, this is the only registration
                        // that happens.
                        AppContext.getInstance().removeDefaultExtensionModules();
                        AppContext.getInstance().registerSixthExtensionModule();
                    } else {
                        AppContext.getInstance().removeDefaultExtensionModules();
                        AppContext.getInstance().registerFirstExtensionModule();
                        // status cannot be null or empty here, because those values take the
                        // branch above. So status "2" shows a toast, and any other value starts
                        // the chat.
                        if (status.equals("2")) {
                            ToastUtil.showCenterToast("问诊还未结束");
                        } else {
                            startChat(customerUserId, userName);
                        }
                    }
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }

    // 发起随访：通知服务端后发送随访消息，并打开私聊
    private void startChat(String customerUserId, String customerName) {
        Conversation.ConversationType mConversationType = Conversation.ConversationType.PRIVATE;

        // The send callback ignores every outcome, so nothing reports whether the three messages
        // were delivered.
        IRongCallback.ISendMessageCallback mISendMessageCallback = new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message message) {

            }

            @Override
            public void onSuccess(Message message) {

            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {

            }
        };
        AppContext.getInstance().removeDefaultExtensionModules();
        AppContext.getInstance().registerSixthExtensionModule();
        // The server call uses the userId stored by showUserInfo, while the messages and the chat
        // use the customerUserId from the intent.
        DoctorApi.startFollowUp(userId, new ApiCallback<MyResponse<EmptyModel>>() {
            @Override
            public void onSuccess(Response<MyResponse<EmptyModel>> response) {
                // The messages are sent only after the server accepts the follow-up, because the
                // last one needs the follow id from that response.
                sendFollowUpMessages(response.body().data, customerUserId, mConversationType, mISendMessageCallback);
            }

            @Override
            public void onFinish() {

            }
        });
        // The private chat opens immediately, without waiting for startFollowUp, so the
        // conversation can appear before the messages are sent.
        RongIM.getInstance().startPrivateChat(context, customerUserId, customerName);
    }

    /**
     * Makes three sends, in this order, each with "随访" as the push content: a FinishMessage built
     * from "4", a fixed greeting text, and then a FollowUpAskMessage carrying the follow id from
     * the server's response.
     */
    private void sendFollowUpMessages(EmptyModel data, String customerUserId, Conversation.ConversationType mConversationType, IRongCallback.ISendMessageCallback mISendMessageCallback) {
        FinishMessage finishMssg = FinishMessage.obtain("4");
        RongIM.getInstance().sendMessage(Message.obtain(customerUserId, mConversationType, finishMssg),
                "随访", null, mISendMessageCallback);

        TextMessage textMessage = TextMessage.obtain("根据您的病情，本人想和你了解一下最新病症情况！");
        RongIM.getInstance().sendMessage(Message.obtain(customerUserId, mConversationType, textMessage),
                "随访", null, mISendMessageCallback);

        FollowUpAskMessage followupMsgMessage = FollowUpAskMessage.obtain(data.getFollowId());
        RongIM.getInstance().sendMessage(Message.obtain(customerUserId, mConversationType, followupMsgMessage),
                "随访", null, mISendMessageCallback);
    }
}
