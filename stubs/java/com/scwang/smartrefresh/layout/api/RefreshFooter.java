// Stand-in for SmartRefreshLayout 1.1.x (not served): a pull-up load-more footer.
package com.scwang.smartrefresh.layout.api;

public interface RefreshFooter extends RefreshInternal {

    /** 设置是否已经没有更多数据；返回 true 表示尾部会显示"没有更多" */
    default boolean setNoMoreData(boolean noMoreData) {
        return false;
    }
}
