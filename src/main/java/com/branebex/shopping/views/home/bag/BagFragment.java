/*
 * Shows a store's shopping bag as one RecyclerView list and passes user actions to BagPresenter,
 * which answers through the IBagContract.BagView callbacks implemented here. onViewCreated reads
 * the store from the arguments, builds the adapter and then asks the presenter for the list.
 * Presenter results arrive in showBagItems, showEmptyBag, showProducts and the error callbacks,
 * which rewrite adapter rows and toggle the bottom price bar and the state view. Reload throttling
 * rests on time stamps kept in AppInfoPreferences: a 5-minute stamp for pull-to-refresh, a
 * 30-minute stamp for refresh on becoming visible, and another 30-minute stamp for
 * recommendations. The discount code lives in the adapter while shown and is saved per store
 * through the presenter on pause and read back on resume.
 */
package com.branebex.shopping.views.home.bag;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.branebex.common.utils.KeyboardHelper;
import com.branebex.common.widget.FixSmartRefreshLayout;
import com.branebex.common.widget.recyclerview.FixedLinearLayoutManager;
import com.branebex.common.widget.swipe.SwipeLayout;
import com.branebex.shopping.R;
import com.branebex.shopping.views.address.CustomerInformationActivity;
import com.branebex.shopping.views.home.HomeActivity;
import com.branebex.shopping.views.home.bag.contract.IBagContract;
import com.branebex.shopping.views.home.bag.presenter.BagPresenter;
import com.branebex.shopping.views.home.order.widget.OrderStateView;
import com.branebex.shopping.views.home.widget.DiscountCodeItemView;
import com.branebex.shopping.views.product.ProductDetailActivity;
import com.branebex.shopping.widget.TitleBarLayout;

import app.log.ALog;
import app.image.util.CollectionUtils;
import app.image.util.ResourceUtils;
import app.image.util.TaskRunner;
import app.image.util.ToastUtils;
import app.ui.widget.SimpleRefreshHeader;
import app.ui.base.BaseMvpLazyFragment;
import app.prefs.AppPreferences;
import app.storage.AppInfoPreferences;
import app.nav.tabs.callback.TabHelper;
import app.nav.tabs.callback.TabSelectionCallback;
import app.bag.adapter.BagAdapter;
import app.bag.adapter.BagItemActionListener;
import app.bag.adapter.BagItemListener;
import app.bag.item.holder.BagItemViewHolder;
import app.bag.item.BagItem;
import app.home.model.ProductEntity;
import app.home.model.VariantEntity;
import app.search.results.ProductAdapter;
import app.search.results.ProductItem;
import app.analytics.events.AnalyticsEvents;
import app.nav.tabs.mapper.StoreParamsEntity;
import app.util.AppResetHelper;
import app.util.AppUtils;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Bag screen hosted either as a home tab or inside BagActivity. All rows are BagItems, told apart
 * by itemType: TYPE_CART for a cart line with a sku, TYPE_EMPTY_CART for the placeholder row,
 * TYPE_RECOMMENDATION for the row carrying recommended products.
 */
public class BagFragment extends BaseMvpLazyFragment<IBagContract.BagView, BagPresenter> implements IBagContract.BagView,
        TabSelectionCallback, BagItemListener, BagItemActionListener, RecyclerView.OnChildAttachStateChangeListener, KeyboardHelper.KeyboardListener {

    /**
     * Intervals are in milliseconds: 30 * 60 * 1000 = 1,800,000 ms is 30 minutes, and 5 * 60 *
     * 1000 = 300,000 ms is 5 minutes, both well inside int range.
     */
    public static final int LONG_REFRESH_INTERVAL = 30 * 60 * 1000;
    /**
     * Throttles pull-to-refresh, and tells onBagLoaded whether a failed load came right after a
     * manual refresh.
     */
    public static final int SHORT_REFRESH_INTERVAL = 5 * 60 * 1000;
    /**
     * Gates both the reload on becoming visible and the recommendation variant refresh.
     */
    public static final int CACHE_EXPIRE_INTERVAL = 30 * 60 * 1000;

    /**
     * These fields are filled by BagFragment_ViewBinding when ButterKnife.bind runs in
     * onViewCreated, and they are null before that.
     */
    @BindView(R.id.title_bar_layout)
    public TitleBarLayout mTitleBarLayout;
    @BindView(R.id.refresh_layout)
    public FixSmartRefreshLayout mRefreshLayout;
    @BindView(R.id.bag_rv)
    public RecyclerView mBagRv;
    @BindView(R.id.bottom_price_ll)
    public LinearLayout mBottomPriceLl;
    @BindView(R.id.total_price_tv)
    public TextView mTotalPriceTv;
    @BindView(R.id.checkout_tv)
    public TextView mCheckoutTv;
    @BindView(R.id.shadow)
    public ImageView mShadowIv;
    @BindView(R.id.state_osv)
    public OrderStateView mStateView;

    /**
     * Set in readArguments; the presenter calls here pass its store id, so it must be read before
     * any of them run.
     */
    public StoreParamsEntity store;
    /**
     * Product the bag was opened from, or null; onItemLongClick compares against it.
     */
    public String productId;

    /**
     * Created in initRecyclerView; it holds cart, placeholder, recommendation and discount-code
     * rows.
     */
    public BagAdapter adapter;

    /**
     * Stores the required store and the optional product id under the same keys that readArguments
     * reads back.
     */
    public static BagFragment newInstance(@NonNull StoreParamsEntity store, @Nullable String productId) {
        Bundle args = new Bundle();
        args.putParcelable("store_params", store);
        args.putString("key_product_id", productId);
        BagFragment fragment = new BagFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_bag, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come first, because every init step below touches the bound views.
        ButterKnife.bind(this, view);
        readArguments();
        initTitleBar();
        initStateView();
        initRefreshLayout();
        // The adapter is created before loadInitialData, so presenter callbacks that arrive later
        // find it in place.
        initRecyclerView();
        loadInitialData();
        initCheckout();

        // Keyboard show and hide events then arrive in onKeyboardShown and onKeyboardHidden.
        KeyboardHelper.registerFragment(this, this);
    }

    private void readArguments() {
        // requireArguments throws IllegalStateException when the fragment was created without
        // arguments, so newInstance is the entry point.
        Bundle args = requireArguments();
        store = (StoreParamsEntity) args.getParcelable("store_params");
        productId = args.getString("key_product_id");
    }

    private void initTitleBar() {
        // This is an exact class comparison, so a subclass of BagActivity, or HomeActivity as the
        // tab host, gets no back button.
        boolean showBack = requireActivity().getClass() == BagActivity.class;
        if (showBack) {
            mTitleBarLayout.setLeftBackViewVisible(View.VISIBLE);
            mTitleBarLayout.setLeftBackClickListener(v -> closePage());
        } else {
            // INVISIBLE keeps the back view's layout space, so the title does not shift.
            mTitleBarLayout.setLeftBackViewVisible(View.INVISIBLE);
        }
        mTitleBarLayout.setTitle(ResourceUtils.getString(R.string.bag_title_text));
        mTitleBarLayout.setRefreshViewShow(false);
        mTitleBarLayout.setBagViewShow(false);
    }

    private void initStateView() {
        mStateView.setEmptyContentText(ResourceUtils.getString(R.string.bag_list_empty_text));
        mStateView.setEmptyButtonText(ResourceUtils.getString(R.string.shop_now_tv));
        mStateView.setOnStartShoppingClickListener(v -> onEmptyAction());
    }

    private void initRefreshLayout() {
        mRefreshLayout.setEnableOverScrollBounce(false);
        mRefreshLayout.setRefreshHeader(new SimpleRefreshHeader(requireContext()));
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.setEnableOverScrollDrag(false);
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            long now = System.currentTimeMillis();
            long lastManualRefreshTime = AppInfoPreferences.getManualRefreshBagTimeMillis();
            // Pull-to-refresh reloads at most once per 5 minutes. If the last manual refresh was 3
            // minutes ago (180,000 < 300,000), the pull only closes the spinner after 1 s. After 5
            // minutes the new time is stored first and the bag reloads.
            if (now - lastManualRefreshTime >= SHORT_REFRESH_INTERVAL) {
                AppInfoPreferences.setManualRefreshBagTimeMillis(now);
                getPresenter().reloadBagWithCount(store.getStoreId(), true);
            } else {
                refreshLayout.finishRefresh(1000);
            }
        });
    }

    private void initRecyclerView() {
        adapter = new BagAdapter();
        adapter.setListener(this);
        adapter.setItemListener(this);
        // After a full data change or an insertion, the adapter is asked to add its discount-code
        // row again.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                adapter.addDiscountCodeItem();
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                adapter.addDiscountCodeItem();
            }
        });
        // The adapter reads and writes the code through the presenter, passing this store's id on
        // both paths.
        adapter.setDiscountCodeProvider(new BagAdapter.DiscountCodeProvider() {
            @NonNull
            @Override
            public String getCouponCode() {
                return getPresenter().getDiscountCode(store.getStoreId());
            }

            @Override
            public void setCouponCode(@NonNull String code) {
                getPresenter().saveDiscountCode(store.getStoreId(), code);
            }
        });
        LinearLayoutManager layoutManager = new FixedLinearLayoutManager(requireContext()) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                // Rows fill the width and size to their content.
                return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        };
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        // With splitting off, a multi-touch gesture is not divided among rows, so two rows cannot
        // be swiped or tapped at once.
        mBagRv.setMotionEventSplittingEnabled(false);
        mBagRv.setLayoutManager(layoutManager);
        // No item animator, so inserts, removals and replacements redraw at once without change
        // animations.
        mBagRv.setItemAnimator(null);
        mBagRv.setAdapter(adapter);
        // Attach callbacks let onChildViewAttachedToWindow bring the keyboard back for a focused
        // discount field.
        mBagRv.addOnChildAttachStateChangeListener(this);
    }

    private void loadInitialData() {
        // A manual stamp of 0 makes the first pull always reload, since now - 0 exceeds 300,000
        // ms. The auto stamp is set to now because this load counts as fresh, so onVisible will
        // not reload for 30 minutes.
        AppInfoPreferences.setManualRefreshBagTimeMillis(0);
        AppInfoPreferences.setAutoRefreshBagTimeMillis(System.currentTimeMillis());
        AppInfoPreferences.updateLatestRequestBagProductRecommendTime();
        // The loading state stays until a presenter callback calls setLoadingState(false).
        showStateLoading();
        getPresenter().refreshBagList(store.getStoreId(), true);
    }

    private void initCheckout() {
        mCheckoutTv.setOnClickListener(v -> {
            startCheckout();
            AnalyticsEvents.logCheckoutBtnClick();
        });
    }

    @Override
    public void onVisible() {
        // Order on becoming visible: reload the bag if its stamp expired, refresh recommendation
        // variants on their own stamp, then maybe show the swipe hint.
        refreshIfExpired();
        checkPendingProduct();
        maybeShowSwipeHint();
    }

    private void stopTracking() {
        // The toast shows only while resumed, so a background fragment stays silent; this one
        // shows the server-error text.
        if (isResumed()) {
            AppResetHelper.showServerErrorToast();
        }
    }

    private void startTracking() {
        // The same resumed check applies, but this shows the no-network toast.
        if (isResumed()) {
            AppResetHelper.showNoNetworkToast();
        }
    }

    private void refreshIfExpired() {
        long now = System.currentTimeMillis();
        long lastAutoRefreshTime = AppInfoPreferences.getAutoRefreshBagTimeMillis();
        // Example: an auto stamp 40 minutes old gives 2,400,000 ms ≥ 1,800,000, so the stamp is
        // renewed and the bag reloads. At 20 minutes nothing happens.
        if (now - lastAutoRefreshTime >= CACHE_EXPIRE_INTERVAL) {
            AppInfoPreferences.setAutoRefreshBagTimeMillis(now);
            getPresenter().reloadBagWithCount(store.getStoreId(), false);
        }
    }

    /**
     * The stamp is updated before the list checks, so even when nothing is reloaded there is no
     * new attempt for another 30 minutes. Only the first recommendation row is reused, and only if
     * it is the product row (TYPE_RECOMMENDATION).
     */
    private void checkPendingProduct() {
        long now = System.currentTimeMillis();
        long lastRefreshTime = AppInfoPreferences.getLatestRequestBagProductRecommendTime();
        if (now - lastRefreshTime < CACHE_EXPIRE_INTERVAL) {
            return;
        }
        AppInfoPreferences.updateLatestRequestBagProductRecommendTime();

        List<BagItem> recommendationItems = adapter.getRecommendItems();
        if (CollectionUtils.isCollectionEmpty(recommendationItems)) {
            return;
        }
        BagItem recommendationItem = recommendationItems.get(0);
        if (recommendationItem.getItemType() != BagItem.TYPE_RECOMMENDATION) {
            return;
        }
        // Reloads variant data for the products already in that row rather than fetching a new
        // list.
        getPresenter().loadVariantEntities(store.getStoreId(), recommendationItem.getAttributes());
    }

    private void restoreDiscountCode() {
        // Called from onResume; together with saveDiscountCode in onPause, a typed code survives
        // leaving the screen.
        String code = getPresenter().getDiscountCode(store.getStoreId());
        adapter.updateDiscountCode(code);
    }

    private void saveDiscountCode() {
        String code = adapter.getDiscountCode();
        getPresenter().saveDiscountCode(store.getStoreId(), code);
    }

    /**
     * Returns false when there are no recommendation rows, leaving the caller to show the empty
     * state. Otherwise it makes row 0 the TYPE_EMPTY_CART placeholder and returns true. An
     * existing placeholder at 0 is kept as is. Any other first row is removed and replaced, and
     * the price bar and its shadow are hidden.
     */
    private boolean addPlaceholderIfEmpty() {
        List<BagItem> recommendItems = adapter.getRecommendItems();
        boolean hasRecommendItems = !CollectionUtils.isCollectionEmpty(recommendItems);
        if (!hasRecommendItems) {
            return false;
        }

        BagItem firstItem = adapter.getItemAt(0);
        if (firstItem != null) {
            boolean isPlaceholder = firstItem.getItemType() == BagItem.TYPE_EMPTY_CART;
            if (isPlaceholder) {
                return true;
            }
            adapter.remove(0);
        }

        mBottomPriceLl.setVisibility(View.GONE);
        mShadowIv.setVisibility(View.GONE);

        BagItem bagItem = new BagItem();
        bagItem.setItemType(BagItem.TYPE_EMPTY_CART);
        adapter.insertItem(0, bagItem);
        return true;
    }

    @Override
    public void showEmptyBag() {
        setLoadingState(false);
        // Closes the pull spinner after 200 ms.
        mRefreshLayout.finishRefresh(200);
        // With recommendations, the placeholder stays above them; without them, the empty state
        // shows and every row is cleared.
        boolean placeholderAdded = addPlaceholderIfEmpty();
        if (placeholderAdded) {
            return;
        }
        showEmptyState();
        adapter.clearItems();
    }

    @Override
    public void showBagItems(@NonNull List<BagItem> items) {
        setLoadingState(false);
        // The price bar and shadow come back even if updateBagData later skips the rebuild.
        mBottomPriceLl.setVisibility(View.VISIBLE);
        mShadowIv.setVisibility(View.VISIBLE);

        mRefreshLayout.finishRefresh(200);

        updateBagData(items);
        maybeShowSwipeHint();
    }

    private void updateBagData(@NonNull List<BagItem> items) {
        List<BagItem> oldItems = adapter.getCartItems();
        // An unchanged cart skips the rebuild, which also skips the total and product reloads.
        boolean bagChanged = getPresenter().isBagChanged(oldItems, items);
        if (!bagChanged) {
            ALog.debug("BagFragment setNewDataIfNeed: data not changed");
            return;
        }

        List<BagItem> recommendItems = adapter.getRecommendItems();
        if (!CollectionUtils.isCollectionEmpty(recommendItems)) {
            // Appends to the caller's own list, so setNewData keeps the current recommendations
            // below the new cart rows.
            items.addAll(recommendItems);
        }
        adapter.setNewData(items);
        // The total and the product lookup receive the merged list, recommendation rows included.
        getPresenter().calculateBagTotal(items);
        getPresenter().loadProductEntities(store.getStoreId(), items);
    }

    @Override
    public void showBagTotal(String totalAmount) {
        mTotalPriceTv.setText(totalAmount);
    }

    @Override
    public void onItemViewClick(@NonNull ProductAdapter productAdapter, @NonNull View view, int position) {
        // A tap on a recommended product is ignored when the item or its product is missing;
        // otherwise it is logged before navigating.
        ProductItem productItem = productAdapter.getItem(position);
        if (productItem == null || productItem.getProduct() == null) {
            return;
        }
        AnalyticsEvents.logCartRecommendClick(store.getStoreId(), productItem.getProduct());
        // 跳转到商品详情
        ProductDetailActivity.startWithProduct(getHostActivity(), store, productItem.getProduct());
    }

    @Override
    public void onItemQuantityChanged(@NonNull ProductAdapter productAdapter, @NonNull ProductEntity productEntity, int position) {
        // Without a selected variant, the quantity change is dropped and nothing is added.
        VariantEntity variant = productEntity.getSelectedVariant();
        if (variant != null) {
            getPresenter().addProductToBag(store.getStoreId(), productEntity, variant);
        }
    }

    private void maybeShowSwipeHint() {
        // Needs rows in the list, the fragment visible to the user, and the hint not yet shown; it
        // is called from onVisible and after each bag load.
        if (adapter.isEmpty()) {
            return;
        }
        if (!isLazyVisible()) {
            return;
        }
        if (AppPreferences.INSTANCE.getShowBagDeleteFlag()) {
            return;
        }
        scheduleSwipeHints();
    }

    // Opens the first cart item's swipe menu once to hint at deleting, then closes it again.
    private void scheduleSwipeHints() {
        // Both tasks look up the first cart row again when they fire, because the list may change
        // during the delay.
        addTask(TaskRunner.postMainDelayed(() -> {
            int firstCartIndex = adapter.findFirstCartItemIndex();
            if (adapter.isEmpty() || firstCartIndex == -1) {
                return;
            }

            LinearLayoutManager layoutManager = (LinearLayoutManager) mBagRv.getLayoutManager();
            // Scrolls to the top so the first cart row gets a view;
            // findViewHolderForAdapterPosition returns null for positions with no laid-out view.
            layoutManager.scrollToPositionWithOffset(0, 0);
            SwipeLayout swipeLayout = getSwipeLayoutAt(firstCartIndex);
            if (null != swipeLayout && !swipeLayout.isOpened()) {
                swipeLayout.open(true);
                // The flag is set only when the menu actually opened, so if the row had no view, a
                // later call tries again.
                AppPreferences.INSTANCE.setShowBagDeleteFlag(true);
            }
        }, 1000, TimeUnit.MILLISECONDS));

        // Fires one second after the opening task (2000 ms after scheduling) and closes the menu
        // if it is still open.
        addTask(TaskRunner.postMainDelayed(() -> {
            int firstCartIndex = adapter.findFirstCartItemIndex();
            if (adapter.isEmpty() || firstCartIndex == -1) {
                return;
            }

            SwipeLayout swipeLayout = getSwipeLayoutAt(firstCartIndex);
            if (null != swipeLayout && swipeLayout.isOpened()) {
                swipeLayout.close(true);
            }
        }, 2000, TimeUnit.MILLISECONDS));
    }

    @Nullable
    private SwipeLayout getSwipeLayoutAt(int index) {
        RecyclerView.ViewHolder viewHolder = mBagRv.findViewHolderForAdapterPosition(index);
        if (viewHolder instanceof BagItemViewHolder) {
            BagItemViewHolder itemViewHolder = (BagItemViewHolder) viewHolder;
            return itemViewHolder.getView(R.id.bag_list_adapter_swipe_layout);
        }
        return null;
    }

    private void showStateLoading() {
        mStateView.setVisibility(View.VISIBLE);
        mStateView.setLoadingState();
    }

    private void showEmptyState() {
        mBottomPriceLl.setVisibility(View.GONE);
        mShadowIv.setVisibility(View.GONE);

        mStateView.setVisibility(View.VISIBLE);
        mStateView.setEmptyState();
    }

    private void hideStateView() {
        mStateView.setDefaultState();
        mStateView.setVisibility(View.GONE);
    }

    /**
     * Checkout takes no taps while loading, and the state view either shows loading or is reset
     * and hidden.
     */
    private void setLoadingState(boolean loading) {
        if (mCheckoutTv != null) {
            mCheckoutTv.setEnabled(!loading);
        }
        if (loading) {
            showStateLoading();
        } else {
            hideStateView();
        }
    }

    private void showNetworkError(int messageResId) {
        // Ends loading and shows a one-button alert whose text is the given string formatted with
        // the store name.
        setLoadingState(false);
        showAlertDialog(null, ResourceUtils.getFormattedString(messageResId, store.getStoreName()),
                ResourceUtils.getString(R.string.common_ok_text), null);
    }

    private void updateBottomBar() {
        // Acts only once no cart rows are left. With recommendations, it puts the placeholder at
        // row 0 and hides the price bar; otherwise it shows the empty state.
        if (!adapter.isCartEmpty()) {
            return;
        }

        List<BagItem> recommendationItems = adapter.getRecommendItems();
        boolean hasRecommended = !CollectionUtils.isCollectionEmpty(recommendationItems);
        if (!hasRecommended) {
            showEmptyState();
            return;
        }
        mBottomPriceLl.setVisibility(View.GONE);
        mShadowIv.setVisibility(View.GONE);

        BagItem bagItem = new BagItem();
        bagItem.setItemType(BagItem.TYPE_EMPTY_CART);
        adapter.insertItem(0, bagItem);
    }

    private void startCheckout() {
        // Logs which host started checkout, then disables checkout and asks the presenter to
        // validate the bag. The OK button in showBagCount's dialog calls this again.
        Activity activity = getHostActivity();
        if (activity instanceof HomeActivity) {
            AnalyticsEvents.logCartTabCheckoutClick(store.getStoreId());
        } else if (activity instanceof BagActivity) {
            AnalyticsEvents.logCartCheckoutClick(store.getStoreId());
        }
        setLoadingState(true);
        getPresenter().validateBag(store.getStoreId());
    }

    @Nullable
    private BagItem createListItem(@NonNull List<ProductItem> products) {
        // An empty list removes the recommendation row through onRecommendationsEmpty and returns
        // null, so no empty row is appended.
        if (CollectionUtils.isCollectionEmpty(products)) {
            onRecommendationsEmpty();
            return null;
        }
        BagItem recommendations = new BagItem();
        recommendations.setItemType(BagItem.TYPE_RECOMMENDATION);
        recommendations.setAttributes(products);
        return recommendations;
    }

    @Override
    public void onBagLoaded(boolean success, boolean fromCache) {
        // Only failures matter, and the matching stamp is reset to 0 so the next attempt is not
        // throttled. A failure with fromCache clears the manual stamp if it was set within 5
        // minutes; a failure without it clears the auto stamp if it was set within 30. Example: a
        // pull 2 minutes ago (120,000 < 300,000) followed by a failure sets the stamp to 0, so the
        // next pull reloads at once.
        if (fromCache && !success) {
            long now = System.currentTimeMillis();
            long lastManualRefreshTime = AppInfoPreferences.getManualRefreshBagTimeMillis();
            boolean isManualRefresh = now - lastManualRefreshTime < SHORT_REFRESH_INTERVAL;
            if (isManualRefresh) {
                AppInfoPreferences.setManualRefreshBagTimeMillis(0L);
            }
        } else if (!fromCache && !success) {
            long now = System.currentTimeMillis();
            long lastAutoRefreshTime = AppInfoPreferences.getAutoRefreshBagTimeMillis();
            boolean isAutoRefresh = now - lastAutoRefreshTime < CACHE_EXPIRE_INTERVAL;
            if (isAutoRefresh) {
                AppInfoPreferences.setAutoRefreshBagTimeMillis(0L);
            }
        }
    }

    @Override
    public void showProductUnavailable(@NonNull ProductEntity product) {
        ToastUtils.showString(getString(R.string.add_bag_out_of_stock_toast_text));
    }

    @Override
    public void showAddToBagFailure(@NonNull ProductEntity product) {

    }

    @Override
    public void showLoading() {
        // Ends loading and picks the toast by connectivity: the server-error text when a network
        // is available, the no-network text otherwise.
        setLoadingState(false);
        if (AppUtils.isNetworkAvailable()) {
            ToastUtils.showServerErrorToast();
        } else {
            ToastUtils.showNoNetworkToast();
        }
    }

    @Override
    public void showProducts(@NonNull List<ProductItem> productItems) {
        // The stamp is renewed before appending, so checkPendingProduct waits another 30 minutes.
        AppInfoPreferences.updateLatestRequestBagProductRecommendTime();
        BagItem bagItem = createListItem(productItems);
        if (bagItem != null) {
            adapter.appendRecommendItem(bagItem);
        }
    }

    @Override
    public void onRecommendationsEmpty() {
        // An empty result also renews the stamp, so the request is not repeated on every visit.
        AppInfoPreferences.updateLatestRequestBagProductRecommendTime();
        adapter.removeRecommendItem();
    }

    @Override
    public void onKeyboardHidden() {
        mBagRv.setTranslationY(0);
    }

    @Override
    public void onKeyboardShown(int keyboardHeightPx, int settleUpX, int settleUpY) {
        View content = getContentView();
        if (content == null) {
            return;
        }
        // Scrolls the list by the part the keyboard covers, then measures again and shifts the
        // list up by whatever is still covered, for example when the list cannot scroll further.
        // onKeyboardHidden resets the shift.
        int scrollOffsetY = KeyboardHelper.getCoveredHeight(content, keyboardHeightPx);
        if (scrollOffsetY <= 0) {
            return;
        }
        mBagRv.scrollBy(0, scrollOffsetY);
        int translateOffsetY = KeyboardHelper.getCoveredHeight(content, keyboardHeightPx);
        if (translateOffsetY <= 0) {
            return;
        }
        mBagRv.setTranslationY(-translateOffsetY);
    }

    private void hideKeyboard() {
        KeyboardHelper.hideSoftInput(requireHostActivity(), true);
    }

    @Override
    public void onBagItemAdded(@NonNull BagItem item) {
        if (adapter == null) {
            return;
        }

        List<BagItem> items = adapter.getData();
        int placeholderPosition = -1;
        int existPosition = -1;
        // A single pass finds the placeholder and a cart row with the same sku, stopping once both
        // are found.
        for (int position = 0; position < items.size(); position++) {
            BagItem bagItem = items.get(position);
            if (bagItem.getItemType() == BagItem.TYPE_EMPTY_CART) {
                placeholderPosition = position;
            } else if (bagItem.getItemType() == BagItem.TYPE_CART ) {
                if (TextUtils.equals(item.getSku(), bagItem.getSku())) {
                    existPosition = position;
                }
            }
            if (placeholderPosition != -1 && existPosition != -1) {
                break;
            }
        }

        // Removing the placeholder shifts later rows up: with the placeholder at 0 and a match at
        // 3, the match ends at 2.
        if (placeholderPosition != -1) {
            adapter.remove(placeholderPosition);
            if (existPosition > placeholderPosition) {
                existPosition--;
            }
        }
        // A new sku goes to the top. An existing one takes the new item's stock value and is
        // redrawn in place.
        if (existPosition == -1) {
            adapter.insertItem(0, item);
        } else {
            BagItem existItem = adapter.getItemAt(existPosition);
            if (existItem != null) {
                existItem.setStock(item.getStock());
                adapter.replaceItem(existPosition, existItem);
            }
        }

        // The total uses only cart rows. The bar is shown because the bag now has at least one
        // item.
        getPresenter().calculateBagTotal(adapter.getCartItems());
        mBottomPriceLl.setVisibility(View.VISIBLE);
        mShadowIv.setVisibility(View.VISIBLE);

        ToastUtils.showString(getString(R.string.add_bag_toast_text));
        AnalyticsEvents.logCartRecommendAddClick(store.getStoreId(), item.getProductId(), item.getName());
    }

    @Override
    public void showBagCount(int outOfStockCount) {
        // Ends loading, reloads the bag and shows an alert. A count of 1 or less uses the singular
        // text; a higher count uses the plural text with the count. OK restarts checkout.
        setLoadingState(false);
        getPresenter().reloadBagWithCount(store.getStoreId(), false);
        String title = "";
        String content = outOfStockCount > 1
                ? ResourceUtils.getFormattedString(R.string.checkout_out_of_stock_plural, outOfStockCount)
                : ResourceUtils.getString(R.string.checkout_out_of_stock_singular);
        showAlertDialog(title, content, ResourceUtils.getString(R.string.common_ok_text), (dialog, which) -> startCheckout());
    }

    @Override
    public void showBadgeCount(int outOfStockCount) {
        // Same text choice as showBagCount, shown as a toast and logged, with no reload.
        if (outOfStockCount > 1) {
            ToastUtils.showString(ResourceUtils.getFormattedString(R.string.checkout_out_of_stock_plural, outOfStockCount));
        }  else {
            ToastUtils.showString(ResourceUtils.getString(R.string.checkout_out_of_stock_singular));
        }
        AnalyticsEvents.logCartSoldOutToastShow(store.getStoreId());
    }

    @Override
    public void hideLoading() {
        // Ends loading and opens customer information with the adapter's current discount code.
        setLoadingState(false);
        CustomerInformationActivity.start(getHostActivity(), store, adapter.getDiscountCode(), false);
    }

    @Override
    public void showOutOfStock() {
        // Both overloads show the store message through showNetworkError(int), each with its own
        // string.
        showNetworkError(R.string.store_status_close_text);
    }

    @Override
    public void showNetworkError() {
        showNetworkError(R.string.store_status_pwd_text);
    }

    /**
     * Matches showLoadFailure apart from the toast it shows. With recommendations the
     * placeholder path wins; otherwise the empty state shows only when the adapter has no rows.
     */
    @Override
    public void showServerError() {
        mRefreshLayout.finishRefresh(200);
        setLoadingState(false);
        stopTracking();

        boolean placeholderAdded = addPlaceholderIfEmpty();
        if (placeholderAdded) {
            return;
        }

        if (adapter.isEmpty()) {
            showEmptyState();
        }
    }

    @Override
    public void showLoadFailure() {
        mRefreshLayout.finishRefresh(200);
        setLoadingState(false);
        startTracking();

        boolean placeholderAdded = addPlaceholderIfEmpty();
        if (placeholderAdded) {
            return;
        }

        if (adapter.isEmpty()) {
            showEmptyState();
        }
    }

    @Override
    public void onTabSelected() {
        TabHelper.dispatchAction(this);
    }

    @Override
    public void onEmptyAction() {
        // The empty state's button lands here and relaunches HomeActivity for this store.
        HomeActivity.launchForStore(requireActivity(), store, false);
    }

    @Override
    public void onItemClick(View view, int position) {
        // Deletes right away, without confirmation.
        deleteBagItem(position);
    }

    @Override
    public void onQuantityChanged(int position) {
        // Asks for confirmation first; the captured position is deleted only when the user
        // confirms.
        showConfirmDialog(ResourceUtils.getString(R.string.text_remove_bag_title),
                ResourceUtils.getString(R.string.text_remove_bag_content),
                ResourceUtils.getString(R.string.common_cancel_text), null,
                ResourceUtils.getString(R.string.bag_remove), (dialog, which) -> deleteBagItem(position));
    }

    @Override
    public void onItemRemoved(@NonNull String sku, int quantity) {
        // Sends the new quantity for the sku, then recomputes the total from the adapter's cart
        // rows.
        getPresenter().updateBagQuantity(store.getStoreId(), sku, quantity);
        getPresenter().calculateBagTotal(adapter.getCartItems());
    }

    private void deleteBagItem(int position) {
        BagItem deleteItem = adapter.getItemAt(position);
        ALog.debug("deleteBagItem position: " + position + "---multipleItem: " + deleteItem);
        if (deleteItem == null) {
            return;
        }
        // Rows without a sku, such as the placeholder, are only removed from the list; cart rows
        // are also deleted through the presenter.
        String sku = deleteItem.getSku();
        if (!TextUtils.isEmpty(sku)) {
            getPresenter().deleteBagItem(store.getStoreId(), sku);
        }
        adapter.remove(position);

        getPresenter().calculateBagTotal(adapter.getCartItems());
        // Handles a cart that this removal has just emptied.
        updateBottomBar();
    }

    @Override
    public void onItemLongClick(View view, int position) {
        BagItem item = adapter.getItemAt(position);
        if (item == null || getHostActivity() == null) {
            return;
        }
        String productId = item.getProductId();
        if (TextUtils.isEmpty(productId)) {
            return;
        }
        // A case-insensitive match with the product the bag was opened from finishes the host
        // activity instead of opening that product again; other products go to the presenter.
        if (productId.equalsIgnoreCase(this.productId)) {
            getHostActivity().finish();
            return;
        }

        getPresenter().prepareProductDetail(productId);
    }

    @Override
    public String getStoreId() {
        return store.getStoreId();
    }

    @Override
    public void openProductDetail(@NonNull String productId, @Nullable ProductEntity entity) {
        // Uses the full entity when one was loaded; otherwise detail opens by id alone.
        if (entity != null) {
            // 跳转到商品详情
            ProductDetailActivity.startWithProduct(getHostActivity(), store, entity);
        } else {
            ProductDetailActivity.startWithProductId(getHostActivity(), store, productId);
        }
    }

    @Override
    public void onCheckoutSuccess(@NonNull String storeId) {
        // Other stores are ignored. The loop walks from the last row down to index 1 removing cart
        // rows, and going backwards keeps the indices still to visit valid. showEmptyBag then sets
        // up the placeholder or the empty state.
        if (TextUtils.equals(storeId, store.getStoreId())) {
            List<BagItem> items = adapter.getData();
            for (int position = items.size() - 1; position > 0; position--) {
                if (items.get(position).getItemType() == BagItem.TYPE_CART) {
                    adapter.remove(position);
                }
            }
            showEmptyBag();
        }
    }

    @Override
    public void onChildViewDetachedFromWindow(@NonNull View view) {
    }

    @Override
    public void onChildViewAttachedToWindow(@NonNull View view) {
        // findFocus is null unless focus sits inside the attached row, so the keyboard returns
        // only for a discount field that kept focus while scrolled away.
        final BagItemViewHolder holder = findBagViewHolder(view.findFocus());
        if (holder == null) {
            return;
        }
        DiscountCodeItemView codeItemView = holder.getView(R.id.discount_code_item_view);
        if (codeItemView == null) {
            return;
        }
        showKeyboard(codeItemView.getInputEditText());
    }

    @Nullable
    private BagItemViewHolder findBagViewHolder(@Nullable View v) {
        // Null for a missing list, a null view, or a holder of another type.
        if (mBagRv == null || v == null) {
            return null;
        }

        RecyclerView.ViewHolder holder = mBagRv.findContainingViewHolder(v);
        if (holder instanceof BagItemViewHolder) {
            return (BagItemViewHolder) holder;
        }

        return null;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Hides the keyboard and stores the typed code before leaving.
        hideKeyboard();
        saveDiscountCode();
    }

    @Override
    public void onResume() {
        super.onResume();
        restoreDiscountCode();
    }

    @Override
    public void onDestroy() {
        // The attach listener is removed before the base teardown.
        mBagRv.removeOnChildAttachStateChangeListener(this);
        super.onDestroy();
    }
}
