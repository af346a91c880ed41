// Stand-in for SmartRefreshLayout 1.1.x (not served): obfuscated listener.OnRefreshLoadMoreListener,
// whose onLoadMore is a(j) and onRefresh is b(j).
package com.scwang.smartrefresh.layout.c;

import android.support.annotation.NonNull;

import com.scwang.smartrefresh.layout.a.j;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public interface e extends OnRefreshLoadMoreListener {
    /** onLoadMore（上拉加载更多） */
    void a(@NonNull j refreshLayout);

    /** onRefresh（下拉刷新） */
    void b(@NonNull j refreshLayout);

    @Override
    default void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        a((j) refreshLayout);
    }

    @Override
    default void onRefresh(@NonNull RefreshLayout refreshLayout) {
        b((j) refreshLayout);
    }
}
