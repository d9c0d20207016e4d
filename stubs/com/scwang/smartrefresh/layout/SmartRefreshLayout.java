// Stand-in for SmartRefreshLayout 1.1 (com.scwang.smartrefresh; no registry serves it): stacks an optional header
// (a RefreshHeader child), the content and the footer. A pull down at the content's top refreshes, a pull up at
// its end loads more; both call the listeners, show the header or footer and keep that state until finished.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshInternal;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends LinearLayout implements RefreshLayout {
    private RefreshHeader mRefreshHeader;
    private RefreshFooter mRefreshFooter;
    private View mRefreshContent;
    private boolean mEnableRefresh = true;
    private boolean mEnableLoadMore;
    private boolean mFooterNoMoreData;
    private int mHeaderHeight;
    private int mFooterHeight;
    private float mTouchY;
    private RefreshState mState = RefreshState.None;
    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private final RefreshKernel mKernel = new RefreshKernel() {
        @Override
        public RefreshLayout getRefreshLayout() {
            return SmartRefreshLayout.this;
        }

        @Override
        public RefreshKernel setState(RefreshState state) {
            notifyState(state);
            return this;
        }
    };

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mHeaderHeight = dp(100f);
        mFooterHeight = dp(60f);
    }

    private int dp(float dp) {
        return (int) (dp * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // With no RefreshHeader child, no header appears on refresh, while the library creates its
        // default header in that case.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof RefreshHeader) {
                mRefreshHeader = (RefreshHeader) child;
                child.setVisibility(GONE);
                mRefreshHeader.onInitialized(mKernel, mHeaderHeight, mHeaderHeight);
            } else if (child instanceof RefreshFooter) {
                setRefreshFooter((RefreshFooter) child);
            } else if (mRefreshContent == null) {
                mRefreshContent = child;
                child.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
            }
        }
    }

    /**
     * The gesture is only watched and never taken over. A move past three touch slops at the
     * content's top or end starts a refresh or load at once, while the library drags the header or
     * footer with the finger and starts only on release past the trigger height.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            mTouchY = event.getY();
        } else if (event.getAction() == MotionEvent.ACTION_MOVE && mRefreshContent != null) {
            float dy = event.getY() - mTouchY;
            int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop() * 3;
            if (dy > slop && !mRefreshContent.canScrollVertically(-1)) {
                autoRefresh();
            } else if (dy < -slop && !mRefreshContent.canScrollVertically(1)) {
                autoLoadMore();
            }
        }
        return false;
    }

    private void notifyState(RefreshState state) {
        RefreshState old = mState;
        mState = state;
        if (mRefreshHeader != null) {
            mRefreshHeader.onStateChanged(this, old, state);
        }
        if (mRefreshFooter != null) {
            mRefreshFooter.onStateChanged(this, old, state);
        }
    }

    private void show(RefreshInternal internal, boolean visible, int height) {
        if (internal != null) {
            internal.getView().setVisibility(visible ? VISIBLE : GONE);
            if (visible) {
                internal.onStartAnimator(this, height, height);
            }
        }
    }

    @Override
    public boolean autoRefresh() {
        if (!mEnableRefresh || mState != RefreshState.None) {
            return false;
        }
        // The state jumps straight from None to Refreshing, so header and footer never see the
        // pull and release states the library passes through while dragging.
        notifyState(RefreshState.Refreshing);
        show(mRefreshHeader, true, mHeaderHeight);
        if (mRefreshListener != null) {
            mRefreshListener.onRefresh(this);
        }
        return true;
    }

    @Override
    public boolean autoLoadMore() {
        if (!mEnableLoadMore || mFooterNoMoreData || mState != RefreshState.None) {
            return false;
        }
        notifyState(RefreshState.Loading);
        show(mRefreshFooter, true, mFooterHeight);
        if (mLoadMoreListener != null) {
            mLoadMoreListener.onLoadMore(this);
        }
        return true;
    }

    @Override
    public RefreshLayout finishRefresh() {
        // Finishing is immediate here. The library waits out the header's finish animation before
        // hiding it and returning to None.
        if (mState == RefreshState.Refreshing) {
            if (mRefreshHeader != null) {
                mRefreshHeader.onFinish(this, true);
            }
            notifyState(RefreshState.RefreshFinish);
            show(mRefreshHeader, false, 0);
            notifyState(RefreshState.None);
        }
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        if (mState == RefreshState.Loading) {
            if (mRefreshFooter != null) {
                mRefreshFooter.onFinish(this, true);
            }
            notifyState(RefreshState.LoadFinish);
            show(mRefreshFooter, false, 0);
            notifyState(RefreshState.None);
        }
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore(int delayed) {
        new Handler(Looper.getMainLooper()).postDelayed(this::finishLoadMore, delayed);
        return this;
    }

    @Override
    public RefreshState getState() {
        return mState;
    }

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        mEnableRefresh = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        mEnableLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout setNoMoreData(boolean noMoreData) {
        mFooterNoMoreData = noMoreData;
        if (mRefreshFooter != null) {
            mRefreshFooter.setNoMoreData(noMoreData);
        }
        return this;
    }

    @Override
    public RefreshLayout setFooterHeight(float dp) {
        mFooterHeight = dp(dp);
        if (mRefreshFooter != null) {
            mRefreshFooter.getView().getLayoutParams().height = mFooterHeight;
            mRefreshFooter.getView().requestLayout();
        }
        return this;
    }

    @Override
    public RefreshLayout setRefreshFooter(RefreshFooter footer) {
        if (mRefreshFooter != null) {
            removeView(mRefreshFooter.getView());
        }
        mRefreshFooter = footer;
        if (footer.getView().getParent() != this) {
            addView(footer.getView(), new LayoutParams(LayoutParams.MATCH_PARENT, mFooterHeight));
        }
        footer.getView().setVisibility(GONE);
        footer.setNoMoreData(mFooterNoMoreData);
        footer.onInitialized(mKernel, mFooterHeight, mFooterHeight);
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
        mEnableLoadMore = mEnableLoadMore || listener != null;
        return this;
    }
}
