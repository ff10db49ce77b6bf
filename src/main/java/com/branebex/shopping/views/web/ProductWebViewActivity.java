package com.branebex.shopping.views.web;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;

import com.branebex.shopping.R;
import com.branebex.shopping.views.web.contract.WebContract;
import com.branebex.shopping.views.web.presenter.ProductWebPresenter;

import app.address.model.AddressParcel;
import app.image.util.NullSafe;
import app.nav.tabs.mapper.StoreEntity;
import app.util.CartUrlUtils;
import app.util.CheckoutUrls;
import app.webview.BaseWebViewActivity;

/**
 * The store's checkout page (and its cart page). Each page that loads is logged as a checkout
 * step; on an authorized store the processing page records a suspected order and the thank-you
 * page the order itself; on any other store the order script the app keeps is run on each page
 * and an order it reads is recorded. Recording an order empties that store's bag.
 */
public class ProductWebViewActivity extends BaseWebViewActivity<WebContract.WebContractView, ProductWebPresenter>
        implements WebContract.WebContractView {

    public static final String EXTRA_STORE_PARAMS = "store_params";
    public static final String EXTRA_FROM_SQUARE = "from_square";

    public boolean fromSquare;
    public String lastUrl;
    public long pageStartedAt;

    public final WebViewClient pageClient = new WebViewClient() {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            long now = System.currentTimeMillis();
            getPresenter().trackStepStart(checkoutInfo, url, lastUrl, pageStartedAt == 0 ? 0 : now - pageStartedAt);
            pageStartedAt = now;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            onPageLoaded(url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return url == null || !(url.startsWith("http://") || url.startsWith("https://"));
        }
    };

    public final WebChromeClient chromeClient = new WebChromeClient() {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            if (newProgress >= 75) {
                webView.setVisibility(View.VISIBLE);
                stateView.setVisibility(View.GONE);
            }
        }
    };

    /** Opens the checkout page that the customer information form created. */
    public static void start(Activity activity, app.nav.tabs.mapper.StoreParamsEntity store, AddressParcel checkoutInfo,
                             boolean showBag, boolean showRefresh, boolean fromSquare) {
        if (activity == null || store == null || checkoutInfo == null || TextUtils.isEmpty(checkoutInfo.phone)) {
            return;
        }
        Intent intent = new Intent(activity, ProductWebViewActivity.class);
        intent.putExtra(EXTRA_STORE_PARAMS, store);
        intent.putExtra(EXTRA_CHECKOUT_INFO, checkoutInfo);
        intent.putExtra(EXTRA_WEB_URL, checkoutInfo.phone);
        intent.putExtra(EXTRA_BAG_ICON_SHOW, showBag);
        intent.putExtra(EXTRA_REFRESH_ICON_SHOW, showRefresh);
        intent.putExtra(EXTRA_FROM_SQUARE, fromSquare);
        activity.startActivity(intent);
    }

    /** Opens a store page (the cart) with the given title. */
    public static void startWebViewWithOptions(Activity activity, app.nav.tabs.mapper.StoreParamsEntity store, String title,
                                               String url, boolean showBag, boolean showRefresh) {
        if (activity == null || store == null || !NullSafe.allNotEmpty(title, url)) {
            return;
        }
        Intent intent = new Intent(activity, ProductWebViewActivity.class);
        intent.putExtra(EXTRA_STORE_PARAMS, store);
        intent.putExtra(EXTRA_WEB_URL, url);
        intent.putExtra(EXTRA_TITLE_NAME, title);
        intent.putExtra(EXTRA_BAG_ICON_SHOW, showBag);
        intent.putExtra(EXTRA_REFRESH_ICON_SHOW, showRefresh);
        activity.startActivity(intent);
    }

    @Override
    public void setupContent() {
        readIntentExtras();
        pageLoader = getIntent().getParcelableExtra(EXTRA_STORE_PARAMS);
        fromSquare = getIntent().getBooleanExtra(EXTRA_FROM_SQUARE, false);
        if (pageLoader == null || TextUtils.isEmpty(webUrl)) {
            finish();
            return;
        }
        if (!TextUtils.isEmpty(titleName)) {
            titleBarLayout.setTitle(titleName);
        }
        titleBarLayout.setLeftBackClickListener(view -> onBackPressed());
        titleBarLayout.setBagViewShow(bagIconShown);
        titleBarLayout.setRefreshViewShow(refreshIconShown);
        titleBarLayout.setRefreshClickListener(view -> reloadPage());
        titleBarLayout.setBagClickListener(view -> {
            String cartUrl = CartUrlUtils.getCartUrl();
            if (!TextUtils.isEmpty(cartUrl)) {
                webView.loadUrl(cartUrl);
            }
        });
        if (bagIconShown) {
            getPresenter().refreshBagCount(pageLoader.getStoreId());
        }
        getPresenter().checkLoginState(pageLoader);
        webView.setWebViewClient(pageClient);
        webView.setWebChromeClient(chromeClient);
        webView.loadUrl(webUrl);
    }

    /** The step log, the prompt after an order, and the order capture of the page that loaded. */
    public void onPageLoaded(String url) {
        webView.setVisibility(View.VISIBLE);
        stateView.setVisibility(View.GONE);
        if (TextUtils.isEmpty(url)) {
            return;
        }
        ProductWebPresenter presenter = getPresenter();
        presenter.trackPageView(checkoutInfo, url);
        presenter.trackStepEnd(checkoutInfo, url, System.currentTimeMillis() - pageStartedAt);
        presenter.onOrderStatus(url);
        lastUrl = url;
        if (pageLoader.isAuthorized()) {
            if (!TextUtils.isEmpty(CheckoutUrls.extractCheckoutId(url))) {
                presenter.trackSuspectOnce(checkoutInfo, url);
            }
            if (!TextUtils.isEmpty(CheckoutUrls.extractToken(url))) {
                presenter.trackOrderOnce(checkoutInfo, url);
            }
            presenter.recordSuspectedOrder(pageLoader, url);
            presenter.recordAuthorizedOrder(pageLoader, url);
            return;
        }
        String script = presenter.getUserId();
        String orderId = CheckoutUrls.extractOrderId(url);
        if (TextUtils.isEmpty(script) || TextUtils.isEmpty(orderId) || presenter.isOrderRecorded(orderId)) {
            return;
        }
        webView.evaluateJavascript(script, result -> onOrderScriptResult(url, orderId, result));
    }

    /** The order script answers with the order as JSON (a JSON string) on an order page, else null. */
    public void onOrderScriptResult(String url, String orderId, String result) {
        if (TextUtils.isEmpty(result) || "null".equals(result) || isFinishing()) {
            return;
        }
        String content = result;
        if (content.startsWith("\"")) {
            content = new com.google.gson.Gson().fromJson(content, String.class);
        }
        if (!TextUtils.isEmpty(content)) {
            getPresenter().trackOrderOnce(checkoutInfo, url);
            getPresenter().recordUnauthorizedOrder(pageLoader, url, orderId, content);
        }
    }

    @Override
    public void showCheckoutInfo(@NonNull StoreEntity storeDb) {
        if (TextUtils.isEmpty(titleName)) {
            titleBarLayout.setTitle(storeDb.getStoreName());
        }
    }

    @Override
    public void showBagCount(int rt) {
        titleBarLayout.setBagNumber(rt);
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack() && checkoutInfo == null) {
            webView.goBack();
            return;
        }
        finish();
    }
}
