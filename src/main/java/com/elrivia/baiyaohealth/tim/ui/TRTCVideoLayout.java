/*
 * One video cell: a black FrameLayout bound to a fixed user ID that holds a single
 * TXCloudVideoView sized to match the cell, which getVideoView exposes to callers.
 */
package com.elrivia.baiyaohealth.tim.ui;

import android.content.Context;
import android.graphics.Color;
import android.widget.FrameLayout;

import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * 一个通话成员的画面格子，画面铺满其中的 TXCloudVideoView
 */
public class TRTCVideoLayout extends FrameLayout {
    /**
     * Fixed at construction; TRTCVideoLayoutManager matches cells to users by this value.
     */
    private final String mUserId;
    private final TXCloudVideoView mVideoView;

    public TRTCVideoLayout(Context context, String userId) {
        super(context);
        mUserId = userId;
        mVideoView = new TXCloudVideoView(context);
        setBackgroundColor(Color.BLACK);
        addView(mVideoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public String getUserId() {
        return mUserId;
    }

    public TXCloudVideoView getVideoView() {
        return mVideoView;
    }
}
