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

import l.y2.u.k0;
import l.y2.u.w;

import q.d.a.d_2;
import q.d.a.e_2;

/**
 * Base for WebView screens. JavaScript and the clients are installed in onViewCreated, load
 * progress is scaled and never decreases, and main-frame errors are tracked per page load.
 */
public abstract class BaseWebFragment<V extends MvpView, P extends BaseMvpPresenter<V>> extends DaggerMvpFragment<V, P> {

    @d_2
    public abstract WebView getWebView();

    @d_2
    public String getUserAgent() {
        return "Mozilla/5.0 (Macintosh; Intel Mac OS X 10.13; rv:61.0) Gecko/20100101 Firefox/61.0;";
    }


    public boolean pageLoading;
    public boolean mainFrameError;
    public float lastProgress;
    /**
     * Page progress is divided by this. For example, 40 gives 0.5, and 80 already gives 1.0.
     */
    public static final int PROGRESS_MAX = 80;

    /**
     * Only values above the last one reach onProgressUpdated, so reported progress never goes down
     * within a load. Because lastProgress starts at 0, a value of 0 is never reported.
     */
    private void updateProgress(float progressFloat) {
        if (progressFloat > lastProgress) {
            onProgressUpdated(progressFloat);
            lastProgress = progressFloat;
        }
    }

    /**
     * Runs from onViewCreated, so getWebView must return the view by then.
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
     * onProgressChanged reports progress only while pageLoading is true. Resetting lastProgress
     * lets the next page start again from 0.
     */
    private void resetLoadState() {
        pageLoading = true;
        lastProgress = 0f;
    }

    /**
     * Clearing pageLoading first drops any progress callbacks that arrive afterwards. 1f is
     * reported unless it was already reached.
     */
    private void finishPageLoad() {
        pageLoading = false;
        updateProgress(1f);
    }

    /**
     * Can be overriden
     */
    public void onProgressUpdated(float progressFloat) {}

    public void onResourceLoaded(@d_2 WebView webView, @d_2 String url) {
        k0.p(webView, "webView");
        k0.p(url, "url");

    }

    public void onPageLoaded(@d_2 WebView webView, @d_2 String url, boolean hasMainFrameError) {
        k0.p(webView, "webView");
        k0.p(url, "url");
    }

    public void onPageLoadStarted(@d_2 WebView webView, @d_2 String url) {
        k0.p(webView, "webView");
        k0.p(url, "url");

    }

    public void onMainFrameError(@d_2 WebView webView, int errorCode, @d_2 String msg) {
        k0.p(webView, "webView");
        k0.p(msg, "msg");
    }

    public boolean shouldOverrideUrl(@d_2 WebView webView, @d_2 String url, boolean isRedirect) {
        k0.p(webView, "webView");
        k0.p(url, "url");
        return false;
    }

    public void onTitleReceived(@d_2 String title) {
        k0.p(title, "title");

    }

    public final boolean canNavigateBack() {
        return getWebView().canGoBack();
    }

    @d_2
    public final String getPageTitle() {
        String title = getWebView().getTitle();
        // A null title or url is returned as an empty string.
        if (title == null) {
            title = "";
        }
        return title;
    }

    @d_2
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

    public final void loadUrl(@d_2 String url) {
        k0.p(url, "url");
        getWebView().loadUrl(url);
    }

    public final void reloadPage() {
        getWebView().reload();
    }

    /**
     * The view cache is cleared too, since the cached views belonged to the destroyed hierarchy.
     */
    @Override
    public void onDestroyView() {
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

    public HashMap viewCache;

    @Override
    public void onViewCreated(@d_2 View view, @e_2 Bundle savedInstanceState) {
        k0.p(view, "view");
        super.onViewCreated(view, savedInstanceState);

        setupWebView();
    }

    public void clearViewCache() {
        if (viewCache != null) {
            viewCache.clear();
        }

    }

    /**
     * Returns null without caching when there is no root view. A null lookup result is stored, but
     * since get returns null it is looked up again on the next call.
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

    public final WebChromeClient chromeClient = new WebChromeClient() {
        @Override
        public void onReceivedTitle(@d_2 WebView view, @e_2 String title) {
            k0.p(view, "webView");
            // A null title reaches onTitleReceived as an empty string.
            onTitleReceived(title != null ? title : "");
        }

        @Override
        public void onProgressChanged(@d_2 WebView view, int newProgressInt) {
            k0.p(view, "webView");
            // A progress of PROGRESS_MAX or more already counts as fully loaded
            if (pageLoading) {
                float progress = (float) newProgressInt * 1.0f;
                float progressFloat = d.k.l.a.b(progress / PROGRESS_MAX, 0.0f, 1.0f);
                updateProgress(progressFloat);
            }
        }
    };

    public final WebViewClient webViewClient = new WebViewClient() {
        @Override
        public void onPageStarted(@d_2 WebView view, @d_2 String url, @e_2 Bitmap favicon) {
            k0.p(view, "webView");
            k0.p(url, "url");
            // The error flag is reset per page, so onPageLoaded reports only errors seen since
            // this start.
            mainFrameError = false;
            resetLoadState();
            onPageLoadStarted(view, url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(@d_2 WebView view, @d_2 String url) {
            k0.p(view, "webView");
            k0.p(url, "url");
            // This older callback carries no redirect information, so false is passed.
            return shouldOverrideUrl(view, url, false);
        }

        /**
         * Require api level >= 23
         */
        @Override
        public void onReceivedError(@d_2 WebView view, @d_2 WebResourceRequest request, @d_2 WebResourceError error) {
            k0.p(view, "webView");
            k0.p(request, "request");
            k0.p(error, "error");
            // The request-based callback exists only from API 23. Subresource failures are
            // ignored, so they never set mainFrameError.
            if (Build.VERSION.SDK_INT >= 23 && request.isForMainFrame()) {
                handleMainFrameError(view, error.getErrorCode(), error.getDescription().toString());
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(@d_2 WebView view, @d_2 WebResourceRequest request) {
            k0.p(view, "webView");
            k0.p(request, "request");
            // Below API 24, and for non-main-frame requests, false lets the WebView load the url
            // itself.
            if (Build.VERSION.SDK_INT >= 24 && request.isForMainFrame()) {
                String url = request.getUrl().toString();
                k0.o(url, "request.url.toString()");
                return shouldOverrideUrl(view, url, request.isRedirect());
            }
            return false;
        }

        @Override
        public void onReceivedError(@d_2 WebView view, int errorCode, @d_2 String description, @d_2 String failingUrl) {
            k0.p(view, "webView");
            k0.p(description, "description");
            k0.p(failingUrl, "failingUrl");
            // This older callback carries no frame information; every error it reports is handled
            // as a main-frame error.
            handleMainFrameError(view, errorCode, description);
        }

        private void handleMainFrameError(WebView webView, int errorCode, String msg) {
            mainFrameError = true;
            ALog.error("onMainFrameError errorCode: "  + errorCode + " description: " + msg);
            BaseWebFragment.this.onMainFrameError(webView, errorCode, msg);
        }

        @Override
        public void onLoadResource(@d_2 WebView view, @d_2 String url) {
            k0.p(view, "webView");
            k0.p(url, "url");
            onResourceLoaded(view, url);
        }

        @Override
        public void onPageFinished(@d_2 WebView view, @d_2 String url) {
            k0.p(view, "webView");
            k0.p(url, "url");
            // Runs before onPageLoaded, so subclasses already see pageLoading false and full
            // progress reported.
            finishPageLoad();
            onPageLoaded(view, url, mainFrameError);
        }
    };

    public static final class Companion {
        public Companion() {
        }

        public Companion(w marker) {
            this();
        }

    }

    public static final Companion COMPANION = new Companion(null);

}
