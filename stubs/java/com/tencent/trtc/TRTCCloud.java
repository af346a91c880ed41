// Stand-in for the Tencent TRTC SDK (not served): a local, single-device room. There is no media
// server, so no remote user ever joins; the calls work on this device (preview surfaces go into the
// given TXCloudVideoViews, mic mute and speaker route go to the AudioManager) and the local room
// events (enter, exit, bad parameters) reach the listener on the main thread, as the SDK reports them.
package com.tencent.trtc;

import android.content.Context;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.TextureView;

import com.tencent.liteav.renderer.TXCGLSurfaceView;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.util.HashMap;
import java.util.Map;

public class TRTCCloud {
    public static final int ERR_ENTER_ROOM_PARAM_NULL = -3316;
    private static TRTCCloud instance;

    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Map<String, TXCloudVideoView> remoteViews = new HashMap<>();
    private TRTCCloudListener listener;
    private TXCloudVideoView localView;
    private boolean inRoom;

    private TRTCCloud(Context context) {
        this.context = context;
    }

    public static synchronized TRTCCloud sharedInstance(Context context) {
        if (instance == null) instance = new TRTCCloud(context.getApplicationContext());
        return instance;
    }

    public static synchronized void destroySharedInstance() {
        if (instance != null) instance.exitRoom();
        instance = null;
    }

    public void setListener(TRTCCloudListener listener) {
        this.listener = listener;
    }

    public void enterRoom(TRTCCloudDef.TRTCParams params, int scene) {
        final long start = SystemClock.elapsedRealtime();
        // Only these fields are checked and no server is asked, so any other input enters the
        // room.
        if (params == null || TextUtils.isEmpty(params.userId) || params.roomId <= 0) {
            post(() -> {
                listener.onError(ERR_ENTER_ROOM_PARAM_NULL, "enter room param invalid", null);
                listener.onEnterRoom(ERR_ENTER_ROOM_PARAM_NULL);
            });
            return;
        }
        inRoom = true;
        post(() -> listener.onEnterRoom(Math.max(1, SystemClock.elapsedRealtime() - start)));
    }

    public void exitRoom() {
        stopLocalPreview();
        for (TXCloudVideoView v : remoteViews.values()) v.removeVideoView();
        remoteViews.clear();
        if (!inRoom) return;
        inRoom = false;
        post(() -> listener.onExitRoom(0));
    }

    /** 没有摄像头，预览面只是黑色 */
    public void startLocalPreview(boolean frontCamera, TXCloudVideoView view) {
        localView = view;
        view.addVideoView(new TXCGLSurfaceView(view.getContext()));
    }

    public void stopLocalPreview() {
        if (localView != null) localView.removeVideoView();
        localView = null;
    }

    /**
     * No remote stream ever arrives, so this TextureView stays empty, unlike the SDK, which
     * renders the user's video.
     */
    public void startRemoteView(String userId, TXCloudVideoView view) {
        remoteViews.put(userId, view);
        view.addVideoView(new TextureView(view.getContext()));
    }

    public void stopRemoteView(String userId) {
        TXCloudVideoView view = remoteViews.remove(userId);
        if (view != null) view.removeVideoView();
    }

    public void muteLocalAudio(boolean mute) {
        audio().setMicrophoneMute(mute);
    }

    /** 本机没有画面发出，无需处理 */
    public void muteLocalVideo(boolean mute) {
    }

    /** 没有摄像头可切换 */
    public void switchCamera() {
    }

    public void setAudioRoute(int route) {
        audio().setSpeakerphoneOn(route == TRTCCloudDef.TRTC_AUDIO_ROUTE_SPEAKER);
    }

    private AudioManager audio() {
        return (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    private void post(Runnable event) {
        main.post(() -> {
            if (listener != null) event.run();
        });
    }
}
