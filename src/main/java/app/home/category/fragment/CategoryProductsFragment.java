/*
 * Shows one category's products from one store in a two-column grid, with pull-to-refresh,
 * load-more and a state overlay for loading, empty and error. onViewCreated has the presenter turn
 * the fragment arguments into args, wires the title bar, refresh layout, list and state view, then
 * shows loading and asks for the first page. The presenter answers through showProducts or
 * showLoadFailed, which end the refresh or load-more animation and pick the overlay from whether
 * the adapter is empty. The store and adapter are built lazily from args, so neither may be read
 * before onViewCreated sets it.
 */
package app.home.category.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.branebex.common.widget.FixSmartRefreshLayout;
import com.branebex.common.widget.recyclerview.FixedGridLayoutManager;
import com.branebex.shopping.R;
import com.branebex.shopping.views.home.HomeActivity;
import com.branebex.shopping.views.home.category.CategoryProductsActivity;
import com.branebex.shopping.views.home.category.contract.CategoryContract;
import com.branebex.shopping.views.home.category.presenter.CategoryProductsPresenter;
import com.branebex.shopping.views.home.category.widget.CategoryProductsStateView;
import com.branebex.shopping.views.home.home.square.adapter.SquareProductEventHelper;
import com.branebex.shopping.views.product.ProductDetailActivity;
import com.branebex.shopping.views.product.adapter.ProductEventHelper;
import com.branebex.shopping.views.search.SearchActivity;
import com.branebex.shopping.widget.CommonErrorView;

import app.image.util.ResourceUtils;
import app.image.util.ToastUtils;
import app.ui.widget.SimpleRefreshHeader;
import app.ui.binding3.CategoryProductsFragmentBinding;
import app.ui.binding3.TitleLayoutBinding;
import app.util.AppUtils;
import app.nav.tabs.mapper.StoreParamsEntity;
import app.shop.feature.page.home.category.data.CategoryProductsEntity;
import app.book.convert.HomeProductMapper;
import app.home.model.ProductEntity;
import app.square.list.item.SquareListAdapter;
import app.square.list.item.SquareListItem;
import app.square.list.item.SquareGridSpacingDecoration;
import app.square.catalog.SquareProductEntity;
import app.analytics.events.AnalyticsEvents;
import androidx.core.os.BundleKt;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.HashMap;
import java.util.List;

import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.Pair;
import kotlin.Lazy;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * 分类产品列表
 */
public final class CategoryProductsFragment extends BaseHomeFragment<CategoryContract.ICategoryProductsView, CategoryProductsPresenter>
        implements CategoryContract.ICategoryProductsView {
    /**
     * Shared factory that callers use to build the fragment with its arguments and to read its
     * tag.
     */
    public static final Factory Companion = new Factory(null);
    @NonNull
    public static final String TAG = CategoryProductsFragment.class.getName();

    /**
     * Assigned in onCreateView; the methods below use it without a null check, so they assume the
     * view exists.
     */
    public CategoryProductsFragmentBinding binding;
    /**
     * Null until onViewCreated fills it from the presenter's parseArgs.
     */
    public CategoryProductsEntity args;
    /**
     * Created on the first findCachedViewById call, keyed by view id, and emptied in
     * onDestroyView.
     */
    public HashMap findViewCache;

    /**
     * Resolved from args on the first getValue call and cached afterwards, so the first read must
     * come after onViewCreated.
     */
    public final Lazy store = LazyKt.lazy(() -> getArgsOf(this).getStore());
    /**
     * Built once on first use: prices show only for an all-in-one store, item clicks open the
     * detail page with the clicked position, and favourite clicks go to the presenter.
     */
    public final Lazy productAdapter = LazyKt.lazy(() -> {
        SquareListAdapter adapter = new SquareListAdapter(null, 1, null);
        // 判断是否显示商品的价格
        adapter.setShowPrice(getStoreOf(this).isAllInOneStore());
        adapter.setProductPositionListener((product, position) -> {
            openProductDetail(product, position);
            return Unit.INSTANCE;
        });
        adapter.setProductListener(product -> {
            getPresenter().changeProductFavourite(product);
            return Unit.INSTANCE;
        });
        return adapter;
    });

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = CategoryProductsFragmentBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View root, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(root, savedInstanceState);
        // Must run before setupViews, because getStore and the adapter both read args the first
        // time they are used.
        args = getPresenter().parseArgs(requireArguments());
        setupViews();
        // Runs after setupViews so the state view and list are already wired when results arrive.
        loadInitialData();
    }

    // 加载初始化数据
    private void loadInitialData() {
        // The loading state stays visible until showProducts or showLoadFailed replaces it.
        showLoadingState();
        // true marks a first-page load, so showProducts replaces the list instead of appending.
        getPresenter().loadProductList(getStore(), args.getCategoryId(), true);
    }

    // 初始化Views
    private void setupViews() {
        // bind title and toolbar
        {
            TitleLayoutBinding titleViewBinding = binding.titleLayout;
            titleViewBinding.closeFrame.setOnClickListener(v -> navigateBack());
            titleViewBinding.titleTextTv.setText(args.getCategoryName());
            // right layout
            titleViewBinding.titleRightLl.setVisibility(View.VISIBLE);
            // INVISIBLE rather than GONE keeps this icon's slot in the row, so the search icon
            // stays in place.
            titleViewBinding.titleMenu1Iv.setVisibility(View.INVISIBLE);
            // search
            ImageView searchIcon = titleViewBinding.titleMenu2Iv;
            // Search is hidden for all-in-one stores and for stores that are not supported, and
            // openSearch likewise does not navigate for all-in-one stores.
            searchIcon.setVisibility(getStore().isAllInOneStore()
                    || !getStore().isSupportedStore() ? View.GONE : View.VISIBLE);
            searchIcon.setImageResource(R.drawable.icon_title_search);
            searchIcon.setOnClickListener(v -> openSearch());
        }
        // bind main views
        {
            // refresh layout
            FixSmartRefreshLayout refreshLayout = binding.refreshLayout;
            refreshLayout.setEnableOverScrollBounce(false);
            refreshLayout.setRefreshHeader(new SimpleRefreshHeader(requireContext()));
            refreshLayout.setEnableRefresh(true);
            // Load-more stays off until a result with hasMore set turns it on through
            // finishRefresh or finishLoadMore.
            refreshLayout.setEnableLoadMore(false);
            refreshLayout.setEnableOverScrollDrag(false);
            refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
                @Override
                public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                    getPresenter().loadProductList(getStore(), args.getCategoryId(), true);
                }

                @Override
                public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                    // false makes showProducts append the next page instead of replacing the list.
                    getPresenter().loadProductList(getStore(), args.getCategoryId(), false);
                }
            });
            // list view
            RecyclerView listView = binding.listRecyclerView;
            listView.setLayoutManager(new FixedGridLayoutManager(requireContext(), 2));
            // With no item animator, in-place row changes such as favourite toggles are drawn
            // without animation.
            listView.setItemAnimator(null);
            listView.addItemDecoration(new SquareGridSpacingDecoration());
            listView.setAdapter(getAdapter());
            // product event
            if (getStore().isAllInOneStore()) {
                SquareProductEventHelper.attach(getLifecycle(), listView, 2);
            } else {
                ProductEventHelper.create(getStore().getStoreId(), getLifecycle(), listView, 2);
            }
        }
        // bind state view click
        {
            CategoryProductsStateView stateView = binding.stateView;
            // The state view's choose button leaves the page in the same way as the close button.
            stateView.setOnChooseClickListener(this::navigateBack);
        }
    }

    // 退出页面
    private void navigateBack() {
        Activity activity = this.requireActivity();
        // Inside HomeActivity the fragment is embedded, so it returns to the root category instead
        // of finishing; any other host activity is left untouched.
        if (activity instanceof HomeActivity) {
            showRootCategory();
        } else if (activity instanceof CategoryProductsActivity) {
            activity.finish();
        }
    }

    // 打开搜索页面
    private void openSearch() {
        if (!getStore().isAllInOneStore()) {
            // 打开搜索页（商店内的搜索）
            SearchActivity.startSearchActivity(getHostActivity(), getStore());
        }
        // The click is logged even for an all-in-one store, where no search page opens.
        AnalyticsEvents.logSearchClick("category_products");
    }

    // 打开商品详情页面
    private void openProductDetail(SquareProductEntity product, int position) {
        ProductEntity productEntity = HomeProductMapper.toModel(product);
        if (getStore().isAllInOneStore()) {
            // For an all-in-one store the product's own store is passed along with the page store,
            // since the products may come from different stores.
            ProductDetailActivity.Companion.start$default(
                    ProductDetailActivity.Companion, getHostActivity(), getStore(), product.getStoreEntity(), productEntity, null, 16, null
            );
        } else {
            ProductDetailActivity.Companion.start(
                    getHostActivity(), getStore(), productEntity
            );
        }
        // The click is reported with the product's own store id, not the page store's id.
        SquareProductEventHelper.reportProductClick(2, product.getStoreEntity().getStoreId(), getAdapter(), position);
    }

    // 隐藏状态视图
    private void hideStateView() {
        CategoryProductsStateView stateView = binding.stateView;
        stateView.setVisibility(View.GONE);
        // hideAll clears whatever state was showing, so the next visible state starts from a blank
        // overlay.
        stateView.hideAll();
    }

    // 显示加载数据为空的状态
    private void showEmptyState() {
        CategoryProductsStateView stateView = binding.stateView;
        stateView.setVisibility(View.VISIBLE);
        stateView.showEmptyState();
    }

    // 显示加载数据异常的状态
    private void showErrorState(Function1<? super Integer, Unit> callback) {
        CategoryProductsStateView stateView = binding.stateView;
        stateView.setVisibility(View.VISIBLE);
        // With no network the offline error is shown; otherwise the failure is treated as a server
        // error.
        stateView.showErrorState(
                AppUtils.isNetworkAvailable() ? CommonErrorView.TYPE_SERVER_ERROR : CommonErrorView.TYPE_OFFLINE,
                new CategoryStateListener(callback)
        );
    }

    // 显示正在加载数据的状态
    private void showLoadingState() {
        CategoryProductsStateView stateView = binding.stateView;
        stateView.setVisibility(View.VISIBLE);
        stateView.showLoadingState();
    }

    /**
     * A failed refresh disables load-more, while a failed load-more leaves it enabled so the next
     * scroll tries again. The error overlay appears only when the list is empty; otherwise the
     * items stay and only a toast is shown.
     */
    @Override
    public void showLoadFailed(boolean isRefresh) {
        // true ends refreshing with the flag false. false ends loading more with the flag true.
        if (isRefresh) {
            // 刷新列表
            finishRefresh(false);
        } else {
            // 加载更多
            finishLoadMore(true);
        }
        // check state view
        if (getAdapter().isEmpty()) {
            // 当前列表没有数据时，显示错误界面
            showErrorState(type -> {
                // Switches the overlay back to loading before the first page is requested again,
                // so the error view does not stay up during the retry.
                retry(this);
                getPresenter().loadProductList(getStore(), args.getCategoryId(), true);
                return Unit.INSTANCE;
            });
        } else {
            // 有数据，则显示网络错误Toast
            ToastUtils.showNetworkErrorToast();
        }
    }

    @Override
    public void showFavouriteResult(boolean added) {
        if (added) {
            ToastUtils.showString(ResourceUtils.getString(R.string.favourite_add_toast_text));
        } else {
            ToastUtils.showString(ResourceUtils.getString(R.string.favourite_remove_toast_text));
        }
    }

    @Override
    public void updateFavouriteState(@NonNull String storeId, @NonNull String productId,
                                     @NonNull String productExternalId, boolean isFav) {
        // The adapter finds the item by the product id and the external id and updates its
        // favourite mark.
        getAdapter().updateProductChecked(productId, productExternalId, isFav);
    }

    @Override
    public void showProducts(boolean isRefresh, @NonNull List<SquareListItem> productList,
                             boolean hasMore) {
        // 刷新或加载更多完成
        if (isRefresh) {
            // Example: a refresh that returns 0 items with hasMore false turns load-more off,
            // empties the adapter and then shows the empty state.
            finishRefresh(hasMore);
            getAdapter().setNewData(productList);
        } else {
            finishLoadMore(hasMore);
            getAdapter().appendItems(productList);
        }
        // 结果处理
        if (getAdapter().isEmpty()) {
            // 当前列表没有数据时，显示空结果界面
            showEmptyState();
        } else {
            // 有数据隐藏
            hideStateView();
        }
    }

    /**
     * 加载更多完成，并设置底部是否显示：没有数据了
     */
    private void finishLoadMore(boolean hasMore) {
        FixSmartRefreshLayout refreshLayout = binding.refreshLayout;
        // A delay of 0 ends the load-more animation at once.
        refreshLayout.finishLoadMore(0);
        // This is the only switch for further pages after a load-more, so a false hasMore stops
        // paging until the next refresh.
        refreshLayout.setEnableLoadMore(hasMore);
    }

    /**
     * 刷新完成，并设置底部是否显示：没有数据了
     */
    private void finishRefresh(boolean hasMore) {
        FixSmartRefreshLayout refreshLayout = binding.refreshLayout;
        refreshLayout.finishRefresh(0);
        refreshLayout.setEnableLoadMore(hasMore);
    }

    /**
     * 列表回到顶部
     */
    public final void scrollToTop() {
        // Does nothing while the fragment is not visible; when visible, it jumps to the first item
        // without smooth scrolling.
        if (isVisible()) {
            binding.listRecyclerView.scrollToPosition(0);
        }
    }

    @NonNull
    private SquareListAdapter getAdapter() {
        // The first call builds the adapter, which reads the store and therefore args.
        return (SquareListAdapter) productAdapter.getValue();
    }

    @NonNull
    private StoreParamsEntity getStore() {
        return (StoreParamsEntity) store.getValue();
    }

    public void clearFindViewByIdCache() {
        HashMap map = findViewCache;
        if (map != null) {
            map.clear();
        }
    }

    public View findCachedViewById(int id) {
        if (findViewCache == null) {
            findViewCache = new HashMap<>();
        }
        // Ids are boxed to Integer keys, so lookups must use the same int id that was stored.
        View view = (View) findViewCache.get(id);
        // A miss searches the current view tree; before onCreateView or after the view is
        // destroyed, null is returned and nothing is cached.
        if (view == null) {
            View root = getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            findViewCache.put(id, view);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops views from the destroyed hierarchy from being returned after the view is
        // recreated.
        clearFindViewByIdCache();
    }

    public static final class Factory {
        public Factory() {
        }

        @NonNull
        public final CategoryProductsFragment newInstance(
                @NonNull StoreParamsEntity store,
                @NonNull String categoryId, @NonNull String categoryName) {
            CategoryProductsFragment fragment = new CategoryProductsFragment();
            // requireArguments hands this bundle to the presenter's parseArgs in onViewCreated,
            // which produces args.
            fragment.setArguments(BundleKt.bundleOf(new Pair<>("store_params", store), new Pair<>("category_id", categoryId),
                    new Pair<>("category_name", categoryName)));
            return fragment;
        }

        @NonNull
        public final String getTag() {
            // Returns TAG, which is the fragment's class name.
            return CategoryProductsFragment.accessGetTag();
        }

        /**
         * The marker is ignored; this only delegates to the no-argument constructor.
         */
        public Factory(DefaultConstructorMarker marker) {
            this();
        }
    }

    public static final String accessGetTag() {
        return TAG;
    }

    /**
     * Returns the field as it is, so the result is null before onViewCreated.
     */
    public static final /* synthetic */ CategoryProductsEntity getArgsOf(CategoryProductsFragment fragment) {
        return fragment.args;
    }

    public static final /* synthetic */ void setArgs(CategoryProductsFragment fragment, CategoryProductsEntity categoryProductsEntity) {
        fragment.args = categoryProductsEntity;
    }

    /**
     * Only switches the overlay to loading; the caller issues the reload itself.
     */
    public static final /* synthetic */ void retry(CategoryProductsFragment fragment) {
        fragment.showLoadingState();
    }

    public static final /* synthetic */ void navigateBack(CategoryProductsFragment fragment) {
        fragment.navigateBack();
    }

    public static final /* synthetic */ void onSearchIconClicked(CategoryProductsFragment fragment) {
        fragment.openSearch();
    }

    public static final /* synthetic */ void openProductDetail(CategoryProductsFragment fragment, SquareProductEntity product, int position) {
        fragment.openProductDetail(product, position);
    }

    /**
     * Used by the adapter's lazy builder to decide whether prices are shown.
     */
    public static final /* synthetic */ StoreParamsEntity getStoreOf(CategoryProductsFragment fragment) {
        return fragment.getStore();
    }

    /**
     * When the lowest bit of mask is set, the callback is replaced with null. Example: mask 1
     * gives a null callback, so error-button clicks do nothing, while mask 0 keeps the given
     * callback.
     */
    public static void showErrorState$default(CategoryProductsFragment categoryProductsFragment, Function1<? super Integer, Unit> callback, int mask, Object marker) {
        categoryProductsFragment.showErrorState((mask & 1) != 0 ? null : callback);
    }
}
