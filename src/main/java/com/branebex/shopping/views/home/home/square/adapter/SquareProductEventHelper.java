/*
 * Reports analytics "show" events for the product and category rows visible in a RecyclerView, and
 * offers a static helper that reports product clicks. The constructor registers the helper as a
 * lifecycle observer. On ON_START it adds itself as a scroll listener and registers a data
 * observer on the list adapter, and on ON_STOP it removes both. Visible rows are reported each
 * time scrolling settles to idle. After a full adapter data change they are reported once, on the
 * next global layout that has children. The RecyclerView is held weakly, and each report returns
 * early if the view is gone or lacks a SquareListAdapter and GridLayoutManager.
 */
package com.branebex.shopping.views.home.home.square.adapter;

import android.text.TextUtils;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.branebex.shopping.views.product.utils.ProductDataBusEventHelper;

import app.shop.feature.page.home.category.list.CategoryItem;
import app.square.list.item.SquareListAdapter;
import app.square.list.item.SquareListItem;
import app.square.catalog.SquareProductEntity;
import app.analytics.events.AnalyticsEvents;
import app.analytics.events.EventKind;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.ref.WeakReference;

public class SquareProductEventHelper extends RecyclerView.OnScrollListener
        implements ViewTreeObserver.OnGlobalLayoutListener, LifecycleObserver {
    /**
     * These source values choose the event names, both in the constructor and in
     * reportProductClick. Any other value leaves showEventName null, and show reporting then does
     * nothing.
     */
    public static final int HOME_SOURCE = 1;
    public static final int CATEGORY_SOURCE = 2;
    public static final int SEARCH_SOURCE = 3;

    /**
     * Held weakly so the helper does not keep the view reachable; every reader must handle a null
     * result.
     */
    @NonNull
    public final WeakReference<RecyclerView> recyclerViewRef;
    /**
     * Null when the source was not one of the three constants; reportProductShows checks this
     * first.
     */
    @Nullable
    public final String showEventName;
    // The adapter the data observer is currently registered on, if any
    @Nullable
    private SquareListAdapter observedAdapter;

    // When the adapter data changes, report the visible items again after the next layout pass.
    public final RecyclerView.AdapterDataObserver adapterDataObserver = new RecyclerView.AdapterDataObserver() {
        // Only a full data-set change reaches here. Range notifications fall through to the empty
        // defaults of AdapterDataObserver and trigger no report.
        @Override
        public void onChanged() {
            ViewGroup viewGroup = recyclerViewOf(SquareProductEventHelper.this);
            if (viewGroup != null) {
                // The layout listener removes itself in onGlobalLayout after reporting, so each
                // data change yields one report, taken once the new rows are laid out.
                viewGroup.getViewTreeObserver().addOnGlobalLayoutListener(SquareProductEventHelper.this);
            }
        }
    };

    /**
     * Static accessor that the anonymous observer uses to reach the private getter of the outer
     * instance.
     */
    public static RecyclerView recyclerViewOf(SquareProductEventHelper ev) {
        return ev.getRecyclerView();
    }

    /**
     * Does nothing if either argument is null. The new helper is not returned; it stays reachable
     * through the lifecycle it registers with in the constructor.
     */
    public static void attach(@Nullable final Lifecycle lifecycle, @Nullable RecyclerView recyclerView, @SourceMarker int source) {
        if (lifecycle != null && recyclerView != null) {
            new SquareProductEventHelper(lifecycle, recyclerView, source);
        }
    }

    /**
     * With a LifecycleRegistry, adding an observer to a lifecycle that is already started
     * dispatches ON_START at once, so watch runs during this constructor in that case.
     */
    public SquareProductEventHelper(@NonNull final Lifecycle lifecycle, @NonNull final RecyclerView recyclerView,
                                    @SourceMarker int source) {
        String eventName = null;
        switch (source) {
            case HOME_SOURCE:
                eventName = "home_product_show";
                break;
            case CATEGORY_SOURCE:
                eventName = "category_collection_product_show";
                break;
            case SEARCH_SOURCE:
                eventName = "search_result_product_show";
                break;
        }
        this.showEventName = eventName;
        this.recyclerViewRef = new WeakReference<>(recyclerView);
        lifecycle.addObserver(this);
    }

    /**
     * Any other layout manager, including a plain LinearLayoutManager, yields null and stops both
     * kinds of report.
     */
    @Nullable
    private GridLayoutManager getGridLayoutManager(@NonNull RecyclerView recyclerView) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            return (GridLayoutManager) layoutManager;
        }
        return null;
    }

    @Nullable
    private RecyclerView getRecyclerView() {
        return null == recyclerViewRef ? null : recyclerViewRef.get();
    }

    @Nullable
    private SquareListAdapter getProductAdapter(@NonNull RecyclerView recyclerView) {
        RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
        if (adapter instanceof SquareListAdapter) {
            return (SquareListAdapter) adapter;
        }
        return null;
    }


    /**
     * Logs one exposure per visible Category row. Its position is the 1-based adapter position
     * counted over all rows, so a category in adapter row 0 is logged as 1.
     */
    private void reportCategoryExposure() {
        RecyclerView recyclerView = getRecyclerView();
        if (null == recyclerView) {
            return;
        }
        SquareListAdapter productAdapter = getProductAdapter(recyclerView);
        LinearLayoutManager gridLayoutManager = getGridLayoutManager(recyclerView);
        if (null == productAdapter || null == gridLayoutManager) {
            return;
        }

        // The range is inclusive and includes partially visible rows at either edge.
        int visibleFirstIndex = gridLayoutManager.findFirstVisibleItemPosition();
        int visibleLastIndex = gridLayoutManager.findLastVisibleItemPosition();

        for (int itemPosition = visibleFirstIndex; itemPosition <= visibleLastIndex; itemPosition++) {
            SquareListItem item = productAdapter.getItemAt(itemPosition);
            if (item == null) {
                continue;
            }
            SquareListItem.ItemType itemType = item.getItemType();
            if (itemType != SquareListItem.ItemType.Category) {
                continue;
            }
            CategoryItem categoryItem = item.getCategoryEntity();
            if (null == categoryItem) {
                continue;
            }

            AnalyticsEvents.logHomeCategoryShow("automizelyshopping88888888888888", categoryItem.getName(),
                    itemPosition + 1);

        }
    }

    /**
     * An unknown source returns before any lookup. The logged position counts only product rows.
     * If countNonProductItems returns 4, the item at adapter position 4 is logged as product 1.
     * The Click bus event carries the storeId argument, not the product's own store.
     */
    public static void reportProductClick(int source, @NonNull String storeId, @NonNull SquareListAdapter productAdapter, int adapterPositionOfItem) {
        String eventName = null;
        switch (source) {
            case HOME_SOURCE:
                eventName = "home_product_click";
                break;
            case SEARCH_SOURCE:
                eventName = "search_result_product_click";
                break;
            case CATEGORY_SOURCE:
                eventName = "category_collection_product_click";
                break;
        }
        if (TextUtils.isEmpty(eventName)) {
            return;
        }
        SquareListItem item = productAdapter.getItemAt(adapterPositionOfItem);
        if (null == item) {
            return;
        }
        final SquareProductEntity product = item.getProduct();
        if (null == product) {
            return;
        }
        int productPosition = adapterPositionOfItem - productAdapter.countNonProductItems();
        AnalyticsEvents.logProductPositionEvent(storeId, eventName, productPosition + 1,
                product.getEntityId(),
                product.getExternalId(),
                product.hasActiveVariant());
        ProductDataBusEventHelper.postProductEvent(
                EventKind.Click, storeId,
                product.getEntityId());

    }

    /**
     * Walks the visible adapter range and logs a show event plus a Show bus event for each product
     * row. Rows without a product, such as categories and titles, are skipped.
     */
    private void reportProductShows() {
        RecyclerView recyclerView = getRecyclerView();
        String eventName = showEventName;
        if (null == recyclerView || TextUtils.isEmpty(eventName)) {
            return;
        }

        SquareListAdapter productAdapter = getProductAdapter(recyclerView);
        GridLayoutManager layoutManager = getGridLayoutManager(recyclerView);
        if (null == productAdapter || null == layoutManager) {
            return;
        }
        int visibleFirstIndex = layoutManager.findFirstVisibleItemPosition();
        int visibleLastIndex = layoutManager.findLastVisibleItemPosition();

        for (int itemPosition = visibleFirstIndex; itemPosition <= visibleLastIndex; itemPosition++) {
            // For example, with 4 non-product rows, visible adapter position 6 gives productIndex
            // 2 and is logged as position 3.
            int productIndex = itemPosition - productAdapter.countNonProductItems();
            SquareListItem item = productAdapter.getItemAt(itemPosition);
            if (item == null) {
                continue;
            }
            SquareProductEntity product = item.getProduct();
            if (null == product) {
                continue;
            }
            // Unlike reportProductClick, the store id here comes from each product's own store
            // entity.
            String storeId = product.getStoreEntity().getStoreId();
            AnalyticsEvents.logProductEvent(storeId, eventName, productIndex + 1,
                    product.getEntityId(),
                    product.getExternalId(),
                    product.hasActiveVariant());
            ProductDataBusEventHelper.postProductEvent(EventKind.Show,
                    storeId, product.getEntityId());
        }

    }

    /**
     * Remembers the adapter it registered on, so unWatch can unregister from that same adapter
     * even if the RecyclerView's adapter was replaced in between.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void watch() {
        RecyclerView recyclerView = getRecyclerView();
        if (null != recyclerView) {
            recyclerView.addOnScrollListener(this);
            SquareListAdapter productAdapter = getProductAdapter(recyclerView);
            if (null != productAdapter) {
                productAdapter.registerAdapterDataObserver(adapterDataObserver);
                observedAdapter = productAdapter;
            }
        }
    }

    /**
     * Also removes any pending global layout listener, so no deferred report fires while the
     * lifecycle is stopped.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    private void unWatch() {
        RecyclerView recyclerView = getRecyclerView();
        if (null != recyclerView) {
            recyclerView.removeOnScrollListener(this);
            recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            if (null != observedAdapter) {
                observedAdapter.unregisterAdapterDataObserver(adapterDataObserver);
                observedAdapter = null;
            }
        }
    }


    @Override
    public void onScrollStateChanged(@NonNull final RecyclerView recyclerView, int newState) {
        // Only the idle state triggers a report, so a fling is reported once, where it comes to
        // rest, rather than on every scroll step.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            reportProductShows();
            reportCategoryExposure();
        }
    }

    @Override
    public void onGlobalLayout() {
        ViewGroup viewGroup = recyclerViewRef.get();
        // With no children laid out yet, the listener stays registered and waits for a later
        // layout pass that has rows.
        if (viewGroup == null
                || viewGroup.getChildCount() <= 0) {
            return;
        }
        viewGroup.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        reportProductShows();
        reportCategoryExposure();
    }

    /**
     * Source-retained marker for the source parameters. It declares no allowed values itself, so
     * out-of-range ints still compile.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface SourceMarker {

    }
}
