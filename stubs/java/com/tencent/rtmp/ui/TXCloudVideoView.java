// Stand-in for the Tencent LiteAV SDK (not served): the view a video stream is shown in. It holds at
// most one video child: a TXCGLSurfaceView (local preview) or a TextureView (remote video).
package com.tencent.rtmp.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;

import com.tencent.liteav.renderer.TXCGLSurfaceView;

public class TXCloudVideoView extends FrameLayout {

    public TXCloudVideoView(Context context) {
        super(context);
    }

    public TXCloudVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** 放入视频 view（铺满），替换原有的 */
    public void addVideoView(View videoView) {
        removeAllViews();
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void removeVideoView() {
        removeAllViews();
    }

    public TXCGLSurfaceView getGLSurfaceView() {
        View child = getChildAt(0);
        return child instanceof TXCGLSurfaceView ? (TXCGLSurfaceView) child : null;
    }

    public TextureView getVideoView() {
        View child = getChildAt(0);
        return child instanceof TextureView ? (TextureView) child : null;
    }
}
