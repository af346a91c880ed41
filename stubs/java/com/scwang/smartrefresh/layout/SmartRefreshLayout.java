// Stand-in for SmartRefreshLayout 1.1.x (not served): a ViewGroup holding one content view with a
// refresh header above it and a load-more footer below it; pulling the content past its top or bottom
// (or autoRefresh / auto load-more at the list end) starts a refresh or load-more and calls the listeners.
package com.scwang.smartrefresh.layout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshInitializer;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {
    private static DefaultRefreshInitializer sInitializer;
    private static DefaultRefreshHeaderCreator sHeaderCreator;
    private static DefaultRefreshFooterCreator sFooterCreator;

    private View mContent;
    private RefreshHeader mHeader;
    private RefreshFooter mFooter;
    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private RefreshState mState = RefreshState.None;
    private boolean mEnableRefresh = true, mEnableLoadMore, mManualLoadMore, mEnableAutoLoadMore = true;
    private boolean mHeaderTranslationContent = true, mFooterTranslationContent = true;
    private boolean mLoadMoreWhenContentNotFull = true, mOverScrollDrag, mOverScrollBounce = true;
    private boolean mScrollContentWhenLoaded = true, mNoMoreData;
    private int mHeaderHeight, mFooterHeight;
    private float mHeaderMaxDragRate = 2.5f, mHeaderTriggerRate = 1f, mDragRate = 0.5f;
    private int mSpinner;
    /** 刷新/加载的回调已经发出，此后 finish* 才有效 */
    private boolean mNotified;
    private boolean mDragging, mDragDown;
    private float mTouchY;
    private final int mTouchSlop;
    private ValueAnimator mAnimator;
    private final ViewTreeObserver.OnScrollChangedListener mScrollWatcher = new ViewTreeObserver.OnScrollChangedListener() {
        @Override
        public void onScrollChanged() {
            if (mEnableAutoLoadMore && canLoadMore() && mLoadMoreListener != null
                    && mState == RefreshState.None && mContent != null
                    && canScroll(mContent, -1, -1, -1) && !canScroll(mContent, 1, -1, -1)) {
                startLoadMore();
            }
        }
    };

    public static void setDefaultRefreshInitializer(DefaultRefreshInitializer initializer) {
        sInitializer = initializer;
    }

    public static void setDefaultRefreshHeaderCreator(DefaultRefreshHeaderCreator creator) {
        sHeaderCreator = creator;
    }

    public static void setDefaultRefreshFooterCreator(DefaultRefreshFooterCreator creator) {
        sFooterCreator = creator;
    }

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    /**
     * Only the super constructor sees the AttributeSet, so srl XML attributes such as
     * srlEnableRefresh or srlHeaderHeight in a layout file have no effect here, unlike the
     * library, which reads them in this constructor.
     */
    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mHeaderHeight = dp(100);
        mFooterHeight = dp(60);
        if (sInitializer != null) {
            sInitializer.initialize(context, this);
        }
    }

    private int dp(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    private boolean isInternal(View v) {
        return (mHeader != null && v == mHeader.getView()) || (mFooter != null && v == mFooter.getView());
    }

    /** 找出内容、头部、尾部；缺少的头部/尾部用全局创建器（或经典样式）补上 */
    private void ensureViews() {
        for (int i = 0; i < getChildCount(); i++) {
            View v = getChildAt(i);
            if (isInternal(v)) {
                continue;
            }
            if (v instanceof RefreshHeader && mHeader == null) {
                mHeader = (RefreshHeader) v;
            } else if (v instanceof RefreshFooter && mFooter == null) {
                mFooter = (RefreshFooter) v;
            } else if (mContent == null) {
                mContent = v;
            }
        }
        if (mHeader == null) {
            setRefreshHeader(sHeaderCreator != null ? sHeaderCreator.createRefreshHeader(getContext(), this) : new ClassicsHeader(getContext()));
        }
        if (mFooter == null) {
            setRefreshFooter(sFooterCreator != null ? sFooterCreator.createRefreshFooter(getContext(), this) : new ClassicsFooter(getContext()));
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ensureViews();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        ensureViews();
        getViewTreeObserver().addOnScrollChangedListener(mScrollWatcher);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnScrollChangedListener(mScrollWatcher);
        if (mAnimator != null) {
            mAnimator.removeAllListeners();
            mAnimator.cancel();
            mAnimator = null;
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = 0, h = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View v = getChildAt(i);
            if (!isInternal(v) && v.getVisibility() != GONE) {
                measureChild(v, widthMeasureSpec, heightMeasureSpec);
                w = Math.max(w, v.getMeasuredWidth());
                h = Math.max(h, v.getMeasuredHeight());
            }
        }
        setMeasuredDimension(resolveSize(w + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(h + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
        int width = MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY);
        if (mHeader != null) {
            mHeader.getView().measure(width, MeasureSpec.makeMeasureSpec(mHeaderHeight, MeasureSpec.EXACTLY));
        }
        if (mFooter != null) {
            mFooter.getView().measure(width, MeasureSpec.makeMeasureSpec(mFooterHeight, MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l, height = b - t;
        for (int i = 0; i < getChildCount(); i++) {
            View v = getChildAt(i);
            if (mHeader != null && v == mHeader.getView()) {
                v.layout(0, -mHeaderHeight, width, 0);
            } else if (mFooter != null && v == mFooter.getView()) {
                v.layout(0, height, width, height + mFooterHeight);
            } else {
                v.layout(getPaddingLeft(), getPaddingTop(), getPaddingLeft() + v.getMeasuredWidth(), getPaddingTop() + v.getMeasuredHeight());
            }
        }
    }

    // ---------------------------------------------------------------- 拖动

    /** v（或其中 (x,y) 处的子 View，x < 0 表示任意子 View）能否朝 direction 方向滚动 */
    private static boolean canScroll(View v, int direction, float x, float y) {
        if (v.getVisibility() != VISIBLE) {
            return false;
        }
        if (v.canScrollVertically(direction)) {
            return true;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = g.getChildCount() - 1; i >= 0; i--) {
                View child = g.getChildAt(i);
                float cx = x + g.getScrollX() - child.getLeft(), cy = y + g.getScrollY() - child.getTop();
                boolean any = x < 0;
                if ((any || (cx >= 0 && cy >= 0 && cx < child.getWidth() && cy < child.getHeight()))
                        && canScroll(child, direction, any ? -1 : cx, any ? -1 : cy)) {
                    return true;
                }
            }
        }
        return false;
    }

    private boolean contentCanScroll(int direction, float x, float y) {
        return mContent != null && canScroll(mContent, direction, x - mContent.getLeft(), y - mContent.getTop());
    }

    private boolean canStartDrag(float dy, float x, float y) {
        if (mState != RefreshState.None || Math.abs(dy) < mTouchSlop) {
            return false;
        }
        if (dy > 0) {
            return (mEnableRefresh || mOverScrollDrag) && !contentCanScroll(-1, x, y);
        }
        return !contentCanScroll(1, x, y) && (mOverScrollDrag || canLoadMore()
                && (mLoadMoreWhenContentNotFull || contentCanScroll(-1, x, y)));
    }

    private boolean canLoadMore() {
        return mEnableLoadMore && !mNoMoreData;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mTouchY = ev.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging && canStartDrag(ev.getY() - mTouchY, ev.getX(), ev.getY())) {
                    beginDrag(ev.getY());
                }
                break;
            default:
                break;
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        float y = ev.getY();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mTouchY = y;
                mDragging = false;
                return mState == RefreshState.None;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging) {
                    if (canStartDrag(y - mTouchY, ev.getX(), y)) {
                        beginDrag(y);
                    }
                    return true;
                }
                drag(y - mTouchY);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    mDragging = false;
                    release();
                }
                return true;
            default:
                return true;
        }
    }

    private void beginDrag(float y) {
        mDragging = true;
        mDragDown = y > mTouchY;
        mTouchY = y;
        setState(mDragDown ? RefreshState.PullDownToRefresh : RefreshState.PullUpToLoad);
    }

    private void drag(float dy) {
        // The offset is the finger distance times mDragRate, clamped below. It grows linearly up
        // to the cap, unlike the library, which damps the pull more and more as it nears the
        // maximum drag height.
        int spinner = (int) (dy * mDragRate);
        if (mDragDown) {
            spinner = Math.max(0, Math.min(spinner, (int) (mHeaderHeight * mHeaderMaxDragRate)));
            setState(mEnableRefresh && spinner >= mHeaderHeight * mHeaderTriggerRate ? RefreshState.ReleaseToRefresh : RefreshState.PullDownToRefresh);
        } else {
            // The footer's pull is capped at a fixed 2.5 times its height, unlike the library,
            // where setFooterMaxDragRate sets this cap.
            spinner = Math.min(0, Math.max(spinner, (int) (-mFooterHeight * 2.5f)));
            setState(canLoadMore() && -spinner >= mFooterHeight ? RefreshState.ReleaseToLoad : RefreshState.PullUpToLoad);
        }
        moveSpinner(spinner, true);
    }

    private void release() {
        if (mState == RefreshState.ReleaseToRefresh) {
            startRefresh();
        } else if (mState == RefreshState.ReleaseToLoad) {
            startLoadMore();
        } else {
            animateTo(0, mToNone);
        }
    }

    /** 移动头部/尾部（及内容）到 spinner 位置：正数为下拉，负数为上拉 */
    private void moveSpinner(int spinner, boolean dragging) {
        mSpinner = spinner;
        if (mHeader != null) {
            // The header and footer views are always shifted by the spinner, unlike the library,
            // which places them according to the SpinnerStyle each one reports, such as translate,
            // scale or fixed behind.
            mHeader.getView().setTranslationY(Math.max(spinner, 0));
            if (spinner >= 0) {
                mHeader.onMoving(dragging, spinner / (float) mHeaderHeight, spinner, mHeaderHeight, (int) (mHeaderHeight * mHeaderMaxDragRate));
            }
        }
        if (mFooter != null) {
            mFooter.getView().setTranslationY(Math.min(spinner, 0));
            if (spinner <= 0) {
                mFooter.onMoving(dragging, -spinner / (float) mFooterHeight, -spinner, mFooterHeight, (int) (mFooterHeight * 2.5f));
            }
        }
        boolean follow = spinner > 0 ? mHeaderTranslationContent : mFooterTranslationContent;
        for (int i = 0; i < getChildCount(); i++) {
            View v = getChildAt(i);
            if (!isInternal(v)) {
                v.setTranslationY(follow ? spinner : 0);
            }
        }
    }

    private void animateTo(int to, final Runnable end) {
        if (mAnimator != null) {
            mAnimator.removeAllListeners();
            mAnimator.cancel();
        }
        // Every rebound takes a fixed 250 ms, unlike the library, where setReboundDuration sets
        // this length.
        mAnimator = ValueAnimator.ofInt(mSpinner, to).setDuration(250);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                moveSpinner((Integer) animation.getAnimatedValue(), false);
            }
        });
        mAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                mAnimator = null;
                if (end != null) {
                    end.run();
                }
            }
        });
        mAnimator.start();
    }

    private final Runnable mToNone = new Runnable() {
        @Override
        public void run() {
            setState(RefreshState.None);
        }
    };

    private void setState(RefreshState state) {
        RefreshState old = mState;
        if (old == state) {
            return;
        }
        mState = state;
        if (mHeader != null) {
            mHeader.onStateChanged(this, old, state);
        }
        if (mFooter != null) {
            mFooter.onStateChanged(this, old, state);
        }
    }

    private void startRefresh() {
        mNotified = false;
        setState(RefreshState.Refreshing);
        animateTo(mHeaderHeight, new Runnable() {
            @Override
            public void run() {
                mNotified = true;
                mHeader.onStartAnimator(SmartRefreshLayout.this, mHeaderHeight, (int) (mHeaderHeight * mHeaderMaxDragRate));
                if (mRefreshListener != null) {
                    mRefreshListener.onRefresh(SmartRefreshLayout.this);
                } else {
                    finishRefresh();
                }
            }
        });
    }

    private void startLoadMore() {
        mNotified = false;
        setState(RefreshState.Loading);
        animateTo(-mFooterHeight, new Runnable() {
            @Override
            public void run() {
                mNotified = true;
                mFooter.onStartAnimator(SmartRefreshLayout.this, mFooterHeight, (int) (mFooterHeight * 2.5f));
                if (mLoadMoreListener != null) {
                    mLoadMoreListener.onLoadMore(SmartRefreshLayout.this);
                } else {
                    finishLoadMore();
                }
            }
        });
    }

    // ---------------------------------------------------------------- RefreshLayout

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
        mEnableLoadMore = mEnableLoadMore || (!mManualLoadMore && listener != null);
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        setOnRefreshListener(listener);
        return setOnLoadMoreListener(listener);
    }

    @Override
    public RefreshLayout setRefreshHeader(RefreshHeader header) {
        if (mHeader != null) {
            removeView(mHeader.getView());
        }
        mHeader = header;
        addView(header.getView());
        moveSpinner(mSpinner, false);
        return this;
    }

    @Override
    public RefreshLayout setRefreshFooter(RefreshFooter footer) {
        if (mFooter != null) {
            removeView(mFooter.getView());
        }
        mFooter = footer;
        addView(footer.getView());
        footer.setNoMoreData(mNoMoreData);
        moveSpinner(mSpinner, false);
        return this;
    }

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        mEnableRefresh = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        mManualLoadMore = true;
        mEnableLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableAutoLoadMore(boolean enabled) {
        mEnableAutoLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableHeaderTranslationContent(boolean enabled) {
        mHeaderTranslationContent = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableFooterTranslationContent(boolean enabled) {
        mFooterTranslationContent = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMoreWhenContentNotFull(boolean enabled) {
        mLoadMoreWhenContentNotFull = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableOverScrollDrag(boolean enabled) {
        mOverScrollDrag = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableOverScrollBounce(boolean enabled) {
        // The flag is only stored and this class does no fling handling, so a fling at the content
        // edge never bounces the header or footer, unlike the library, which does that when this
        // is enabled.
        mOverScrollBounce = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableScrollContentWhenLoaded(boolean enabled) {
        mScrollContentWhenLoaded = enabled;
        return this;
    }

    @Override
    public RefreshLayout setHeaderHeight(float dp) {
        mHeaderHeight = dp(dp);
        requestLayout();
        return this;
    }

    @Override
    public RefreshLayout setHeaderMaxDragRate(float rate) {
        mHeaderMaxDragRate = rate;
        return this;
    }

    @Override
    public RefreshLayout setHeaderTriggerRate(float rate) {
        mHeaderTriggerRate = rate;
        return this;
    }

    @Override
    public RefreshLayout setDragRate(float rate) {
        mDragRate = rate;
        return this;
    }

    @Override
    public RefreshLayout finishRefresh() {
        if (mState == RefreshState.Refreshing && mNotified) {
            setState(RefreshState.RefreshFinish);
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    animateTo(0, mToNone);
                }
            }, mHeader.onFinish(this, true));
        }
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        return finishLoadMore(true);
    }

    @Override
    public RefreshLayout finishLoadMore(final boolean success) {
        if (mState == RefreshState.Loading && mNotified) {
            setState(RefreshState.LoadFinish);
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    int shift = -mSpinner;
                    animateTo(0, mToNone);
                    // 内容随尾部上移过：收起尾部时把内容滚动同样距离，露出新加载的条目
                    if (success && mScrollContentWhenLoaded && mFooterTranslationContent && mContent != null
                            && mContent.canScrollVertically(1)) {
                        mContent.scrollBy(0, shift);
                    }
                }
            }, mFooter.onFinish(this, success));
        }
        return this;
    }

    @Override
    public RefreshLayout finishLoadMoreWithNoMoreData() {
        finishLoadMore(true);
        return setNoMoreData(true);
    }

    @Override
    public RefreshLayout setNoMoreData(boolean noMoreData) {
        mNoMoreData = noMoreData;
        if (mFooter != null) {
            mFooter.setNoMoreData(noMoreData);
        }
        return this;
    }

    @Override
    public RefreshLayout closeHeaderOrFooter() {
        if (mState == RefreshState.Refreshing) {
            finishRefresh();
        } else if (mState == RefreshState.Loading) {
            finishLoadMore();
        } else if (mSpinner != 0 && !mDragging) {
            animateTo(0, mToNone);
        }
        return this;
    }

    @Override
    public boolean autoRefresh() {
        ensureViews();
        if (mState != RefreshState.None || !mEnableRefresh) {
            return false;
        }
        startRefresh();
        return true;
    }
}
