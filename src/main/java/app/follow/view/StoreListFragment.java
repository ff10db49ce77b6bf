/*
 * Shows two panes: a category list, and a paged list of stores for the selected category, both fed
 * by a presenter through the view callbacks. onViewCreated reads the store id and source from the
 * arguments, builds the views and asks the presenter for initial data; the presenter answers
 * through onStoreListLoaded, onStoreListRefreshed, onStoreListLoadedMore, onStoreListLoadFailed or
 * showLoadError. selectedCategoryId is the shared state: page callbacks for any other category are
 * dropped, and category clicks first reuse pages handed to the presenter earlier. Each pane has a
 * state view for loading, empty and error that is hidden in the default state.
 */
package app.follow.view;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.branebex.common.widget.recyclerview.FixedLinearLayoutManager;
import com.branebex.shopping.R;
import com.branebex.shopping.views.home.HomeActivity;
import com.branebex.shopping.views.switch1.contract.StoreListContract;
import com.branebex.shopping.views.switch1.presenter.StoreListPresenter;
import com.branebex.shopping.widget.CommonErrorView;
import com.branebex.shopping.widget.CommonStateView;
import com.branebex.shopping.widget.SimpleStateView;

import app.image.util.ResourceUtils;
import app.image.util.ToastUtils;
import app.ui.widget.SimpleRefreshHeader;
import app.mvp.dagger.DaggerMvpFragment;
import app.core.shopping.databinding.LayoutCommonEmptyViewBinding;
import app.core.shopping.databinding.LayoutStoreListFragmentBinding;
import app.analytics.events.AnalyticsEvents;
import app.follow.adapter.StoreAdapter;
import app.follow.adapter.StoreCategoryAdapter;
import app.store.category.StoreCategoryEntity;
import app.store.category.StoreListPageData;
import app.nav.tabs.mapper.StoreEntity;
import app.nav.tabs.mapper.TabUtilsKt;
import app.util.AppResetHelper;
import app.util.AppUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.Pair;
import kotlin.Lazy;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Switch store list fragment.
 */
public final class StoreListFragment extends DaggerMvpFragment<StoreListContract.StoreView, StoreListPresenter>
        implements StoreListContract.StoreView {

    /**
     * Static holder for newInstance and getTag, reached from Java as StoreListFragment.Companion.
     */
    public static final Companion Companion = new Companion(null);

    /**
     * Fully qualified class name, returned by Companion.getTag.
     */
    public static final String TAG = StoreListFragment.class.getName();

    /**
     * Built on the first getCategoryAdapter call; its item clicks go to selectCategory.
     */
    public final Lazy categoryAdapter = LazyKt.lazy(new CategoryAdapterInitializer());

    /**
     * Built on the first getStoreAdapter call; its item clicks go to openStore.
     */
    public final Lazy storeAdapter = LazyKt.lazy(new StoreAdapterInitializer());

    /**
     * Set in onCreateView; every update helper dereferences it, so the callbacks may only run once
     * onCreateView has run.
     */
    public LayoutStoreListFragmentBinding viewBinding;

    /**
     * Store the page was opened for, read from the "store_id" argument; passed to every presenter
     * load and compared in openStore to spot a click on the same store.
     */
    public String storeId = "";

    /**
     * Category whose stores are shown, empty for none. Page callbacks carrying a different id are
     * ignored, so a late page for a previously selected category cannot overwrite the list.
     */
    public String selectedCategoryId = "";

    /**
     * Origin read from the "source" argument; only "choose" logs an analytics event in openStore.
     */
    public String source;

    // Cache of views looked up by id.
    public HashMap findViewCache;

    /**
     * Handles the first full load. With no categories, both lists are cleared, the category pane
     * shows Empty, load-more is off and the selection is reset. Otherwise the categories are
     * shown, the page's category is selected, its stores fill the list or the store pane shows
     * Empty, load-more follows hasNextPage, and the page goes to the presenter so selectCategory
     * can reuse it.
     */
    @Override
    public void onStoreListLoaded(List<StoreCategoryEntity> categories,
                                  StoreListPageData pageData) {
        String categoryId = pageData.getCategoryId();
        List<StoreEntity> storeList = pageData.getStoreList();
        boolean hasNextPage = pageData.getHasNextPage();

        if (categories == null || categories.isEmpty()) {

            getCategoryAdapter().setNewData(null);
            StoreAdapter.setStoresDefault(getStoreAdapter(), null, false, 2, null);
            updateCategoryState(CommonStateView.State.Empty);
            setStoreRefreshEnabled(false);
            // Resets selectedCategoryId to empty, so page callbacks for any non-empty category id
            // are now ignored.
            updateSelectedCategory(null);

            return;
        }

        getCategoryAdapter().setNewData(categories);
        updateCategoryState(CommonStateView.State.Default);
        // Selecting before storing the page lets later load-more callbacks for this category pass
        // the id check.
        updateSelectedCategory(categoryId);

        if (storeList == null || storeList.isEmpty()) {
            StoreAdapter.setStoresDefault(getStoreAdapter(), null, false, 2, null);
            updateStoreState(CommonStateView.State.Empty);
        } else {
            StoreAdapter.setStoresDefault(getStoreAdapter(), storeList, false, 2, null);
            updateStoreState(CommonStateView.State.Default);
        }

        setStoreRefreshEnabled(hasNextPage);
        getPresenter().setStorePageData(categoryId, storeList, hasNextPage);
    }

    @Override
    public void onStoreListLoadedMore(StoreListPageData pageData, boolean refresh) {
        String categoryId = pageData.getCategoryId();
        List<StoreEntity> storeList = pageData.getStoreList();
        boolean hasNextPage = pageData.getHasNextPage();

        // Example: the user moved from category "a" to "b" while a page for "a" was loading; that
        // page arrives with id "a", fails this check and is dropped.
        if (!Objects.equals(selectedCategoryId, pageData.getCategoryId())) {
            return;
        }

        // refresh true means the page replaces the list (first page after a category switch or an
        // error retry); false means it is appended after a load-more.
        if (refresh) {
            // Stops the refresh animation, keeps pull refresh disabled and sets load-more from
            // hasNextPage.
            finishStoreRefresh(hasNextPage);
            StoreAdapter.setStoresDefault(getStoreAdapter(), storeList, false, 2, null);
            getPresenter().setStorePageData(categoryId, storeList, hasNextPage);
            // Decides by what the adapter holds after the update rather than by storeList itself.
            if (getStoreAdapter().isEmpty()) {
                updateStoreState(CommonStateView.State.Empty);
            } else {
                updateStoreState(CommonStateView.State.Default);
            }
        } else {
            // Ends the load-more animation before load-more is re-enabled or disabled by
            // hasNextPage.
            updateStoreRefreshEnabled(hasNextPage);
            getStoreAdapter().addStores(storeList);
            getPresenter().addStorePageData(categoryId, storeList, hasNextPage);
            if (getStoreAdapter().isEmpty()) {
                updateStoreState(CommonStateView.State.Empty);
            } else {
                updateStoreState(CommonStateView.State.Default);
            }
        }
    }

    /**
     * Shows whatever data comes with the refresh, then always turns load-more off and requests
     * loadInitData for the store. If categories or stores are missing, the category pane shows
     * Loading rather than Empty, since a load follows at once. The stored page is recorded with
     * hasNextPage false.
     */
    @Override
    public void onStoreListRefreshed(List<StoreCategoryEntity> categories,
                                     StoreListPageData pageData) {
        String categoryId = pageData.getCategoryId();
        List<StoreEntity> storeList = pageData.getStoreList();

        if (categories == null || categories.isEmpty() || storeList == null || storeList.isEmpty()) {
            getCategoryAdapter().setNewData(null);
            StoreAdapter.setStoresDefault(getStoreAdapter(), null, false, 2, null);
            updateCategoryState(CommonStateView.State.Loading);
            updateSelectedCategory(null);

        } else {
            getCategoryAdapter().setNewData(categories);
            StoreAdapter.setStoresDefault(getStoreAdapter(), storeList, false, 2, null);
            updateSelectedCategory(categoryId);

            getPresenter().setStorePageData(categoryId, storeList, false);
        }

        setStoreRefreshEnabled(false);
        getPresenter().loadInitData(storeId);
    }

    /**
     * Handles a failed store page for the selected category. A failed first page shows the error
     * view only when the list is empty, typed as server or offline by network availability;
     * otherwise a toast reports it. A failed load-more keeps the list, re-enables load-more and
     * shows a toast.
     */
    @Override
    public void onStoreListLoadFailed(String categoryId, boolean refresh) {
        if (!Objects.equals(selectedCategoryId, categoryId)) {
            return;
        }

        if (refresh) {
            finishStoreRefresh(false);

            // The error view replaces the list only when nothing is shown yet.
            if (AppUtils.isNetworkAvailable()) {
                if (getStoreAdapter().isEmpty()) {
                    updateStoreState(CommonStateView.State.Error, CommonErrorView.TYPE_SERVER_ERROR);
                } else {
                    AppResetHelper.showServerErrorToast();
                }
            } else {
                if (getStoreAdapter().isEmpty()) {
                    updateStoreState(CommonStateView.State.Error, CommonErrorView.TYPE_OFFLINE);
                } else {
                    AppResetHelper.showNoNetworkToast();
                }
            }

        } else {
            // Left on, so the next load-more request asks for the same page again.
            updateStoreRefreshEnabled(true);

            if (getStoreAdapter().isEmpty()) {
                updateStoreState(CommonStateView.State.Empty);
            } else {
                updateStoreState(CommonStateView.State.Default);
            }

            if (AppUtils.isNetworkAvailable()) {
                AppResetHelper.showServerErrorToast();
            } else {
                AppResetHelper.showNoNetworkToast();
            }
        }
    }

    /**
     * The initial load failed: both lists are cleared, the selection is reset, load-more is turned
     * off, and the category pane shows a server or offline error whose click retries through
     * loadInitData.
     */
    @Override
    public void showLoadError() {
        getCategoryAdapter().setNewData(null);
        StoreAdapter.setStoresDefault(getStoreAdapter(), null, false, 2, null);
        updateSelectedCategory(null);
        setStoreRefreshEnabled(false);

        if (AppUtils.isNetworkAvailable()) {
            updateCategoryState(CommonStateView.State.Error, CommonErrorView.TYPE_SERVER_ERROR);
        } else {
            updateCategoryState(CommonStateView.State.Error, CommonErrorView.TYPE_OFFLINE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Not attached to the container here; the returned root is added by the fragment
        // machinery.
        viewBinding = LayoutStoreListFragmentBinding.inflate(inflater, container, false);
        return viewBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // requireArguments throws if no arguments were set; newInstance always sets them.
        Bundle bundle = requireArguments();
        storeId = bundle.getString("store_id", "");
        source = bundle.getString("source", "");

        // Views and adapters must exist before loading, since the presenter's callbacks use the
        // binding.
        initViews();
        loadStoreList();
    }

    private void loadStoreList() {
        // Default hides the category state view while the presenter loads.
        updateCategoryState(CommonStateView.State.Default);
        getPresenter().initData(storeId);
    }

    private void initViews() {
        Context context = requireContext();

        // Category-pane retry: shows Loading and reloads all initial data for the store.
        SimpleStateView.OnErrorClickListener errorClickListener = code -> {
            updateCategoryState(CommonStateView.State.Loading);
            getPresenter().loadInitData(storeId);
        };

        // category.
        LayoutCommonEmptyViewBinding categoryEmptyViewBinding = LayoutCommonEmptyViewBinding.inflate(getLayoutInflater(),
                viewBinding.categoryStateView,
                false);
        categoryEmptyViewBinding.emptyContentTv.setText(ResourceUtils.getString(R.string.text_no_stores_found));
        viewBinding.categoryStateView.setEmptyView(categoryEmptyViewBinding.getRoot());
        viewBinding.categoryStateView.setOnErrorClickListener(errorClickListener);

        viewBinding.categoryRcv.setLayoutManager(new FixedLinearLayoutManager(context));
        // No item animator, so data swaps via setNewData appear without item animations.
        viewBinding.categoryRcv.setItemAnimator(null);
        viewBinding.categoryRcv.setAdapter(getCategoryAdapter());

        // store.
        viewBinding.storeRefreshLayout.setEnableOverScrollBounce(false);
        viewBinding.storeRefreshLayout.setRefreshHeader(new SimpleRefreshHeader(context));
        viewBinding.storeRefreshLayout.setEnableRefresh(false);
        viewBinding.storeRefreshLayout.setEnableLoadMore(false);
        viewBinding.storeRefreshLayout.setEnableOverScrollDrag(false);
        viewBinding.storeRefreshLayout.setEnableAutoLoadMore(true);
        // Requests the next page of the current category with refresh false, which means append.
        viewBinding.storeRefreshLayout.setOnLoadMoreListener(it -> {
            getPresenter().loadStorePageData(storeId, selectedCategoryId, false);
        });

        viewBinding.storeListRcv.setLayoutManager(new FixedLinearLayoutManager(context));
        viewBinding.storeListRcv.setItemAnimator(null);
        viewBinding.storeListRcv.setAdapter(getStoreAdapter());

        LayoutCommonEmptyViewBinding storeEmptyViewBinding = LayoutCommonEmptyViewBinding.inflate(getLayoutInflater(),
                viewBinding.storeListStateView,
                false);
        storeEmptyViewBinding.emptyContentTv.setText(ResourceUtils.getString(R.string.text_no_stores_found));
        viewBinding.storeListStateView.setEmptyView(storeEmptyViewBinding.getRoot());
        // Store-pane retry: shows Loading and reloads the first page of the current category with
        // refresh true, replacing the list.
        viewBinding.storeListStateView.setOnErrorClickListener(code -> {
            updateStoreState(CommonStateView.State.Loading);
            getPresenter().loadStorePageData(storeId, selectedCategoryId, true);
        });
    }

    /**
     * Switches the store pane to a clicked category; clicking the current one does nothing. Pages
     * the presenter already holds are shown at once and scrolled to the top; otherwise the list is
     * cleared, Loading is shown and the first page is requested with refresh true. Example:
     * switching from "a" to "b" with nothing held for "b" sets selectedCategoryId to "b" first, so
     * the page for "b" later passes the check in onStoreListLoadedMore.
     */
    private void selectCategory(StoreCategoryEntity category) {
        String categoryId = category.getId();

        if (Objects.equals(selectedCategoryId, categoryId)) {
            return;
        }

        updateSelectedCategory(categoryId);

        StoreListPresenter.CategoryPageData categoryPageData = getPresenter().getStorePageData(categoryId);
        List<StoreEntity> storeList = categoryPageData.getStoreList();
        boolean hasNextPage = categoryPageData.getHasNextPage();

        if (storeList.isEmpty()) {
            StoreAdapter.setStoresDefault(getStoreAdapter(), null, false, 2, null);
            updateStoreState(CommonStateView.State.Loading);

            getPresenter().loadStorePageData(storeId, categoryId, true);

        } else {
            StoreAdapter.setStoresDefault(getStoreAdapter(), storeList, false, 2, null);
            updateStoreState(CommonStateView.State.Default);
            // Posted so the scroll runs on a later pass of the main loop, after the adapter change
            // has been applied.
            viewBinding.storeListRcv.post(new ScrollToTopRunnable(viewBinding.storeListRcv));
        }

        // Load-more follows the held hasNextPage for this category, whether or not a first page is
        // still loading.
        setStoreRefreshEnabled(hasNextPage);
    }

    /**
     * Opening the current store only shows a toast. Another store launches the home screen for it,
     * closes this page and, when opened from "choose", logs a click event.
     */
    private void openStore(StoreEntity store) {
        if (Objects.equals(storeId, store.getStoreId())) {
            ToastUtils.showString(ResourceUtils.getString(R.string.text_click_same_store_toast));
            return;
        }

        HomeActivity.Companion.launchForStore$default(HomeActivity.Companion, getHostActivity(),
                TabUtilsKt.toStoreParamsEntity(store), false, 4, null);
        closePage();

        // 日志
        if ("choose".equals(source)) {
            AnalyticsEvents.logChooseStoreClick();
        }
    }

    /**
     * Stores null as empty so comparisons use one value for no selection; the adapter still gets
     * the raw id, which may be null.
     */
    private void updateSelectedCategory(String categoryId) {
        if (categoryId == null || categoryId.isEmpty()) {
            selectedCategoryId = "";
        } else {
            selectedCategoryId = categoryId;
        }

        getCategoryAdapter().updateSelectedCategory(categoryId);
    }

    /**
     * Only toggles load-more and does not end a running load animation.
     */
    private void setStoreRefreshEnabled(boolean enabled) {
        viewBinding.storeRefreshLayout.setEnableLoadMore(enabled);
    }

    /**
     * Ends the load-more animation with no delay, then sets whether more pages can load.
     */
    private void updateStoreRefreshEnabled(boolean enabled) {
        viewBinding.storeRefreshLayout.finishLoadMore(0);
        viewBinding.storeRefreshLayout.setEnableLoadMore(enabled);
    }

    /**
     * Ends a refresh with no delay, keeps pull refresh disabled and sets load-more.
     */
    private void finishStoreRefresh(boolean enabled) {
        viewBinding.storeRefreshLayout.finishRefresh(0);
        viewBinding.storeRefreshLayout.setEnableRefresh(false);
        viewBinding.storeRefreshLayout.setEnableLoadMore(enabled);
    }

    /**
     * errorType 0 is passed for states other than Error, where the switch ignores it.
     */
    private void updateCategoryState(CommonStateView.State state) {
        updateCategoryState(state, 0);
    }

    /**
     * Maps the state onto the category state view; errorType is used only for Error. The view is
     * GONE in Default and VISIBLE for every other state.
     */
    private void updateCategoryState(CommonStateView.State state, int errorType) {
        final CommonStateView stateView = viewBinding.categoryStateView;

        switch (state) {
            case Default:
                stateView.showDefault();
                break;

            case Loading:
                stateView.showLoading();
                break;

            case Empty:
                stateView.showEmpty();
                break;

            case Error:
                stateView.setErrorState(errorType);
                break;

            default:
                break;
        }

        stateView.setVisibility(state == CommonStateView.State.Default ? View.GONE : View.VISIBLE);
    }

    private void updateStoreState(CommonStateView.State state) {
        updateStoreState(state, 0);
    }

    /**
     * Same mapping as updateCategoryState, applied to the store pane's state view.
     */
    private void updateStoreState(CommonStateView.State state, int errorType) {
        final CommonStateView commonStateView = viewBinding.storeListStateView;
        switch (state) {
            case Default:
                commonStateView.showDefault();
                break;

            case Loading:
                commonStateView.showLoading();
                break;

            case Empty:
                commonStateView.showEmpty();
                break;

            case Error:
                commonStateView.setErrorState(errorType);
                break;

            default:
                break;
        }

        commonStateView.setVisibility(state == CommonStateView.State.Default ? View.GONE : View.VISIBLE);
    }

    /**
     * The first call runs CategoryAdapterInitializer; later calls return the same adapter.
     */
    private StoreCategoryAdapter getCategoryAdapter() {
        return (StoreCategoryAdapter) categoryAdapter.getValue();
    }

    private StoreAdapter getStoreAdapter() {
        return (StoreAdapter) storeAdapter.getValue();
    }

    /**
     * Empties the view cache so views from a destroyed hierarchy are not returned after
     * onDestroyView.
     */
    public void clearFindViewByIdCache() {
        HashMap cache = findViewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    /**
     * Looks the id up in the root view once and caches the result, including a null result;
     * returns null without caching while the fragment has no view.
     */
    public View findCachedViewById(int viewId) {
        if (findViewCache == null) {
            findViewCache = new HashMap();
        }
        View view = (View) findViewCache.get(viewId);
        if (view == null) {
            View root = getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(viewId);
            findViewCache.put(viewId, view);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearFindViewByIdCache();
    }

    /**
     * The fragment constructor.
     */
    public StoreListFragment() {
        // Nothing to do here
    }

    /**
     * Store list fragment companion.
     */
    public static final class Companion {

        /**
         * Create a new instanceof the Fragment.
         */
        public final StoreListFragment newInstance(String storeId, String source) {
            StoreListFragment fragment = new StoreListFragment();

            // These keys are read back in onViewCreated.
            Bundle bundle = androidx.core.os.BundleKt.bundleOf(
                    new Pair<>("store_id", storeId),
                    new Pair<>("source", source));

            fragment.setArguments(bundle);

            return fragment;
        }

        /**
         * Returns log tag.
         */
        public final String getTag() {
            return StoreListFragment.TAG;
        }

        public Companion() {
            // Nothing to do here
        }

        /**
         * Delegating constructor used by the static Companion field initializer.
         */
        public /* synthetic */ Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Lazily builds the category adapter and routes its item clicks to selectCategory.
     */
    private final class CategoryAdapterInitializer extends Lambda<StoreCategoryAdapter> implements kotlin.jvm.functions.Function0<StoreCategoryAdapter> {

        CategoryAdapterInitializer() {
            // Arity zero, matching the no-argument invoke of Function0.
            super(0);
        }

        @Override
        public final StoreCategoryAdapter invoke() {
            StoreCategoryAdapter adapter = new StoreCategoryAdapter(null, 1, null);
            adapter.setOnItemClickListener((clickedAdapter, position, item) -> {
                selectCategory((StoreCategoryEntity) item);
                return Unit.INSTANCE;
            });
            return adapter;
        }
    }

    /**
     * Lazily builds the store adapter and routes its item clicks to openStore.
     */
    private final class StoreAdapterInitializer extends Lambda<StoreAdapter> implements kotlin.jvm.functions.Function0<StoreAdapter> {

        StoreAdapterInitializer() {
            super(0);
        }

        @Override
        public final StoreAdapter invoke() {
            StoreAdapter adapter = new StoreAdapter(null, 1, null);
            adapter.setOnItemClickListener((clickedAdapter, position, item) -> {
                openStore((StoreEntity) item);
                return Unit.INSTANCE;
            });
            return adapter;
        }
    }
}
