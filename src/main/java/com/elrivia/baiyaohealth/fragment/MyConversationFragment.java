/*
 * Drives the end-of-inquiry status bar shown over a chat with the patient named by targetId. Each
 * onResume reconnects the IM client and inspects targetId. An id without "#" hides the bar, and a
 * "#" suffix of "3" hides it as well. Any other suffix starts a Timer that calls fetchDoctorStatus
 * at once and then every minute until onStop or onDestroy. fetchDoctorStatus also runs on a
 * ResultHolder event with code 161061273; it stores the response under SpUtil keys and, through
 * handleFollowStatus or handleVisitStatus, decides what showEndInquiry displays.
 */
package com.elrivia.baiyaohealth.fragment;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.elrivia.baiyaohealth.AppContext;
import com.elrivia.baiyaohealth.R;
import com.elrivia.baiyaohealth.api.ApiCallback;
import com.elrivia.baiyaohealth.api.DoctorApi;
import com.elrivia.baiyaohealth.base.BaseFragment;
import com.elrivia.baiyaohealth.model.IMCurrentDoctorStatusBean;
import com.elrivia.baiyaohealth.model.MyResponse;
import com.elrivia.baiyaohealth.rongcloud.ConversationActivity;
import com.elrivia.baiyaohealth.util.ResultHolder;
import com.elrivia.baiyaohealth.util.SpUtil;
import com.lzy.okgo.model.Response;

import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

public class MyConversationFragment extends BaseFragment {

    /**
     * Read from the arguments in initViews; it may carry a "#"-separated suffix that
     * checkFollowRecord inspects.
     */
    private String targetId;

    public static MyConversationFragment newInstance(String targetId) {
        MyConversationFragment fragment = new MyConversationFragment();
        Bundle args = new Bundle();
        args.putString("targetId", targetId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_conversation;
    }


    @Override
    public void initViews(View source) {
        // Needs the arguments Bundle set by newInstance; getArguments() is null for an instance
        // created any other way.
        targetId = getArguments().getString("targetId");
    }

    @Override
    public void initImmersionBar() {
        com.gyf.barlibrary.ImmersionBar.with(this)
                .statusBarColor(R.color.app_main_color)
                .statusBarDarkFont(false)
                .fitsSystemWindows(true)
                .navigationBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .init();
    }

    @Override
    public void initData() {
        // Paired with the unregister in onDestroy; events are received only between the two calls.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);

        llEndinquiry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    @BindView(R.id.ll_endinquiry)
    RelativeLayout llEndinquiry;
    @BindView(R.id.tv_status)
    TextView tvStatus;

    /**
     * Delivered on the main thread. Only code 161061273 is handled: it refetches the doctor status
     * and clears currentFollowId; any other code is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(final ResultHolder resultHolder) {
        switch (resultHolder.getCode()) {
            case 161061273:
                fetchDoctorStatus();
                SpUtil.put(AppContext.getInstance(), "currentFollowId", "");
                break;
        }
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    public void onResume() {
        // Runs on every return to the foreground, so polling that onStop cancelled is restarted
        // here through checkFollowRecord.
        super.onResume();
        AppContext.reconnectRongIm();
        checkFollowRecord();
    }

    /**
     * startPolling creates pollTask and timer together, and stopPolling clears them together; both
     * null means no polling is running.
     */
    private TimerTask pollTask;
    private Timer timer;

    private void startPolling() {
        // Stopping first means repeated onResume calls leave at most one Timer from this method
        // running.
        stopPolling();
        pollTask = new TimerTask() {
            @Override
            public void run() {
                fetchDoctorStatus();
            }
        };
        timer = new Timer();
        // Delay 0 and period 60 * 1000 = 60000 ms, so the first fetch happens immediately and then
        // once a minute on the Timer's own background thread.
        timer.schedule(pollTask, 0, 60 * 1000);
    }

    private void fetchDoctorStatus() {
        DoctorApi.getCurrentDoctorStatus(targetId, new ApiCallback<MyResponse<IMCurrentDoctorStatusBean>>() {

            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
            @Override
            public void onError(Response<MyResponse<IMCurrentDoctorStatusBean>> response) {
                super.onError(response);
                dismissDialog();
                // A failed request shows the "patient has not opened the service" message
                // (endStatus false, isShow true).
                showEndInquiry(false, true);
            }

            @Override
            public void onSuccess(Response<MyResponse<IMCurrentDoctorStatusBean>> response) {
                // A null data field goes to the else branch below, which shows the "not opened"
                // message and clears currentFollowId.
                MyResponse<IMCurrentDoctorStatusBean> rspData = response.body();
                IMCurrentDoctorStatusBean data = rspData.data;
                if (data != null) {
                    //保存就诊号
                    String visitNo = data.getVisitNo();
                    if (!TextUtils.isEmpty(visitNo)) {
                        SpUtil.put(AppContext.getInstance(), "currentVisitNo", visitNo);
                    }
                    String status = data.getStatus();
                    String memberId = data.getMemberId();
                    String userId = data.getUserId();
                    if (getActivity() instanceof ConversationActivity) {
                        ((ConversationActivity) getActivity()).setUserCaseKeyword(memberId);
                    }
                    //设置当前问诊数据
                    SpUtil.put(AppContext.getInstance(), "currentMemberId", memberId + "");
                    SpUtil.put(AppContext.getInstance(), "currentUserId", userId + "");
                    SpUtil.put(AppContext.getInstance(), "currentVisitNo", visitNo + "");

                    // True only for status "3" with a non-empty followStatus, which makes the
                    // follow status decide. Examples: followStatus "1" hides the bar and stores
                    // the follow record id. followStatus "2" with status "3" shows "not opened"
                    // and clears the id. Null followStatus with status "2" takes the visit branch
                    // and hides the bar.
                    boolean uncloseFollowId = "3".equals(status) && !TextUtils.isEmpty(data.getFollowStatus());

                    //followStatus不是1且status有值时（status为3且有followStatus的除外），以status为准
                    if ("1".equals(data.getFollowStatus())
                            || TextUtils.isEmpty(status)
                            || uncloseFollowId) {
                        //判断follow状态
                        handleFollowStatus(data.getFollowStatus());
                        // Only "1" stores a follow record id and "2" clears it; any other follow
                        // value in this branch leaves currentFollowId unchanged.
                        if ("1".equals(data.getFollowStatus())) {
                            SpUtil.put(AppContext.getInstance(), "currentFollowId", data.getFollowRecordId());
                        } else if ("2".equals(data.getFollowStatus())) {
                            hideKeyboard(tvStatus);
                            SpUtil.put(AppContext.getInstance(), "currentFollowId", "");
                        }
                    } else {
                        // Reached only when status is non-empty, so status is non-null inside
                        // handleVisitStatus.
                        handleVisitStatus(status);
                        SpUtil.put(AppContext.getInstance(), "currentFollowId", "");
                    }
                } else {
                    showEndInquiry(false, true);
                    SpUtil.put(AppContext.getInstance(), "currentFollowId", "");
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * A null followStatus counts as not "1". Dismisses the loading dialog after 500 ms; "1" hides the bar and
     * any other value shows "not opened".
     */
    private void handleFollowStatus(final String followStatus) {
        // Handler() takes the current thread's Looper, so this method must run on a thread that
        // has one. The dialog is dismissed after 500 ms while the bar updates at once.
        new Handler().postDelayed(new Runnable() {
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
            @Override
            public void run() {
                dismissDialog();
            }
        }, 500);
        if ("1".equals(followStatus)) {
            showEndInquiry(false, false);
        } else {
            hideKeyboard(tvStatus);
            showEndInquiry(false, true);
        }
    }

    /**
     * status must be non-null. "2" hides the bar, "3" shows "inquiry ended!", and any other value
     * shows "patient has not opened the service". The keyboard is hidden whenever the bar is
     * shown, and the loading dialog is dismissed 500 ms later.
     */
    private void handleVisitStatus(final String status) {
        new Handler().postDelayed(new Runnable() {
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
            @Override
            public void run() {
                dismissDialog();
            }
        }, 500);
        if (status.equals("2")) {
            showEndInquiry(false, false);
        } else {
            if (status.equals("3")) {
                hideKeyboard(tvStatus);
                showEndInquiry(true, true);
            } else {
                hideKeyboard(tvStatus);
                showEndInquiry(false, true);
            }

        }
    }

    /**
     * With isShow false the bar is hidden whatever endStatus is; with isShow true, endStatus
     * chooses between the ended message and the not-opened message.
     */
    public void showEndInquiry(boolean endStatus, boolean isShow) {
        if (isShow) {
            if (endStatus) {
                tvStatus.setText("问诊结束！");
            } else {
                tvStatus.setText("患者未开通服务！");
            }
            llEndinquiry.setVisibility(View.VISIBLE);
        } else {
            llEndinquiry.setVisibility(View.GONE);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // No status polling runs while the fragment is stopped.
        stopPolling();
    }

    /**
     * Timer.cancel discards its scheduled tasks and ends its thread. The task is cancelled too,
     * and both fields are nulled so startPolling can build fresh ones.
     */
    private void stopPolling() {
        if (timer != null) {
            timer.cancel(); // 结束计时器
            timer = null;
        }
        if (pollTask != null) {
            pollTask.cancel();
            pollTask = null;
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    private void checkFollowRecord() {
        // Example: "abc#3" splits to ["abc", "3"], so the bar is hidden and no polling starts.
        // "abc#1" starts polling, and "abc" hides the bar without polling.
        if (targetId != null && targetId.contains("#")) {
            dismissDialog();
            String[] arr = targetId.split("#");
            String follow = arr[1];
            if (follow != null) {
                //问诊结束
                if (follow.equals("3")) {
                    showEndInquiry(false, false);
                } else {
                    startPolling();
                }
            }
        } else {
            dismissDialog();
            showEndInquiry(false, false);
        }
    }

    @Override
    public void onDestroy() {
        // Resets only currentMemberId and currentVisitNo to empty; currentUserId and
        // currentFollowId keep their last values.
        super.onDestroy();
        stopPolling();
        SpUtil.put(AppContext.getInstance(), "currentMemberId", "");
        SpUtil.put(AppContext.getInstance(), "currentVisitNo", "");

        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
    }
}
