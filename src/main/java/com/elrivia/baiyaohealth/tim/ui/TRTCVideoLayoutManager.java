/*
 * Keeps the list of per-user video cells and records which one is full screen. Both allocation and
 * clicks go through makeFullVideoView, which rebuilds every cell's layout params from scratch.
 */
package com.elrivia.baiyaohealth.tim.ui;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.elrivia.baiyaohealth.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 通话画面布局：一个成员的格子铺满，其余缩成小窗从右上角往下排；点小窗与大画面互换。
 * 新分配的格子成为大画面（对方进来后对方铺满，自己缩到右上角）。
 */
public class TRTCVideoLayoutManager extends RelativeLayout {
    /**
     * Allocation order, which also sets the top-to-bottom order of the small windows.
     */
    private final List<TRTCVideoLayout> mLayouts = new ArrayList<>();
    private TRTCVideoLayout mFullLayout;

    public TRTCVideoLayoutManager(Context context) {
        super(context);
    }

    public TRTCVideoLayoutManager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** 用户的格子，没有时为 null */
    public TRTCVideoLayout findCloudViewView(String userId) {
        for (TRTCVideoLayout layout : mLayouts) {
            // TextUtils.equals treats two nulls as equal, so a null userId finds a cell that was
            // created with a null ID.
            if (TextUtils.equals(layout.getUserId(), userId)) {
                return layout;
            }
        }
        return null;
    }

    /** 给用户分配格子，已有则返回原来的 */
    public TRTCVideoLayout allocCloudVideoView(String userId) {
        TRTCVideoLayout layout = findCloudViewView(userId);
        if (layout == null) {
            layout = new TRTCVideoLayout(getContext(), userId);
            // Clicking a small window swaps it with the full view; clicking the full view just
            // reapplies the same layout.
            layout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    makeFullVideoView((TRTCVideoLayout) v);
                }
            });
            mLayouts.add(layout);
            addView(layout);
            makeFullVideoView(layout);
        }
        return layout;
    }

    /** 铺满显示的用户，没有格子时为 null */
    public String getFullUserId() {
        return mFullLayout == null ? null : mFullLayout.getUserId();
    }

    private void makeFullVideoView(TRTCVideoLayout full) {
        mFullLayout = full;
        full.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        int width = DensityUtil.dp2px(getContext(), 100);
        int height = DensityUtil.dp2px(getContext(), 150);
        int margin = DensityUtil.dp2px(getContext(), 12);
        // Example: with cells A, B and C and B full, A gets a top of 12dp and C gets 12 + 150 + 12
        // = 174dp, both 12dp from the right edge.
        int top = margin;
        for (TRTCVideoLayout layout : mLayouts) {
            if (layout == full) {
                continue;
            }
            LayoutParams lp = new LayoutParams(width, height);
            lp.addRule(ALIGN_PARENT_RIGHT);
            lp.topMargin = top;
            lp.rightMargin = margin;
            layout.setLayoutParams(lp);
            // Raises each small window above the full-screen cell so it stays visible on top.
            layout.bringToFront();
            top += height + margin;
        }
    }
}
