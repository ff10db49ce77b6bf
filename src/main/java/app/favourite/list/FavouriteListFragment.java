/*
 * Shows the favourites of one store in a three-column grid, loaded page by page through the
 * presenter, and lets the user select and remove items, open product detail or switch store. The
 * store comes from the fragment arguments, and setupViews wires the adapter callbacks, refresh
 * layout and state view before the first page is requested. Presenter results arrive through
 * onDataLoaded and onRequestError, which settle the refresh layout and choose between the list,
 * empty, loading and error states. A List/Select mode, held in mode, decides whether the title
 * action reads select or cancel and whether the bottom removal bar shows, and every mode change
 * clears the selection.
 */
package app.favourite.list;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.math.MathUtils;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.image.util.ResourceUtils;
import app.ui.widget.SimpleRefreshHeader;
import app.ui.base.BaseMvpLazyFragment;
import app.core.shopping.databinding.LayoutFavouriteFragmentBinding;
import app.core.shopping.databinding.LayoutFavouriteListEmptyBinding;
import app.analytics.events.AnalyticsEvents;
import app.nav.tabs.callback.TabSelectionCallback;
import app.favourite.FavoriteProductAdapter;
import app.favourite.FavouriteDividerDecoration;
import app.favourite.ProductFavItem;
import app.favourite.ProductFavouriteEntity;
import app.favourite.SpacingItemDecoration;
import app.nav.tabs.mapper.StoreEntity;
import app.nav.tabs.mapper.StoreParamsEntity;
import app.nav.tabs.mapper.TabUtilsKt;
import app.util.AppResetHelper;
import app.util.AppUtils;

import com.branebex.common.widget.FixSmartRefreshLayout;
import com.branebex.common.widget.recyclerview.FixedGridLayoutManager;
import com.branebex.shopping.R;
import com.branebex.shopping.views.h5.detail.H5DetailActivity;
import com.branebex.shopping.views.home.HomeActivity;
import com.branebex.shopping.views.home.favourite.contact.FavouriteContact;
import com.branebex.shopping.views.home.favourite.presenter.FavouritePresenter;
import com.branebex.shopping.views.product.ProductDetailActivity;
import com.branebex.shopping.widget.CommonErrorView;
import com.branebex.shopping.widget.CommonStateView;
import com.branebex.shopping.widget.SimpleStateView;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.JvmStatic;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 1.加载收藏列表
 * 2.删除收藏商品
 * 3.点击收藏商品，打开商品详情
 * 4.切换店铺
 * 5.空界面，点击去逛首页按钮，跳转首页
 * 6.全选/取消全选
 */
public final class FavouriteListFragment extends BaseMvpLazyFragment<FavouriteContact.View, FavouritePresenter> implements FavouriteContact.View, TabSelectionCallback {
    /**
     * Holds the factory; newInstance packs the store into the arguments that onViewCreated reads
     * back.
     */
    public static final Companion Companion = new Companion();

    /**
     * Set in onCreateView and read by every view method, so none of them may run before the view
     * is created.
     */
    public LayoutFavouriteFragmentBinding viewBinding;

    /**
     * Current store, read from the arguments in onViewCreated. All presenter loads and store
     * comparisons use its id, so it must be set before the first load.
     */
    public StoreParamsEntity store;
    /**
     * Built on the first getAdapter call by the shared factory, so the fragment keeps one adapter
     * for its life; setupViews binds it to the list.
     */
    public final Lazy adapter = LazyKt.lazy(AdapterFactory.INSTANCE);

    /**
     * Null until setupViews calls applyMode(List). The title action ignores clicks while it is
     * null, and the adapter reads it through the select-mode supplier.
     */
    public Mode mode;

    /**
     * Static entry point that delegates to the companion, which stores the store under the
     * arguments key read back in onViewCreated.
     */
    @JvmStatic
    @NotNull
    public static FavouriteListFragment newInstance(@NotNull StoreParamsEntity storeParamsEntity) {
        return Companion.newInstance(storeParamsEntity);
    }

    public enum Mode { List, Select }

    @Override
    @Nullable
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent; the root is returned for the fragment to attach.
        viewBinding = LayoutFavouriteFragmentBinding.inflate(inflater);
        return viewBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The key must match the one written by Companion.newInstance. A missing value falls back
        // to the default store instead of failing.
        StoreParamsEntity storeParamsEntity = requireArguments().getParcelable("store_params");
        if (storeParamsEntity == null) {
            storeParamsEntity = StoreParamsEntity.Companion.getDefault();
        }
        store = storeParamsEntity;

        // Views and adapter callbacks are wired before the first load, so the state view, observer
        // and mode are ready when results arrive.
        setupViews();
        loadFirstPage();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Leaving the screen, by hiding or pausing, drops any selection by going back to list
        // mode.
        if (hidden) {
            applyMode(Mode.List);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        applyMode(Mode.List);
    }

    private final void loadFirstPage() {
        // Clears existing rows first so that stale items are not left behind the loading state.
        // Passing true asks the presenter for the first page.
        showState(this, CommonStateView.State.Loading, 0, 2, null);
        getAdapter().setNewData(null);

        FavouritePresenter favouritePresenter = getPresenter();
        final String storeId = store.getStoreId();
        favouritePresenter.loadFavourites(storeId, true);
    }

    private final void onEmptyAction() {
        // Do nothing.
    }

    private final void removeSelected() {
        // Copies the selection into a new list before the adapter drops those rows, so the
        // presenter still gets the removed items. Nothing happens when no row is selected.
        List<ProductFavItem> products = new ArrayList<>();
        products.addAll(getAdapter().getSelectedItems());
        if (products.isEmpty()) return;

        // Rows are removed locally before the presenter call, and list mode then resets the
        // selection. If that emptied the list, a loading state covers it until the presenter
        // answers.
        getAdapter().removeItems(products);
        applyMode(Mode.List);

        if (getAdapter().hasNoItems()) {
            showState(this, CommonStateView.State.Loading, 0, 2, null);
        }

        FavouritePresenter favouritePresenter = getPresenter();
        final List<ProductFavItem> removedItems = products;
        favouritePresenter.removeFavourites(removedItems);
    }

    private final void toggleSelectAllState() {
        LayoutFavouriteFragmentBinding binding = this.viewBinding;
        ImageView selectAllIv = binding.favSelectAllIv;
        // Flips the icon and passes its new state to the adapter, so the adapter's selection
        // follows the icon.
        selectAllIv.setSelected(!selectAllIv.isSelected());
        getAdapter().selectAll(selectAllIv.isSelected());
    }

    private final void confirmStoreSwitch(StoreEntity entity) {
        final String storeId = entity.getStoreId();
        StoreParamsEntity store = this.store;
        // Choosing the store already shown does nothing. Otherwise a confirm dialog opens, and
        // only its confirm button relaunches home for the chosen store; cancel just closes it.
        if (Objects.equals(storeId, store.getStoreId())) return;

        this.showConfirmDialog(
                ResourceUtils.getString(R.string.fav_switch_store_title_text),
                ResourceUtils.getFormatString(R.string.fav_switch_store_content_text, entity.getStoreName()),
                ResourceUtils.getString(R.string.fav_switch_store_ok_text),
                new DialogInterface.OnClickListener() {
                    @Override
                    public final void onClick(DialogInterface dialog, int which) {
                        FragmentActivity activity = FavouriteListFragment.this.getActivity();
                        StoreParamsEntity storeParams = TabUtilsKt.toStoreParamsEntity(entity);
                        HomeActivity.Companion.launchForStore$default(HomeActivity.Companion, activity, storeParams, false, 4, null);
                    }
                }, ResourceUtils.getString(R.string.title_cancel_text),
                null);
    }

    private final void applyMode(Mode toMode) {
        // A call with the current mode returns early, so the selection is cleared only on a real
        // change.
        if (toMode == mode) return;

        this.mode = toMode;
        LayoutFavouriteFragmentBinding binding = this.viewBinding;
        switch (toMode) {
            case List:
                TextView titleRightTv = binding.favTitleRightTv;
                titleRightTv.setText(ResourceUtils.getString(R.string.title_select_text));
                FrameLayout bottomFl = binding.favBottomFl;
                bottomFl.setVisibility(View.GONE);
                ImageView bottomShadow = binding.favBottomShadow;
                bottomShadow.setVisibility(View.GONE);
                break;
            case Select:
                TextView cancelTv = binding.favTitleRightTv;
                cancelTv.setText(ResourceUtils.getString(R.string.title_cancel_text));
                FrameLayout visibleBottomFl = binding.favBottomFl;
                visibleBottomFl.setVisibility(View.VISIBLE);
                ImageView visibleBottomShadow = binding.favBottomShadow;
                visibleBottomShadow.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
        // Both directions reset select-all and deselect every row, so select mode always starts
        // with nothing selected.
        ImageView selectAllIv = binding.favSelectAllIv;
        selectAllIv.setSelected(false);
        getAdapter().selectAll(false);
    }

    private final void updateSelectionUi(int count, boolean isSelectedAll) {
        LayoutFavouriteFragmentBinding binding = this.viewBinding;
        // Negative counts show as zero: -1 gives a label with 0 and a disabled remove button,
        // while 3 gives 3 and enables it.
        final int count1 = MathUtils.clamp(count, 0, Integer.MAX_VALUE);
        TextView removeTv = binding.favRemoveTv;
        removeTv.setText(ResourceUtils.getFormatString(R.string.favourite_remove_text, count1));
        TextView removeButton = binding.favRemoveTv;
        removeButton.setEnabled(count1 > 0);
        ImageView selectAllIv = binding.favSelectAllIv;
        selectAllIv.setSelected(isSelectedAll);
    }

    private final void setupViews() {
        final Context ctx = requireContext();
        LayoutFavouriteFragmentBinding binding = this.viewBinding;
        TextView titleRightTv = binding.favTitleRightTv;
        titleRightTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Toggles between list and select mode; clicks made before setupViews sets a mode
                // are ignored.
                Mode currentMode = mode;
                if (currentMode != null) {
                    switch (currentMode) {
                        case List:
                            applyMode(Mode.Select);
                            break;
                        case Select:
                            applyMode(Mode.List);
                            break;
                    }
                }
            }
        });

        binding.selectAllLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                toggleSelectAllState();
            }
        });

        TextView removeTv = binding.favRemoveTv;
        removeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                removeSelected();
            }
        });
        FixSmartRefreshLayout refreshView = binding.refreshLayout;
        refreshView.setEnableOverScrollBounce(false);
        SimpleRefreshHeader header = new SimpleRefreshHeader(ctx);
        refreshView.setRefreshHeader(header);
        // Pull-to-refresh and load-more start disabled. finishLoading and finishRefreshing enable
        // load-more only when the presenter reports more pages, and auto load-more then calls
        // loadPage near the end of the list.
        refreshView.setEnableRefresh(false);
        refreshView.setEnableLoadMore(false);
        refreshView.setEnableOverScrollDrag(false);
        refreshView.setEnableAutoLoadMore(true);
        refreshView.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NotNull RefreshLayout refreshLayout) {
                loadPage();
            }

            @Override
            public void onRefresh(@NotNull RefreshLayout refreshLayout) {
                onEmptyAction();
            }
        });

        final RecyclerView listView = binding.listRcv;
        FixedGridLayoutManager layoutManager = new FixedGridLayoutManager(ctx, 3);
        listView.setLayoutManager(layoutManager);
        // With no item animator, selection changes and removals redraw rows at once.
        listView.setItemAnimator(null);
        FavouriteDividerDecoration dividerDecoration = new FavouriteDividerDecoration();
        listView.addItemDecoration(dividerDecoration);
        SpacingItemDecoration spacingDecoration = new SpacingItemDecoration();
        listView.addItemDecoration(spacingDecoration);
        listView.setAdapter(getAdapter());
        final FavoriteProductAdapter.AdapterCallbacks callbacks = getAdapter().getCallbacks();
        callbacks.setStoreClickCallback((adapter, position, storeEntity) -> {
            confirmStoreSwitch(storeEntity);
            return Unit.INSTANCE;
        });
        callbacks.setItemClickCallback((adapter, position, itemEntity) -> {
            openItemDetail(itemEntity);
            return Unit.INSTANCE;
        });
        // Select mode is entered before the long-pressed row is marked, because applyMode
        // deselects every row and would otherwise clear it.
        callbacks.setItemLongClickCallback((adapter, position, itemEntity) -> {
            applyMode(Mode.Select);
            adapter.setItemSelected(position, itemEntity, true);
            return Unit.INSTANCE;
        });
        // The adapter reports the selected count and whether all rows are selected, which drive
        // the remove label and the select-all icon.
        callbacks.setSelectionChangedCallback((adapter, count, isSelectedAll) -> {
            updateSelectionUi(count, isSelectedAll);
            return Unit.INSTANCE;
        });
        // Given as suppliers, so the adapter reads the current store id and mode each time rather
        // than values captured here.
        callbacks.setFilterKey(() -> store.getStoreId());
        callbacks.setSelectMode(() -> mode);
        // Only insertions are observed: when rows arrive while the empty view is up,
        // updateEmptyState switches back to the list.
        getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                updateEmptyState();
            }
        });
        CommonStateView stateView = binding.favStateView;
        // The empty view's button opens the home screen for the current store, and tapping the
        // error view reloads from the first page.
        LayoutFavouriteListEmptyBinding stateEmptyViewBinding = LayoutFavouriteListEmptyBinding.inflate(LayoutInflater.from(ctx), stateView, false);
        stateEmptyViewBinding.favEmptyTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                openHomeStore();
            }
        });
        View emptyView = stateEmptyViewBinding.getRoot();
        stateView.setEmptyView(emptyView);
        stateView.setOnErrorClickListener(new SimpleStateView.OnErrorClickListener() {
            @Override
            public final void onErrorClick(int errorType) {
                loadFirstPage();
            }
        });
        // Starts with a count of zero, which hides the select action, then sets list mode; this is
        // the first assignment of mode.
        updateTitle(0);
        applyMode(Mode.List);
    }

    private final void applyState(CommonStateView.State state, int errorType) {
        LayoutFavouriteFragmentBinding binding = this.viewBinding;
        CommonStateView stateView = binding.favStateView;
        // Only the error state uses errorType; the other states ignore it.
        switch (state) {
            case Error:
                stateView.setErrorState(errorType);
                break;
            case Empty:
                stateView.showEmpty();
                break;
            case Loading:
                stateView.showLoading();
                break;
            case Default:
                stateView.showDefault();
        }
    }

    /**
     * When bit 2 of flags is set, errorState is replaced with 0 before applyState. Every caller
     * here passes 2 with 0, and error states bypass this method by calling applyState directly.
     */
    public static void showState(FavouriteListFragment fragment, CommonStateView.State state, int errorState, int flags, Object opt) {
        if ((flags & 2) != 0) {
            errorState = 0;
        }
        fragment.applyState(state, errorState);
    }

    /**
     * Asks for the next page; the result comes back in onDataLoaded with refresh false and is
     * appended.
     */
    private final void loadPage() {
        FavouritePresenter favouritePresenter = getPresenter();
        final String storeId = store.getStoreId();
        favouritePresenter.loadFavourites(storeId, false);
    }

    /**
     * Ends a load-more and leaves load-more on only while more pages exist. For example, hasMore
     * false stops auto loading at the end of the list.
     */
    private final void finishRefreshing(boolean hasMore) {
        LayoutFavouriteFragmentBinding binding = this.viewBinding;
        FixSmartRefreshLayout refreshView = binding.refreshLayout;
        refreshView.finishLoadMore(0);
        refreshView.setEnableLoadMore(hasMore);
    }

    /**
     * Ends a first-page load. Pull-to-refresh stays off, and load-more follows hasMore.
     */
    private final void finishLoading(boolean hasMore) {
        LayoutFavouriteFragmentBinding binding = this.viewBinding;
        FixSmartRefreshLayout refreshView = binding.refreshLayout;
        refreshView.finishRefresh(0);
        refreshView.setEnableRefresh(false);
        refreshView.setEnableLoadMore(hasMore);
    }

    private final void openItemDetail(ProductFavItem item) {
        // Rows without a product do nothing, not even logging.
        ProductFavouriteEntity product = item.getProductFavEntity();
        if (product != null) {
            StoreEntity storeEntity = item.getStoreEntity();
            // In the combined store every product opens in the current store context: the native
            // detail page when the product has no detail URL, otherwise the web page.
            if (store.isAllInOneStore()) {
                if (product.isDetailUrlEmpty()) {
                    ProductDetailActivity.Companion productCompanion = ProductDetailActivity.Companion;
                    FragmentActivity activity = getActivity();
                    StoreParamsEntity currentStore = this.store;
                    String productId = product.getProductId();
                    ProductDetailActivity.Companion.launch(productCompanion, activity, currentStore, storeEntity, productId, null, 16, null);
                } else {
                    H5DetailActivity.Companion h5Companion = H5DetailActivity.Companion;
                    FragmentActivity activity = getActivity();
                    StoreParamsEntity currentStore = this.store;
                    String detailUrl = product.getDetailUrl();
                    h5Companion.launch(activity, currentStore, storeEntity, detailUrl);
                }
            } else {
                // A product from another store opens only after the user confirms the switch; a
                // product from the current store opens directly.
                StoreParamsEntity currentStore = this.store;
                final String storeId = storeEntity.getStoreId();
                if (!Objects.equals(currentStore.getStoreId(), storeId)) {
                    this.showConfirmDialog(ResourceUtils.getString(R.string.fav_switch_store_title_text),
                            ResourceUtils.getFormatString(R.string.fav_switch_store_content_text, storeEntity.getStoreName()),
                            ResourceUtils.getString(R.string.fav_switch_store_ok_text),
                            new DialogInterface.OnClickListener() {
                                @Override
                                public final void onClick(DialogInterface dialog, int which) {
                                    openStoreItemDetail(storeEntity, product);
                                }
                            },
                            ResourceUtils.getString(R.string.title_cancel_text),
                            null);
                } else {
                    openStoreItemDetail(storeEntity, product);
                }
            }

            // Logged with the current store as soon as the open is dispatched, so the event is
            // recorded even if the switch dialog is later cancelled.
            StoreParamsEntity clickedStore = this.store;
            AnalyticsEvents.logFavProductClick(clickedStore);
        }
    }

    private final void openStoreItemDetail(final StoreEntity storeEntity, final ProductFavouriteEntity product) {
        // Tells the launched page whether it opens in a store other than the one shown. The target
        // store params are built from the item's store.
        final boolean isDifferentStore = !Objects.equals(store.getStoreId(), storeEntity.getStoreId());

        if (product.isDetailUrlEmpty()) {
            ProductDetailActivity.Companion productCompanion = ProductDetailActivity.Companion;
            FragmentActivity activity = getActivity();
            StoreParamsEntity storeParams = TabUtilsKt.toStoreParamsEntity(storeEntity);
            String productId = product.getProductId();
            productCompanion.launchForStore(activity, storeParams, productId, null, isDifferentStore, true);
        } else {
            H5DetailActivity.Companion h5Companion = H5DetailActivity.Companion;
            h5Companion.launchForStore(this.getActivity(), TabUtilsKt.toStoreParamsEntity(storeEntity), product.getDetailUrl(), isDifferentStore, true);
        }
    }

    private final void updateTitle(int count) {
        LayoutFavouriteFragmentBinding binding = this.viewBinding;
        final String title;
        // Zero or less gives an empty suffix; a positive count gives the count in brackets, e.g. 5
        // gives " (5)".
        if (count <= 0) {
            title = ResourceUtils.getFormatString(R.string.favourite_title_text, "");
        } else {
            title = ResourceUtils.getFormatString(R.string.favourite_title_text, " (" + count + ')');
        }

        TextView titleTv = binding.favTitleTv;
        titleTv.setText(title);
        TextView titleRightTv = binding.favTitleRightTv;
        // The select action is hidden when there are no favourites.
        int visibility = count <= 0 ? View.GONE : View.VISIBLE;
        titleRightTv.setVisibility(visibility);
    }

    private final void updateEmptyState() {
        // Only leaves the empty state, and only when rows exist; loading and error states are left
        // as they are.
        if (!getAdapter().hasNoItems()) {
            LayoutFavouriteFragmentBinding binding = this.viewBinding;

            CommonStateView stateView = binding.favStateView;
            if (stateView.getCurrentState() == CommonStateView.State.Empty) {
                showState(this, CommonStateView.State.Default, 0, 2, null);
            }
        }
    }

    private final void openHomeStore() {
        HomeActivity.Companion homeCompanion = HomeActivity.Companion;
        FragmentActivity activity = getActivity();
        StoreParamsEntity currentStore = store;
        HomeActivity.Companion.launchForStore$default(homeCompanion, activity, currentStore, false, 4, null);
    }

    /**
     * The first call runs the factory through the lazy holder, and later calls return the same
     * adapter.
     */
    private final FavoriteProductAdapter getAdapter() {
        return (FavoriteProductAdapter) adapter.getValue();
    }

    @Override
    public void onDataLoaded(boolean refresh, @Nullable List<ProductFavItem> items, boolean hasMore) {
        LayoutFavouriteFragmentBinding binding;
        // A first page replaces all rows and scrolls to the top, while a later page is appended.
        // In both cases the state view is chosen from the adapter contents after the update, so an
        // empty next page on a non-empty list keeps the list shown.
        if (refresh) {
            finishLoading(hasMore);
            getAdapter().setNewData(items);
            if (getAdapter().hasNoItems()) {
                showState(this, CommonStateView.State.Empty, 0, 2, null);
            } else {
                showState(this, CommonStateView.State.Default, 0, 2, null);
                binding = this.viewBinding;
                binding.listRcv.scrollToPosition(0);
            }
        } else {
            finishRefreshing(hasMore);
            FavoriteProductAdapter adapter = this.getAdapter();
            adapter.addItems(items, false);
            if (getAdapter().hasNoItems()) {
                showState(this, CommonStateView.State.Empty, 0, 2, null);
            } else {
                showState(this, CommonStateView.State.Default, 0, 2, null);
            }
        }
    }

    @Override
    public void onRequestError(boolean refresh, @NotNull Throwable t) {
        CommonStateView.State state;
        // First-page errors leave load-more enabled. An empty list gets a full error view, offline
        // or server depending on network state, and tapping it reloads.
        if (refresh) {
            finishLoading(true);
            if (AppUtils.isNetworkAvailable()) {
                // A list with rows keeps them and only shows the matching toast.
                if (getAdapter().hasNoItems()) {
                    this.applyState(CommonStateView.State.Error, CommonErrorView.TYPE_SERVER_ERROR);
                } else {
                    AppResetHelper.showServerErrorToast();
                }
            } else if (getAdapter().hasNoItems()) {
                this.applyState(CommonStateView.State.Error, CommonErrorView.TYPE_OFFLINE);
            } else {
                AppResetHelper.showNoNetworkToast();
            }
        } else {
            // A failed next page keeps load-more enabled so that scrolling retries it, restores
            // the list or empty state, and always shows a toast for the cause.
            finishRefreshing(true);
            if (getAdapter().hasNoItems()) {
                state = CommonStateView.State.Empty;
                showState(this, state, 0, 2, null);
            } else {
                state = CommonStateView.State.Default;
                showState(this, state, 0, 2, null);
            }

            if (AppUtils.isNetworkAvailable()) {
                AppResetHelper.showServerErrorToast();
            } else {
                AppResetHelper.showNoNetworkToast();
            }
        }
    }

    @Override
    public void onRetry() {
        // Requests the first page again without clearing rows or showing the loading state.
        FavouritePresenter favouritePresenter = getPresenter();
        final String storeId = store.getStoreId();
        favouritePresenter.loadFavourites(storeId, true);
    }

    @Override
    public void onReload() {
        // Shows loading only over an empty list; existing rows stay visible while the first page
        // is fetched again.
        if (getAdapter().hasNoItems()) {
            showState(this, CommonStateView.State.Loading, 0, 2, null);
        }
        FavouritePresenter presenter = getPresenter();

        presenter.loadFavourites(store.getStoreId(), true);
    }

    @Override
    public void onCountChanged(int count) {
        // The presenter's total count drives the title and whether the select action is visible.
        updateTitle(count);
    }

    @Override
    public void onTabSelected() {
        // Scrolls to the top when the tab is selected; skipped when the list is empty.
        if (!getAdapter().hasNoItems()) {
            LayoutFavouriteFragmentBinding binding = this.viewBinding;
            binding.listRcv.scrollToPosition(0);
        }
    }

    public static final class Companion {
        @NotNull
        @JvmStatic
        public final FavouriteListFragment newInstance(@NotNull StoreParamsEntity store) {
            // The store travels as a parcelable argument under the key read in onViewCreated, so
            // it comes back with the fragment's arguments.
            FavouriteListFragment fragment = new FavouriteListFragment();
            Bundle arguments = new Bundle();
            arguments.putParcelable("store_params", store);
            fragment.setArguments(arguments);
            return fragment;
        }
    }
}
