/*
 * Shows an order's status page in a web view. start checks its inputs, builds the title from the
 * order number, and hands off to startWithArgs, which packs five extras. onCreate has the
 * presenter turn those extras into an OrderDetailEntity, which the rest of the activity reads. The
 * web client sends navigation to the order store's home URL to HomeActivity and hides the loading
 * state when a page finishes. onDestroy clears the web view.
 */
package com.branebex.shopping.views.home.order;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;

import com.branebex.shopping.R;
import com.branebex.shopping.views.home.HomeActivity;
import com.branebex.shopping.views.home.order.contract.OrderDetailContract;
import com.branebex.shopping.views.home.order.presenter.OrderDetailPresenter;

import app.image.util.ResourceUtils;
import app.log.ALog;
import app.mvp.dagger.DaggerMvpActivity;
import app.nav.tabs.mapper.StoreParamsEntity;
import app.nav.tabs.mapper.TabUtilsKt;
import app.order.model.OrderInfo;
import app.order.presenter.OrderDetailEntity;
import app.ui.binding3.ActivityOrderDetailBinding;
import app.webview.WebViewHelper;

/**
 * An order's status page: the order URL in a web view titled with the order's name. A link to the
 * order's store home opens that store; opened from a push, back returns to the home screen.
 */
public final class OrderDetailActivity extends DaggerMvpActivity<OrderDetailContract.OrderDetailView, OrderDetailPresenter>
        implements OrderDetailContract.OrderDetailView {

    public ActivityOrderDetailBinding binding;
    /**
     * Null until onCreate parses the intent, and it stays null when parsing fails, which
     * onBackPressed checks.
     */
    public OrderDetailEntity entity;

    /**
     * Does nothing when any argument is null or the order has no URL, so callers need not check
     * first.
     */
    public static void start(@Nullable Activity activity, @Nullable StoreParamsEntity storeParams, @Nullable OrderInfo order) {
        if (activity == null || storeParams == null || order == null || TextUtils.isEmpty(order.getOrderUrl())) {
            return;
        }
        // Example: an order with details and number 1001 gets order_name_text filled with "#1001".
        // Without details, or with an empty number, the generic order_text is used.
        String name = order.hasDetails() && !order.getOrderNumber().isEmpty()
                ? ResourceUtils.getString(R.string.order_name_text, "#" + order.getOrderNumber())
                : ResourceUtils.getString(R.string.order_text);
        // Opened from within the app, so from_push is false. The order's own store travels apart
        // from the current store.
        startWithArgs(activity, storeParams, TabUtilsKt.toStoreParamsEntity(order.getStore()), name, order.getOrderUrl(), false);
    }

    public static void startWithArgs(Activity activity, StoreParamsEntity storeParams, StoreParamsEntity orderStore,
                                     String orderName, String orderUrl, boolean fromPush) {
        // These extra keys must match what the presenter's parseIntentArgs reads.
        Intent intent = new Intent(activity, OrderDetailActivity.class);
        intent.putExtra("store_params", storeParams);
        intent.putExtra("order_store", orderStore);
        intent.putExtra("order_name", orderName);
        intent.putExtra("order_url", orderUrl);
        intent.putExtra("from_push", fromPush);
        activity.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityOrderDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Bad or missing extras throw IllegalArgumentException. The activity logs the error and
        // closes before any listener can read the null entity.
        try {
            entity = getPresenter().parseIntentArgs(getIntent());
        } catch (IllegalArgumentException e) {
            ALog.error("OrderDetailActivity", e.getMessage());
            finish();
            return;
        }
        binding.titleLayout.titleTextTv.setText(entity.getOrderName());
        binding.titleLayout.titleRightLl.setVisibility(View.GONE);
        binding.titleLayout.titleCloseFl.setOnClickListener(v -> onBackPressed());
        WebViewHelper.configureSettings(binding.webView, true);
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true stops the web view from loading the store home; the store opens
                // in HomeActivity instead and this page closes.
                if (url != null && getPresenter().isStoreHomeUrl(entity.getOrderStore().getStoreUrl(), url)) {
                    HomeActivity.launchForStore(OrderDetailActivity.this, entity.getOrderStore(), false);
                    finish();
                    return true;
                }
                return false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Runs for every finished page, including later navigations.
                binding.stateView.setVisibility(View.GONE);
            }
        });
        // The loading state stays until the first onPageFinished.
        binding.stateView.setVisibility(View.VISIBLE);
        binding.stateView.showLoading();
        binding.webView.loadUrl(entity.getOrderUrl());
    }

    @Override
    public void onBackPressed() {
        // When opened from a push, back first opens the home of the store_params store, then
        // closes.
        if (entity != null && entity.isFromPush()) {
            HomeActivity.launchForStore(this, entity.getStore(), false);
        }
        finish();
    }

    @Override
    public void onDestroy() {
        if (binding != null) {
            WebViewHelper.clearWebView(binding.webView);
        }
        super.onDestroy();
    }
}
