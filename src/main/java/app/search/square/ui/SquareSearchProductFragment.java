/*
 * Shows product search results for one store in a two-column grid, with loading, empty and error
 * states laid over it. A keyword arrives through performSearch, which asks the presenter for the
 * first page. The presenter answers through onProductsLoaded or onLoadFailed, and their refresh
 * flag decides between replacing and appending the list. Scrolling to the end calls loadProducts
 * for the next page, and each result's hasMore flag turns load-more on or off. Factory.newInstance
 * must supply the store argument before onViewCreated reads it. initViews must run before any
 * state method, because those read viewBinding and emptyContentTv.
 */
package app.search.square.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.os.BundleKt;
import androidx.recyclerview.widget.RecyclerView;

import com.branebex.common.widget.FixSmartRefreshLayout;
import com.branebex.common.widget.recyclerview.FixedGridLayoutManager;
import com.branebex.shopping.R;
import com.branebex.shopping.views.home.home.square.adapter.SquareProductEventHelper;
import com.branebex.shopping.views.product.ProductDetailActivity;
import com.branebex.shopping.views.search.square.contract.SquareSearchContract;
import com.branebex.shopping.views.search.square.presenter.SquareSearchProductPresenter;
import com.branebex.shopping.views.search.widget.SearchStateView;
import com.branebex.shopping.widget.CommonErrorView;

import app.image.util.ResourceUtils;
import app.image.util.ToastUtils;
import app.ui.widget.SimpleRefreshHeader;
import app.ui.binding3.SquareSearchProductsBinding;
import app.util.AppUtils;
import app.square.list.item.SquareGridSpacingDecoration;
import app.square.list.item.SquareListAdapter;
import app.square.list.item.SquareListItem;
import app.square.catalog.SquareProductEntity;
import app.book.convert.HomeProductMapper;
import app.nav.tabs.mapper.StoreParamsEntity;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.HashMap;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SquareSearchProductFragment extends SearchBaseFragment<SquareSearchContract.ProductView, SquareSearchProductPresenter> implements SquareSearchContract.ProductView {
    /**
     * Single shared factory; newInstance is how the store argument gets into the fragment's
     * arguments.
     */
    public static final Factory FACTORY = new Factory(null);
    /**
     * Text view inside the inflated empty-state layout; set in initViews and rewritten with the
     * keyword each time the empty state shows.
     */
    public TextView emptyContentTv;
    public StoreParamsEntity store;
    /**
     * Separate id-to-View map used by this class's overrides of findCachedView and clearViewCache
     * in place of the base viewCache.
     */
    public HashMap childViewCache;
    public SquareSearchProductsBinding viewBinding;
    /**
     * Adapter built on first access by ProductAdapterInitializer, which also wires the product and
     * favourite click handlers.
     */
    public final Lazy productAdapter;

    /**
     * Bit 0 of the mask makes onRetry default to null. The error button then does nothing when
     * clicked.
     */
    public static void showStateView$default(SquareSearchProductFragment squareSearchProductFragment, Function1 onRetry, int mask, Object marker) {
        // The marker argument is ignored here, unlike in the base hideKeyboard$default.
        if ((mask & 1) != 0) {
            onRetry = null;
        }
        squareSearchProductFragment.showStateView(onRetry);
    }

    private final void finishRefresh(boolean hasMore) {
        SquareSearchProductsBinding squareSearchProductsBinding = this.viewBinding;
        if (squareSearchProductsBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
        }
        FixSmartRefreshLayout fixSmartRefreshLayout = squareSearchProductsBinding.refreshLayout;
        // Stops the refresh indicator with no delay and lets load-more follow the result, so
        // hasMore false stops further paging.
        fixSmartRefreshLayout.finishRefresh(0);
        fixSmartRefreshLayout.setEnableLoadMore(hasMore);
    }

    private final void finishLoadMore(boolean hasMore) {
        SquareSearchProductsBinding squareSearchProductsBinding = this.viewBinding;
        if (squareSearchProductsBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
        }
        FixSmartRefreshLayout fixSmartRefreshLayout = squareSearchProductsBinding.refreshLayout;
        // Same as finishRefresh but closes the footer indicator; the caller appends rather than
        // replaces the list.
        fixSmartRefreshLayout.finishLoadMore(0);
        fixSmartRefreshLayout.setEnableLoadMore(hasMore);
    }

    @SuppressLint({"ClickableViewAccessibility"})
    private final void initViews() {
        SquareSearchProductsBinding squareSearchProductsBinding = this.viewBinding;
        if (squareSearchProductsBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
        }
        FixSmartRefreshLayout fixSmartRefreshLayout = squareSearchProductsBinding.refreshLayout;
        // Pull-to-refresh and load-more start disabled; load-more is switched on only once a
        // result reports hasMore.
        fixSmartRefreshLayout.setEnableOverScrollBounce(false);
        fixSmartRefreshLayout.setRefreshHeader(new SimpleRefreshHeader(requireContext()));
        fixSmartRefreshLayout.setEnableRefresh(false);
        fixSmartRefreshLayout.setEnableLoadMore(false);
        fixSmartRefreshLayout.setEnableOverScrollDrag(false);
        fixSmartRefreshLayout.setOnLoadMoreListener(new LoadMoreListener(this));
        RecyclerView recyclerView = squareSearchProductsBinding.recyclerView;
        // Two columns per row.
        recyclerView.setLayoutManager(new FixedGridLayoutManager(requireContext(), 2));
        // No item animator, so setNewData and appendItems redraw items without change animations.
        recyclerView.setItemAnimator(null);
        recyclerView.addItemDecoration(new SquareGridSpacingDecoration());
        recyclerView.setAdapter(getProductAdapter());
        // Any touch on the list hides the keyboard.
        recyclerView.setOnTouchListener(new KeyboardHidingTouchListener(this));
        SquareProductEventHelper.attach(getLifecycle(), recyclerView, 3);
        // Empty view inflated with no parent; its content_tv is kept so showEmptyState can put the
        // keyword into the message.
        View inflate = LayoutInflater.from(requireContext()).inflate(R.layout.layout_search_empty_view, null);
        View findViewById = inflate.findViewById(R.id.content_tv);
        Intrinsics.checkNotNullExpressionValue(findViewById, "emptyView.findViewById(R.id.content_tv)");
        this.emptyContentTv = (TextView) findViewById;
        squareSearchProductsBinding.stateView.setEmptyView(inflate);
        inflate.setOnClickListener(new EmptyViewClickListener(this));
    }

    /**
     * Requests the next page (refresh false) for load-more; with no keyword set nothing is
     * requested.
     */
    private final void loadProducts() {
        String keyword = getKeyword();
        if (keyword != null) {
            getPresenter().searchProducts(keyword, false);
        }
    }

    /**
     * The keyword is saved only when one is set. Then the detail screen opens, and the click is
     * reported with the adapter position.
     */
    private final void openProductDetail(SquareProductEntity squareProductEntity, int position) {
        String keyword = getKeyword();
        if (keyword != null) {
            getPresenter().saveSearchKeyword(keyword);
        }
        ProductDetailActivity.Companion companion = ProductDetailActivity.Companion;
        StoreParamsEntity storeParamsEntity = this.store;
        // store is set in onViewCreated, so a product click before that throws.
        if (storeParamsEntity == null) {
            Intrinsics.throwUninitializedPropertyAccessException("store");
        }
        // Passes the fragment's store params, the product's own store entity, and the product
        // converted by HomeProductMapper.
        ProductDetailActivity.Companion.start$default(companion, requireActivity(), storeParamsEntity, squareProductEntity.getStoreEntity(), HomeProductMapper.toModel(squareProductEntity), null, 16, null);
        SquareProductEventHelper.reportProductClick(3, squareProductEntity.getStoreEntity().getStoreId(), getProductAdapter(), position);
    }

    private final SquareListAdapter getProductAdapter() {
        return (SquareListAdapter) this.productAdapter.getValue();
    }

    private final void hideStateView() {
        SquareSearchProductsBinding squareSearchProductsBinding = this.viewBinding;
        if (squareSearchProductsBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
        }
        SearchStateView searchStateView = squareSearchProductsBinding.stateView;
        // Set to GONE as well as clearing every state, so the list underneath is fully visible.
        searchStateView.setVisibility(View.GONE);
        searchStateView.hideAllStates();
    }

    private final void showEmptyState() {
        SquareSearchProductsBinding squareSearchProductsBinding = this.viewBinding;
        if (squareSearchProductsBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
        }
        SearchStateView searchStateView = squareSearchProductsBinding.stateView;
        searchStateView.setVisibility(View.VISIBLE);
        TextView textView = this.emptyContentTv;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("emptyContentTv");
        }
        // The message is the format string filled with the current keyword, or an empty string
        // when none is set.
        textView.setText(ResourceUtils.formatString(R.string.square_search_empty_text, getKeywordOrEmpty()));
        searchStateView.showEmpty();
    }

    private final void showStateView(Function1<? super Integer, Unit> function1) {
        SquareSearchProductsBinding squareSearchProductsBinding = this.viewBinding;
        if (squareSearchProductsBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
        }
        SearchStateView searchStateView = squareSearchProductsBinding.stateView;
        searchStateView.setVisibility(View.VISIBLE);
        // The error type is chosen from connectivity: offline with no network, server error when
        // the network is up.
        int errorType = CommonErrorView.TYPE_OFFLINE;
        if (AppUtils.isNetworkAvailable()) {
            errorType = CommonErrorView.TYPE_SERVER_ERROR;
        }
        // The retry function is wrapped so the error button forwards its int to it; a null
        // function leaves the button inert.
        searchStateView.showError(errorType, new SearchStateCallback(function1));
    }

    private final void showLoadingState() {
        SquareSearchProductsBinding squareSearchProductsBinding = this.viewBinding;
        if (squareSearchProductsBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
        }
        SearchStateView searchStateView = squareSearchProductsBinding.stateView;
        searchStateView.setVisibility(View.VISIBLE);
        searchStateView.showLoading();
    }

    @Override
    public void clearViewCache() {
        // Clears childViewCache only; the base viewCache is left as it is by this override.
        HashMap hashMap = this.childViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public View findCachedView(int i2) {
        // Same lookup as the base class, run against childViewCache.
        if (this.childViewCache == null) {
            this.childViewCache = new HashMap();
        }
        View view = (View) this.childViewCache.get(Integer.valueOf(i2));
        if (view != null) {
            return view;
        }
        View view2 = getView();
        if (view2 == null) {
            return null;
        }
        View findViewById = view2.findViewById(i2);
        this.childViewCache.put(Integer.valueOf(i2), findViewById);
        return findViewById;
    }

    @Override
    public void onDestroyView() {
        // super.onDestroyView already calls clearViewCache, which dispatches to this override, so
        // the second call finds an empty map.
        super.onDestroyView();
        clearViewCache();
    }

    @Override
    public void onLoadFailed(boolean refresh) {
        // refresh true means a refresh failed. false means a page load failed, and that path passes true
        // to finishLoadMore where the refresh path passes false.
        if (refresh) {
            finishRefresh(false);
        } else {
            finishLoadMore(true);
        }
        // Only an empty list gets the full error view with retry. When results are already shown,
        // the list stays and any current toast is cancelled.
        if (getProductAdapter().isEmpty()) {
            showStateView(new RetryHandler(this));
        } else {
            ToastUtils.cancelToast();
        }
    }

    @Override
    public void performSearch(@NotNull String keyword) {
        Intrinsics.checkNotNullParameter(keyword, "keyword");
        // Ignored until the fragment is added, and when the keyword equals the current one;
        // areEqual also handles a null current keyword. Example: with keyword "shoes",
        // performSearch("shoes") does nothing, while "bags" stores the new keyword and requests
        // page one with refresh true.
        if (isAdded() && (!Intrinsics.areEqual(getKeyword(), keyword))) {
            setKeyword(keyword);
            // The loading overlay shows only when nothing is on screen yet; otherwise old results
            // stay visible until the new ones replace them.
            if (getProductAdapter().isEmpty()) {
                showLoadingState();
            }
            getPresenter().searchProducts(keyword, true);
        }
    }

    @Override
    public void resetSearch() {
        if (isAdded()) {
            setKeyword(null);
            // Null data empties the list, so the next performSearch shows the loading state.
            getProductAdapter().setNewData((List<SquareListItem>) null);
            hideStateView();
        }
    }

    @Override
    public void showFavouriteToast(boolean added) {
        if (added) {
            ToastUtils.showString(ResourceUtils.getString(R.string.favourite_add_toast_text));
        } else {
            ToastUtils.showString(ResourceUtils.getString(R.string.favourite_remove_toast_text));
        }
    }

    @Override
    public void onProductCheckedChanged(@NotNull String storeId, @NotNull String productId, @NotNull String productExternalId, boolean checked) {
        Intrinsics.checkNotNullParameter(storeId, "storeId");
        Intrinsics.checkNotNullParameter(productId, "productId");
        Intrinsics.checkNotNullParameter(productExternalId, "productExternalId");
        // The adapter updates the matching item's checked flag by product id and external id.
        getProductAdapter().updateProductChecked(productId, productExternalId, checked);
    }

    @Override
    public void onProductsLoaded(boolean refresh, @NotNull List<SquareListItem> productList, boolean hasMore) {
        Intrinsics.checkNotNullParameter(productList, "productList");
        // refresh true replaces the list and false appends a page; both pass hasMore to the
        // footer. Example: a first page of 20 with hasMore true, then a page of 5 with hasMore
        // false, gives 25 items and load-more turned off.
        if (refresh) {
            finishRefresh(hasMore);
            getProductAdapter().setNewData(productList);
        } else {
            finishLoadMore(hasMore);
            getProductAdapter().appendItems(productList);
        }
        // Emptiness is judged on the whole adapter after the update, so an empty later page never
        // shows the empty state while earlier items remain.
        if (getProductAdapter().isEmpty()) {
            showEmptyState();
        } else {
            hideStateView();
        }
    }

    @Override
    @Nullable
    public View onCreateView(@NotNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Not attached to the container here; the fragment framework adds the returned root
        // itself.
        SquareSearchProductsBinding inflate = SquareSearchProductsBinding.inflate(layoutInflater, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "LayoutSquareSearchProduc\u2026flater, container, false)");
        this.viewBinding = inflate;
        if (inflate == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
        }
        return inflate.getRoot();
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // Factory.newInstance puts the store under this key; a fragment created without it fails
        // at checkNotNull.
        Parcelable parcelable = requireArguments().getParcelable("store_params");
        Intrinsics.checkNotNull(parcelable);
        this.store = (StoreParamsEntity) parcelable;
        // initViews runs first so the adapter, listeners and emptyContentTv exist; the state view
        // then starts hidden over an empty list.
        initViews();
        hideStateView();
    }

    public SquareSearchProductFragment() {
        // Only the lazy holder is made here; the adapter itself is built on the first
        // getProductAdapter call.
        this.productAdapter = LazyKt.lazy(new ProductAdapterInitializer(this));
    }

    public static final class ProductAdapterInitializer extends Lambda<SquareListAdapter> implements Function0<SquareListAdapter> {
        final SquareSearchProductFragment fragment;

        public ProductAdapterInitializer(SquareSearchProductFragment squareSearchProductFragment) {
            super(0);
            this.fragment = squareSearchProductFragment;
        }

        @Override
        @NotNull
        public final SquareListAdapter invoke() {
            SquareListAdapter squareListAdapter = new SquareListAdapter(null, 1, null);
            // Product taps arrive with the adapter position, which openProductDetail uses for
            // click reporting; favourite taps go to the presenter's toggleFavourite.
            squareListAdapter.setProductPositionListener(new ProductClickHandler(this.fragment));
            squareListAdapter.setProductListener(new FavouriteClickHandler(this.fragment));
            return squareListAdapter;
        }
    }

    public static final class ProductClickHandler extends Lambda implements Function2 {
        final SquareSearchProductFragment fragment;

        public ProductClickHandler(SquareSearchProductFragment squareSearchProductFragment) {
            super(2);
            this.fragment = squareSearchProductFragment;
        }

        @Override
        public Object invoke(Object obj, Object obj2) {
            // Unboxes the position and returns Unit, as a Kotlin function value must.
            onProductClick((SquareProductEntity) obj, ((Number) obj2).intValue());
            return Unit.INSTANCE;
        }

        public final void onProductClick(@NotNull SquareProductEntity squareProductEntity, int i2) {
            Intrinsics.checkNotNullParameter(squareProductEntity, "product");
            SquareSearchProductFragment.access$openProductDetail(this.fragment, squareProductEntity, i2);
        }
    }

    public static final class FavouriteClickHandler extends Lambda implements Function1 {
        final SquareSearchProductFragment fragment;

        public FavouriteClickHandler(SquareSearchProductFragment squareSearchProductFragment) {
            super(1);
            this.fragment = squareSearchProductFragment;
        }

        @Override
        public Object invoke(Object obj) {
            onFavouriteClick((SquareProductEntity) obj);
            return Unit.INSTANCE;
        }

        public final void onFavouriteClick(@NotNull SquareProductEntity squareProductEntity) {
            Intrinsics.checkNotNullParameter(squareProductEntity, "it");
            this.fragment.getPresenter().toggleFavourite(squareProductEntity);
        }
    }

    public static final class RetryHandler extends Lambda implements Function1 {
        final SquareSearchProductFragment fragment;

        public RetryHandler(SquareSearchProductFragment squareSearchProductFragment) {
            super(1);
            this.fragment = squareSearchProductFragment;
        }

        @Override
        public Object invoke(Object obj) {
            onRetry(((Number) obj).intValue());
            return Unit.INSTANCE;
        }

        /**
         * The int from the error button is ignored. A retry shows the loading overlay and restarts
         * from page one with refresh true; with no keyword, only the overlay is shown.
         */
        public final void onRetry(int i2) {
            SquareSearchProductFragment.access$showLoadingState(this.fragment);
            String keyword = this.fragment.getKeyword();
            if (keyword != null) {
                this.fragment.getPresenter().searchProducts(keyword, true);
            }
        }
    }

    public static final class KeyboardHidingTouchListener implements View.OnTouchListener {
        final SquareSearchProductFragment fragment;

        public KeyboardHidingTouchListener(SquareSearchProductFragment squareSearchProductFragment) {
            this.fragment = squareSearchProductFragment;
        }

        @Override
        public final boolean onTouch(View view, MotionEvent motionEvent) {
            // Mask 1 makes hideKeyboard$default replace the false with true. Returning false
            // leaves the touch unconsumed, so the list still scrolls.
            SearchBaseFragment.hideKeyboard$default(this.fragment, false, 1, null);
            return false;
        }
    }

    public static final class EmptyViewClickListener implements View.OnClickListener {
        final SquareSearchProductFragment fragment;

        public EmptyViewClickListener(SquareSearchProductFragment squareSearchProductFragment) {
            this.fragment = squareSearchProductFragment;
        }

        @Override
        public final void onClick(View view) {
            // Tapping the empty message hides the keyboard, with the same default as the list's
            // touch listener.
            SearchBaseFragment.hideKeyboard$default(this.fragment, false, 1, null);
        }
    }

    public static final class LoadMoreListener implements com.scwang.smart.refresh.layout.listener.OnLoadMoreListener {
        private final SquareSearchProductFragment fragment;

        public LoadMoreListener(SquareSearchProductFragment squareSearchProductFragment) {
            this.fragment = squareSearchProductFragment;
        }

        @Override
        public final void onLoadMore(@NotNull RefreshLayout refreshLayout) {
            Intrinsics.checkNotNullParameter(refreshLayout, "it");
            // Requests the next page through loadProducts.
            SquareSearchProductFragment.access$loadProducts(this.fragment);
        }
    }

    public static final class Factory {

        /**
         * Delegates to the no-argument constructor; the marker is not used.
         */
        public Factory(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        @NotNull
        public final SquareSearchProductFragment newInstance(@NotNull StoreParamsEntity storeParamsEntity) {
            Intrinsics.checkNotNullParameter(storeParamsEntity, "store");
            SquareSearchProductFragment squareSearchProductFragment = new SquareSearchProductFragment();
            // The store travels in the arguments bundle under "store_params", so it is kept when
            // the fragment is recreated and onViewCreated can read it.
            squareSearchProductFragment.setArguments(BundleKt.bundleOf(new Pair<>("store_params", storeParamsEntity)));
            return squareSearchProductFragment;
        }

        public Factory() {
        }
    }

    /**
     * Static bridges that let the nested listener and handler classes reach the fragment's private
     * methods.
     */
    public static final void access$loadProducts(SquareSearchProductFragment squareSearchProductFragment) {
        squareSearchProductFragment.loadProducts();
    }

    public static final void access$openProductDetail(SquareSearchProductFragment squareSearchProductFragment, SquareProductEntity squareProductEntity, int i2) {
        squareSearchProductFragment.openProductDetail(squareProductEntity, i2);
    }

    public static final void access$showLoadingState(SquareSearchProductFragment squareSearchProductFragment) {
        squareSearchProductFragment.showLoadingState();
    }
}
