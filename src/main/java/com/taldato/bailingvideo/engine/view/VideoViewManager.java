/*
 * Holds a lazily created singleton with the local preview view, a static EGL context, and a
 * SurfaceView subclass that records the track it shows. addVideoTrack only stores the track on the
 * view; nothing in this class draws frames.
 */
package com.taldato.bailingvideo.engine.view;

import android.content.Context;
import android.opengl.EGLContext;
import android.view.SurfaceView;

import com.blink.VideoTrack;

/**
 * 视频显示管理：共享的 EGL 上下文（硬件编解码用）和本地预览的渲染视图。
 */
public class VideoViewManager {

    /** 渲染视图：显示一路视频轨道，可镜像（前置摄像头预览） */
    public static class RendererView extends SurfaceView {
        private VideoTrack videoTrack;

        public RendererView(Context context) {
            super(context);
        }

        public void setMirror(boolean mirror) {
            // A negative horizontal scale flips the view around its pivot, the centre by default,
            // which mirrors it.
            setScaleX(mirror ? -1f : 1f);
        }
    }

    /** 界面创建的 EGL 上下文；为 null 时不开启硬件加速 */
    public static EGLContext eglContext;

    private static VideoViewManager instance;

    /** 本地预览视图，由界面设置 */
    public RendererView renderer;

    public static synchronized VideoViewManager getInstance() {
        if (instance == null) {
            instance = new VideoViewManager();
        }
        return instance;
    }

    public RendererView getLocalRenderer() {
        // Null until the interface sets renderer.
        return renderer;
    }

    /** 让视图显示这条轨道；还没有视图时不做任何事 */
    public void addVideoTrack(RendererView view, VideoTrack track) {
        if (view != null) {
            // A later call replaces the earlier track, and a null view makes the call do nothing.
            view.videoTrack = track;
        }
    }
}
