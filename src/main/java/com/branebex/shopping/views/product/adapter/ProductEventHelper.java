/*
 * Logs analytics "show" events for products visible in a grid RecyclerView and offers a static
 * helper for logging "click" events. Each instance registers with a Lifecycle. On start it listens
 * for scrolling and, when the adapter is a ProductAdapter, for data changes; on stop it removes
 * those listeners. Visible items are logged when scrolling comes to rest, and after the first
 * layout that follows a data change, through a one-shot global layout listener. The source
 * constant chooses the event names, and positions are reported counting from 1 after the adapter's
 * non-span items.
 */
package com.branebex.shopping.views.product.adapter;

import android.text.TextUtils;
import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.branebex.shopping.views.product.utils.ProductDataBusEventHelper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import app.image.util.NullSafe;
import app.home.model.ProductEntity;
import app.search.results.ProductAdapter;
import app.search.results.ProductItem;
import app.analytics.events.AnalyticsEvents;
import app.analytics.events.EventKind;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.ref.WeakReference;

public class ProductEventHelper extends RecyclerView.OnScrollListener implements ViewTreeObserver.OnGlobalLayoutListener, LifecycleObserver {
    @Retention(RetentionPolicy.SOURCE)
    public @interface SourceMarker {

    }

    /**
     * Any source value other than these three gives no show event name and no click event name.
     */
    public static final int HOME_SOURCE = 1;
    public static final int CATEGORY_SOURCE = 2;
    public static final int SEARCH_SOURCE = 3;

    public final String pageId;
    public final String showEventName;
    /**
     * Held weakly because the lifecycle keeps this helper registered as an observer, and a strong
     * reference would keep the view alive through it.
     */
    public final WeakReference<RecyclerView> recyclerViewRef;

    // The adapter the data observer is currently registered on, if any
    @Nullable
    private RecyclerView.Adapter observedAdapter;

    // Re-checks visible products once the adapter's data has been laid out
    public RecyclerView.AdapterDataObserver adapterDataObserver = new RecyclerView.AdapterDataObserver() {
        // Adds the layout listener instead of logging at once, because the changed items are not
        // laid out yet; onGlobalLayout removes the listener after one pass that has children.
        @Override
        public void onChanged() {
            RecyclerView recyclerView = getRecyclerView();
            if (recyclerView != null) {
                recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(ProductEventHelper.this);
            }
        }
    };

    public ProductEventHelper(@NonNull String pageId, @NonNull Lifecycle lifecycle,
                              @NonNull RecyclerView recyclerView, int source) {
        this.pageId = pageId;
        switch (source) {
            case HOME_SOURCE: {
                this.showEventName = "home_product_show";
                break;
            }

            case CATEGORY_SOURCE: {
                this.showEventName = "category_collection_product_show";
                break;
            }

            case SEARCH_SOURCE: {
                this.showEventName = "search_result_product_show";

                break;
            }
            // A null name makes trackVisibleProducts return before logging anything.
            default: {
                this.showEventName = null;
                break;
            }
        }
        this.recyclerViewRef = new WeakReference<>(recyclerView);
        // This registration is what keeps the instance reachable, since create() discards its
        // reference.
        lifecycle.addObserver(this);
    }

    /**
     * Returns quietly when the lifecycle or the view is null.
     */
    public static void create(@NonNull String pageId, @Nullable Lifecycle lifecycle,
                              @Nullable RecyclerView recyclerView, int source) {
        if (lifecycle == null || recyclerView == null) {
            return;
        }

        new ProductEventHelper(pageId, lifecycle, recyclerView, source);
    }

    @Nullable
    private GridLayoutManager getGridLayoutManager(@NonNull RecyclerView recyclerView) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            return (GridLayoutManager)layoutManager;
        }
        return null;
    }

    @Nullable
    private ProductAdapter getProductAdapter(@NonNull RecyclerView recyclerView) {
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (adapter instanceof ProductAdapter) {
            return (ProductAdapter)adapter;
        }
        return null;
    }

    @Nullable
    private RecyclerView getRecyclerView() {
        return recyclerViewRef != null ? recyclerViewRef.get() : null;
    }

    /**
     * Logs one click for the product at an adapter position. Example: with countNonSpanItems()
     * returning 2, a tap at adapter position 2 is logged as position 2 - 2 + 1 = 1.
     */
    public static void trackClick(@NonNull String pageId, int source, @NonNull ProductAdapter adapter, int position) {
        String clickEventName = null;
        switch (source) {
            case HOME_SOURCE: {
                clickEventName = "home_product_click";
                break;
            }

            case CATEGORY_SOURCE: {
                clickEventName = "category_collection_product_click";
                break;
            }

            case SEARCH_SOURCE: {
                clickEventName = "search_result_product_click";
                break;
            }
            default: {
                break;
            }
        }

        if (TextUtils.isEmpty(clickEventName)) {
            return;
        }

        // Positions that have no ProductItem or no product are skipped without logging.
        ProductItem productItem = adapter.getItem(position);
        if (productItem == null) {
            return;
        }

        ProductEntity product = productItem.getProduct();
        if (product == null) {
            return;
        }

        AnalyticsEvents.logProductPositionEvent(pageId, clickEventName,
                position - adapter.countNonSpanItems() + 1,
                product.getProductId(), product.getProductExternalId(),
                product.hasAvailableVariant());
        // Besides analytics, the click is also posted on the product data bus.
        ProductDataBusEventHelper.postProductEvent(EventKind.Click, pageId, product.getProductId());
    }

    /**
     * Logs every product from the first to the last visible position, inclusive. Nothing is
     * remembered between calls, so a product that stays on screen is logged again on each pass.
     */
    private void trackVisibleProducts() {
        RecyclerView recyclerView = getRecyclerView();
        String eventName = showEventName;
        final String pageId = this.pageId;
        // Both the event name and the page id must be non-empty.
        if (recyclerView == null || !NullSafe.allNotEmpty(eventName, pageId)) {
            return;
        }

        ProductAdapter productAdapter = getProductAdapter(recyclerView);
        LinearLayoutManager linearLayoutManager = getGridLayoutManager(recyclerView);
        if (productAdapter == null || linearLayoutManager == null) {
            return;
        }

        int firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
        int lastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition();
        for (int position = firstVisibleItemPosition; position <= lastVisibleItemPosition; position++) {
            // The same shift as in trackClick: the adapter position minus the non-span count, plus
            // 1.
            int _position = position - productAdapter.countNonSpanItems() + 1;
            ProductItem productItem = productAdapter.getItem(position);
            if (productItem == null) {
                continue;
            }

            ProductEntity product = productItem.getProduct();
            if (product == null) {
                continue;
            }

            AnalyticsEvents.logProductEvent(pageId, eventName,
                    _position, product.getProductId(), product.getProductExternalId(), product.hasAvailableVariant());
            ProductDataBusEventHelper.postProductEvent(EventKind.Show, pageId, product.getProductId());
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void watch() {
        RecyclerView recyclerView = getRecyclerView();
        if (recyclerView == null) {
            return;
        }
        recyclerView.addOnScrollListener(this);
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (adapter instanceof ProductAdapter) {
            adapter.registerAdapterDataObserver(adapterDataObserver);
            observedAdapter = adapter;
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    private void unWatch() {
        RecyclerView recyclerView = getRecyclerView();
        if (recyclerView == null) {
            return;
        }
        recyclerView.removeOnScrollListener(this);
        // Also removes a layout listener that a data change may have added, when no layout with
        // children happened before stop.
        recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        if (observedAdapter != null) {
            observedAdapter.unregisterAdapterDataObserver(adapterDataObserver);
            observedAdapter = null;
        }
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView rv, int newState) {
        // Logging only when scrolling stops skips the items passed over during a fling.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            trackVisibleProducts();
        }
    }

    @Override
    public void onGlobalLayout() {
        RecyclerView recyclerView = recyclerViewRef.get();
        // A layout with no children keeps the listener waiting for the next pass.
        if (recyclerView != null && recyclerView.getChildCount() > 0) {
            recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            trackVisibleProducts();
        }
    }
}
