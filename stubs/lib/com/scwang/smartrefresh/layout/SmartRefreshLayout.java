/*
 * Stand-in for SmartRefreshLayout 1.x (not served by any registry): only the members this app
 * calls. A plain container: a drag down at the top of its content refreshes, a drag up at the
 * bottom loads more; the content follows the finger and springs back on release.
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/** Holds one content child (the first child) and reports pulls to its listener. */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private static final int PULL_NONE = 0;
    private static final int PULL_DOWN = 1;
    private static final int PULL_UP = -1;
    /** Finger travel, in dp, that a pull needs to trigger. */
    private static final int TRIGGER_DP = 64;

    private final int mTouchSlop;
    private final float mTriggerDistance;
    private OnRefreshLoadMoreListener mListener;
    private boolean mEnableLoadMore = true;
    private boolean mRefreshing;
    private boolean mLoading;
    private boolean mNoMoreData;
    private float mDownY;
    private int mPull = PULL_NONE;
    private float mPullDistance;

    private final Runnable mFinishLoadMore = new Runnable() {
        @Override
        public void run() {
            finishLoadMore();
        }
    };

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mTriggerDistance = TRIGGER_DP * context.getResources().getDisplayMetrics().density;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        mEnableLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        mListener = listener;
        return this;
    }

    @Override
    public boolean autoRefresh() {
        if (mRefreshing || mLoading) {
            return false;
        }
        // The listener hears onRefresh before this returns. The library first animates its header
        // down and calls onRefresh only when that animation ends.
        startRefresh();
        return true;
    }

    @Override
    public RefreshLayout finishRefresh() {
        mRefreshing = false;
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        removeCallbacks(mFinishLoadMore);
        mLoading = false;
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore(int delayed) {
        removeCallbacks(mFinishLoadMore);
        if (delayed <= 0) {
            return finishLoadMore();
        }
        postDelayed(mFinishLoadMore, delayed);
        return this;
    }

    @Override
    public RefreshLayout finishLoadMoreWithNoMoreData() {
        finishLoadMore();
        mNoMoreData = true;
        return this;
    }

    private void startRefresh() {
        mRefreshing = true;
        mNoMoreData = false;
        if (mListener != null) {
            mListener.onRefresh(this);
        }
    }

    private void startLoadMore() {
        mLoading = true;
        if (mListener != null) {
            mListener.onLoadMore(this);
        }
    }

    private View getContent() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    /** Which pull, if any, a vertical move of dy from the touch-down may start. */
    private int pullFor(float dy) {
        View content = getContent();
        if (content == null || mRefreshing || mLoading || Math.abs(dy) <= mTouchSlop) {
            return PULL_NONE;
        }
        if (dy > 0 && !content.canScrollVertically(-1)) {
            return PULL_DOWN;
        }
        // Load more starts only from a pull here. By default the library also loads more on its
        // own when the content is scrolled to its end.
        if (dy < 0 && mEnableLoadMore && !mNoMoreData && !content.canScrollVertically(1)) {
            return PULL_UP;
        }
        return PULL_NONE;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mPull = PULL_NONE;
                break;
            case MotionEvent.ACTION_MOVE:
                if (mPull == PULL_NONE) {
                    mPull = pullFor(ev.getY() - mDownY);
                }
                break;
            default:
                break;
        }
        return mPull != PULL_NONE;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mPull = PULL_NONE;
                return true;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mDownY;
                if (mPull == PULL_NONE) {
                    mPull = pullFor(dy);
                }
                if (mPull != PULL_NONE) {
                    // Only the distance in the pull's own direction counts.
                    mPullDistance = Math.max(0f, dy * mPull);
                    View content = getContent();
                    if (content != null) {
                        // Only the content moves, by half the finger travel, and the gap stays
                        // empty. The library draws its header or footer there.
                        content.setTranslationY(mPull * mPullDistance / 2f);
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                int pull = mPull;
                boolean triggered = ev.getActionMasked() == MotionEvent.ACTION_UP
                        && pull != PULL_NONE && mPullDistance >= mTriggerDistance;
                mPull = PULL_NONE;
                mPullDistance = 0f;
                View content = getContent();
                if (content != null) {
                    content.animate().translationY(0f).setDuration(200).start();
                }
                if (triggered) {
                    if (pull == PULL_DOWN) {
                        startRefresh();
                    } else {
                        startLoadMore();
                    }
                }
                return true;
            default:
                return true;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(mFinishLoadMore);
        super.onDetachedFromWindow();
    }
}
