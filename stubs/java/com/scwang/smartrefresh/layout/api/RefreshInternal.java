// Stand-in for SmartRefreshLayout 1.1.x (not served): what a header or footer view hears from its layout.
package com.scwang.smartrefresh.layout.api;

import android.support.annotation.NonNull;
import android.view.View;

import com.scwang.smartrefresh.layout.constant.RefreshState;

/**
 * Every method has a default body here, but in the library these methods are abstract and must be
 * implemented.
 */
public interface RefreshInternal {

    /** 头部/尾部本身就是一个 View */
    @NonNull
    default View getView() {
        return (View) this;
    }

    /** 拖动或回弹时调用，percent = offset / height */
    default void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
    }

    /** 开始刷新/加载动画 */
    default void onStartAnimator(@NonNull RefreshLayout layout, int height, int maxDragHeight) {
    }

    /** 刷新/加载结束，返回收起前停留的毫秒数 */
    default int onFinish(@NonNull RefreshLayout layout, boolean success) {
        return 0;
    }

    default void onStateChanged(@NonNull RefreshLayout layout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
    }
}
