/*
 * Shows one store's product page: a collapsing app bar with a title view, a pull-to-refresh
 * two-column grid filled by a presenter, a state overlay for loading, empty and error cases, and a
 * banner that collects a rating. onViewCreated reads the store parameters from the fragment
 * arguments, builds the view and starts the first load. The presenter answers through the
 * SquareContract.View callbacks (showStore, showSquareProducts, onLoadFailed), which update the
 * adapter, the refresh layout flags and the overlay. The binding is set in onCreateView and the
 * store in onViewCreated, so any method that reads them earlier throws. The banner is added on
 * resume, and closing or rating it writes the next time it may show into preferences.
 */
package app.home.square;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.prefs.AppPreferences;
import app.mvp.dagger.DaggerMvpFragment;
import app.image.util.ResourceUtils;
import app.image.util.TaskRunner;
import app.image.util.ToastUtils;
import app.ui.widget.SimpleRefreshHeader;
import app.shop.main.databinding.LayoutAllInOneHomeBinding;
import app.util.ContactActions;
import app.util.AppUtils;
import app.util.PromptManager;
import app.analytics.events.AnalyticsEvents;
import app.nav.tabs.callback.TabSelectionCallback;
import app.shop.feature.page.home.category.list.CategoryItem;
import app.book.convert.HomeProductMapper;
import app.square.list.item.SquareListItem;
import app.square.list.item.SquareGridSpacingDecoration;
import app.square.list.item.SquareListAdapter;
import app.square.catalog.SquareProductEntity;
import app.nav.tabs.mapper.StoreEntity;
import app.nav.tabs.mapper.StoreParamsEntity;
import app.ui.variant.BannerView;

import com.branebex.common.widget.FixSmartRefreshLayout;
import com.branebex.common.widget.recyclerview.FixedGridLayoutManager;
import com.branebex.shopping.R;
import com.branebex.shopping.views.home.category.CategoryProductsActivity;
import com.branebex.shopping.views.home.home.square.adapter.SquareProductEventHelper;
import com.branebex.shopping.views.home.home.square.contract.SquareContract;
import com.branebex.shopping.views.home.home.square.presenter.SquarePresenter;
import com.branebex.shopping.views.home.home.square.widget.SquareStateView;
import com.branebex.shopping.views.home.widget.SimpleHomeTitleView;
import com.branebex.shopping.views.product.ProductDetailActivity;
import com.branebex.shopping.views.switch1.SwitchStoreActivity;
import com.branebex.shopping.widget.CommonErrorView;
import com.google.android.material.appbar.AppBarLayout;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.Pair;
import kotlin.Lazy;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * One instance acts as view contract, tab callback, app bar offset listener, title child listener
 * and banner listener, so every callback below runs against the same binding, store and adapter.
 */
public final class SquareFragment extends DaggerMvpFragment<SquareContract.View, SquarePresenter>
    implements SquareContract.View, TabSelectionCallback, AppBarLayout.OnOffsetChangedListener, SimpleHomeTitleView.OnTitleChildClickListener, BannerView.OnItemClickListener {
    public static final Companion Companion = new Companion(null);
    /**
     * Set in onCreateView. Every reader checks for null and throws an uninitialized property error
     * named "viewBinding".
     */
    public LayoutAllInOneHomeBinding binding;
    /**
     * Read from the "store_params" argument in onViewCreated. Reads before that point throw an
     * uninitialized property error.
     */
    public StoreParamsEntity store;
    /**
     * Non-null while a banner is attached. initBanner uses null to avoid adding a second banner,
     * and onBannerClose and onBannerDelayed reset it so a later resume can add a new one.
     */
    public BannerView bannerView;
    /**
     * The adapter is built once, on the first getAdapter call, by AdapterFactory, which wires the
     * adapter's click callbacks back into this fragment.
     */
    public final Lazy adapterLazy = LazyKt.lazy(new AdapterFactory());

    private final SquareListAdapter getAdapter() {
        return (SquareListAdapter) this.adapterLazy.getValue();
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        @NotNull
        public final SquareFragment newInstance(@NotNull StoreParamsEntity store) {
            Intrinsics.checkNotNullParameter(store, "store");
            SquareFragment squareFragment = new SquareFragment();
            squareFragment.setArguments(androidx.core.os.BundleKt.bundleOf(new Pair<>("store_params", store)));
            return squareFragment;
        }
    }

    /**
     * Needs both binding and store, which is why onViewCreated calls it only after reading the
     * store.
     */
    private final void initView() {
        Context requireContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        LayoutAllInOneHomeBinding viewBinding = this.binding;
        if (viewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
            throw null;
        }
        AppBarLayout appBarLayout = viewBinding.appBarLayout;
        // Each app bar offset change goes to onOffsetChanged, which toggles the title shadow.
        appBarLayout.addOnOffsetChangedListener(this);
        SimpleHomeTitleView simpleHomeTitleView = viewBinding.titleView;
        StoreParamsEntity storeInfo = this.store;
        if (storeInfo == null) {
            Intrinsics.throwUninitializedPropertyAccessException("store");
            throw null;
        }
        simpleHomeTitleView.setSimpleStoreData(storeInfo);
        simpleHomeTitleView.setOnTitleChildClickListener(this);
        simpleHomeTitleView.setSwitchVisible(true);
        FixSmartRefreshLayout fixSmartRefreshLayout = viewBinding.refreshLayout;
        // These flags start false. finishRefresh turns refresh and load-more on once a first page arrives.
        fixSmartRefreshLayout.setEnableOverScrollBounce(false);
        fixSmartRefreshLayout.setRefreshHeader(new SimpleRefreshHeader(requireContext));
        fixSmartRefreshLayout.setEnableRefresh(false);
        fixSmartRefreshLayout.setEnableLoadMore(false);
        fixSmartRefreshLayout.setEnableOverScrollDrag(false);
        // Pulling down asks for a fresh first page (true) and pulling up asks for an appended page
        // (false). The presenter's reply, showSquareProducts or onLoadFailed, is what ends the
        // spinner.
        fixSmartRefreshLayout.setOnRefreshLoadMoreListener(new com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NotNull RefreshLayout refreshLayout) {
                Intrinsics.checkNotNullParameter(refreshLayout, "refreshLayout");
                SquareFragment.this.getPresenter().loadSquareHomeProducts(false);
            }

            @Override
            public void onRefresh(@NotNull RefreshLayout refreshLayout) {
                Intrinsics.checkNotNullParameter(refreshLayout, "refreshLayout");
                SquareFragment.this.getPresenter().loadSquareHomeProducts(true);
            }
        });
        RecyclerView recyclerView = viewBinding.recyclerView;
        FixedGridLayoutManager fixedGridLayoutManager = new FixedGridLayoutManager(requireContext, 2);
        recyclerView.setLayoutManager(fixedGridLayoutManager);
        // A null item animator means adapter changes, such as a favourite toggle, redraw in place
        // without the default change animation.
        recyclerView.setItemAnimator(null);
        recyclerView.addItemDecoration(new SquareGridSpacingDecoration());
        recyclerView.setAdapter(getAdapter());
        // The same value 1 is passed to reportProductClick in handleProductClick.
        SquareProductEventHelper.attach(getLifecycle(), recyclerView, 1);
    }

    /**
     * The overlay shows loading before the requests go out. Store details come back through
     * showStore, and products come back through showSquareProducts or onLoadFailed, which hide or
     * replace the overlay.
     */
    private final void loadData() {
        showLoadingState();
        SquarePresenter presenter = getPresenter();
        presenter.loadAllInOneStore();
        presenter.loadSquareHomeProducts(true);
    }

    /**
     * Used only when the adapter holds no items after a successful response.
     */
    private final void showEmptyState() {
        LayoutAllInOneHomeBinding viewBinding = this.binding;
        if (viewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
            throw null;
        }
        SquareStateView squareStateView = viewBinding.stateView;
        squareStateView.setVisibility(View.VISIBLE);
        squareStateView.setEmptyState();
    }

    private final void showLoadingState() {
        LayoutAllInOneHomeBinding viewBinding = this.binding;
        if (viewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
            throw null;
        }
        SquareStateView squareStateView = viewBinding.stateView;
        squareStateView.setVisibility(View.VISIBLE);
        squareStateView.setLoadingState();
    }

    /**
     * The error variant depends on the network state at the moment of failure. The retry callback
     * is passed through either way.
     */
    private final void showStateView(Function2<? super SquareStateView, ? super Integer, Unit> onRetry) {
        LayoutAllInOneHomeBinding viewBinding = this.binding;
        if (viewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
            throw null;
        }
        SquareStateView squareStateView = viewBinding.stateView;
        squareStateView.setVisibility(View.VISIBLE);
        // Offline is checked at failure time. With no network the overlay shows the offline
        // variant, otherwise the server error variant.
        if (AppUtils.isNetworkAvailable()) {
            squareStateView.setErrorState(CommonErrorView.TYPE_SERVER_ERROR, onRetry);
        } else {
            squareStateView.setErrorState(CommonErrorView.TYPE_OFFLINE, onRetry);
        }
    }

    private final void hideStateView() {
        LayoutAllInOneHomeBinding viewBinding = this.binding;
        if (viewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
            throw null;
        }
        SquareStateView squareStateView = viewBinding.stateView;
        // States are cleared before the view is hidden, so the next setVisibility(VISIBLE) starts
        // from the state set by the caller.
        squareStateView.hideAllStates();
        squareStateView.setVisibility(View.GONE);
    }

    /**
     * The detail screen receives the fragment's store parameters together with the product's own
     * store entity and the product converted by HomeProductMapper. The click is then reported with
     * the adapter and the adapter position.
     */
    private final void handleProductClick(SquareProductEntity product, int position) {
        ProductDetailActivity.Companion companion = ProductDetailActivity.Companion;
        androidx.fragment.app.FragmentActivity activity = getHostActivity();
        StoreParamsEntity storeInfo = this.store;
        if (storeInfo == null) {
            Intrinsics.throwUninitializedPropertyAccessException("store");
            throw null;
        }
        ProductDetailActivity.Companion.start$default(companion, activity, storeInfo, product.getStoreEntity(), HomeProductMapper.toModel(product), null, 16, null);
        SquareProductEventHelper.reportProductClick(1, product.getStoreEntity().getStoreId(), getAdapter(), position);
    }

    @Override
    public void onBannerClose(@NotNull BannerView bannerView) {
        Intrinsics.checkNotNullParameter(bannerView, "bannerView");
        PromptManager.removeBanner(bannerView);
        this.bannerView = null;
        String title = ResourceUtils.getString(R.string.comment_banner_title_text);
        String positiveText = ResourceUtils.getString(R.string.comment_banner_positive_text);
        String negativeText = ResourceUtils.getString(R.string.not_now_button_text);
        showAlertDialog(null, title, positiveText, NotNowClickListener.INSTANCE, negativeText, PositiveClickListener.INSTANCE, false);
    }

    @Override
    @NotNull
    public List<SquareProductEntity> getProducts() {
        return getAdapter().getProducts();
    }

    @Override
    public void updateFavouriteState(boolean added) {
        if (added) {
            ToastUtils.showString(ResourceUtils.getString(R.string.favourite_add_toast_text));
        } else {
            ToastUtils.showString(ResourceUtils.getString(R.string.favourite_remove_toast_text));
        }
    }

    @Override
    public void onTabSelected() {
        LayoutAllInOneHomeBinding viewBinding = this.binding;
        if (viewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
            throw null;
        }
        viewBinding.appBarLayout.setExpanded(true, false);
        viewBinding.recyclerView.scrollToPosition(0);
    }

    @Override
    public void updateProductFavourite(@NotNull String storeId, @NotNull String productId, @NotNull String productExternalId, boolean favourite) {
        Intrinsics.checkNotNullParameter(storeId, "storeId");
        Intrinsics.checkNotNullParameter(productId, "productId");
        Intrinsics.checkNotNullParameter(productExternalId, "productExternalId");
        // The adapter finds the item by product id and external id.
        getAdapter().updateProductChecked(productId, productExternalId, favourite);
    }

    @Override
    public void onOffsetChanged(@NotNull AppBarLayout appBarLayout, int offset) {
        Intrinsics.checkNotNullParameter(appBarLayout, "appBarLayout");
        LayoutAllInOneHomeBinding viewBinding = this.binding;
        if (viewBinding != null) {
            View shadowView = viewBinding.homeTitleShadow;
            Intrinsics.checkNotNullExpressionValue(shadowView, "viewBinding.homeTitleShadow");
            // The shadow shows until the app bar is fully collapsed.
            boolean notCollapsed = Math.abs(offset) != appBarLayout.getTotalScrollRange();
            shadowView.setVisibility(notCollapsed ? View.VISIBLE : View.GONE);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
            throw null;
        }
    }

    @Override
    public void onBannerDelayed(@NotNull final BannerView bannerView, final int rating) {
        Intrinsics.checkNotNullParameter(bannerView, "bannerView");
        TaskRunner.postMainDelayed(new Runnable() {
            @Override
            public final void run() {
                PromptManager.removeBanner(bannerView);
                SquareFragment.this.bannerView = null;
                if (rating >= 4) {
                    ContactActions.openGooglePlay(getHostActivity());
                } else {
                    ContactActions.sendSupportEmail(getHostActivity());
                }
                AppPreferences preferences = AppPreferences.INSTANCE;
                preferences.setNextShowBannerTimeMillis(PromptManager.monthsToMillis(6) + System.currentTimeMillis());
            }
        }, 200L, TimeUnit.MILLISECONDS);
    }

    public void onSearchClick() {
    }

    public void onTitleTapped() {
    }

    public void onPageUnselected() {
    }

    @Override
    public void openSwitchStore() {
        SwitchStoreActivity.Companion companion = SwitchStoreActivity.Companion;
        androidx.fragment.app.FragmentActivity activity = getHostActivity();
        StoreParamsEntity storeInfo = this.store;
        if (storeInfo == null) {
            Intrinsics.throwUninitializedPropertyAccessException("store");
            throw null;
        }
        companion.start(activity, storeInfo.getStoreId());
    }

    @Override
    @Nullable
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup root, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Passing false for attach lets the fragment manager add the root to the container. The
        // binding kept here is what all later view methods read.
        LayoutAllInOneHomeBinding inflate = LayoutAllInOneHomeBinding.inflate(inflater, root, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "LayoutAllInOneHomeBindin\u2026flater, container, false)");
        this.binding = inflate;
        if (inflate != null) {
            return inflate.getRoot();
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
        throw null;
    }

    @Override
    public void onResume() {
        super.onResume();
        initBanner();
        StoreParamsEntity storeInfo = this.store;
        if (storeInfo != null) {
            AnalyticsEvents.logHomeShow(storeInfo.getStoreId());
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("store");
            throw null;
        }
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // A missing argument fails fast with IllegalArgumentException rather than leaving store
        // unset.
        Parcelable parcelable = requireArguments().getParcelable("store_params");
        if (parcelable == null) {
            throw new IllegalArgumentException("store is null");
        }
        this.store = (StoreParamsEntity) parcelable;
        // The store must be assigned before initView, which passes it to the title view, and
        // before loadData.
        initView();
        loadData();
    }

    private final void initBanner() {
        // A banner is added only when the prompt is due and none is attached, which prevents
        // stacking on repeated resumes. It is placed in the root FrameLayout with this fragment as
        // its listener.
        if (PromptManager.shouldShowPrompt() && this.bannerView == null) {
            LayoutAllInOneHomeBinding viewBinding = this.binding;
            if (viewBinding != null) {
                FrameLayout frameLayout = viewBinding.homeRootView;
                Intrinsics.checkNotNullExpressionValue(frameLayout, "viewBinding.homeRootView");
                this.bannerView = PromptManager.addBanner(frameLayout, this);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                throw null;
            }
        }
    }

    @Override
    public void showStore(@NotNull StoreEntity store) {
        Intrinsics.checkNotNullParameter(store, "store");
        LayoutAllInOneHomeBinding viewBinding = this.binding;
        if (viewBinding != null) {
            viewBinding.titleView.setDetailStoreData(store);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
            throw null;
        }
    }

    @Override
    public void showSquareProducts(boolean refresh, @NotNull List<SquareListItem> itemList, boolean hasMore) {
        Intrinsics.checkNotNullParameter(itemList, "itemList");
        if (refresh) {
            finishRefresh();
            getAdapter().setNewData(itemList);
        } else {
            finishLoadMore(hasMore);
            getAdapter().appendItems(itemList);
        }
        if (getAdapter().isEmpty()) {
            showEmptyState();
        } else {
            hideStateView();
        }
    }

    /**
     * Runs after both success and failure of a refresh. This turns pull-to-refresh and load-more
     * on once any first response arrives.
     */
    private final void finishRefresh() {
        LayoutAllInOneHomeBinding viewBinding = this.binding;
        if (viewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
            throw null;
        }
        FixSmartRefreshLayout fixSmartRefreshLayout = viewBinding.refreshLayout;
        // A delay of 0 stops the header at once.
        fixSmartRefreshLayout.finishRefresh(0);
        fixSmartRefreshLayout.setEnableRefresh(true);
        fixSmartRefreshLayout.setEnableLoadMore(true);
    }

    /**
     * The load-more flag follows hasMore. A failed append passes true, leaving it on as if more pages
     * remain.
     */
    private final void finishLoadMore(boolean hasMore) {
        LayoutAllInOneHomeBinding viewBinding = this.binding;
        if (viewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
            throw null;
        }
        FixSmartRefreshLayout fixSmartRefreshLayout = viewBinding.refreshLayout;
        // A delay of 0 stops the footer at once.
        fixSmartRefreshLayout.finishLoadMore(0);
        fixSmartRefreshLayout.setEnableLoadMore(hasMore);
    }

    @Override
    public void onLoadFailed(final boolean refresh) {
        if (refresh) {
            finishRefresh();
        } else {
            finishLoadMore(true);
        }
        if (getAdapter().isEmpty()) {
            // The retry keeps the same refresh flag, so a failed first page retries the first page
            // and a failed append retries the append.
            showStateView(new RetryClickListener(refresh));
        } else {
            ToastUtils.showLoadFailToast();
        }
    }

    /**
     * Retry callback for the error overlay. Before calling the presenter it switches the overlay
     * back to loading, so the user sees progress until the next response.
     */
    final class RetryClickListener extends Lambda<Unit> implements Function2<SquareStateView, Integer, Unit> {
        private final boolean refresh;

        RetryClickListener(boolean refresh) {
            super(2);
            this.refresh = refresh;
        }

        @Override
        public Unit invoke(SquareStateView squareStateView, Integer num) {
            invoke(squareStateView, num.intValue());
            return Unit.INSTANCE;
        }

        /**
         * Both the view and the int argument are ignored. Only the stored refresh flag decides the
         * request.
         */
        public final void invoke(@NotNull SquareStateView view, int state) {
            Intrinsics.checkNotNullParameter(view, "<anonymous parameter 0>");
            SquareFragment.this.showLoadingState();
            SquareFragment.this.getPresenter().loadSquareHomeProducts(refresh);
        }
    }

    /**
     * Called once by adapterLazy. It builds the adapter and wires three callbacks that route taps
     * back to the presenter or to navigation in this fragment.
     */
    final class AdapterFactory extends Lambda<SquareListAdapter> implements kotlin.jvm.functions.Function0<SquareListAdapter> {

        AdapterFactory() {
            super(0);
        }

        /**
         * Favourite taps carry only the product, and the presenter's changeProductFavourite
         * handles the toggle.
         */
        final class FavouriteClickListener extends Lambda<Unit> implements Function1<SquareProductEntity, Unit> {
            FavouriteClickListener() {
                super(1);
            }

            @Override
            public Unit invoke(SquareProductEntity product) {
                onFavouriteClick(product);
                return Unit.INSTANCE;
            }

            public final void onFavouriteClick(@NotNull SquareProductEntity it) {
                Intrinsics.checkNotNullParameter(it, "it");
                SquareFragment.this.getPresenter().changeProductFavourite(it);
            }
        }

        /**
         * Product taps carry the adapter position so handleProductClick can report it.
         */
        final class ProductClickListener extends Lambda<Unit> implements Function2<SquareProductEntity, Integer, Unit> {
            ProductClickListener() {
                super(2);
            }

            @Override
            public Unit invoke(SquareProductEntity product, Integer num) {
                invoke(product, num.intValue());
                return Unit.INSTANCE;
            }

            public final void invoke(@NotNull SquareProductEntity product, int position) {
                Intrinsics.checkNotNullParameter(product, "product");
                SquareFragment.this.handleProductClick(product, position);
            }
        }

        final class CategoryClickListener extends Lambda<Unit> implements Function2<CategoryItem, Integer, Unit> {
            CategoryClickListener() {
                super(2);
            }

            @Override
            public Unit invoke(CategoryItem category, Integer num) {
                invoke(category, num.intValue());
                return Unit.INSTANCE;
            }

            public final void invoke(@NotNull CategoryItem category, int position) {
                Intrinsics.checkNotNullParameter(category, "category");
                SquareFragment.this.handleCategoryClick(category, position);
            }
        }

        @Override
        @NotNull
        public final SquareListAdapter invoke() {
            SquareListAdapter adapter = new SquareListAdapter(null, 1, null);
            // The listener passed to setProductListener handles favourites, while product taps
            // arrive through setProductPositionListener.
            adapter.setProductListener(new FavouriteClickListener());
            adapter.setCategoryListener(new CategoryClickListener());
            adapter.setProductPositionListener(new ProductClickListener());
            return adapter;
        }
    }

    /**
     * A null id or name becomes an empty string, and navigation and analytics run only when both
     * are non-empty. For example, an id of "12" with a null name does nothing.
     */
    private final void handleCategoryClick(CategoryItem category, int position) {
        String categoryId = category.getId();
        if (categoryId == null) {
            categoryId = "";
        }
        String name = category.getName();
        String categoryName = name != null ? name : "";
        if (!(categoryId.length() == 0)) {
            if (!(categoryName.length() == 0)) {
                CategoryProductsActivity.Companion companion = CategoryProductsActivity.Companion;
                androidx.fragment.app.FragmentActivity activity = getHostActivity();
                StoreParamsEntity storeInfo = this.store;
                if (storeInfo == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("store");
                    throw null;
                }
                companion.start(activity, storeInfo, categoryId, categoryName);
                StoreParamsEntity currentStore = this.store;
                if (currentStore != null) {
                    // The logged position is one-based, so the first category (position 0) is
                    // recorded as 1.
                    AnalyticsEvents.logHomeCategoryClick(currentStore.getStoreId(), categoryName, position + 1);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("store");
                    throw null;
                }
            }
        }
    }
}
