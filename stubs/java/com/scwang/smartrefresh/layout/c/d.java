// Stand-in for SmartRefreshLayout 1.1.x (not served): obfuscated listener.OnRefreshListener,
// whose onRefresh is b(j).
package com.scwang.smartrefresh.layout.c;

import android.support.annotation.NonNull;

import com.scwang.smartrefresh.layout.a.j;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public interface d extends OnRefreshListener {
    /** onRefresh */
    void b(@NonNull j refreshLayout);

    @Override
    default void onRefresh(@NonNull RefreshLayout refreshLayout) {
        b((j) refreshLayout);
    }
}
