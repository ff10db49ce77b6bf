/*
 * Base fragment for screens built around a WebView supplied by the subclass. When the view is
 * created, it enables JavaScript and installs the fragment's own WebViewClient and
 * WebChromeClient. These turn platform callbacks into overridable hooks for page start, resources,
 * titles, URL overriding, main-frame errors and page finish. Shared fields track the current load:
 * pageLoading spans page start to page finish, lastProgress keeps reported progress rising, and
 * mainFrameError records a failure for onPageLoaded. Lifecycle overrides pause, resume and clear
 * the WebView.
 */
package app.web;

import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.log.ALog;

import app.mvp.MvpView;

import app.mvp.dagger.DaggerMvpFragment;

import app.webview.WebViewHelper;

import com.branebex.framework.mvp.BaseMvpPresenter;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class BaseWebFragment<V extends MvpView, P extends BaseMvpPresenter<V>> extends DaggerMvpFragment<V, P> {

    /**
     * Must return a usable view by the time onViewCreated runs, since setup and the navigation
     * helpers call it directly each time.
     */
    @NotNull
    public abstract WebView getWebView();

    /**
     * A fixed user-agent string that subclasses can override.
     */
    @NotNull
    public String getUserAgent() {
        return "Mozilla/5.0 (Macintosh; Intel Mac OS X 10.13; rv:61.0) Gecko/20100101 Firefox/61.0;";
    }


    /**
     * True from page start until page finish; progress callbacks outside that window are ignored.
     */
    public boolean pageLoading;
    /**
     * Reset at each page start and set by any main-frame error, so onPageLoaded sees whether the
     * current load failed.
     */
    public boolean mainFrameError;
    /**
     * Highest progress fraction reported during the current load, from 0 to 1.
     */
    public float lastProgress;
    /**
     * Divisor used to scale the browser's raw 0 to 100 progress into a fraction.
     */
    public static final int PROGRESS_MAX = 80;

    /**
     * Forwards only increases, so progress never moves backward within a load. A repeated or lower
     * value is dropped and lastProgress is left unchanged.
     */
    private void updateProgress(float progressFloat) {
        if (progressFloat > lastProgress) {
            onProgressUpdated(progressFloat);
            lastProgress = progressFloat;
        }
    }

    /**
     * The clients are installed before onWebViewSetup, so a subclass hook adjusts a view whose
     * clients are already in place.
     */
    private void setupWebView() {
        WebView webView = getWebView();
        WebViewHelper.enableJavaScript(webView);
        webView.setWebViewClient(webViewClient);
        webView.setWebChromeClient(chromeClient);

        onWebViewSetup();
    }

    public void onWebViewSetup() {
    }

    /**
     * Starting from 0 lets the first positive progress of a new page be reported even if the
     * previous page reached 1.
     */
    private void resetLoadState() {
        pageLoading = true;
        lastProgress = 0f;
    }

    /**
     * Pushes progress to 1 at finish; if 1 was already reported, updateProgress skips the
     * duplicate call.
     */
    private void finishPageLoad() {
        pageLoading = false;
        updateProgress(1f);
    }

    /**
     * Can be overriden
     */
    public void onProgressUpdated(float progressFloat) {}

    /**
     * This and the hooks below do nothing by default; subclasses override the ones they need.
     */
    public void onResourceLoaded(@NotNull WebView webView, @NotNull String url) {
        Intrinsics.checkNotNullParameter(webView, "webView");
        Intrinsics.checkNotNullParameter(url, "url");

    }

    public void onPageLoaded(@NotNull WebView webView, @NotNull String url, boolean hasMainFrameError) {
        Intrinsics.checkNotNullParameter(webView, "webView");
        Intrinsics.checkNotNullParameter(url, "url");
    }

    public void onPageLoadStarted(@NotNull WebView webView, @NotNull String url) {
        Intrinsics.checkNotNullParameter(webView, "webView");
        Intrinsics.checkNotNullParameter(url, "url");

    }

    public void onMainFrameError(@NotNull WebView webView, int errorCode, @NotNull String msg) {
        Intrinsics.checkNotNullParameter(webView, "webView");
        Intrinsics.checkNotNullParameter(msg, "msg");
    }

    /**
     * Returning true stops the WebView from loading the URL itself; the default lets every
     * navigation proceed.
     */
    public boolean shouldOverrideUrl(@NotNull WebView webView, @NotNull String url, boolean isRedirect) {
        Intrinsics.checkNotNullParameter(webView, "webView");
        Intrinsics.checkNotNullParameter(url, "url");
        return false;
    }

    public void onTitleReceived(@NotNull String title) {
        Intrinsics.checkNotNullParameter(title, "title");

    }

    public final boolean canNavigateBack() {
        return getWebView().canGoBack();
    }

    @NotNull
    public final String getPageTitle() {
        // A null title or URL becomes an empty string, so callers never get null.
        String title = getWebView().getTitle();
        if (title == null) {
            title = "";
        }
        return title;
    }

    @NotNull
    public final String getPageUrl() {
        String url = getWebView().getUrl();
        if (url == null) {
            url = "";
        }
        return url;
    }

    public final void goBack() {
        getWebView().goBack();
    }

    public final void loadUrl(@NotNull String url) {
        Intrinsics.checkNotNullParameter(url, "url");
        getWebView().loadUrl(url);
    }

    public final void reloadPage() {
        getWebView().reload();
    }

    @Override
    public void onDestroyView() {
        // Clears the WebView through the helper and drops cached child views, since they belong to
        // the destroyed view hierarchy.
        super.onDestroyView();
        WebView webView = getWebView();
        WebViewHelper.clearWebView(webView);
        clearViewCache();
    }

    @Override
    public void onPause() {
        super.onPause();
        getWebView().onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        getWebView().onResume();
    }

    /**
     * Maps a view id to a looked-up child view. It is created on first use and emptied when the
     * view is destroyed.
     */
    public HashMap viewCache;

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);

        // Runs after the parent's view setup, so getWebView can reach the created view.
        setupWebView();
    }

    public void clearViewCache() {
        if (viewCache != null) {
            viewCache.clear();
        }

    }

    /**
     * Returns null without caching when the fragment has no root view. A null from findViewById is
     * stored, but it looks the same as a missing entry, so the next call searches again.
     */
    public View findCachedView(int resId) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }

        View cachedView = (View)viewCache.get(resId);
        if (cachedView == null) {
            View rootView = getView();
            if (rootView == null) {
                return null;
            }

            cachedView = rootView.findViewById(resId);
            viewCache.put(resId, cachedView);
        }

        return cachedView;
    }

    /**
     * Routes titles to onTitleReceived, with a null title turned into an empty string, and scales
     * progress for updateProgress.
     */
    public final WebChromeClient chromeClient = new WebChromeClient() {
        @Override
        public void onReceivedTitle(@NotNull WebView view, @Nullable String title) {
            Intrinsics.checkNotNullParameter(view, "webView");
            onTitleReceived(title != null ? title : "");
        }

        @Override
        public void onProgressChanged(@NotNull WebView view, int newProgressInt) {
            Intrinsics.checkNotNullParameter(view, "webView");
            // A progress of PROGRESS_MAX or more already counts as fully loaded
            if (pageLoading) {
                float progress = (float) newProgressInt * 1.0f;
                // Example: raw 40 becomes 40 / 80 = 0.5, and raw 100 gives 1.25, which is clamped
                // to 1.
                float progressFloat = androidx.core.math.MathUtils.clamp(progress / PROGRESS_MAX, 0.0f, 1.0f);
                updateProgress(progressFloat);
            }
        }
    };

    public final WebViewClient webViewClient = new WebViewClient() {
        @Override
        public void onPageStarted(@NotNull WebView view, @NotNull String url, @Nullable Bitmap favicon) {
            Intrinsics.checkNotNullParameter(view, "webView");
            Intrinsics.checkNotNullParameter(url, "url");
            // Clearing the error flag before the start hook keeps errors from the previous page
            // out of this load.
            mainFrameError = false;
            resetLoadState();
            onPageLoadStarted(view, url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(@NotNull WebView view, @NotNull String url) {
            Intrinsics.checkNotNullParameter(view, "webView");
            Intrinsics.checkNotNullParameter(url, "url");
            return shouldOverrideUrl(view, url, false);
        }

        /**
         * Require api level >= 23
         */
        @Override
        public void onReceivedError(@NotNull WebView view, @NotNull WebResourceRequest request, @NotNull WebResourceError error) {
            Intrinsics.checkNotNullParameter(view, "webView");
            Intrinsics.checkNotNullParameter(request, "request");
            Intrinsics.checkNotNullParameter(error, "error");
            // Only main-frame failures count; failed sub-resources such as images neither set
            // mainFrameError nor reach onMainFrameError.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && request.isForMainFrame()) {
                handleMainFrameError(view, error.getErrorCode(), error.getDescription().toString());
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(@NotNull WebView view, @NotNull WebResourceRequest request) {
            Intrinsics.checkNotNullParameter(view, "webView");
            Intrinsics.checkNotNullParameter(request, "request");
            // Sub-frame requests, and requests on older platforms, are not offered to
            // shouldOverrideUrl and load normally.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && request.isForMainFrame()) {
                String url = request.getUrl().toString();
                Intrinsics.checkNotNullExpressionValue(url, "request.url.toString()");
                return shouldOverrideUrl(view, url, request.isRedirect());
            }
            return false;
        }

        @Override
        public void onReceivedError(@NotNull WebView view, int errorCode, @NotNull String description, @NotNull String failingUrl) {
            Intrinsics.checkNotNullParameter(view, "webView");
            Intrinsics.checkNotNullParameter(description, "description");
            Intrinsics.checkNotNullParameter(failingUrl, "failingUrl");
            // This deprecated form has no request to test, so every error it reports is treated as
            // a main-frame error.
            handleMainFrameError(view, errorCode, description);
        }

        private void handleMainFrameError(WebView webView, int errorCode, String msg) {
            // The flag is set before the hook runs, so both the subclass hook and the later
            // onPageLoaded see the failure.
            mainFrameError = true;
            ALog.error("onMainFrameError errorCode: "  + errorCode + " description: " + msg);
            BaseWebFragment.this.onMainFrameError(webView, errorCode, msg);
        }

        @Override
        public void onLoadResource(@NotNull WebView view, @NotNull String url) {
            Intrinsics.checkNotNullParameter(view, "webView");
            Intrinsics.checkNotNullParameter(url, "url");
            onResourceLoaded(view, url);
        }

        @Override
        public void onPageFinished(@NotNull WebView view, @NotNull String url) {
            Intrinsics.checkNotNullParameter(view, "webView");
            Intrinsics.checkNotNullParameter(url, "url");
            // Progress is finished and pageLoading cleared before onPageLoaded, so the hook sees
            // the load as done and later progress callbacks are ignored.
            finishPageLoad();
            onPageLoaded(view, url, mainFrameError);
        }
    };

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

    }

    public static final Companion COMPANION = new Companion(null);

}
