/*
 * Logs an analytics show event for each category row visible in a RecyclerView, both when
 * scrolling comes to rest and after the adapter reports a full data change. The helper registers
 * itself on a Lifecycle. On ON_START it adds itself as a scroll listener and puts a data observer
 * on the CategoryAdapter, and on ON_STOP it removes both. A data change adds a global-layout
 * listener that removes itself at the first layout with children and then logs. The RecyclerView
 * is held only weakly, so each step first checks that it still exists.
 */
package com.branebex.shopping.views.home.category.adapter;

import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics.events.AnalyticsEvents;
import app.shop.feature.page.home.category.list.CategoryAdapter;
import app.shop.feature.page.home.category.list.CategoryItem;

import java.lang.ref.WeakReference;

public class CategoryListEventHelper extends RecyclerView.OnScrollListener implements ViewTreeObserver.OnGlobalLayoutListener, LifecycleObserver {

    /**
     * 用于日志
     */
    public final String tag;
    public final WeakReference<RecyclerView> recyclerRef;
    /**
     * Only onChanged is overridden, so item-range notifications such as inserted or removed ranges
     * do not cause a re-log.
     */
    public final RecyclerView.AdapterDataObserver dataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            RecyclerView recyclerView = getRecyclerView();
            if (recyclerView != null) {
                // 数据变化后重新监听布局, 布局完成后再上报可见item
                ViewTreeObserver viewTreeObserver = recyclerView.getViewTreeObserver();
                // Logging is deferred because, right after onChanged, the new rows are not laid
                // out yet and the visible positions would still describe the old data.
                viewTreeObserver.addOnGlobalLayoutListener(CategoryListEventHelper.this);
            }
        }
    };

    /**
     * Holds the exact adapter that dataObserver was registered on, so unWatch unregisters from
     * that instance even if the RecyclerView has since been given another adapter.
     */
    private RecyclerView.Adapter registeredAdapter;

    public CategoryListEventHelper(@NonNull String tag, @NonNull Lifecycle lifecycle, @NonNull RecyclerView recyclerView) {
        this.tag = tag;
        this.recyclerRef = new WeakReference<>(recyclerView);
        // The lifecycle keeps a reference to this observer, and ON_START and ON_STOP then drive
        // watch and unWatch without any further calls from the owner.
        lifecycle.addObserver(this);
    }

    /**
     * 将 {@link CategoryListEventHelper} 通过 {@link Lifecycle} 与 {@link RecyclerView}
     * 绑定起来, 以便资源释放以及使用
     *
     * @param tag       用于Log打印
     * @param lifecycle 生命周期, 与 {@link RecyclerView} 对齐
     * @param recycler  目标列表, 内部仅持有其弱引用
     */
    public static void attach(@NonNull String tag, @NonNull Lifecycle lifecycle, @NonNull RecyclerView recycler) {
        // The new instance is not stored here because the lifecycle registration in the
        // constructor keeps it reachable.
        new CategoryListEventHelper(tag, lifecycle, recycler);
    }

    @Nullable
    private CategoryAdapter getCategoryAdapter(@NonNull RecyclerView recyclerView) {
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (adapter != null && adapter instanceof CategoryAdapter) {
            return (CategoryAdapter) adapter;
        }
        return null;
    }

    @Nullable
    private LinearLayoutManager getLinearLayoutManager(@NonNull RecyclerView recyclerView) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager != null && layoutManager instanceof LinearLayoutManager) {
            return (LinearLayoutManager) layoutManager;
        }
        return null;
    }

    @Nullable
    private RecyclerView getRecyclerView() {
        return recyclerRef != null ? recyclerRef.get() : null;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void watch() {
        RecyclerView recyclerView = getRecyclerView();
        if (recyclerView == null) {
            return;
        }
        recyclerView.addOnScrollListener(this);
        // If the adapter is not a CategoryAdapter at start, no observer is registered, and only
        // scroll-idle logging can happen.
        RecyclerView.Adapter adapter = getCategoryAdapter(recyclerView);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(dataObserver);
            registeredAdapter = adapter;
        }
    }

    @Override
    public void onGlobalLayout() {
        RecyclerView recyclerView = recyclerRef.get();
        // A layout with no children keeps the listener attached, so logging waits for the first
        // pass that actually has rows.
        if (recyclerView == null || recyclerView.getChildCount() <= 0) {
            return;
        }
        // 初次布局完毕后直接解除监听
        ViewTreeObserver viewTreeObserver = recyclerView.getViewTreeObserver();
        viewTreeObserver.removeOnGlobalLayoutListener(this);
        logVisibleItems();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    private void unWatch() {
        RecyclerView recyclerView = getRecyclerView();
        if (recyclerView == null) {
            return;
        }
        recyclerView.removeOnScrollListener(this);
        ViewTreeObserver viewTreeObserver = recyclerView.getViewTreeObserver();
        viewTreeObserver.removeOnGlobalLayoutListener(this);
        if (registeredAdapter != null) {
            registeredAdapter.unregisterAdapterDataObserver(dataObserver);
            registeredAdapter = null;
        }
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        // Logging only on idle means a fling reports the rows it settles on, not every row it
        // passes.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            logVisibleItems();
        }
    }

    /**
     * 打印列表当前可见item
     */
    private void logVisibleItems() {
        RecyclerView recyclerView = getRecyclerView();
        if (recyclerView == null) {
            return;
        }
        CategoryAdapter adapter = getCategoryAdapter(recyclerView);
        LinearLayoutManager linearLayoutManager = getLinearLayoutManager(recyclerView);
        if (adapter == null || linearLayoutManager == null) {
            return;
        }
        int firstPos = linearLayoutManager.findFirstVisibleItemPosition();
        int lastPos = linearLayoutManager.findLastVisibleItemPosition();
        for (int pos = firstPos; pos <= lastPos; pos++) {
            CategoryItem category = adapter.getItem(pos);
            // A null item is skipped without shifting the position reported for the rows after it.
            if (category == null) {
                continue;
            }
            // The reported index is 1-based, so adapter position 0 is logged as 1 and position 4
            // as 5.
            AnalyticsEvents.logCategoryCollectionShow(tag, category.getName(), pos + 1);
        }
    }
}
