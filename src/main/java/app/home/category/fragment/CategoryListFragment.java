/*
 * Shows a store's product categories in a pull-to-refresh list, with a state view on top for
 * loading, error, empty, closed and building states. onCreateView inflates the binding, and
 * onViewCreated has the presenter parse the store from the arguments. It then wires the title bar,
 * refresh layout and list in initViews and asks the presenter for the first page. The presenter
 * answers through showCategories, showLoadFailed, showStoreClosed or showStoreBuilding; each ends
 * the pending refresh or load-more gesture, updates the lazily built adapter and picks which state
 * to show. Most methods read store and viewBinding without null checks, so they rely on
 * onViewCreated having run first.
 */
package app.home.category.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.core.os.BundleKt;
import androidx.recyclerview.widget.RecyclerView;

import app.image.util.ResourceUtils;
import app.image.util.ToastUtils;
import app.ui.widget.SimpleRefreshHeader;
import app.ui.binding3.CategoryListFragmentBinding;
import app.analytics.events.AnalyticsEvents;
import app.shop.feature.page.home.category.list.CategoryAdapter;
import app.shop.feature.page.home.category.list.CategoryItem;
import app.shop.feature.page.home.category.list.CategoryItemDecoration;
import app.nav.tabs.mapper.StoreParamsEntity;
import app.util.AppUtils;

import com.branebex.common.widget.FixSmartRefreshLayout;
import com.branebex.common.widget.recyclerview.FixedLinearLayoutManager;
import com.branebex.shopping.R;
import com.branebex.shopping.views.choose.ChooseStoreActivity;
import com.branebex.shopping.views.home.category.adapter.CategoryListEventHelper;
import com.branebex.shopping.views.home.category.contract.CategoryContract;
import com.branebex.shopping.views.home.category.presenter.CategoryListPresenter;
import com.branebex.shopping.views.home.category.widget.CategoryListStateView;
import com.branebex.shopping.views.home.widget.HomeTitleLayout;
import com.branebex.shopping.views.search.SearchActivity;
import com.branebex.shopping.widget.CommonErrorView;
import com.branebex.shopping.widget.TitleBarLayout;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.HashMap;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CategoryListFragment extends BaseHomeFragment<CategoryContract.ICategoryListView, CategoryListPresenter>
        implements CategoryContract.ICategoryListView {
    /**
     * Adapts a Kotlin one-argument function to the state view's error-button listener. When the
     * callback is null, the click does nothing.
     */
    private static final class StateIndexCallback implements CategoryListStateView.ErrorButtonClickListener {
        private final Function1<? super Integer, Unit> callback;

        @Override
        public final void onErrorButtonClick(int index) {
            if (null != this.callback) {
                this.callback.invoke(index);
            }
        }

        public StateIndexCallback(Function1<? super Integer, Unit> callBack) {
            this.callback = callBack;
        }
    }

    /**
     * Forwards clicks on the search area to the fragment's onSearchClick.
     */
    private static final class SearchClickListener implements View.OnClickListener {
        private final HomeTitleLayout titleLayout;
        private final CategoryListFragment fragment;

        @Override
        public final void onClick(View v) {
            this.fragment.onSearchClick();
        }

        SearchClickListener(HomeTitleLayout titleLayout, CategoryListFragment fragment) {
            this.titleLayout = titleLayout;
            this.fragment = fragment;
        }
    }

    /**
     * Retry action for the error state. It ignores the button index, puts the state view back into
     * loading and requests a fresh first page (refresh true) for the current store.
     */
    private final static class RetryLambda extends Lambda<Unit> implements Function1<Integer, Unit> {
        private final CategoryListFragment fragment;

        @Override
        public Unit invoke(Integer index) {
            this.retry(index);
            return Unit.INSTANCE;
        }

        public final void retry(int index) {
            this.fragment.showLoading();
            this.fragment.getPresenter().loadCategoryList(this.fragment.getStore(), true);
        }

        RetryLambda(CategoryListFragment fragment) {
            super(1);
            this.fragment = fragment;
        }
    }

    /**
     * Built on first getValue by createAdapter through AdapterInitializer, so the adapter exists
     * before any view is created and is shared by every callback.
     */
    public final Lazy<CategoryAdapter> categoryAdapter;

    public StoreParamsEntity store;
    public CategoryListFragmentBinding viewBinding;
    /**
     * Maps view ids to views found under the fragment's root. findCachedView fills it and
     * onDestroyView empties it.
     */
    public HashMap viewCache;

    public static final Companion FACTORY = new Companion();
    @NotNull
    public static final String TAG;

    public static final class Companion {
        @NotNull
        public final CategoryListFragment newInstance(@NotNull StoreParamsEntity store) {
            CategoryListFragment fragment = new CategoryListFragment();
            // onViewCreated hands the whole arguments bundle to the presenter, which rebuilds the
            // store from it.
            fragment.setArguments(BundleKt.bundleOf(new Pair[]{new Pair("store_params", store)}));
            return fragment;
        }

        @NotNull
        public final String getTag() {
            return CategoryListFragment.TAG;
        }
    }

    private final StoreParamsEntity getStore() {
        return store;
    }

    private final void onSearchClick() {
        // For an all-in-one store no search screen is opened, but the search click is still
        // logged.
        boolean allInOneStore = store.isAllInOneStore();
        if (!allInOneStore) {
            SearchActivity.startSearchActivity(requireActivity(), store);
        }
        AnalyticsEvents.logSearchClick("category");
    }

    private final void finishLoadMore(boolean hasMore) {
        CategoryListFragmentBinding binding = viewBinding;
        FixSmartRefreshLayout refreshView = binding.refreshLayout;
        // A delay of 0 ends the load-more animation at once. hasMore then decides whether the next
        // scroll to the bottom triggers another page.
        refreshView.finishLoadMore(0);
        refreshView.setEnableLoadMore(hasMore);
    }

    private final void finishRefresh(boolean hasMore) {
        CategoryListFragmentBinding binding = viewBinding;
        FixSmartRefreshLayout refreshView = binding.refreshLayout;
        refreshView.finishRefresh(0);
        refreshView.setEnableLoadMore(hasMore);
    }

    /**
     * Always requests a refresh (first page). Only the initial load shows the full-screen loading
     * state; reloadList passes false so the current content stays on screen while data reloads.
     */
    private final void loadData(boolean showLoadingState) {
        if (showLoadingState) {
            showLoading();
        }

        CategoryListPresenter presenter = getPresenter();
        StoreParamsEntity currentStore = store;
        presenter.loadCategoryList(currentStore, true);
    }

    private final void initViews() {
        CategoryListFragmentBinding binding = viewBinding;
        HomeTitleLayout titleLayout = binding.titleLayout;
        // Passing true shows the search bar only when updateTitleBar's store checks also pass;
        // otherwise the plain title bar appears.
        this.updateTitleBar(true);

        RelativeLayout searchLayout = titleLayout.getSearchLayout();
        titleLayout.setSearchHint(store.isAllInOneStore()
                ? ResourceUtils.getString(R.string.square_search_hint_text)
                : ResourceUtils.getString(R.string.title_search_text));
        searchLayout.setOnClickListener(new SearchClickListener(titleLayout, this));

        TitleBarLayout titleBar = titleLayout.getTitleBarLayout();
        titleBar.setLeftBackViewVisible(View.INVISIBLE);
        titleBar.setTitle(ResourceUtils.getString(R.string.category_title_text));
        titleBar.setRefreshViewShow(false);
        titleBar.setBagViewShow(false);

        FixSmartRefreshLayout refreshView = binding.refreshLayout;
        refreshView.setEnableOverScrollBounce(false);
        refreshView.setRefreshHeader(new SimpleRefreshHeader(requireContext()));
        refreshView.setEnableRefresh(true);
        // Load-more stays off until a response reports that more pages exist (see finishRefresh
        // and finishLoadMore).
        refreshView.setEnableLoadMore(false);
        refreshView.setEnableOverScrollDrag(false);
        // Load-more passes false so the presenter appends the next page. Pull-to-refresh passes
        // true so the list is replaced from the first page.
        refreshView.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NotNull RefreshLayout refreshLayout) {
                getPresenter().loadCategoryList(getStore(), false);
            }

            @Override
            public void onRefresh(@NotNull RefreshLayout refreshLayout) {
                getPresenter().loadCategoryList(getStore(), true);
            }
        });

        RecyclerView listView = binding.listRcv;
        FixedLinearLayoutManager layoutManager = new FixedLinearLayoutManager(requireContext());
        listView.setLayoutManager(layoutManager);
        // Removing the item animator means setNewData and addItems redraw without change
        // animations.
        listView.setItemAnimator(null);
        listView.addItemDecoration(new CategoryItemDecoration());
        listView.setAdapter(this.getCategoryAdapter());
        CategoryListEventHelper.attach(store.getStoreId(), getLifecycle(), listView);

        CategoryListStateView stateView = binding.stateView;
        // The store name is read each time the state view asks, so it reflects the store field at
        // that moment rather than when this was set up.
        stateView.setGetStoreNameCallback(new CategoryListStateView.StoreNameProvider() {
            @Override
            @Nullable
            public final String getStoreName() {
                return getStore().getStoreName();
            }
        });
        stateView.setEmptyView(R.layout.layout_category_empty_view);
        stateView.setOnChooseClickListener(new CategoryListStateView.ChooseClickListener() {
            @Override
            public final void onChooseClick() {
                ChooseStoreActivity.Companion.start(requireActivity());
            }
        });
    }

    /**
     * Null id or name become empty strings. The sub-category screen opens only when both are
     * non-empty, but the click is logged either way with a 1-based position. For example, position
     * 0 with id "12" and a null name logs position 1 and does not navigate.
     */
    private final void onCategoryClicked(CategoryItem categoryItem, int position) {
        String id = categoryItem.getId();
        String name = "";
        if (id == null) {
            id = "";
        }

        String itemName = categoryItem.getName();
        if (itemName != null) {
            name = itemName;
        }

        if (id.length() > 0 && name.length() > 0) {
            this.showSubCategory(id, name);
        }
        StoreParamsEntity currentStore = store;
        AnalyticsEvents.logCategoryCollectionClick(currentStore.getStoreId(), name, position + 1);
    }

    private final CategoryAdapter getCategoryAdapter() {
        return this.categoryAdapter.getValue();
    }

    /**
     * The error button runs the given callback.
     */
    private final void showStateWithRetry(Function1<? super Integer, Unit> callback) {
        CategoryListFragmentBinding binding = viewBinding;
        CategoryListStateView stateView = binding.stateView;
        stateView.setVisibility(View.VISIBLE);
        boolean networkAvailable = AppUtils.isNetworkAvailable();
        // With a network connection the failure is shown as a server error; without one it is
        // shown as the offline type.
        stateView.showErrorState(networkAvailable ? CommonErrorView.TYPE_SERVER_ERROR : CommonErrorView.TYPE_OFFLINE, new StateIndexCallback(callback));
    }

    private final void showClosedState() {
        // Closed and building states always switch to the plain title bar, hiding the search bar.
        this.updateTitleBar(false);
        CategoryListFragmentBinding binding = viewBinding;
        CategoryListStateView stateView = binding.stateView;
        stateView.setVisibility(View.VISIBLE);
        stateView.showClosedState();
    }

    private final void showBuildingState() {
        this.updateTitleBar(false);
        CategoryListFragmentBinding binding = viewBinding;
        CategoryListStateView stateView = binding.stateView;
        stateView.setVisibility(View.VISIBLE);
        stateView.showBuildingState();
    }

    private final void hideStateView() {
        CategoryListFragmentBinding binding = viewBinding;
        CategoryListStateView stateView = binding.stateView;
        stateView.setVisibility(View.GONE);
        stateView.hideAll();
    }

    private final void showNoDataState() {
        CategoryListFragmentBinding binding = viewBinding;
        CategoryListStateView stateView = binding.stateView;
        stateView.setVisibility(View.VISIBLE);
        stateView.showEmptyState();
    }

    private final void showLoading() {
        CategoryListFragmentBinding binding = viewBinding;
        CategoryListStateView stateView = binding.stateView;
        stateView.setVisibility(View.VISIBLE);
        stateView.showLoadingState();
    }

    /**
     * A failed refresh turns load-more off. A failed load-more leaves it on so the user can try
     * again by scrolling. With nothing in the list, the retry state replaces it; otherwise
     * existing items stay visible and only a toast appears.
     */
    @Override
    public void showLoadFailed(boolean refresh) {
        if (refresh) {
            this.finishRefresh(false);
        } else {
            this.finishLoadMore(true);
        }

        if (getCategoryAdapter().isEmpty()) {
            this.showStateWithRetry(new RetryLambda(this));
        } else {
            ToastUtils.showNetworkErrorToast();
        }
    }

    /**
     * A refresh replaces the adapter data and a load-more appends to it. The empty check runs on
     * the result, so a refresh that returns an empty list shows the no-data state, and load-more
     * is disabled when hasMore is false.
     */
    @Override
    public void showCategories(boolean refresh, @NotNull List<? extends CategoryItem> categoryList, boolean hasMore) {
        if (refresh) {
            this.finishRefresh(hasMore);
            getCategoryAdapter().setNewData((List) categoryList);
        } else {
            this.finishLoadMore(hasMore);
            getCategoryAdapter().addItems((List) categoryList);
        }

        if (getCategoryAdapter().isEmpty()) {
            this.showNoDataState();
        } else {
            this.hideStateView();
        }
    }

    /**
     * True only while the fragment is visible and the state view shows the building or closed state.
     */
    @Override
    public boolean isStoreBuildingOrClosedShown() {
        if (!this.isVisible()) {
            return false;
        } else {
            CategoryListFragmentBinding binding = viewBinding;
            CategoryListStateView stateView = binding.stateView;
            // Either of the two states makes the result true; any other state, including loading
            // or error, gives false.
            if (stateView.getState() != CategoryListStateView.STATE_BUILDING) {
                binding = viewBinding;
                CategoryListStateView currentStateView = binding.stateView;
                if (currentStateView.getState() != CategoryListStateView.STATE_CLOSED) {
                    return false;
                }
            }

            return true;
        }
    }

    /**
     * Skipped while the fragment is not visible, so a hidden tab keeps its scroll position.
     */
    public final void scrollToTop() {
        if (this.isVisible()) {
            CategoryListFragmentBinding binding = viewBinding;
            binding.listRcv.scrollToPosition(0);
        }
    }

    /**
     * Clearing the adapter here means a later showLoadFailed shows the retry state rather than a
     * toast.
     */
    @Override
    public void showStoreClosed(boolean refresh) {
        if (refresh) {
            // In both cases load-more is disabled, because a closed store has no further pages to
            // fetch.
            this.finishRefresh(false);
        } else {
            this.finishLoadMore(false);
        }

        getCategoryAdapter().setNewData(null);
        this.showClosedState();
    }

    /**
     * Clears the data like showStoreClosed, but shows the building state instead of the closed
     * one.
     */
    @Override
    public void showStoreBuilding(boolean refresh) {
        if (refresh) {
            this.finishRefresh(false);
        } else {
            this.finishLoadMore(false);
        }

        getCategoryAdapter().setNewData(null);
        this.showBuildingState();
    }

    @Override
    @Nullable
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        CategoryListFragmentBinding binding = CategoryListFragmentBinding.inflate(inflater, container, false);
        viewBinding = binding;
        return viewBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        CategoryListPresenter presenter = getPresenter();
        Bundle arguments = this.requireArguments();
        // The store must be parsed before initViews, since initViews, updateTitleBar and the
        // listeners all read the store field.
        store = presenter.parseStoreParams(arguments);
        this.initViews();
        // Passing true shows the loading state until the first response arrives.
        loadData(true);
    }

    @Override
    public void reloadList() {
        loadData(false);
    }

    /**
     * The search bar needs all three conditions: showSearch true, a store that is not all-in-one,
     * and a supported store. Any other combination, including every call with false, shows the
     * plain title bar.
     */
    private final void updateTitleBar(boolean showSearch) {
        CategoryListFragmentBinding binding = viewBinding;
        HomeTitleLayout titleLayout = binding.titleLayout;
        if (showSearch && !store.isAllInOneStore() && store.isSupportedStore()) {
            titleLayout.showSearch();
        } else {
            titleLayout.showTitleBar();
        }
    }

    private final CategoryAdapter createAdapter() {
        // The adapter starts with no data. The click listener looks up the item by adapter
        // position and ignores positions that give a null item.
        CategoryAdapter adapter = new CategoryAdapter(null);
        CategoryAdapter.OnItemClickListener listener = new CategoryAdapter.OnItemClickListener() {
            @Override
            public final void onItemClick(@NotNull CategoryAdapter clickedAdapter, @NotNull View view, int position) {
                CategoryItem item = clickedAdapter.getItem(position);
                if (item != null) {
                    onCategoryClicked(item, position);
                }
            }
        };
        adapter.setListener(listener);
        return adapter;
    }

    @Override
    public void clearViewCache() {
        HashMap cache = viewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    /**
     * Lookups are cached by view id. When the fragment has no view yet, it returns null without
     * caching. On a miss it searches the root view and stores the result; a null result is stored
     * too, but get still returns null, so the next call searches again.
     */
    @Override
    public View findCachedView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        Object cached = viewCache.get(i);
        View root;
        if (cached == null) {
            root = getView();
            if (root == null) {
                return null;
            }
            cached = root.findViewById(i);
            viewCache.put(i, cached);
        }
        return (View) cached;
    }

    @Override
    public void onDestroyView() {
        // Clearing the cache after the view is destroyed stops findCachedView from returning views
        // from the old hierarchy once a new view is created.
        super.onDestroyView();
        clearViewCache();
    }

    public CategoryListFragment() {
        // Only the lazy holder is created here. createAdapter runs on the first getCategoryAdapter
        // call, which is normally initViews setting the list's adapter.
        categoryAdapter = LazyKt.lazy(new AdapterInitializer());
    }

    private final class AdapterInitializer extends Lambda<CategoryAdapter> implements Function0<CategoryAdapter> {
        @Override
        @NotNull
        public CategoryAdapter invoke() {
            return createAdapter();
        }

        AdapterInitializer() {
            super(0);
        }
    }

    static {
        // The tag is the class's fully qualified name; it is also exposed through the companion's
        // getTag.
        TAG = CategoryListFragment.class.getName();
    }
}
