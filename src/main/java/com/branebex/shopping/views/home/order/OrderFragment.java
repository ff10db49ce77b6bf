/*
 * Shows one store's order list and drives it through a presenter. On view creation it binds views,
 * reads the store parameters and push flag from its arguments, shows the loading state, and asks
 * the presenter to insert a website order from the optional URL and token. onWebsiteOrderInserted
 * then clears the list and requests a fresh page. The presenter reports back through
 * showOrderList, showSuspectedOrders and onLoadOrderListFailed, which update the adapter, the
 * refresh layout's pull flags and the state view. Item clicks open order details, switch stores or
 * show a filter dialog.
 */
package com.branebex.shopping.views.home.order;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.image.util.ResourceUtils;
import app.ui.widget.SimpleRefreshHeader;
import app.mvp.dagger.DaggerMvpFragment;
import app.analytics.events.AnalyticsEvents;
import app.order.list.OrderListAdapter;
import app.main.shop.feature.order.list.dialog.OrderFilterDialog;
import app.order.model.OrderInfo;
import app.nav.tabs.mapper.StoreEntity;
import app.nav.tabs.mapper.StoreParamsEntity;
import app.nav.tabs.mapper.TabUtilsKt;
import app.util.AppResetHelper;
import app.util.AppUtils;
import app.util.PromptManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.branebex.common.widget.FixSmartRefreshLayout;
import com.branebex.common.widget.recyclerview.FixedLinearLayoutManager;
import com.branebex.shopping.R;
import com.branebex.shopping.views.home.HomeActivity;
import com.branebex.shopping.views.home.order.contract.OrderContract;
import com.branebex.shopping.views.home.order.presenter.OrderPresenter;
import com.branebex.shopping.views.home.order.widget.OrderStateView;
import com.branebex.shopping.widget.CommonErrorView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class OrderFragment
        extends DaggerMvpFragment<OrderContract.OrderView, OrderPresenter>
        implements OrderContract.OrderView {

    @BindView(R.id.title_text_tv)
    public TextView mTitleTextTv;

    @BindView(R.id.title_right_ll)
    public LinearLayout mTitleRightLl;

    @BindView(R.id.refresh_layout)
    public FixSmartRefreshLayout mRefreshLayout;

    @BindView(R.id.order_rv)
    public RecyclerView mOrderRcv;

    @BindView(R.id.order_state_view)
    public OrderStateView mStateView;

    /**
     * Set in readArguments. Loading, store switching, opening details and back handling all read
     * it, so they depend on onViewCreated having run.
     */
    public StoreParamsEntity storeParams;
    public boolean fromPush;
    public OrderListAdapter adapter;

    /**
     * OrderActivity reads "store_params" back from these arguments to compare store ids, so the
     * keys must stay the same in both places.
     */
    public static OrderFragment newInstance(@NonNull StoreParamsEntity storeParams, boolean fromPush, @Nullable String orderUrl, @Nullable String checkoutToken) {
        OrderFragment fragment = new OrderFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("store_params", storeParams);
        bundle.putBoolean("from_push", fromPush);
        bundle.putString("order_url", orderUrl);
        bundle.putString("checkout_token", checkoutToken);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_order, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The order matters: views are bound before initViews touches them, and arguments are read
        // before loadOrders uses storeParams.
        ButterKnife.bind(this, view);
        readArguments();
        initViews();
        loadOrders();
    }

    private void loadOrders() {
        showLoadingState();
        String orderUrl = requireArguments().getString("order_url");
        String checkoutToken = requireArguments().getString("checkout_token");
        // The list itself is requested later, in onWebsiteOrderInserted, not here.
        getPresenter().insertWebsiteOrder(storeParams.getStoreId(), orderUrl, checkoutToken);
    }

    private void readArguments() {
        storeParams = requireArguments().getParcelable("store_params");
        fromPush = requireArguments().getBoolean("from_push");
    }

    private void initViews() {
        Context context = requireContext();
        mTitleTextTv.setText(ResourceUtils.getString(R.string.order_title_text));
        mTitleRightLl.setVisibility(View.GONE);

        // Both pull directions start disabled so nothing can be pulled before the first result.
        // finishRefresh turns refresh on and sets load-more from that result.
        mRefreshLayout.setEnableOverScrollDrag(false);
        mRefreshLayout.setRefreshHeader(new SimpleRefreshHeader(context));
        mRefreshLayout.setEnableLoadMore(false); // 是否启用上拉加载功能
        mRefreshLayout.setEnableRefresh(false); // 禁止下拉刷新
        mRefreshLayout.setEnableAutoLoadMore(false);
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Passes true for a refresh and false for load-more; showOrderList and
                // onLoadOrderListFailed receive this as isRefresh.
                getPresenter().loadOrderList(true);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                getPresenter().loadOrderList(false);
            }
        });

        // The adapter starts empty and is filled by setNewData, appendItems and insertItems.
        adapter = new OrderListAdapter(null);
        adapter.setListener(new OrderListAdapter.OrderItemListener() {
            @Override
            public void onStoreClick(int position, @NonNull StoreEntity store) {
                onStoreSwitch(store);
            }

            @Override
            public void onItemClick(int position, @NonNull OrderInfo order) {
                openOrderDetail(position, order);
            }

            @Override
            public void onOrderActionClick(int position, @NonNull OrderInfo order) {
                // The action button opens the filter dialog and ignores the clicked position and
                // order.
                showFilterDialog();
            }
        });

        mOrderRcv.setLayoutManager(new FixedLinearLayoutManager(context, RecyclerView.VERTICAL, false));
        mOrderRcv.setAdapter(adapter);

        mStateView.setOnStartShoppingClickListener(v -> {
            // Starts home for the current store, then closes this screen.
            HomeActivity.launchForStore(requireActivity(), storeParams, false);
            finishActivity();
        });
    }

    private void finishRefresh(boolean loadMore) {
        // Ends the refresh animation with no delay. Example: showOrderList(true, orders, true)
        // leaves refresh on and load-more on.
        mRefreshLayout.finishRefresh(0);
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.setEnableLoadMore(loadMore);
    }

    private void finishLoadMore(boolean loadMore) {
        mRefreshLayout.finishLoadMore(0);
        mRefreshLayout.setEnableLoadMore(loadMore);
    }

    @Override
    public void onWebsiteOrderInserted() {
        reloadOrders();
    }

    private void reloadOrders() {
        showLoadingState();
        // Clearing the list first keeps adapter.isEmpty true until the reload answers, so a
        // failure shows the full error state rather than a toast.
        adapter.setNewData(null);
        getPresenter().loadOrderList(true);
        io.reactivex.disposables.Disposable d = PromptManager.INSTANCE.scheduleDismissPrompt();
        // When a disposable is returned, it is registered through addDisposable.
        if (d != null) {
            addDisposable(d);
        }
    }

    @Override
    public void showOrderList(boolean isRefresh, @NonNull List<OrderInfo> orders, boolean useCache) {
        // The useCache argument is what sets load-more: a refresh with useCache false disables
        // pulling up for more.
        if (isRefresh) {
            finishRefresh(useCache);
            adapter.setNewData(orders);
        } else {
            finishLoadMore(useCache);
            adapter.appendItems(orders); // 更多加载对现有进行追加
        }
        // The empty state is chosen from the adapter after the update, so an empty extra page on a
        // non-empty list keeps the list showing.
        if (adapter.isEmpty()) {
            showStateView();
        } else {
            hideStateView();
        }
    }

    @Override
    public void showSuspectedOrders(@NonNull List<OrderInfo> orders) {
        // Suspected orders go at the top. This can hide the state view but never shows it, so an
        // empty list leaves the current state as it was.
        adapter.insertItems(0, orders);
        if (!adapter.isEmpty()) {
            hideStateView();
        }
    }

    private void onStoreSwitch(@NonNull StoreEntity storeEntity) {
        // For a different store, a confirm dialog names the target store; confirming starts home
        // for it and cancel does nothing. For the same store, home starts at once with no dialog.
        if (!TextUtils.equals(storeParams.getStoreId(), storeEntity.getStoreId())) {
            showConfirmDialog(ResourceUtils.getString(R.string.fav_switch_store_title_text),
                    ResourceUtils.formatString(R.string.fav_switch_store_content_text, storeEntity.getStoreName()),
                    ResourceUtils.getString(R.string.fav_switch_store_ok_text),
                    (dialog, which) -> HomeActivity.launchForStore(requireActivity(), TabUtilsKt.toStoreParamsEntity(storeEntity), false),
                    ResourceUtils.getString(R.string.title_cancel_text),
                    null);
        } else {
            HomeActivity.launchForStore(requireActivity(), TabUtilsKt.toStoreParamsEntity(storeEntity), false);
        }
    }

    private void openOrderDetail(int position, @NonNull OrderInfo order) {
        OrderDetailActivity.start(requireActivity(), storeParams, order);
        // Analytics gets a 1-based position, so the first row (position 0) is logged as 1.
        AnalyticsEvents.logOrderListClick(position + 1);
    }

    private void hideStateView() {
        mStateView.setVisibility(View.GONE);
    }

    private void showStateView() {
        mStateView.setVisibility(View.VISIBLE);
        mStateView.setEmptyState();
    }

    private void showErrorState() {
        // The error type depends on the network at the time of failure. Retry runs reloadOrders,
        // which clears the list and starts over.
        int type = AppUtils.isNetworkAvailable() ? CommonErrorView.TYPE_SERVER_ERROR : CommonErrorView.TYPE_OFFLINE;
        mStateView.setErrorState(type, v -> reloadOrders());
    }

    private void showLoadingState() {
        mStateView.setVisibility(View.VISIBLE);
        mStateView.setLoadingState();
    }

    @Override
    public void onLoadOrderListFailed(boolean isRefresh) {
        // A failed refresh disables load-more. With an empty list, both network branches show the
        // full error state; otherwise a toast matching the network state is shown.
        if (isRefresh) {
            // 取消刷新状态
            finishRefresh(false);
            if (AppUtils.isNetworkAvailable()) {
                if (adapter.isEmpty()) {
                    showErrorState();
                } else {
                    AppResetHelper.showServerErrorToast();
                }
            } else {
                if (adapter.isEmpty()) {
                    showErrorState();
                } else {
                    AppResetHelper.showNoNetworkToast();
                }
            }
        } else {
            // 取消刷新状态
            finishLoadMore(true);
            // 如果是加载更多失败，列表为空展示空状态
            if (adapter.isEmpty()) {
                showStateView();
            } else {
                hideStateView();
            }
            if (AppUtils.isNetworkAvailable()) {
                AppResetHelper.showServerErrorToast();
            } else {
                AppResetHelper.showNoNetworkToast();
            }
        }
    }

    @OnClick(R.id.title_close_fl)
    public void onBackClick(View view) {
        handleBack();
    }

    public boolean handleBack() {
        // When opened from a push, home is started for the store before this activity finishes.
        // The result is always true, so the back press is always consumed.
        if (fromPush) {
            HomeActivity.launchForStore(requireActivity(), storeParams, false);
        }
        finishActivity();
        return true;
    }

    private void showFilterDialog() {
        // Any filter dialog already under the tag is removed before the new one is shown.
        dismissChildDialog();
        OrderFilterDialog dialog = new OrderFilterDialog();
        dialog.show(getChildFragmentManager(), OrderFilterDialog.Companion.getTag());
    }

    private void dismissChildDialog() {
        Fragment oldFragment = getChildFragmentManager().findFragmentByTag(OrderFilterDialog.Companion.getTag());
        if (oldFragment != null && oldFragment.isAdded()) {
            getChildFragmentManager().beginTransaction().remove(oldFragment).commitAllowingStateLoss();
        }
    }

    private void finishActivity() {
        // requireActivity throws if the fragment is no longer attached.
        requireActivity().finish();
    }
}
