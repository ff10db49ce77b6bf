/*
 * Shows one store web page in a WebView and handles the ways the user can leave it. The launchers
 * put the store params, URL and title into an Intent. setupContent reads them, picks the cache
 * mode, wires the title bar and the two clients, and then loads the URL. The page client raises
 * the pageLoading flag on a load error, and both clients read it: a set flag swaps in the error
 * view when the page finishes, and a clear one shows the page once progress reaches 75. A link to
 * the store's own URL sends the user to the home screen, and non-web schemes are handed to other
 * apps.
 */
package com.branebex.shopping.views.web;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.RequiresApi;

import com.branebex.shopping.R;
import com.branebex.shopping.views.home.HomeActivity;
import com.branebex.shopping.views.home.order.OrderActivity;
import com.branebex.shopping.views.web.contract.INormalWebContract;
import com.branebex.shopping.views.web.presenter.NormalWebViewPresenter;
import com.branebex.shopping.widget.CommonErrorView;

import app.log.ALog;
import app.image.util.ActivityStack;
import app.image.util.NullSafe;
import app.image.util.ResourceUtils;
import app.util.AppUtils;
import app.util.CartUrlUtils;
import app.util.CheckoutUrls;
import app.nav.tabs.mapper.StoreParamsEntity;
import app.webview.BaseWebViewActivity;

public class WebViewActivity extends BaseWebViewActivity<INormalWebContract.NormalWebContractView, NormalWebViewPresenter> implements INormalWebContract.NormalWebContractView {

    /**
     * Set on a load error, not while loading. onPageStarted clears it, and onReceivedError and
     * main-frame HTTP errors set it. While it is set, onPageFinished shows the error view; only
     * while it is clear does onProgressChanged show the page.
     */
    public boolean pageLoading;
    /**
     * Read from the "jump_source" extra. Of the launchers here, only startWebViewFromOrderPush
     * fills it, and onBackPressed compares it to ORDER_DETAIL_PUSH_SOURCE without regard to case.
     */
    public String jumpSource;

    public static final String ORDER_DETAIL_PUSH_SOURCE = "Order_detail_push_source";

    public WebViewClient pageClient = new WebViewClient() {
        // Does nothing unless pageLoading is set. Both error types retry with reloadPage.
        private void updateErrorState() {
            if (pageLoading) {
                webView.setVisibility(View.INVISIBLE);
                stateView.setVisibility(View.VISIBLE);
                // Connectivity is checked when the page finishes, so a failure while online shows
                // the server error type and a failure while offline shows the offline type.
                if (!AppUtils.isNetworkAvailable()) {
                    stateView.showError(CommonErrorView.TYPE_OFFLINE, view -> reloadPage());
                } else {
                    stateView.showError(CommonErrorView.TYPE_SERVER_ERROR, view -> reloadPage());
                }
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            updateErrorState();
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Clears the error flag on each new load, so the page can be shown again after a
            // retry.
            pageLoading = false;
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            // Only records the failure; updateErrorState shows the error view later, from
            // onPageFinished.
            pageLoading = true;
        }

        // Logs the reason phrase, or "unknown error." when there is no response. A main-frame
        // error sets pageLoading so the state view is shown when the page finishes.
        @RequiresApi(api = 21)
        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            super.onReceivedHttpError(view, request, errorResponse);
            String error = "unknown error.";
            if (errorResponse != null) {
                error = errorResponse.getReasonPhrase();
            }
            // A failing image or script on a page that otherwise loaded is logged but leaves the
            // page visible.
            if (request != null && request.isForMainFrame()) {
                pageLoading = true;
            }
            ALog.fatal(error);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (url == null) {
                return false;
            }

            // The store URL from the launch params is normalized and compared with the requested
            // URL. On a match the user goes back to the home screen and this screen closes, and
            // returning true stops the WebView from loading the URL.
            if (getPresenter().matchesUrl(pageLoader.getStoreUrl(), url)) {
                goHomeFromWebView(WebViewActivity.this);
                finish();
                return true;
            }

            try {
                // Returning false lets the WebView load ordinary web links itself.
                if (url.startsWith("http://") || url.startsWith("https://")) {
                    return false;
                }

                // Any other scheme, for example a tel: link, goes to the system as ACTION_VIEW,
                // and then this screen closes.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(intent);
                finish();
                return true;
            } catch (Exception e) {
                // startActivity throws ActivityNotFoundException when no app handles the scheme.
                // The link is then dropped, true still stops the WebView from loading it, and the
                // screen stays open.
                return true;
            }
        }
    };

    public WebChromeClient chromeClient = new WebChromeClient() {

        @Override
        public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
            return super.onConsoleMessage(consoleMessage);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            // After a failed load the error view stays in front, however far progress gets.
            if (pageLoading) return;
            // 加载进度达到 75 后显示网页
            if (newProgress < 75) return;
            webView.setVisibility(View.VISIBLE);
            stateView.setVisibility(View.GONE);
            stateView.hideAll();
        }
    };

    @Override
    public void onBackPressed() {
        // Calling equalsIgnoreCase on the constant means a null jumpSource gives false instead of
        // throwing.
        if ((ORDER_DETAIL_PUSH_SOURCE).equalsIgnoreCase(jumpSource)) {
            ALog.debug("订单推送跳转进来");
            // Home is opened before finish, and any OrderActivity on the stack is closed first, so
            // a screen opened from an order push leads back to home rather than to the screen
            // below it.
            returnToHome();
        }
        // super is not called, so back closes the screen instead of going through the WebView's
        // history.
        finish();
    }

    @Override
    public void setupContent() {

        readIntentExtras();

        bindToolbarListeners();

        // Both launchers below refuse to start without store params; the store URL check and
        // returnToHome both read this value later.
        pageLoader = getIntent().getParcelableExtra("store_params");
        jumpSource = getIntent().getStringExtra("jump_source");

        if (!TextUtils.isEmpty(titleName)) {
            titleBarLayout.setTitle(titleName);
        }

        // 无网络或地址中带有 token 时优先使用缓存
        if (!AppUtils.isNetworkAvailable() || !TextUtils.isEmpty(CheckoutUrls.extractToken(webUrl))) {
            WebSettings settings = webView.getSettings();
            if (settings != null) {
                // LOAD_CACHE_ELSE_NETWORK serves any cached copy, even a stale one, and goes to
                // the network only when nothing is cached.
                settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
            }
        }

        // Hides both buttons after the extras have been read.
        titleBarLayout.setBagViewShow(false);
        titleBarLayout.setRefreshViewShow(false);

        // The clients are attached before loadUrl so that the first load already reports its
        // start, progress and errors to them.
        webView.setWebChromeClient(chromeClient);
        webView.setWebViewClient(pageClient);
        webView.loadUrl(webUrl);
    }

    /**
     * Back goes through onBackPressed so the order push rule applies. Bag opens the cart URL in
     * ProductWebViewActivity with the refresh button on and the bag button off, and does nothing
     * when the cart URL is empty.
     */
    private void bindToolbarListeners() {
        titleBarLayout.setLeftBackClickListener(view -> onBackPressed());
        titleBarLayout.setBagClickListener(view -> {
            String bagUrl = CartUrlUtils.getCartUrl();
            if (!TextUtils.isEmpty(bagUrl)) {
                ProductWebViewActivity.startWebViewWithOptions(this, pageLoader, ResourceUtils.getString(R.string.bag_title_text), bagUrl, false, true);
            }
        });
        titleBarLayout.setRefreshClickListener(view -> {
            String token = CheckoutUrls.extractToken(webUrl);
            // Reload is skipped when the URL carries a token, the same case in which setupContent
            // prefers the cached copy.
            if (TextUtils.isEmpty(token)) {
                reloadPage();
            }
        });
    }

    /**
     * Opens the screen with both title bar buttons off; startWebViewWithOptions does the checks.
     */
    public static void startWebView(Activity activity, StoreParamsEntity storeParamsEntity, String pageTitle, String pageUrl) {
        startWebViewWithOptions(activity, storeParamsEntity, pageTitle, pageUrl, false, false);
    }

    /**
     * Returns without any notice if the activity or the store params is null, or if the title or
     * URL fails NullSafe.allNotEmpty. The "store_params" key must match the one setupContent
     * reads.
     */
    public static void startWebViewWithOptions(Activity activity, StoreParamsEntity storeParamsEntity, String pageTitle, String pageUrl, boolean showBag, boolean showRefresh) {
        if (activity == null || storeParamsEntity == null || !NullSafe.allNotEmpty(pageTitle, pageUrl)) {
            return;
        }
        Intent intent = new Intent(activity, WebViewActivity.class);
        intent.putExtra("store_params", storeParamsEntity);
        intent.putExtra("web_url", pageUrl);
        intent.putExtra("title_name", pageTitle);
        intent.putExtra("bagIconShow", showBag);
        intent.putExtra("refreshIconShow", showRefresh);
        activity.startActivity(intent);
    }

    /**
     * Closes any OrderActivity in the activity stack, then opens the home screen for the same
     * store params.
     */
    private void returnToHome() {
        ActivityStack.finishActivityByClass(OrderActivity.class);
        HomeActivity.launchForStore(this, pageLoader, false);
    }

    /**
     * 从订单推送打开, 返回时回到首页
     */
    public static void startWebViewFromOrderPush(Activity activity, StoreParamsEntity storeParamsEntity, String pageTitle, String pageUrl) {
        // Same checks and extras as startWebViewWithOptions, without the button flags, plus the
        // jump source that makes back lead home.
        if (activity == null || storeParamsEntity == null || !NullSafe.allNotEmpty(pageTitle, pageUrl)) {
            return;
        }
        Intent intent = new Intent(activity, WebViewActivity.class);
        intent.putExtra("store_params", storeParamsEntity);
        intent.putExtra("web_url", pageUrl);
        intent.putExtra("title_name", pageTitle);
        intent.putExtra("jump_source", ORDER_DETAIL_PUSH_SOURCE);
        activity.startActivity(intent);
    }

    /**
     * Static way in to the private returnToHome, used by the page client when the store's own URL
     * is requested.
     */
    public static void goHomeFromWebView(WebViewActivity webViewActivity) {
        webViewActivity.returnToHome();
    }
}
