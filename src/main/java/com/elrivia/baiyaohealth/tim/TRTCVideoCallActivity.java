/*
 * Runs a one-to-one TRTC video call. startCallSomeone packs the callees into the Intent, and
 * onCreate starts the local preview and enters a random room using the first callee's userSig. The
 * listener adds the remote video, hides the status text when the other side joins, and hangs up
 * when the room fails or the peer leaves. Back or the float button binds FloatVideoWindowService,
 * or signals it through EventBus, and hides the task. onRestart puts the moved views back, and
 * onDestroy frees TRTC, the shared layout reference and the binding.
 */
package com.elrivia.baiyaohealth.tim;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.provider.Settings;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elrivia.baiyaohealth.AppContext;
import com.elrivia.baiyaohealth.R;
import com.elrivia.baiyaohealth.tim.login.UserModel;
import com.elrivia.baiyaohealth.tim.ui.TRTCVideoLayout;
import com.elrivia.baiyaohealth.tim.ui.TRTCVideoLayoutManager;
import com.elrivia.baiyaohealth.util.DialogHelper;
import com.elrivia.baiyaohealth.util.ResultHolder;
import com.elrivia.baiyaohealth.util.ToastUtil;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.trtc.TRTCCloud;
import com.tencent.trtc.TRTCCloudDef;
import com.tencent.trtc.TRTCCloudListener;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * 1V1 视频通话页：进入 TRTC 房间，自己和对方的画面由 TRTCVideoLayoutManager 排布；
 * 可缩到悬浮窗（FloatVideoWindowService 把铺满的画面搬进悬浮窗），点悬浮窗回到本页；挂断即退房关闭。
 * 清单中需 launchMode="singleTask"，点悬浮窗时回到原来的通话页。
 */
public class TRTCVideoCallActivity extends AppCompatActivity {
    /**
     * Key of the callee list, stored as a Serializable ArrayList of UserModel.
     */
    private static final String EXTRA_USER_MODELS = "user_models";

    private TRTCVideoLayoutManager mLayoutManager;
    private TextView mStatusView;
    private TRTCCloud mTRTCCloud;
    private String mUserId;
    /** 各成员画面所在的视图；悬浮窗会把它搬走，回到本页时放回各自的格子 */
    private final Map<String, View> mVideoViews = new HashMap<>();
    /**
     * True from the moment the page hides behind the floating window until onRestart brings it
     * back.
     */
    private boolean mFloating;
    /**
     * True while a binding to FloatVideoWindowService exists. It decides between binding for the
     * first time and only posting event 1000.
     */
    private boolean mBound;

    /**
     * Nothing is exchanged through the binder; onServiceConnected is empty and the service is
     * driven by EventBus events.
     */
    private final ServiceConnection mConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            mBound = false;
        }
    };

    /**
     * Copies into an ArrayList because a plain List type is not Serializable.
     * FLAG_ACTIVITY_NEW_TASK allows starting from a non-activity Context.
     */
    public static void startCallSomeone(Context context, List<UserModel> userModels) {
        Intent intent = new Intent(context, TRTCVideoCallActivity.class);
        intent.putExtra(EXTRA_USER_MODELS, new ArrayList<>(userModels));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        @SuppressWarnings("unchecked")
        List<UserModel> callees = (List<UserModel>) getIntent().getSerializableExtra(EXTRA_USER_MODELS);
        // 点悬浮窗的 Intent 不带成员：没有进行中的通话时无事可做
        if (callees == null || callees.isEmpty()) {
            finish();
            return;
        }
        setContentView(R.layout.activity_trtc_video_call);
        mLayoutManager = findViewById(R.id.trtc_layout_manager);
        mStatusView = findViewById(R.id.tv_call_status);
        findViewById(R.id.tv_float).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showFloatWindow();
            }
        });
        findViewById(R.id.tv_hangup).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hangup();
            }
        });

        // Only the first callee is used; any further entries are ignored.
        UserModel callee = callees.get(0);
        // Falls back to the id when the name is empty; for example, an empty userName with userId
        // "u7" shows "正在呼叫 u7…".
        mStatusView.setText("正在呼叫 " + (TextUtils.isEmpty(callee.userName) ? callee.userId : callee.userName) + "…");
        // The own id comes from the "user.uid" preference and is published in Constents together
        // with the layout, so the floating service can reach both.
        mUserId = AppContext.getInstance().getPreference("user.uid");
        Constents.currentUserID = mUserId;
        Constents.mVideoViewLayout = mLayoutManager;

        mTRTCCloud = TRTCCloud.sharedInstance(this);
        // The listener is set before enterRoom, so the enter result and remote-user callbacks are
        // not missed.
        mTRTCCloud.setListener(mListener);
        // The local cell is allocated first so the preview has somewhere to draw. Its child 0 is
        // remembered so it can be put back after floating.
        TXCloudVideoView localView = mLayoutManager.allocCloudVideoView(mUserId).getVideoView();
        mTRTCCloud.startLocalPreview(true, localView);
        mVideoViews.put(mUserId, localView.getChildAt(0));
        // 呼叫方开新房间；userSig 是自己的（VideoChatPlugin 把它放在对方的模型里）
        int roomId = new Random().nextInt(Integer.MAX_VALUE - 1) + 1;
        // Joins as mUserId with the callee's userSig, following the rule above, in the video-call
        // scene.
        mTRTCCloud.enterRoom(new TRTCCloudDef.TRTCParams(TUIKit.getSdkAppId(), mUserId, callee.userSig, roomId),
                TRTCCloudDef.TRTC_APP_SCENE_VIDEOCALL);
    }

    private final TRTCCloudListener mListener = new TRTCCloudListener() {
        @Override
        public void onEnterRoom(long result) {
            // TRTC reports a failed entry as a negative code and a success as the elapsed
            // milliseconds, so only negative values end the call.
            if (result < 0) {
                ToastUtil.showCenterToast("进入通话失败");
                hangup();
            }
        }

        @Override
        public void onRemoteUserEnterRoom(String userId) {
            // Hides the calling text once the other side has joined.
            mStatusView.setVisibility(View.GONE);
        }

        @Override
        public void onRemoteUserLeaveRoom(String userId, int reason) {
            // Because the call is one-to-one, any remote user leaving ends the whole call.
            ToastUtil.showCenterToast("对方已挂断");
            hangup();
        }

        @Override
        public void onUserVideoAvailable(String userId, boolean available) {
            if (available) {
                // Allocates a cell for this user, starts rendering into it, and remembers its
                // child view for takeBackVideoViews.
                TXCloudVideoView view = mLayoutManager.allocCloudVideoView(userId).getVideoView();
                mTRTCCloud.startRemoteView(userId, view);
                mVideoViews.put(userId, view.getChildAt(0));
                // 在悬浮窗状态下改为显示对方
                if (mBound && mFloating) {
                    EventBus.getDefault().post(new ResultHolder<>(1000, userId));
                }
            } else {
                // Stops rendering this user and forgets its view, so takeBackVideoViews skips it.
                mTRTCCloud.stopRemoteView(userId);
                mVideoViews.remove(userId);
            }
        }
    };

    /** 没有悬浮窗权限时先请求；已绑定服务时用事件 1000 让悬浮窗换成当前铺满的用户 */
    private void showFloatWindow() {
        // The overlay permission is checked only from API 23 (M); below that no runtime check is
        // made.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(this)) {
            DialogHelper.getInstance().showRequestFloatDialog(this, new DialogHelper.ConfirmCallback() {
                @Override
                public void onButtonConfirmClick() {
                    // Opens this package's overlay settings page; after granting, the user must
                    // tap float again, because the method returns here.
                    startActivity(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                            Uri.parse("package:" + getPackageName())));
                }
            });
            return;
        }
        // The user currently shown full-screen; it goes to the service as an extra on the first
        // bind, or in event 1000 afterwards.
        String userId = mLayoutManager.getFullUserId();
        if (mBound) {
            EventBus.getDefault().post(new ResultHolder<>(1000, userId));
        } else {
            Intent intent = new Intent(this, FloatVideoWindowService.class);
            intent.putExtra("userId", userId);
            // mBound is true only when bindService succeeds, so a failed bind is tried again on
            // the next tap.
            mBound = bindService(intent, mConnection, Context.BIND_AUTO_CREATE);
        }
        mFloating = true;
        // Hides the whole task without finishing it, so the room and its streams keep running.
        moveTaskToBack(true);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Runs when the page returns, for example after tapping the floating window with
        // singleTask. Views are taken back only if this page floated them.
        if (mFloating) {
            mFloating = false;
            takeBackVideoViews();
        }
    }

    /** 把悬浮窗搬走的画面放回各自的格子 */
    private void takeBackVideoViews() {
        for (Map.Entry<String, View> entry : mVideoViews.entrySet()) {
            TRTCVideoLayout layout = mLayoutManager.findCloudViewView(entry.getKey());
            View videoView = entry.getValue();
            // Skips users whose cell is gone, whose view was never stored, or whose view is
            // already in its own cell.
            if (layout == null || videoView == null || videoView.getParent() == layout.getVideoView()) {
                continue;
            }
            // A View can have only one parent, so it is detached from the floating window before
            // being added back.
            if (videoView.getParent() != null) {
                ((ViewGroup) videoView.getParent()).removeView(videoView);
            }
            layout.getVideoView().addVideoView(videoView);
        }
    }

    @Override
    public void onBackPressed() {
        // Back does not end the call; it floats the video, or asks for the overlay permission
        // first.
        showFloatWindow();
    }

    private void hangup() {
        // Leaves the room before finishing; onDestroy then clears the listener, the shared
        // instance and the binding.
        mTRTCCloud.exitRoom();
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mTRTCCloud is null when onCreate finished early without callees, so there is nothing to
        // release.
        if (mTRTCCloud == null) {
            return;
        }
        // The listener is removed before the shared instance is destroyed, so no callback reaches
        // this finishing page.
        mTRTCCloud.setListener(null);
        TRTCCloud.destroySharedInstance();
        // Cleared only while it still points to this page's layout, so a newer call page's
        // reference is kept.
        if (Constents.mVideoViewLayout == mLayoutManager) {
            Constents.mVideoViewLayout = null;
        }
        // 解绑后 FloatVideoWindowService.onDestroy 关闭悬浮窗并结束应用进程
        if (mBound) {
            // Unbinds once and resets mBound, so the binding is never released twice.
            unbindService(mConnection);
            mBound = false;
        }
    }
}
