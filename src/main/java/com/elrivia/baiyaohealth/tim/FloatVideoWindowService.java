/*
 * Shows one participant's call video in a small draggable floating window by moving that
 * participant's video view out of the shared TRTCVideoLayoutManager held in
 * Constents.mVideoViewLayout and into the window. onCreate must run first: it inflates the layout
 * and registers with EventBus. Binding then reads "userId" and builds or reshows the window. A
 * ResultHolder event with code 1000 swaps the shown user, first returning the current user's view
 * to its layout cell. Tapping the window reopens TRTCVideoCallActivity, and destroying the service
 * closes the app's activities and exits the process.
 */
package com.elrivia.baiyaohealth.tim;

import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;

import com.elrivia.baiyaohealth.AppContext;
import com.elrivia.baiyaohealth.R;
import com.elrivia.baiyaohealth.tim.ui.TRTCVideoLayoutManager;
import com.elrivia.baiyaohealth.tim.utils.ScreenUtil;
import com.elrivia.baiyaohealth.util.DensityUtil;
import com.elrivia.baiyaohealth.util.ResultHolder;
import com.tencent.liteav.renderer.TXCGLSurfaceView;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.yhao.floatwindow.FloatWindow;
import com.yhao.floatwindow.IFloatWindow;
import com.yhao.floatwindow.ViewStateListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FloatVideoWindowService extends Service {
    private View mFloatingLayout;
    private String TAG = getClass().getSimpleName();
    private TXCloudVideoView mTXCloudVideoView;
    /**
     * The user whose video the floating window currently holds. It is set in onBind and after each
     * switch, and onMessageEvent uses it to return that video to its cell.
     */
    private String currentBigUserId;

    @Override
    public void onCreate() {
        super.onCreate();
        initWindow();
        EventBus.getDefault().register(this);
    }
    /**
     * Events run on the main thread because they re-parent views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ResultHolder<String> holder) {
        // 1000：切换悬浮窗显示的用户
        if (holder.getCode() == 1000) {
            String userId = holder.getData();
            TRTCVideoLayoutManager mVideoViewLayout = Constents.mVideoViewLayout;
            TXCloudVideoView bigCloudView = mVideoViewLayout.findCloudViewView(currentBigUserId).getVideoView();

            // The local user's video is a TXCGLSurfaceView, while remote users' videos are
            // TextureViews, so each kind is read through its own getter before it is moved back.
            if (Constents.currentUserID.equals(currentBigUserId)){
                TXCGLSurfaceView videoView = mTXCloudVideoView.getGLSurfaceView();
                if (videoView != null) {
                    // A view is moved only when it is attached somewhere; it must be removed from
                    // its current parent before being added elsewhere.
                    if (videoView.getParent() != null) {
                        ViewGroup group = (ViewGroup) videoView.getParent();
                        group.removeView(videoView);
                        bigCloudView.addVideoView(videoView);
                    }
                }
            }else {
                TextureView videoView = mTXCloudVideoView.getVideoView();
                if (videoView != null) {
                    if (videoView.getParent() != null) {
                        ViewGroup group = (ViewGroup)videoView.getParent();
                        group.removeView(videoView);
                        bigCloudView.addVideoView(videoView);
                    }
                }
            }
            
            // The new user's view is pulled into the window before currentBigUserId is updated, so
            // the next switch returns this user's view.
            findVideoView(userId);
            currentBigUserId = userId;

        }
    }
    @Override
    public IBinder onBind(Intent intent) {
        // The "userId" extra picks the first user to show. onBind runs only for the first binding
        // of a given intent, so later binds do not rebuild the window.
        currentBigUserId = intent.getStringExtra("userId");
        initFloating();
        return new MyBinder();
    }
    /**
     * Lets bound clients reach this service instance directly.
     */
    public class MyBinder extends Binder {
        public FloatVideoWindowService getService() {
            return FloatVideoWindowService.this;
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // FloatWindow.destroy errors are only printed, and the finally block always runs after
            // it.
            FloatWindow.destroy();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            //结束应用的进程
            for (Activity activity : AppContext.instance.getActivityStack()) {
                activity.finish();
            }
            System.exit(1);
        }
        EventBus.getDefault().unregister(this);
        if (mFloatingLayout != null){
            mFloatingLayout = null;
            Constents.isShowFloatWindow = false;
        }
    }
    private void initWindow() {
        LayoutInflater inflater = LayoutInflater.from(getApplicationContext());
        // The layout is inflated without a parent because FloatWindow attaches it to its own
        // window later.
        mFloatingLayout = inflater.inflate(R.layout.alert_float_video_layout, null);
    }
    private void initFloating() {
        mTXCloudVideoView = mFloatingLayout.findViewById(R.id.float_videoview);
        findVideoView(currentBigUserId);
        // The shared flag records that the floating video is on screen.
        Constents.isShowFloatWindow = true;
        mFloatingLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(FloatVideoWindowService.this,TRTCVideoCallActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });
        IFloatWindow floatWindow = FloatWindow.get();
        // FloatWindow keeps a single default window. The first call builds it at 96x136 dp, at
        // x=100 and 30% down the screen, with slide-to-edge movement and display over the desktop.
        // Later calls only show it again if it is hidden.
        if (floatWindow == null) {
            FloatWindow
                    .with(getApplicationContext())
                    .setView(mFloatingLayout)
                    .setWidth(DensityUtil.dp2px(96))
                    .setHeight(DensityUtil.dp2px(136))
                    .setMoveType(FloatWindow.MOVE_SLIDE, 0, 0)
                    .setX(100)
                    .setY(FloatWindow.SCREEN_HEIGHT,0.3f)
                    .setDesktopShow(true)
                    .setViewStateListener(mViewStateListener)
                    .build();
        } else {
            if (!floatWindow.isShowing())
                floatWindow.show();
        }
    }

    private void findVideoView(String userId) {
        //查找升级成主屏幕的远程视频的view
        TRTCVideoLayoutManager mVideoViewLayout = Constents.mVideoViewLayout;
        // If the user's cell yields no TXCloudVideoView, a cell is allocated for that user.
        TXCloudVideoView bigCloudView = mVideoViewLayout.findCloudViewView(userId).getVideoView();
        if (bigCloudView == null){
            bigCloudView = mVideoViewLayout.allocCloudVideoView(userId).getVideoView();
        }

        if (Constents.currentUserID.equals(userId)){
            TXCGLSurfaceView videoView = bigCloudView.getGLSurfaceView();
            if (videoView != null) {
                if (videoView.getParent() != null) {
                    ViewGroup group = (ViewGroup) videoView.getParent();
                    group.removeView(videoView);
                    // Whatever video the window showed before is cleared, so it holds at most one
                    // view.
                    mTXCloudVideoView.removeVideoView();
                    mTXCloudVideoView.addVideoView(videoView);
                }
            }
        }else {
            TextureView videoView = bigCloudView.getVideoView();
            if (videoView != null) {
                if (videoView.getParent() != null) {
                    ViewGroup group = (ViewGroup) videoView.getParent();
                    group.removeView(videoView);
                    mTXCloudVideoView.removeVideoView();
                    mTXCloudVideoView.addVideoView(videoView);
                }
            }
        }
    }
    ViewStateListener mViewStateListener = new ViewStateListener() {
        @Override
        public void onPositionUpdate(int x, int y) {
            // Position updates may arrive after the layout reference is cleared; they are then
            // ignored.
            if (mFloatingLayout == null) return;
            int screenWidth = ScreenUtil.getScreenWidth(getApplicationContext());
            // Only the edge the window touches is left square. On a 1080-px-wide screen with a
            // 288-px-wide window, x=0 uses the left-edge drawable and x=792 uses the right-edge
            // drawable. Any other x gets the fully rounded background.
            if (x==0){
                mFloatingLayout.setBackgroundResource(R.drawable.white_radius_left_10);
            }else if (x == screenWidth-mFloatingLayout.getWidth()){
                mFloatingLayout.setBackgroundResource(R.drawable.white_radius_right_10);
            }else {
                mFloatingLayout.setBackgroundResource(R.drawable.white_radius_10);
            }
        }

        // The other window state callbacks need no handling.
        @Override
        public void onShow() {

        }

        @Override
        public void onHide() {

        }

        @Override
        public void onDismiss() {

        }

        @Override
        public void onMoveAnimStart() {

        }

        @Override
        public void onMoveAnimEnd() {

        }

        @Override
        public void onBackToDesktop() {

        }
    };
}
