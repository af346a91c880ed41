/*
 * Adds load-more to a pull-to-refresh container. On the first layout pass that finds a
 * RecyclerView child, it attaches one scroll listener to that child. The listener notes whether
 * the current scroll began with a finger drag. When that scroll settles to idle with no room left
 * to scroll down and a non-empty adapter, it calls onLoadMore. The load-more listener can be set
 * before or after layout, because it is read only when a gesture ends.
 */
package com.elrivia.baiyaohealth.widget;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

/**
 * SwipeRefreshLayout 加上拉加载：内部 RecyclerView 被手指拖到底部停下时回调 onLoadMore。
 */
public class RecyclerRefreshLayout extends SwipeRefreshLayout {

    /** 加载更多监听 */
    public interface OnLoadMoreListener {
        void onLoadMore();

        void onAddFooterClick();
    }

    /**
     * Read only when a gesture ends; while it is null, reaching the bottom does nothing.
     */
    private OnLoadMoreListener listener;
    private RecyclerView recyclerView;

    public RecyclerRefreshLayout(Context context) {
        super(context);
    }

    public RecyclerRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSuperRefreshLayoutListener(OnLoadMoreListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The child is cached after the first match, so the scroll listener is attached once and
        // not on every layout. If no RecyclerView child exists yet, the search repeats on the next
        // layout.
        if (recyclerView == null) {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (child instanceof RecyclerView) {
                    recyclerView = (RecyclerView) child;
                    recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                        // Set by a finger drag and cleared at the next idle state. A scroll that
                        // never passed through dragging, such as a programmatic smooth scroll,
                        // never triggers loading. A fling that follows a drag still counts once it
                        // comes to rest.
                        private boolean dragged;

                        @Override
                        public void onScrollStateChanged(RecyclerView rv, int newState) {
                            if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                                dragged = true;
                            } else if (newState == RecyclerView.SCROLL_STATE_IDLE && dragged) {
                                dragged = false;
                                // 每次手势停在底部触发一次加载
                                if (listener != null && !rv.canScrollVertically(1)
                                        && rv.getAdapter() != null && rv.getAdapter().getItemCount() > 0) {
                                    listener.onLoadMore();
                                }
                            }
                        }
                    });
                    break;
                }
            }
        }
    }
}
