// Stand-in for SmartRefreshLayout 1.1.x (not served): the refresh layout's API.
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public interface RefreshLayout {

    RefreshLayout setOnRefreshListener(OnRefreshListener listener);

    RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener);

    RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener);

    RefreshLayout setRefreshHeader(RefreshHeader header);

    RefreshLayout setRefreshFooter(RefreshFooter footer);

    RefreshLayout setEnableRefresh(boolean enabled);

    RefreshLayout setEnableLoadMore(boolean enabled);

    /** 列表滚动到底部时自动加载更多 */
    RefreshLayout setEnableAutoLoadMore(boolean enabled);

    /** 下拉时内容跟随头部下移 */
    RefreshLayout setEnableHeaderTranslationContent(boolean enabled);

    /** 上拉时内容跟随尾部上移 */
    RefreshLayout setEnableFooterTranslationContent(boolean enabled);

    /** 内容不满一页时也允许上拉加载 */
    RefreshLayout setEnableLoadMoreWhenContentNotFull(boolean enabled);

    /** 刷新/加载关闭时仍可越界拖动（松手回弹，不触发） */
    RefreshLayout setEnableOverScrollDrag(boolean enabled);

    /** 惯性越界回弹（本替身中只记录该选项） */
    RefreshLayout setEnableOverScrollBounce(boolean enabled);

    /** 加载完成后把内容向上滚出新加载的部分 */
    RefreshLayout setEnableScrollContentWhenLoaded(boolean enabled);

    /** 头部高度，单位 dp */
    RefreshLayout setHeaderHeight(float dp);

    /** 最大下拉距离 = 头部高度 × rate */
    RefreshLayout setHeaderMaxDragRate(float rate);

    /** 触发刷新距离 = 头部高度 × rate */
    RefreshLayout setHeaderTriggerRate(float rate);

    /** 手指移动距离与视图移动距离的比例 */
    RefreshLayout setDragRate(float rate);

    RefreshLayout finishRefresh();

    RefreshLayout finishLoadMore();

    RefreshLayout finishLoadMore(boolean success);

    RefreshLayout finishLoadMoreWithNoMoreData();

    RefreshLayout setNoMoreData(boolean noMoreData);

    RefreshLayout closeHeaderOrFooter();

    boolean autoRefresh();
}
