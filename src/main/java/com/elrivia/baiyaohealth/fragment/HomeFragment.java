package com.elrivia.baiyaohealth.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.FileProvider;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;

import com.elrivia.baiyaohealth.AppContext;
import com.elrivia.baiyaohealth.ConfigStore;
import com.elrivia.baiyaohealth.adapter.HomePageAdapter;
import com.elrivia.baiyaohealth.api.ApiCallback;
import com.elrivia.baiyaohealth.api.DoctorApi;
import com.elrivia.baiyaohealth.base.BaseRecyclerAdapter;
import com.elrivia.baiyaohealth.base.BaseRecyclerFragment;
import com.elrivia.baiyaohealth.broadcast.LocalBroadcastHelper;
import com.elrivia.baiyaohealth.login.MainLoginNewActivity;
import com.elrivia.baiyaohealth.login.activity.UserProtocolActivity;
import com.elrivia.baiyaohealth.model.ContactsBeanDao;
import com.elrivia.baiyaohealth.model.DaoSession;
import com.elrivia.baiyaohealth.model.EmptyModel;
import com.elrivia.baiyaohealth.model.MessageTypeBean;
import com.elrivia.baiyaohealth.model.MyResponse;
import com.elrivia.baiyaohealth.model.PushMessageBeanDao;
import com.elrivia.baiyaohealth.model.UserInfoBean;
import com.elrivia.baiyaohealth.model.VersionBean;
import com.elrivia.baiyaohealth.util.AppInfoUtil;
import com.elrivia.baiyaohealth.util.DialogHelper;
import com.elrivia.baiyaohealth.util.FastClickUtil;
import com.elrivia.baiyaohealth.util.ResultHolder;
import com.elrivia.baiyaohealth.util.SpUtil;
import com.elrivia.baiyaohealth.util.UnreadManager;
import com.elrivia.baiyaohealth.widget.progressbar.LineProgress;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadListener;
import com.lzy.okserver.download.DownloadTask;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.umeng.analytics.MobclickAgent;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

import java.io.File;
import java.util.List;

import me.leolin.shortcutbadger.ShortcutBadger;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;


public class HomeFragment extends BaseRecyclerFragment {
    private HomePageAdapter homeAdapter;
    private PushMessageBeanDao pushMessageDao;
    private String tag2 = getClass().getSimpleName();

    public DownloadTask downloadTask;

    public static HomeFragment newInstance(String param1) {
        HomeFragment fragment = new HomeFragment();
        Bundle args = new Bundle();
        args.putString("type", param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initViews(View view) {
        super.initViews(view);
        autoRefresh = false;
    }

    @Override
    public void initData() {
        super.initData();
        setLoadMoreEnabled(false);
        checkPrivacyAgreement();
        DaoSession daoSession = AppContext.getInstance().getDaoSession();
        if (daoSession != null) {
            pushMessageDao = daoSession.getPushMessageBeanDao();
        }
        LocalBroadcastHelper.getInstance(getActivity()).register("ON_MESSAGE_ARRIVED", new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                UnreadManager unreadManager = UnreadManager.getInstance();
                if (unreadManager.messageTypeUnread > 0) {
                    showUnreadDot();
                    unreadManager.updateBadge(unreadManager.messageTypeUnread);
                } else {
                    hideUnreadDot();
                    unreadManager.clearBadge();
                }
            }
        });
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ResultHolder resultHolder) {
        switch (resultHolder.getCode()) {
            case 3355443:
                loadUserInfo(false);
                break;
            case 4473924:
                if (homeAdapter!=null) {
                    homeAdapter.refreshHeadView();
                }
                break;
            default:
                break;
        }
    }
    /**
     * 判断是否弹出隐私政策弹窗
     */
    private void checkPrivacyAgreement() {
        try {
            Boolean has_agree = (Boolean) SpUtil.get(getActivity().getApplicationContext(), "has_agree_privacy", false);
            if(!has_agree){
                showPrivacyDialog();
            }else{
                onPrivacyAgreed();
            }
        } catch (Exception e) {
            //如果出现异常，为了正常使用，就直接假定已经同意了隐私政策
            onPrivacyAgreed();
        }
    }
    /**
     * 弹出隐私政策弹窗
     */
    private void showPrivacyDialog() {
        DialogHelper.getInstance().showPrivacyPolicyDialog(getActivity(), new DialogHelper.ChoiceCallback() {
            @Override
            public void onConfirm() {
                try {
                    SpUtil.put(getActivity().getApplicationContext(), "has_agree_privacy", true);
                    onPrivacyAgreed();
                } catch (Exception e) {//如果出现异常，为了正常使用，就直接假定已经同意了隐私政策
                    SpUtil.put(getActivity(), "has_agree_privacy", true);
                    onPrivacyAgreed();
                }
            }

            @Override
            public void onCancel() {
                getActivity().finish();
            }
        },new UserAgreementSpan(), new HealthProtocolSpan());
    }

    /**
     * 用户协议被点击
     */
    private class UserAgreementSpan extends ClickableSpan {

        @Override
        public void onClick(@NonNull View widget) {
            UserProtocolActivity.start(getActivity());
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            ds.setColor(Color.parseColor("#3E7FFA"));
        }
    }

    /**
     * 健康协议链接被点击
     */
    private class HealthProtocolSpan extends ClickableSpan {

        @Override
        public void onClick(@NonNull View widget) {
            String url = "https://www.health-app.example/wxapp/healthProtocol.html";
            UserProtocolActivity.start(getActivity(),url,1);
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            ds.setColor(Color.parseColor("#3E7FFA"));
        }
    }

    private void onPrivacyAgreed() {
        checkAppVersion();
    }

    private void checkAppVersion() {
        DoctorApi.getDoctorVersions(new ApiCallback<MyResponse<VersionBean>>() {
            @Override
            public void onSuccess(Response<MyResponse<VersionBean>> response) {
                VersionBean data = response.body().data;
                if (data == null) {
                    return;
                }
                String ysjkLevel = data.getYsjkLevel();
                if (TextUtils.isEmpty(ysjkLevel)) {
                    return;
                }
                String[] versionInfo = AppInfoUtil.getVersionInfo(getActivity());
                String ysjkLocalVersion = versionInfo[1];
                String new_server_version_name = data.getYsjkVersion();
                String versionDescription = data.getYsjkDescription();
                String downloadUrl = data.getYsjkAddress();

                int compareVersion = FastClickUtil.compareVersion(ysjkLocalVersion,
                        new_server_version_name);
                if (compareVersion == -1) {
                    String local_server_version_name = (String) SpUtil.get(getActivity(),
                            "local_server_version", "-1");
                    int versionLevel = -1;
                    switch (ysjkLevel) {
                        case "1":
                            versionLevel = 0;
                            break;
                        case "2":
                            versionLevel = 1;
                            break;
                        case "3":
                            versionLevel = 2;
                            break;
                        default:
                            break;
                    }
                    switch (versionLevel) {
                        case 0:
                            //一级提示，只提示一次
                            if (!local_server_version_name.equals(new_server_version_name)) {
                                SpUtil.put(getActivity(), "local_server_version", new_server_version_name);
                                showUpdateDialog(versionDescription, downloadUrl);
                            }
                            break;
                        case 1:
                            //二级提示，每次都提示
                            showUpdateDialog(versionDescription, downloadUrl);
                            break;
                        case 2:
                            //三级提示，强制更新
                            DialogHelper.getInstance().showRefreshDialog(false, getActivity(), versionDescription
                                    , new DialogHelper.ProgressCallback() {
                                @Override
                                public void onReady(LineProgress progressBar) {
                                    downloadApk(progressBar, downloadUrl);
                                }
                            });

                            break;
                        default:
                            break;
                    }
                }

            }

            @Override
            public void onFinish() {

            }
        });
    }

    private void showUpdateDialog(String versionDescription, String downloadUrl) {
        //建议更新
        DialogHelper.getInstance().showRefreshDialog(true, getActivity(),
                versionDescription, new DialogHelper.ProgressCallback() {
                    @Override
                    public void onReady(LineProgress progressBar) {
                        downloadApk(progressBar, downloadUrl);
                    }
                });
    }
    private void downloadApk(final LineProgress progressBar, String downloadUrl) {
        File downloadFile = new File(ConfigStore.userApkDir, "ysjk.apk");
        if (!downloadFile.exists()) {
            downloadFile.getParentFile().mkdirs();
        }
        if (!TextUtils.isEmpty(downloadUrl))  {
            if (downloadTask==null) {
                downloadTask = OkDownload.request(downloadUrl, OkGo.get(downloadUrl))
                        .save()
                        .register(new DownloadListener("yjskApk") {
                            @Override
                            public void onProgress(Progress progress) {
                                float fraction = progress.fraction;
                                if (fraction!=0)
                                progressBar.setProgress((int)(fraction*100));
                            }

                            @Override
                            public void onError(Progress progress) {
                                progress.exception.printStackTrace();
                            }

                            @Override
                            public void onFinish(File file, Progress progress) {
                                installApk(file);
                            }

                            @Override
                            public void onStart(Progress progress) {

                            }
                        });
                downloadTask.start();
            }

        }
    }

    private void installApk(File file) {
        Intent installIntent = new Intent(Intent.ACTION_VIEW);
        installIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        //判断是否是AndroidN以及更高的版本
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            installIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            Uri contentUri = FileProvider.getUriForFile(getActivity(), getActivity().getPackageName()+".FileProvider", file);
            installIntent.setDataAndType(contentUri, "application/vnd.android.package-archive");
        } else {
            installIntent.setDataAndType(Uri.fromFile(file),
                    "application/vnd.android.package-archive");
        }
        getActivity().startActivity(installIntent);
    }

    @Override
    protected void requestData() {
        super.requestData();
        loadUserInfo(false);
    }

    private void loadUserInfo(boolean refresh) {
        DoctorApi.getUserInfo(new ApiCallback<MyResponse<UserInfoBean>>() {
            @Override
            public void onSuccess(Response<MyResponse<UserInfoBean>> response) {
                UserInfoBean userInfoBean = response.body().data;
                String phone = userInfoBean.getMobilePhone();
                String type = userInfoBean.getQualificationType();
                String auditType = userInfoBean.getAuditType();
                if (!TextUtils.isEmpty(userInfoBean.getDeptName()) && getActivity() != null) {
                    SpUtil.put(getActivity(), "deptName", userInfoBean.getDeptName());
                }
                if (!TextUtils.isEmpty(phone) && getActivity() != null) {
                    SpUtil.put(getActivity(), "userPhone", phone);
                }
                if (!TextUtils.isEmpty(type) && getActivity() != null) {
                    SpUtil.put(getActivity(), "qualificationType", type);
                }
                if (!TextUtils.isEmpty(auditType) && getActivity() != null) {
                    SpUtil.put(getActivity(), "auditType", auditType);
                }
                homeAdapter.setUserInfo(userInfoBean);
                homeAdapter.refreshHeadView();
                homeAdapter.notifyDataSetChanged();
                connectRongIM(userInfoBean);

                boolean eSign = userInfoBean.isESign();
                String userName = userInfoBean.getUserName();
                if (getActivity()!=null) {
                    SpUtil.put(getActivity(), "eSign", eSign);
                    SpUtil.put(getActivity(), "doctorName", userName);
                }

            }

            @Override
            public void onFinish() {
                onLoadFailed();
            }
        });

    }

    private void connectRongIM(UserInfoBean userInfoFromServer) {
        DoctorApi.getRongCloudToken(new ApiCallback<MyResponse<EmptyModel>>() {
            @Override
            public void onSuccess(Response<MyResponse<EmptyModel>> response) {
                MyResponse<EmptyModel> body = response.body();
                String token = body.token;
                //保存token
                AppContext.instance.savePreference("rongToken", token);
                RongIMClient.ConnectCallback connectCallback = new RongIMClient.ConnectCallback() {
                    @Override
                    public void onSuccess(String userId) {
                        setRongUserInfo(userId);
                    }

                    private void setRongUserInfo(String userId) {

                        String userName = userInfoFromServer.getUserName();
                        Uri netUrl = Uri.parse(userInfoFromServer.getNetUrl());
                        UserInfo currentUserInfo = new UserInfo(userId, userName, netUrl);
                        //设置用户头像，昵称
                        RongIM.getInstance().setCurrentUserInfo(currentUserInfo);
                        //开启发送消息用户信息同步功能。
                        RongIM.getInstance().setMessageAttachedUserInfo(true);
                        RongIM.getInstance().refreshUserInfoCache(currentUserInfo);
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                        Log.e(tag2, "onError: " + errorCode);
                    }

                    @Override
                    public void onTokenIncorrect() {

                    }
                };
                if (RongIM.getInstance().getCurrentConnectionStatus()
                        .equals(RongIMClient.ConnectionStatusListener.ConnectionStatus.DISCONNECTED)) {
                    RongIM.connect(token, connectCallback);
                }
            }

            @Override
            public void onFinish() {
            }
        });
        RongIM.setConnectionStatusListener(new RongIMClient.ConnectionStatusListener() {

            @Override
            public void onChanged(RongIMClient.ConnectionStatusListener.ConnectionStatus connectionStatus) {
                if (RongIMClient.ConnectionStatusListener.ConnectionStatus.KICKED_OFFLINE_BY_OTHER_CLIENT == connectionStatus) {
                    if (getActivity() == null) {
                        return;
                    }
                    if (getActivity().isFinishing()) {
                        return;
                    }
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            DialogHelper.getInstance().showCommonDoubleDialog(getActivity(),
                                    "提示", "其它设备登录该账号", "确定"
                                    , new DialogHelper.ConfirmCallback() {
                                        @Override
                                        public void onButtonConfirmClick() {
                                            AppContext.instance.savePreference("token", "");
                                            DaoSession daoSession = AppContext.getInstance().getDaoSession();
                                            if (daoSession!=null) {
                                                ContactsBeanDao contactsBeanDao = daoSession.getContactsBeanDao();
                                                if (contactsBeanDao!=null) {
                                                    contactsBeanDao.deleteAll();
                                                }
                                            }
                                            //保存token
                                            SpUtil.put(getActivity(), "token", "");
                                            MainLoginNewActivity.start(getActivity());
                                            //关闭所有页面
                                            List<Activity> activityStack = AppContext.getInstance().getActivityStack();
                                            for (Activity activity : activityStack) {
                                                if (!(activity instanceof MainLoginNewActivity)) {
                                                    activity.finish();
                                                }
                                            }
                                        }
                                    });
                        }
                    });
                    return;
                }
                if (RongIMClient.ConnectionStatusListener.ConnectionStatus.DISCONNECTED == connectionStatus) {
                }
            }
        });
    }

    @Override
    protected BaseRecyclerAdapter createAdapter() {
        homeAdapter = new HomePageAdapter(getActivity(), 3);
        return homeAdapter;
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("HomeFragment");
        loadUserInfo(false);
        loadMessageTypes();
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("HomeFragment");
    }

    private void loadMessageTypes() {
        DoctorApi.getMessageTypes(new ApiCallback<MyResponse<List<MessageTypeBean>>>() {
            @Override
            public void onSuccess(Response<MyResponse<List<MessageTypeBean>>> response) {
                List<MessageTypeBean> data = response.body().data;
                if (data != null && data.size() > 0) {
                    updateUnreadBadge(data);
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }

    private void updateUnreadBadge(List<MessageTypeBean> data) {
        try {
            int totalUnreadCount = 0;
            for (MessageTypeBean bean : data) {
                //未读数量
                int notReads = bean.getNotReads();
                totalUnreadCount += notReads;
            }
            //是否显示小点
            if (totalUnreadCount == 0) {
                hideUnreadDot();
            } else {
                showUnreadDot();
            }

            //更新图标上的信息数
            updateBadgeCount(totalUnreadCount);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void updateBadgeCount(final int totalUnreadCount) {
        Conversation.ConversationType type = Conversation.ConversationType.PRIVATE;
        RongIMClient.getInstance().getUnreadCount(new RongIMClient.ResultCallback<Integer>() {
                    @Override
                    public void onSuccess(Integer integer) {
                        int count = totalUnreadCount + integer;
                        if (count > 0) {
                            ShortcutBadger.applyCount(AppContext.getInstance(), count);
                        } else {
                            ShortcutBadger.removeCount(AppContext.getInstance());
                        }
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                        if (totalUnreadCount > 0) {
                            ShortcutBadger.applyCount(AppContext.getInstance(), totalUnreadCount);
                        } else {
                            ShortcutBadger.removeCount(AppContext.getInstance());
                        }
                    }
                }, type);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        refreshLayout.finishLoadMore(true);
    }

    public void showUnreadDot() {
        homeAdapter.updateMessageIcon(true);
    }


    public void hideUnreadDot() {
        homeAdapter.updateMessageIcon(false);
    }

}
