/*
 * Home tab screen that lists a store's products in a two-column grid with pull-to-refresh and
 * paging, driven by a presenter through HomeContract. onViewCreated binds the views, reads the
 * store params from the arguments, configures the title bar, list and overlay, and then starts the
 * first request with the loading overlay showing. The presenter answers through show* callbacks
 * carrying isRefresh: refresh results replace the adapter data and pick the overlay (empty, error,
 * building, closed or hidden), while page results append items and finish load-more. The flags
 * pageLoaded, forceRefresh and firstLoad and the lastRefreshTime timestamp decide when onVisible
 * starts an automatic refresh. The fragment also adds and removes the comment prompt banner.
 */
package com.branebex.shopping.views.home.home;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.branebex.common.widget.FixSmartRefreshLayout;
import com.branebex.common.widget.recyclerview.FixedGridLayoutManager;
import com.branebex.shopping.R;
import com.branebex.shopping.views.choose.ChooseStoreActivity;
import com.branebex.shopping.views.home.HomeActivity;
import com.branebex.shopping.views.home.home.contract.HomeContract;
import com.branebex.shopping.views.home.home.presenter.HomePresenter;
import com.branebex.shopping.views.home.home.widget.HomeStateView;
import com.branebex.shopping.views.home.widget.SimpleHomeTitleView;
import com.branebex.shopping.views.product.ProductDetailActivity;
import com.branebex.shopping.views.product.adapter.ProductEventHelper;
import com.branebex.shopping.views.search.SearchActivity;
import com.branebex.shopping.views.switch1.SwitchStoreActivity;
import com.branebex.shopping.widget.CommonErrorView;
import com.google.android.material.appbar.AppBarLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewKt;

import app.prefs.AppPreferences;
import app.ui.base.BaseMvpLazyFragment;
import app.image.util.ResourceUtils;
import app.image.util.TaskRunner;
import app.image.util.ToastUtils;
import app.ui.widget.SimpleRefreshHeader;
import app.ui.variant.BannerView;
import app.nav.tabs.callback.TabSelectionCallback;
import app.home.model.ProductEntity;
import app.search.results.GridSpacingDecoration;
import app.search.results.ProductAdapter;
import app.search.results.ProductItem;
import app.analytics.events.AnalyticsEvents;
import app.nav.tabs.mapper.StoreEntity;
import app.nav.tabs.mapper.StoreParamsEntity;
import app.util.AppResetHelper;
import app.util.ContactActions;
import app.util.PromptManager;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class HomeFragment
        extends BaseMvpLazyFragment<HomeContract.HomeView, HomePresenter>
        implements HomeContract.HomeView, TabSelectionCallback, HomeStateView.ChooseClickListener,
        SimpleHomeTitleView.TitleClickListener, BannerView.OnItemClickListener,
        AppBarLayout.OnOffsetChangedListener {

    @BindView(R.id.home_root_view)
    public FrameLayout mHomeRootView;
    @BindView(R.id.home_app_bar_layout)
    public AppBarLayout mAppBarLayout;
    @BindView(R.id.home_title_view)
    public SimpleHomeTitleView mHomeTitleView;
    @BindView(R.id.home_refresh_layout)
    public FixSmartRefreshLayout mRefreshLayout;
    @BindView(R.id.home_products_rcv)
    public RecyclerView mRecyclerView;
    @BindView(R.id.home_state_view)
    public HomeStateView mStateView;
    @BindView(R.id.iv_shadow)
    public ImageView ivShadow;
    /**
     * Created in initViews with no data. updateFavouriteState checks it for null because a
     * callback can arrive before that.
     */
    public ProductAdapter productsAdapter;
    /**
     * Set in onViewCreated from the "store_params" argument. Nearly every method dereferences it,
     * so they must run after onViewCreated.
     */
    public StoreParamsEntity storeInfo;
    /**
     * Set true by every presenter result callback, and set false when loadNextPage or
     * reloadFromRefresh starts a request. It gates scrolling to the top, the interval refresh and
     * the announcement reload.
     */
    public boolean pageLoaded;
    public BannerView commentBanner;
    /**
     * Set by onStoreFollowUpdate and consumed by onVisible, which clears it before refreshing so
     * that one flag triggers one refresh.
     */
    public boolean forceRefresh;
    /**
     * Passed to the presenter by the refresh-style loads and cleared after each of them, so only
     * the first products request carries true.
     */
    public boolean firstLoad = true;
    /**
     * -1 until the first load. shouldRefresh's pageLoaded check keeps this sentinel from forcing a
     * refresh.
     */
    public long lastRefreshTime = -1;

    /**
     * 30 minutes is 1,800,000 ms.
     */
    public static final long REFRESH_INTERVAL_MS = TimeUnit.MINUTES.toMillis(30);

    /**
     * The null check keeps a second banner from being added while one is on screen. Both banner
     * callbacks reset commentBanner to null.
     */
    private void showCommentBannerIfNeeded() {
        if (PromptManager.shouldShowPrompt() && commentBanner == null) {
            commentBanner = PromptManager.addBanner(mHomeRootView, this);
        }
    }

    /**
     * The key "store_params" must match the one onViewCreated reads back.
     */
    public static HomeFragment newInstance(@NonNull StoreParamsEntity storeInfo) {
        HomeFragment fragment = new HomeFragment();
        Bundle args = new Bundle();
        args.putParcelable("store_params", storeInfo);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onTabSelected() {
        // Scrolls only when a page has loaded, then expands the app bar without animation.
        scrollToTopIfNeeded();
        mAppBarLayout.setExpanded(true, false);
    }

    @Override
    public void onStoreFollowUpdate() {
        // Nothing is reloaded now. The next onVisible sees the flag and refreshes.
        forceRefresh = true;
    }

    public void onRefreshStoreInfo() {
        getPresenter().loadProductFavourite(storeInfo.getStoreId());
    }

    @Nullable
    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState
    ) {
        return inflater.inflate(R.layout.fragment_home, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        showCommentBannerIfNeeded();
        AnalyticsEvents.logHomeShow(storeInfo.getStoreId());
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        // storeInfo must be assigned before initViews and loadInitialData, because both
        // dereference it.
        storeInfo = requireArguments().getParcelable("store_params");
        initViews();
        loadInitialData();
    }

    /**
     * The first request is a refresh page (isRefresh true) behind the loading overlay. Recording
     * the time starts the 30-minute auto-refresh window.
     */
    private void loadInitialData() {
        showLoadingState();
        getPresenter().loadProducts(storeInfo, true, firstLoad);
        lastRefreshTime = System.currentTimeMillis();
        firstLoad = false;
    }

    private void setupTitleView() {
        mAppBarLayout.addOnOffsetChangedListener(this);
        mHomeTitleView.setSimpleStoreData(storeInfo);
        mHomeTitleView.setOnTitleChildClickListener(this);
        // The switch progress indicator starts hidden. showFavouriteProgress toggles it later.
        mHomeTitleView.setSwitchVisible(false);
        getPresenter().loadFavouriteAvailability();
        getPresenter().loadProductFavourite(storeInfo.getStoreId());
        getPresenter().checkFavourite(storeInfo.getStoreId());
    }

    private void initViews() {
        Context context = requireContext();
        setupTitleView();
        // Pull-to-refresh and load-more start disabled. The first result callback re-enables
        // refresh, and load-more follows hasMore or stays off.
        mRefreshLayout.setEnableOverScrollBounce(false);
        mRefreshLayout.setRefreshHeader(new SimpleRefreshHeader(context));
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setEnableOverScrollDrag(false);
        // The pull and load-more gestures reach reloadFromRefresh and loadNextPage through the
        // static helpers at the end of the class.
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(
                    @NonNull RefreshLayout refreshLayout) {
                requestRefresh(HomeFragment.this);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                requestLoadMore(HomeFragment.this);
            }
        });

        mRecyclerView.setLayoutManager(
                new FixedGridLayoutManager(context, 2));
        // A null item animator makes setNewData, setItem and insertItem changes appear without
        // animation.
        mRecyclerView.setItemAnimator(null);

        mRecyclerView.addItemDecoration(new GridSpacingDecoration());

        productsAdapter = new ProductAdapter(null);
        productsAdapter.setWishlistVisible(true);
        // A wishlist tap asks the presenter to update the product. The result comes back through
        // showFavouriteSwitch and updateFavouriteState.
        productsAdapter.setWishlistClickListener((adapter, view, position) -> {
            ProductItem item = adapter.getItem(position);
            if (item != null && item.getProduct() != null) {
                toggleFavourite(item.getProduct());
            }
        });
        productsAdapter.bindToRecyclerView(mRecyclerView);

        // The lambda reads storeInfo when it is called, so the closed title uses the current
        // store's name.
        mStateView.setGetStoreNameCallback(() -> storeInfo.getStoreName());
        mStateView.setOnChooseClickListener(this);
        productsAdapter.setItemClickListener((adapter, view, position) -> {
            ProductItem item = adapter.getItem(position);
            if (item != null && item.getProduct() != null) {
                openProductDetail(item.getProduct());
                ProductEventHelper.trackClick(
                        storeInfo.getStoreId(),
                        1, adapter, position
                );
            }

        });
        ProductEventHelper.create(
                storeInfo.getStoreId(), getLifecycle(), mRecyclerView,
                1
        );
    }

    /**
     * Used as the error overlay's retry action. It disables both gestures and clears the list so
     * the loading overlay shows over an empty grid, whereas reloadFromRefresh keeps the current
     * items visible under the pull header.
     */
    private void refreshData() {
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setEnableLoadMore(false);
        productsAdapter.setNewData(null);
        showLoadingState();
        getPresenter().loadProducts(storeInfo, true, firstLoad);
        lastRefreshTime = System.currentTimeMillis();
        firstLoad = false;
    }

    /**
     * Requests the next page with isRefresh false. lastRefreshTime is left unchanged, so paging
     * does not postpone the interval refresh.
     */
    private void loadNextPage() {
        pageLoaded = false;
        getPresenter().loadProducts(storeInfo, false, false);
    }

    private void toggleFavourite(@NonNull ProductEntity product) {
        getPresenter().updateProductInfo(storeInfo.getStoreId(), product);
    }

    private void openProductDetail(@NonNull ProductEntity product) {
        ProductDetailActivity.start(getHostActivity(), storeInfo, product);
    }

    /**
     * Runs for pull-to-refresh and for onVisible's autoRefresh. The current items stay on screen
     * until showHomeProducts or an error callback replaces them.
     */
    private void reloadFromRefresh() {
        pageLoaded = false;
        getPresenter().loadProducts(storeInfo, true, firstLoad);
        lastRefreshTime = System.currentTimeMillis();
        firstLoad = false;
    }

    private void scrollToTopIfNeeded() {
        if (pageLoaded) {
            mRecyclerView.scrollToPosition(0);
        }
    }

    @Override
    public void openSearch() {
        SearchActivity.startSearchActivity(getHostActivity(), storeInfo);
        AnalyticsEvents.logSearchClick("home");
    }

    @Override
    public void openSwitchStore() {
        SwitchStoreActivity.start(getHostActivity(), storeInfo.getStoreId());
        AnalyticsEvents.logHomeSwitchClick();
    }

    @Override
    public void toggleFollow() {
        getPresenter().toggleFavourite(storeInfo.getStoreId());
    }

    @Override
    public void onChooseClick() {
        ChooseStoreActivity.launch(getHostActivity());
    }

    private void showBuildingState() {
        mStateView.setVisibility(View.VISIBLE);
        mStateView.showBuildingState();
    }

    private void showClosedState() {
        mStateView.setVisibility(View.VISIBLE);
        mStateView.showClosedState();
    }

    /**
     * Hides the whole overlay and puts it back in its normal state, so the grid becomes visible.
     */
    private void hideStateView() {
        mStateView.setVisibility(View.GONE);
        mStateView.showNormalState();
    }

    private void showEmptyState() {
        mStateView.setVisibility(View.VISIBLE);
        mStateView.showEmptyState();
    }

    private void showErrorState(
            int errorType,
            @Nullable HomeStateView.ErrorRetryListener retryListener
    ) {
        mStateView.setVisibility(View.VISIBLE);
        mStateView.showErrorState(errorType, retryListener);
    }

    private void showLoadingState() {
        mStateView.setVisibility(View.VISIBLE);
        mStateView.showLoadingState();
    }


    // True while the state view shows the building or closed store state.
    @Override
    public boolean isStoreBuildingOrClosedShown() {
        return mStateView != null
                && (mStateView.getState() == HomeStateView.STATE_BUILDING
                || mStateView.getState() == HomeStateView.STATE_CLOSED);
    }

    @Override
    public void showProductDetail(@Nullable StoreEntity storeEntity) {
        if (storeEntity != null) {
            mHomeTitleView.setDetailStoreData(storeEntity);
        }
    }

    @Override
    public void showFavouriteResult(Boolean followed) {
        mHomeTitleView.setFollowStatus(followed);
    }

    @Override
    public void showStoreBuilding(boolean isRefresh) {
        // A building store shows no products. The list is cleared and load-more turned off,
        // whichever request produced the result.
        pageLoaded = true;
        if (isRefresh) {
            mRefreshLayout.setEnableRefresh(true);
            mRefreshLayout.finishRefresh(0);
        } else {
            mRefreshLayout.finishLoadMore(0);
        }
        mRefreshLayout.setEnableLoadMore(false);
        productsAdapter.setNewData(null);
        showBuildingState();
    }

    /**
     * Same as showStoreBuilding, but it shows the closed state.
     */
    @Override
    public void showStoreClosed(boolean isRefresh) {
        pageLoaded = true;
        if (isRefresh) {
            mRefreshLayout.setEnableRefresh(true);
            mRefreshLayout.finishRefresh(0);
        } else {
            mRefreshLayout.finishLoadMore(0);
        }
        mRefreshLayout.setEnableLoadMore(false);
        productsAdapter.setNewData(null);
        showClosedState();
    }

    /**
     * For a refresh, the new list replaces the adapter data; an empty result shows the empty
     * overlay, otherwise the overlay is hidden. For a page, the items are appended. In both cases
     * hasMore decides whether load-more stays enabled. Example: a refresh returning 20 items with
     * hasMore true hides the overlay, enables load-more and then asks for the announcement.
     */
    @Override
    public void showHomeProducts(
            boolean isRefresh,
            @NonNull List<ProductItem> productItemList,
            boolean hasMore
    ) {
        pageLoaded = true;
        if (isRefresh) {
            mRefreshLayout.setEnableRefresh(true);
            mRefreshLayout.finishRefresh(0);
            productsAdapter.setNewData(productItemList);
            if (productsAdapter.isEmpty()) {
                showEmptyState();
            } else {
                hideStateView();
            }

            // The announcement is requested only after refresh results. Its result arrives in
            // showAnnouncement, which needs the list that was just set.
            getPresenter().loadProductAnnouncement(storeInfo, false);
        } else {
            mRefreshLayout.finishLoadMore(0);
            productsAdapter.appendItems(productItemList);
        }
        mRefreshLayout.setEnableLoadMore(hasMore);
    }

    /**
     * Does nothing on an empty list, so an announcement is never the only item. A non-null item
     * replaces an announcement already at index 0 or is inserted there. A null item removes one
     * found at index 0.
     */
    @Override
    public void showAnnouncement(@Nullable ProductItem productItem) {
        List<ProductItem> items = productsAdapter.getData();
        if (items.isEmpty()) {
            return;
        }
        ProductItem first = items.get(0);
        if (first == null) {
            return;
        }

        // Item type 3 is the announcement entry kept at the top of the list.
        if (productItem != null) {
            if (first.getItemType() == 3) {
                productsAdapter.setItem(0, productItem);
            } else {
                productsAdapter.insertItem(0, productItem);
                // Scrolls to the top so the newly inserted announcement is visible.
                mRecyclerView.scrollToPosition(0);
            }
        } else {
            if (first.getItemType() == 3) {
                productsAdapter.removeItem(0);
            }
        }
    }

    @Override
    public void showFavouriteSwitch(boolean wished) {
        if (wished) {
            ToastUtils.showString(ResourceUtils.getString3(R.string.favourite_add_toast_text));
        } else {
            ToastUtils.showString(ResourceUtils.getString3(R.string.favourite_remove_toast_text));
        }
    }

    /**
     * The parameter shadows the storeInfo field. The activity is relaunched for the store passed
     * in, which may differ from this fragment's store.
     */
    @Override
    public void showFavouriteProduct(@NonNull StoreParamsEntity storeInfo, long productId) {
        HomeActivity.launchWithoutSync(getHostActivity(), storeInfo);
        AnalyticsEvents.logH5Autoswitch(storeInfo.getStoreId(), productId);
    }

    @Override
    public void updateStoreFollow(@NonNull String originalStoreId, boolean followed) {
        // Follow updates for other stores are ignored, so the title keeps showing this store's
        // status.
        if (TextUtils.equals(originalStoreId, storeInfo.getStoreId())) {
            mHomeTitleView.setFollowStatus(followed);
        }
    }

    @Override
    public void updateFavouriteState(
            @NonNull String originalStoreId, @NonNull String originalProductId,
            @NonNull String originalVariantId, boolean wished
    ) {
        if (productsAdapter != null
                && TextUtils.equals(originalStoreId, storeInfo.getStoreId())) {
            productsAdapter.setWishlistByProductId(originalProductId, originalVariantId, wished);
        }
    }

    @Override
    public void showFavouriteProgress(boolean show) {
        mHomeTitleView.setSwitchVisible(show);
    }

    @Override
    public void onVisible() {
        super.onVisible();
        // autoRefresh drives the refresh header, whose onRefresh callback calls reloadFromRefresh.
        // The flag is cleared first so the same follow change does not refresh again on the next
        // visit.
        if (shouldRefresh()) {
            forceRefresh = false;
            scrollToTopIfNeeded();
            mRefreshLayout.autoRefresh();
        }

        // Reloads the announcement only when there is a loaded, non-empty list, which is the case
        // showAnnouncement can act on.
        if (pageLoaded && !productsAdapter.isEmpty()) {
            getPresenter().loadProductAnnouncement(storeInfo, true);
        }
    }

    // Refresh when forced, or when a page was loaded and the refresh interval has passed.
    private boolean shouldRefresh() {
        // Example: a load made at time T, checked at T+29 minutes, gives no refresh. At T+30
        // minutes it refreshes if pageLoaded is true. With lastRefreshTime still -1 the time test
        // passes, but pageLoaded is false, so nothing happens until a load completes.
        return (forceRefresh) || (
                System.currentTimeMillis() - lastRefreshTime >= REFRESH_INTERVAL_MS
                        && pageLoaded);
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // The shadow hides exactly when the bar is fully collapsed. Example: with a scroll range
        // of 200, an offset of -200 hides it and -150 shows it.
        ViewKt.setVisible(ivShadow, Math.abs(verticalOffset) != appBarLayout.getTotalScrollRange());
    }

    public void lazyInitOnceFrameLoad() {

    }

    /**
     * Removes the banner and clears the field so it can be shown again later. The dialog's
     * positive button postpones the next banner by 6 months, and "not now" postpones it by 1
     * month.
     */
    @Override
    public void onBannerClose(@NonNull BannerView commented) {
        PromptManager.removeBanner(commented);
        commentBanner = null;
        showAlertDialog(
                null,
                ResourceUtils.getString3(R.string.comment_banner_title_text),
                ResourceUtils.getString3(R.string.comment_banner_positive_text),
                (iface, witch) -> AppPreferences.INSTANCE.setNextShowBannerTimeMillis(
                        System.currentTimeMillis() + PromptManager.monthsToMillis(6)),
                ResourceUtils.getString3(R.string.not_now_button_text),
                (iface, witch) -> AppPreferences.INSTANCE.setNextShowBannerTimeMillis(
                        System.currentTimeMillis() + PromptManager.monthsToMillis(1)),
                false
        );
    }

    @Override
    public void onBannerDelayed(@NonNull BannerView commented, int rating) {
        // After 200 ms on the main thread, the banner is removed. A rating of 4 or 5 opens the
        // Play store page, and any lower rating opens a support email. Either way the next banner
        // is postponed by 6 months.
        addDisposable(TaskRunner.postMainDelayed(() -> {
            PromptManager.removeBanner(commented);
            commentBanner = null;
            if (rating >= 4) {
                ContactActions.openGooglePlay(getHostActivity());
            } else {
                ContactActions.sendSupportEmail(getHostActivity());
            }

            AppPreferences.INSTANCE.setNextShowBannerTimeMillis(
                    System.currentTimeMillis() + PromptManager.monthsToMillis(6));
        }, 200L, TimeUnit.MILLISECONDS));
    }

    @Override
    public void showProductsError(boolean isRefresh) {
        pageLoaded = true;
        // On refresh with no items, the TYPE_SERVER_ERROR overlay retries with refreshData. With items
        // already shown, they stay and only local data is reset.
        if (isRefresh) {
            mRefreshLayout.setEnableRefresh(true);
            mRefreshLayout.finishRefresh(0);
            // A failed refresh over an empty list shows the full-screen error. If older items are
            // on screen, they stay and only a toast appears.
            if (productsAdapter.isEmpty()) {
                showErrorState(CommonErrorView.TYPE_SERVER_ERROR, error -> refreshData());
            } else {
                AppResetHelper.showServerErrorToast();
            }
        } else {
            mRefreshLayout.finishLoadMore(0);
            AppResetHelper.showLoadFailToast();
        }
        // Load-more is disabled on every error path, so after a failed page, paging resumes only
        // after a successful refresh.
        mRefreshLayout.setEnableLoadMore(false);
    }

    @Override
    public void showRefreshError(boolean isRefresh) {
        pageLoaded = true;
        // Same shape as showProductsError, but it uses TYPE_OFFLINE and resets the cache.
        if (isRefresh) {
            mRefreshLayout.setEnableRefresh(true);
            mRefreshLayout.finishRefresh(0);
            if (productsAdapter.isEmpty()) {
                showErrorState(CommonErrorView.TYPE_OFFLINE, error -> refreshData());
            } else {
                AppResetHelper.showNoNetworkToast();
            }
        } else {
            mRefreshLayout.finishLoadMore(0);
            // A failed page shows the same toast as a failed refresh over existing items, and
            // keeps the items already appended.
            AppResetHelper.showNoNetworkToast();
        }
        mRefreshLayout.setEnableLoadMore(false);
    }

    @Override
    public void showEmptyProducts(boolean isRefresh) {
        // For a page request, only load-more is finished. Turning load-more off below ends paging
        // while the items already loaded stay.
        pageLoaded = true;
        if (isRefresh) {
            mRefreshLayout.setEnableRefresh(true);
            mRefreshLayout.finishRefresh(0);
            productsAdapter.setNewData(null);
            showEmptyState();
        } else {
            mRefreshLayout.finishLoadMore(0);
        }
        mRefreshLayout.setEnableLoadMore(false);
    }

    /**
     * These helpers are the only callers of reloadFromRefresh and loadNextPage.
     */
    public static void requestRefresh(HomeFragment fragment) {
        fragment.reloadFromRefresh();
    }

    public static void requestLoadMore(HomeFragment fragment) {
        fragment.loadNextPage();
    }
}
