/*
 * Shows store results for the square search screen in a list with load-more paging. The host calls
 * performSearch with a keyword, and the fragment asks its SquareSearchStorePresenter for the first
 * page. Results come back through onStoresLoaded and failures through onLoadStateChanged; these
 * replace or append adapter rows, switch load-more on or off, and pick the loading, empty, error
 * or hidden state view. Scrolling to the end requests the next page, and tapping a row saves the
 * keyword and opens that store.
 */
package app.search.square.ui;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.follow.adapter.StoreAdapter;
import app.image.util.ResourceUtils;
import app.image.util.ToastUtils;
import app.nav.tabs.mapper.StoreEntity;
import app.nav.tabs.mapper.StoreParamsEntity;
import app.nav.tabs.mapper.TabUtilsKt;
import app.ui.binding3.LayoutSquareSearchStoresBinding;
import app.ui.widget.SimpleRefreshHeader;
import app.util.AppUtils;

import com.branebex.common.widget.FixSmartRefreshLayout;
import com.branebex.common.widget.recyclerview.FixedLinearLayoutManager;
import com.branebex.shopping.R;
import com.branebex.shopping.views.home.HomeActivity;
import com.branebex.shopping.views.search.square.SquareSearchActivity;
import com.branebex.shopping.views.search.square.contract.SquareSearchContract;
import com.branebex.shopping.views.search.square.presenter.SquareSearchStorePresenter;
import com.branebex.shopping.views.search.widget.SearchStateView;
import com.branebex.shopping.widget.CommonErrorView;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.HashMap;
import java.util.List;

import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.Pair;
import kotlin.Lazy;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SquareSearchStoreFragment
        extends SearchBaseFragment<SquareSearchContract.View, SquareSearchStorePresenter>
        implements SquareSearchContract.View {
    public static final Companion companion = new Companion(null);
    /**
     * Set in initViews and read by showEmptyState, which throws if it is still null.
     */
    public TextView emptyContentTv;
    /**
     * Set in onCreateView; every helper below throws UninitializedPropertyAccessException if it
     * runs before that.
     */
    public LayoutSquareSearchStoresBinding viewBinding;
    public StoreParamsEntity storeParams;
    /**
     * Id-to-view cache for findCachedView, created on first use and emptied in onDestroyView.
     */
    public HashMap viewCache;
    // Adapter is created lazily; clicking a store opens it
    public final Lazy adapter$delegate = LazyKt.lazy(new kotlin.jvm.functions.Function0<StoreAdapter>() {
        @Override
        @org.jetbrains.annotations.NotNull
        public final StoreAdapter invoke() {
            // The adapter belongs to the fragment rather than to its view, so a recreated view
            // gets the same instance with its earlier rows.
            StoreAdapter adapter = new StoreAdapter(null, 1, null);
            adapter.setOnItemClickListener(new Function3() {
                @Override
                public Object invoke(Object clickedAdapter, Object position, Object item) {
                    this.onItemClick((StoreAdapter) clickedAdapter, ((Number) position).intValue(), (StoreEntity) item);
                    return Unit.INSTANCE;
                }

                public final void onItemClick(StoreAdapter clickedAdapter, int position, StoreEntity item) {
                    SquareSearchStoreFragment.this.openStore(item);
                }
            });
            return adapter;
        }
    });

    /**
     * Ends a pending load-more immediately and sets whether further load-more is allowed; it acts
     * on the load-more indicator, not on refresh. Example: onStoresLoaded(false, page, true) calls
     * this with true, so paging stays available.
     */
    private final void finishRefreshing(boolean enableLoadMore) {
        LayoutSquareSearchStoresBinding binding = this.viewBinding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
        }
        FixSmartRefreshLayout refreshLayout = binding.refreshLayout;
        refreshLayout.finishLoadMore(0);
        refreshLayout.setEnableLoadMore(enableLoadMore);
    }

    /**
     * Ends a pending refresh immediately and sets load-more; after a first page, hasMore decides
     * whether paging opens up.
     */
    private final void finishLoadingMore(boolean enableLoadMore) {
        LayoutSquareSearchStoresBinding binding = this.viewBinding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
        }
        FixSmartRefreshLayout refreshLayout = binding.refreshLayout;
        refreshLayout.finishRefresh(0);
        refreshLayout.setEnableLoadMore(enableLoadMore);
    }

    @android.annotation.SuppressLint("ClickableViewAccessibility")
    private final void initViews() {
        LayoutSquareSearchStoresBinding binding = this.viewBinding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
        }
        FixSmartRefreshLayout refreshLayout = binding.refreshLayout;
        // Refresh and load-more start disabled; load-more is turned on only when a first page
        // reports hasMore.
        refreshLayout.setEnableOverScrollBounce(false);
        refreshLayout.setRefreshHeader(new SimpleRefreshHeader(requireContext()));
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableOverScrollDrag(false);
        refreshLayout.setOnLoadMoreListener(new com.scwang.smart.refresh.layout.listener.OnLoadMoreListener() {
            @Override
            public final void onLoadMore(@org.jetbrains.annotations.NotNull RefreshLayout it) {
                Intrinsics.checkNotNullParameter(it, "it");
                SquareSearchStoreFragment.this.loadMoreStores();
            }
        });

        RecyclerView recyclerView = binding.listRecycler;
        recyclerView.setLayoutManager(new FixedLinearLayoutManager(recyclerView.getContext()));
        recyclerView.setItemAnimator((RecyclerView.ItemAnimator) null);
        recyclerView.setAdapter(getAdapter());
        // Touching the list hides the keyboard; returning false leaves the touch unconsumed, so
        // scrolling and item clicks still work.
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public final boolean onTouch(View view, MotionEvent event) {
                SearchBaseFragment.hideKeyboard$default(SquareSearchStoreFragment.this, false, 1, null);
                return false;
            }
        });

        // The empty view is inflated without a parent and handed to the state view; its content_tv
        // is kept so showEmptyState can put the keyword into it.
        View emptyView = LayoutInflater.from(this.requireContext()).inflate(R.layout.layout_search_empty_view, (ViewGroup) null);
        View contentView = emptyView.findViewById(R.id.content_tv);
        Intrinsics.checkNotNullExpressionValue(contentView, "emptyView.findViewById(R.id.content_tv)");
        this.emptyContentTv = (TextView) contentView;
        binding.stateView.setEmptyView(emptyView);
        emptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                SearchBaseFragment.hideKeyboard$default(SquareSearchStoreFragment.this, false, 1, null);
            }
        });
    }

    /**
     * Requests the next page with refresh set to false; if there is no current keyword, nothing is
     * requested.
     */
    private final void loadMoreStores() {
        String keyword = this.getKeyword();
        if (keyword != null) {
            this.getPresenter().searchStores(keyword, false);
        }

    }

    /**
     * Saves the current keyword, if any, through the presenter, then launches HomeActivity for the
     * tapped store converted to store params. Only a SquareSearchActivity host is notified through
     * onStoreOpened; other hosts get no callback.
     */
    private final void openStore(StoreEntity store) {
        String keyword = this.getKeyword();
        if (keyword != null) {
            this.getPresenter().saveKeyword(keyword);
        }

        HomeActivity.Companion.launchForStore$default(HomeActivity.Companion, this.requireActivity(), TabUtilsKt.toStoreParamsEntity(store), false, 4, null);
        androidx.fragment.app.FragmentActivity hostActivity = this.requireActivity();
        SquareSearchActivity searchActivity;
        if (hostActivity instanceof SquareSearchActivity) {
            searchActivity = (SquareSearchActivity) hostActivity;
        } else {
            searchActivity = null;
        }

        if (searchActivity != null) {
            searchActivity.onStoreOpened();
        }

    }

    /**
     * Hides the state view and clears any loading, empty or error content, leaving the list
     * visible.
     */
    private final void hideStateView() {
        LayoutSquareSearchStoresBinding binding = this.viewBinding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
        }

        SearchStateView stateView = binding.stateView;
        stateView.setVisibility(View.GONE);
        stateView.hideAllStates();
    }

    /**
     * Fills the empty text from the square_search_empty_text resource and the result of
     * getKeywordOrEmpty.
     */
    private final void showEmptyState() {
        LayoutSquareSearchStoresBinding binding = this.viewBinding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
        }

        SearchStateView stateView = binding.stateView;
        stateView.setVisibility(View.VISIBLE);
        TextView contentTv = this.emptyContentTv;
        if (contentTv == null) {
            Intrinsics.throwUninitializedPropertyAccessException("emptyContentTv");
        }

        contentTv.setText(ResourceUtils.getString(R.string.square_search_empty_text, this.getKeywordOrEmpty()));
        stateView.showEmpty();
    }

    /**
     * Chooses the server-error type when the network is available and the offline type otherwise;
     * the retry function runs when the error button is pressed.
     */
    private final void showStateView(Function1<? super Integer, Unit> onRetry) {
        LayoutSquareSearchStoresBinding binding = this.viewBinding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
        }

        SearchStateView stateView = binding.stateView;
        stateView.setVisibility(View.VISIBLE);
        stateView.showError(AppUtils.isNetworkAvailable() ? CommonErrorView.TYPE_SERVER_ERROR : CommonErrorView.TYPE_OFFLINE, new SearchStateCallback(onRetry));
    }

    /**
     * Bit 1 of mask replaces onRetry with null. Example: mask 1 shows the error with no retry, so
     * the button does nothing, while mask 0 passes onRetry through unchanged.
     */
    public static void showStateViewWithDefaults(SquareSearchStoreFragment fragment, Function1 onRetry, int mask, Object marker) {
        if ((mask & 1) != 0) {
            onRetry = null;
        }
        fragment.showStateView(onRetry);
    }

    private final void showLoading() {
        LayoutSquareSearchStoresBinding binding = this.viewBinding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
        }

        SearchStateView stateView = binding.stateView;
        stateView.setVisibility(View.VISIBLE);
        stateView.showLoading();
    }

    /**
     * Ignored while detached. Clearing the keyword lets the next performSearch run even for the
     * previous keyword, and emptying the adapter makes that search show loading.
     */
    @Override
    public void resetSearch() {
        if (this.isAdded()) {
            this.setKeyword(null);
            StoreAdapter.setStoresDefault(this.getAdapter(), null, false, 2, null);
            this.hideStateView();
        }
    }

    @Override
    public void performSearch(@org.jetbrains.annotations.NotNull String keyword) {
        Intrinsics.checkNotNullParameter(keyword, "keyword");
        // A repeat of the current keyword is ignored, as is any call while detached; for example,
        // performSearch("shoes") twice runs one search unless resetSearch runs in between.
        if (this.isAdded() && !Intrinsics.areEqual(this.getKeyword(), keyword)) {
            this.setKeyword(keyword);
            // Loading is shown only over an empty list; existing rows stay visible while the new
            // first page is fetched.
            if (this.getAdapter().isEmpty()) {
                this.showLoading();
            }

            this.getPresenter().searchStores(keyword, true);
        }
    }

    @Override
    public void onLoadStateChanged(boolean refresh) {
        if (refresh) {
            this.finishLoadingMore(false);
        } else {
            this.finishRefreshing(true);
        }

        if (this.getAdapter().isEmpty()) {
            this.showStateView(new Function1() {
                @Override
                public Object invoke(Object retryType) {
                    this.onRetry(((Number) retryType).intValue());
                    return Unit.INSTANCE;
                }

                public final void onRetry(int retryType) {
                    // Retry shows loading and restarts from the first page with the current
                    // keyword.
                    SquareSearchStoreFragment.this.showLoading();
                    String keyword = SquareSearchStoreFragment.this.getKeyword();
                    if (keyword != null) {
                        SquareSearchStoreFragment.this.getPresenter().searchStores(keyword, true);
                    }
                }
            });
        } else {
            ToastUtils.showNetworkErrorToast();
        }
    }

    @Override
    public void onStoresLoaded(boolean refresh, @org.jetbrains.annotations.NotNull List<? extends StoreEntity> storeList, boolean hasMore) {
        Intrinsics.checkNotNullParameter(storeList, "storeList");
        if (refresh) {
            this.finishLoadingMore(hasMore);
            StoreAdapter.setStoresDefault(this.getAdapter(), storeList, false, 2, null);
        } else {
            this.finishRefreshing(hasMore);
            this.getAdapter().addStores(storeList);
        }

        if (this.getAdapter().isEmpty()) {
            this.showEmptyState();
        } else {
            this.hideStateView();
        }

    }

    @Override
    @org.jetbrains.annotations.Nullable
    public View onCreateView(@org.jetbrains.annotations.NotNull LayoutInflater inflater, @org.jetbrains.annotations.Nullable ViewGroup container, @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        LayoutSquareSearchStoresBinding binding = LayoutSquareSearchStoresBinding.inflate(inflater, container, false);
        Intrinsics.checkNotNullExpressionValue(binding, "LayoutSquareSearchStores…flater, container, false)");
        this.viewBinding = binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
        }

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@org.jetbrains.annotations.NotNull View view, @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // store_params must be present, as set by Companion.newInstance; a fragment created any
        // other way fails here on the null check.
        Parcelable parcelable = this.requireArguments().getParcelable("store_params");
        Intrinsics.checkNotNull(parcelable);
        this.storeParams = (StoreParamsEntity) parcelable;
        // initViews must run before any state helper because it sets emptyContentTv; the state
        // view then starts hidden.
        this.initViews();
        this.hideStateView();
    }

    private final StoreAdapter getAdapter() {
        return (StoreAdapter) this.adapter$delegate.getValue();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cached views belong to the destroyed hierarchy, so clearing the cache keeps
        // findCachedView from returning them for a new view.
        this.clearViewCache();
    }

    @Override
    public void clearViewCache() {
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }

    }

    @Override
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(id);
        if (view == null) {
            View root = this.getView();
            if (root == null) {
                return null;
            }

            view = root.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    /**
     * Adapts a Kotlin Function1 to the state view's error button listener; a null callback turns
     * the button click into a no-op.
     */
    public static final class SearchStateCallback implements SearchStateView.ErrorButtonClickListener {
        public final Function1 callback;

        @Override
        public final void onErrorButtonClick(int retryType) {
            Function1 retry = this.callback;
            if (retry != null) {
                retry.invoke(retryType);
            }

        }

        public SearchStateCallback(Function1 callback) {
            this.callback = callback;
        }
    }

    public static final class Companion {
        @org.jetbrains.annotations.NotNull
        public final SquareSearchStoreFragment newInstance(@org.jetbrains.annotations.NotNull StoreParamsEntity store) {
            Intrinsics.checkNotNullParameter(store, "store");
            SquareSearchStoreFragment fragment = new SquareSearchStoreFragment();
            fragment.setArguments(androidx.core.os.BundleKt.bundleOf(new Pair<>("store_params", store)));
            return fragment;
        }

        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
