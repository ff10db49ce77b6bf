// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout; not served, and the served 2.x is
// built on the old support library): only the members the app calls.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshInternal;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * A container around one scrolling content view: a pull down past the slop while the content is at
 * its top refreshes, a pull up while it is at its end loads more. The header or footer shows while
 * that runs, until finishRefresh/finishLoadMore.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout, RefreshKernel {
    private RefreshHeader header;
    private RefreshFooter footer;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean enableRefresh = true;
    private boolean enableLoadMore = false;
    private boolean noMoreData;
    private RefreshState state = RefreshState.None;
    private final int touchSlop;
    private float downY;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @NonNull
    @Override
    public ViewGroup getLayout() {
        return this;
    }

    @Override
    public RefreshLayout getRefreshLayout() {
        return this;
    }

    public RefreshState getState() {
        return state;
    }

    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if ((header == null || child != header.getView()) && (footer == null || child != footer.getView())) {
                return child;
            }
        }
        return null;
    }

    private void install(RefreshInternal part, int gravity) {
        View view = part.getView();
        removeView(view);
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, gravity));
        view.setVisibility(GONE);
        part.onInitialized(this, 0, 0);
    }

    public RefreshLayout setRefreshHeader(@NonNull RefreshHeader header) {
        if (this.header != null) removeView(this.header.getView());
        this.header = header;
        install(header, Gravity.TOP);
        return this;
    }

    public RefreshLayout setRefreshFooter(@NonNull RefreshFooter footer) {
        if (this.footer != null) removeView(this.footer.getView());
        this.footer = footer;
        install(footer, Gravity.BOTTOM);
        return this;
    }

    public RefreshLayout setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
        if (footer != null) footer.setNoMoreData(noMoreData);
        return this;
    }

    /** The stand-in has no overscroll, so this flag changes nothing. */
    public RefreshLayout setEnableOverScrollBounce(boolean enabled) {
        return this;
    }

    /** The stand-in has no overscroll, so this flag changes nothing. */
    public RefreshLayout setEnableOverScrollDrag(boolean enabled) {
        return this;
    }

    /** Loading more always waits for a pull up at the content's end here. */
    public RefreshLayout setEnableAutoLoadMore(boolean enabled) {
        return this;
    }

    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        return this;
    }

    public RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        refreshListener = listener;
        loadMoreListener = listener;
        return this;
    }

    private void moveTo(RefreshState newState) {
        RefreshState old = state;
        state = newState;
        RefreshInternal part = newState == RefreshState.Loading || newState == RefreshState.LoadFinish ? footer : header;
        if (part != null && old != newState) part.onStateChanged(this, old, newState);
    }

    /** Starts a refresh at once, as a pull down would. */
    public boolean autoRefresh() {
        if (state != RefreshState.None) return false;
        moveTo(RefreshState.Refreshing);
        if (header != null) header.getView().setVisibility(VISIBLE);
        if (refreshListener != null) refreshListener.onRefresh(this);
        return true;
    }

    private boolean autoLoadMore() {
        if (state != RefreshState.None) return false;
        moveTo(RefreshState.Loading);
        if (footer != null) footer.getView().setVisibility(VISIBLE);
        if (loadMoreListener != null) loadMoreListener.onLoadMore(this);
        return true;
    }

    @Override
    public RefreshLayout finishRefresh(int delayed) {
        postDelayed(() -> finish(RefreshState.Refreshing, RefreshState.RefreshFinish, header), Math.max(0, delayed));
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore(int delayed) {
        postDelayed(() -> finish(RefreshState.Loading, RefreshState.LoadFinish, footer), Math.max(0, delayed));
        return this;
    }

    private void finish(RefreshState running, RefreshState finished, RefreshInternal part) {
        if (state != running) return;
        moveTo(finished);
        if (part != null) {
            part.onFinish(this, true);
            part.getView().setVisibility(GONE);
        }
        moveTo(RefreshState.None);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            return false;
        }
        return ev.getActionMasked() == MotionEvent.ACTION_MOVE && pullDirection(ev.getY() - downY) != 0;
    }

    /** 1 for a refresh pull, -1 for a load-more pull, 0 when the content scrolls instead. */
    private int pullDirection(float dy) {
        View content = content();
        if (state != RefreshState.None || content == null) return 0;
        if (dy > touchSlop && enableRefresh && !content.canScrollVertically(-1)) return 1;
        if (dy < -touchSlop && enableLoadMore && !noMoreData && !content.canScrollVertically(1)) return -1;
        return 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
            int direction = pullDirection(ev.getY() - downY);
            if (direction > 0) return autoRefresh();
            if (direction < 0) return autoLoadMore();
        }
        return ev.getActionMasked() == MotionEvent.ACTION_DOWN || super.onTouchEvent(ev);
    }
}
