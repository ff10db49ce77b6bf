/*
 * Shows the paged list of followed stores. onCreateView inflates the binding, and onViewCreated
 * reads store_id, sets up the refresh layout, list and state view, then asks the presenter for the
 * first page. The presenter reports back through onLoadStoresSuccess or onLoadStoresFailed. The
 * isFirstPage flag chooses between replacing and appending rows and between finishing a refresh
 * and finishing a load-more. A row tap opens that store unless it is the one this page belongs to.
 * A follow tap goes to the presenter, and its result returns through onFollowResult.
 */
package app.follow.view;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.branebex.common.widget.FixSmartRefreshLayout;
import com.branebex.common.widget.recyclerview.FixedLinearLayoutManager;
import com.branebex.shopping.R;
import com.branebex.shopping.views.home.HomeActivity;
import com.branebex.shopping.views.switch1.contract.FollowStoreContract;
import com.branebex.shopping.views.switch1.presenter.FollowStorePresenter;
import com.branebex.shopping.widget.CommonErrorView;
import com.branebex.shopping.widget.CommonStateView;
import com.branebex.shopping.widget.SimpleStateView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import app.follow.adapter.FollowStoreAdapter;
import app.image.util.ResourceUtils;
import app.image.util.ToastUtils;
import app.mvp.dagger.DaggerMvpFragment;
import app.nav.tabs.mapper.StoreEntity;
import app.nav.tabs.mapper.TabUtilsKt;
import app.store.category.StoreSummary;
import app.ui.binding.LayoutFollowStoreEmptyViewBinding;
import app.ui.binding.LayoutFollowStoreFragmentBinding;
import app.ui.widget.SimpleRefreshHeader;
import app.util.AppResetHelper;
import app.util.AppUtils;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.HashMap;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Follow tab - store tab.
 */
public final class FollowStoreFragment extends DaggerMvpFragment<FollowStoreContract.View, FollowStorePresenter>
    implements FollowStoreContract.View {

    /**
     * Stays empty until onViewCreated, and openStore compares tapped stores against it.
     */
    public String storeId = "";

    public LayoutFollowStoreFragmentBinding viewBinding;

    /**
     * getArguments.
     */
    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Reads the key that newInstance writes, and a missing key gives an empty string. It is
        // set before any load or click can use it.
        storeId = requireArguments().getString("store_id", "");
        // Must run before loadStores, which uses the state view that initViews sets up.
        initViews();
        loadStores();
    }

    @Nullable
    @Override
    public View onCreateView(
            @NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Every helper reads viewBinding, so it must be assigned here before onViewCreated runs.
        viewBinding = LayoutFollowStoreFragmentBinding.inflate(inflater, container, false);
        return viewBinding.getRoot();
    }

    private void initViews() {
        Context context = requireContext();
        FixSmartRefreshLayout refreshLayout = viewBinding.followRefreshLayout;
        refreshLayout.setEnableOverScrollBounce(false);
        refreshLayout.setRefreshHeader(new SimpleRefreshHeader(context));
        // Pull-to-refresh stays off, and load-more stays off until a page result reports hasMore.
        // With auto load-more, reaching the list end then calls onLoadMore.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableOverScrollDrag(false);
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NotNull RefreshLayout refreshLayout) {
                FollowStoreFragment.this.onLoadMore();
            }

            @Override
            public void onRefresh(@NotNull RefreshLayout refreshLayout) {
                FollowStoreFragment.this.onRefresh();
            }
        });

        RecyclerView followRcv = viewBinding.followRcv;
        followRcv.setLayoutManager(new FixedLinearLayoutManager(context));
        followRcv.setItemAnimator(null);
        // The first call to getAdapter builds the adapter and its click listeners.
        followRcv.setAdapter(getAdapter());

        final CommonStateView stateView = viewBinding.followStateView;
        LayoutFollowStoreEmptyViewBinding emptyViewBinding = LayoutFollowStoreEmptyViewBinding
            .inflate(getLayoutInflater(), stateView, false);
        stateView.setEmptyView(emptyViewBinding.getRoot());
        // 错误回调
        stateView.setOnErrorClickListener(new SimpleStateView.OnErrorClickListener() {
            @Override
            public final void onErrorClick(int type) {
                // Any error type retries the full first-page load, including the loading state.
                onErrorRetry();
            }
        });
    }

    private void loadStores() {
        // Passing true asks for the first page, and the loading state covers the list until a
        // result arrives.
        updateStateView(CommonStateView.State.Loading);
        getPresenter().loadStores(true);
    }

    private void loadMoreStores() {
        // Passing false asks for the next page, and no loading state is shown, so the rows already
        // listed stay visible.
        getPresenter().loadStores(false);
    }

    private void finishLoadMore(boolean enableLoadMore) {
        FixSmartRefreshLayout refreshLayout = viewBinding.followRefreshLayout;
        refreshLayout.finishLoadMore(0);
        refreshLayout.setEnableLoadMore(enableLoadMore);
    }

    private void finishRefresh(boolean enableLoadMore) {
        FixSmartRefreshLayout refreshLayout = viewBinding.followRefreshLayout;
        refreshLayout.finishRefresh(0);
        // Refresh is turned off again after each first-page result. Whether more pages are
        // requested depends only on enableLoadMore.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(enableLoadMore);
    }

    private void updateStateView(CommonStateView.State state, int errorType) {
        CommonStateView stateView = viewBinding.followStateView;
        switch (state) {
            case Default: {
                stateView.showDefault();
                break;
            }
            case Loading:
                stateView.showLoading();
                break;
            case Empty:
                stateView.showEmpty();
                break;
            case Error:
                stateView.setErrorState(errorType);
                break;
        }
        // Default hides the state view, and any other state shows it over the list.
        stateView.setVisibility(state == CommonStateView.State.Default ? View.GONE : View.VISIBLE);
    }

    /**
     * updateStateView.
     */
    private void updateStateView(CommonStateView.State state) {
        // The error type only matters for Error, so 0 is passed for every other state.
        updateStateView(state, 0);
    }

    /**
     * Follow request result.
     */
    @Override
    public void onFollowResult(@NotNull String storeId, boolean follow) {
        getAdapter().updateFollowState(storeId, follow);
    }

    /**
     * StoreRequest result - Error.
     */
    @Override
    public void onLoadStoresFailed(boolean isFirstPage) {
        // On a first-page failure, the error view is shown only when nothing is listed yet. If
        // items are already shown, they stay on screen and only a toast shows.
        if (isFirstPage) {
            // Load-more is turned back on even on failure. The error view appears only when
            // nothing is listed; otherwise the rows stay and a toast shows.
            finishRefresh(true);
            if (AppUtils.isNetworkAvailable()) {
                if (getAdapter().isEmpty()) {
                    updateStateView(CommonStateView.State.Error, CommonErrorView.TYPE_SERVER_ERROR);
                } else {
                    AppResetHelper.showServerErrorToast();
                }
            } else {
                if (getAdapter().isEmpty()) {
                    updateStateView(CommonStateView.State.Error, CommonErrorView.TYPE_OFFLINE);
                } else {
                    AppResetHelper.showNoNetworkToast();
                }
            }
        } else {
            // After a later page fails, the rows stay, the state view follows whether anything is
            // listed, and a toast is always shown.
            finishLoadMore(true);
            if (getAdapter().isEmpty()) {
                updateStateView(CommonStateView.State.Empty);
            } else {
                updateStateView(CommonStateView.State.Default);
            }
            if (AppUtils.isNetworkAvailable()) {
                AppResetHelper.showServerErrorToast();
            } else {
                AppResetHelper.showNoNetworkToast();
            }
        }
    }

    /**
     * StoreRequest result - Success.
     */
    @Override
    public void onLoadStoresSuccess(boolean isFirstPage, @Nullable List<StoreSummary> stores, boolean hasMore) {
        if (isFirstPage) {
            // hasMore decides whether scrolling to the end asks for another page. For example, a
            // first page with hasMore false stops further requests.
            finishRefresh(hasMore);
            // The state view is checked after the rows are replaced, so an empty or null first
            // page shows the empty view.
            getAdapter().setNewData(stores);
            // 处理 页面状态
            if (getAdapter().isEmpty()) {
                updateStateView(CommonStateView.State.Empty);
            } else {
                updateStateView(CommonStateView.State.Default);
            }
        } else {
            finishLoadMore(hasMore);
            getAdapter().addItems(stores);
            // 处理 页面状态
            if (getAdapter().isEmpty()) {
                updateStateView(CommonStateView.State.Empty);
            } else {
                updateStateView(CommonStateView.State.Default);
            }
        }
    }

    private void onErrorRetry() {
        loadStores();
    }

    private void onRefresh() {
        noop();
    }

    private void onLoadMore() {
        loadMoreStores();
    }

    private void noop() {
    }

    private void handleStoreClick(StoreEntity summary) {
        openStore(summary);
    }

    /**
     * 打开店铺.
     */
    private void openStore(StoreEntity store) {
        // A tap on the store this page was opened for shows a toast and does not navigate.
        if (Intrinsics.areEqual(storeId, store.getStoreId())) {
            ToastUtils.showString(ResourceUtils.getString(R.string.text_click_same_store_toast));
            return;
        }
        // Opens HomeActivity for the tapped store, then closePage ends this page.
        HomeActivity.Companion.launchForStore$default(HomeActivity.Companion, getHostActivity(), TabUtilsKt.toStoreParamsEntity(store), false, 4, null);
        closePage();
    }

    public HashMap viewCache;

    private final FollowStoreAdapter getAdapter() {
        return (FollowStoreAdapter) adapterLazy.getValue();
    }

    /**
     * The adapter is built on first access, and its two listeners are wired here.
     */
    public final Lazy adapterLazy = LazyKt.lazy(
        new Function0<FollowStoreAdapter>() {
            @NotNull
            @Override
            public FollowStoreAdapter invoke() {
                FollowStoreAdapter adapter = new FollowStoreAdapter();
                adapter.setItemClickListener(
                    new Function3<FollowStoreAdapter, Integer, StoreSummary, Unit>() {
                        @Override
                        public Unit invoke(@NotNull FollowStoreAdapter adapter, Integer position, @NotNull StoreSummary store) {
                            handleStoreClick(store);
                            return Unit.INSTANCE;
                        }
                    }
                );
                adapter.setFollowClickListener(
                    new Function3<FollowStoreAdapter, Integer, StoreSummary, Unit>() {
                        @Override
                        public Unit invoke(@NotNull FollowStoreAdapter adapter, Integer position, @NotNull StoreSummary store) {
                            // Only the store id goes to the presenter, and the new state comes
                            // back through onFollowResult.
                            getPresenter().changeFollowState(store.getStoreId());
                            return Unit.INSTANCE;
                        }
                    }
                );
                return adapter;
            }
        }
    );

    public static final Companion COMPANION = new Companion(null);

    public static final class Companion {

        public Companion() {
        }

        @NotNull
        public final FollowStoreFragment newInstance(@NotNull String storeId) {
            // The storeId travels in the arguments under "store_id", which onViewCreated reads, so
            // it is kept when the fragment is recreated.
            final FollowStoreFragment fragment = new FollowStoreFragment();
            final Bundle bundle = new Bundle();
            bundle.putString("store_id", storeId);
            Unit unit = Unit.INSTANCE;
            fragment.setArguments(bundle);
            return fragment;
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public void clearViewCache() {
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    /**
     * On a cache miss, the view is looked up under the root view and stored in the cache. The
     * method returns null when there is no root view yet.
     */
    public View findViewCacheById(int i) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        HashMap map = viewCache;
        View view = (View) map.get(i);
        if (view == null) {
            View rootView = getView();
            if (rootView == null) {
                return null;
            }
            view = rootView.findViewById(i);
            map.put(i, view);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The cache is cleared so that views from the destroyed hierarchy are not returned once a
        // new view is created.
        clearViewCache();
    }
}
