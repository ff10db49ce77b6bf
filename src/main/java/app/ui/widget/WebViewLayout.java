/*
 * Wraps a WebView with a progress bar and a tappable error view, all inflated from one layout and
 * configured in the constructor. The constructor installs internal WebViewClient and
 * WebChromeClient instances. These update shared state, then forward each callback to the client
 * stored through setWebViewClient or setWebChromeClient, or fall back to default behaviour when
 * none is stored. Load failure is tracked in hasLoadError: onPageStarted clears it, the error
 * callbacks set it, and onPageFinished uses it to show either the page or the error view, which
 * reloads on click. Most other methods delegate straight to the WebView, and destroyWebView tears
 * it down.
 */
package app.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.branebex.shopping.R;

import java.util.Map;

/**
 * 封装 WebView，带加载进度条和加载失败视图（点击失败视图重新加载），
 * 外部设置的 WebViewClient / WebChromeClient 会收到转发的回调
 */
public class WebViewLayout extends RelativeLayout {

    /**
     * Parent of the WebView inside the inflated layout; destroyWebView removes the WebView from
     * it.
     */
    public RelativeLayout webViewRootView;

    public WebView webView;

    public RelativeLayout errorView;

    public ProgressBar progressBar;

    /**
     * The caller's clients are never installed on the WebView itself, only forwarded to. Each
     * callback reads the field afresh, so they can be swapped at any time.
     */
    public WebViewClient userWebViewClient;

    public WebChromeClient userChromeClient;

    /**
     * Read from the show_progressbar attribute, default false. When false, the bar stays hidden
     * for the whole life of the view.
     */
    public boolean showProgressBar;

    /**
     * Reset at each page start and set by main-frame errors; onPageFinished uses it to choose what
     * to show.
     */
    public boolean hasLoadError;

    public WebViewLayout(Context context) {
        this(context, null);
    }

    public WebViewLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WebViewLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Attributes are read and the TypedArray recycled before inflation. A custom progress
        // drawable is applied only when the attribute is set.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.AndroidWebView);
        showProgressBar = ta.getBoolean(R.styleable.AndroidWebView_show_progressbar, false);
        Drawable progressDrawable = ta.getDrawable(R.styleable.AndroidWebView_progressbar_drawable);
        ta.recycle();

        // Inflated with this as root, so the layout's views become children of this RelativeLayout
        // and findViewById can reach them.
        LayoutInflater.from(context).inflate(R.layout.layout_android_webview_view, this);

        webViewRootView = findViewById(R.id.webview_root_view);
        webView = findViewById(R.id.webview);
        errorView = findViewById(R.id.webview_error_view);
        // Tapping the error view reloads. The error view stays visible until the next
        // onPageFinished decides what to show.
        errorView.setOnClickListener(v -> reloadWebView());

        progressBar = findViewById(R.id.webview_progressbar);
        if (progressDrawable != null) {
            progressBar.setProgressDrawable(progressDrawable);
        }

        // Starting state: page visible, error view and progress bar hidden until the callbacks
        // change them.
        webView.setVisibility(VISIBLE);
        errorView.setVisibility(GONE);
        progressBar.setVisibility(GONE);

        // The clients are installed only here. setWebViewClient and setWebChromeClient later
        // change only the forwarding targets.
        setupWebViewClients();
    }

    private void setupWebViewClients() {
        configureSettings();

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView webView, String url) {
                // For example, a main-frame 404 sets the flag, so this hides the WebView and shows
                // the error view. A clean load shows the page.
                if (hasLoadError) {
                    getWebView().setVisibility(GONE);
                    errorView.setVisibility(VISIBLE);
                } else {
                    getWebView().setVisibility(VISIBLE);
                    errorView.setVisibility(GONE);
                }

                if (userWebViewClient != null) {
                    userWebViewClient.onPageFinished(webView, url);
                }
            }

            @Override
            public void onPageStarted(WebView webView, String url, Bitmap favicon) {
                // Cleared at every start, so a successful reload, such as one after tapping the
                // error view, shows the page again.
                hasLoadError = false;
                if (userWebViewClient != null) {
                    userWebViewClient.onPageStarted(webView, url, favicon);
                }
            }

            @Override
            public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
                // This older callback reports only main-frame failures, so it sets the flag
                // without checking the frame.
                hasLoadError = true;
                if (userWebViewClient != null) {
                    userWebViewClient.onReceivedError(webView, errorCode, description, failingUrl);
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest request) {
                // Forwards only from API 24. Below that, the system calls the String overload
                // further down, which forwards as well.
                if (userWebViewClient != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    return userWebViewClient.shouldOverrideUrlLoading(webView, request);
                }
                return super.shouldOverrideUrlLoading(webView, request);
            }

            @Override
            public void onReceivedError(WebView webView, WebResourceRequest request, WebResourceError error) {
                // Subresource failures, such as a missing image, leave the flag alone so they
                // don't replace a page that loaded.
                if (request.isForMainFrame()) {
                    hasLoadError = true;
                }
                // The flag is set only for the main frame, but forwarding happens only from M.
                if (userWebViewClient != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    userWebViewClient.onReceivedError(webView, request, error);
                }
            }

            @Override
            public void onReceivedHttpError(WebView webView, WebResourceRequest request, WebResourceResponse errorResponse) {
                // HTTP error statuses on the main frame also count as a failed load, so the error
                // view replaces the page.
                if (request.isForMainFrame()) {
                    hasLoadError = true;
                }
                if (userWebViewClient != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    userWebViewClient.onReceivedHttpError(webView, request, errorResponse);
                }
            }

            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler handler, SslError error) {
                // With a user client, the SSL decision is entirely its own. Without one, the
                // default handling cancels the load.
                if (userWebViewClient != null) {
                    userWebViewClient.onReceivedSslError(webView, handler, error);
                } else {
                    super.onReceivedSslError(webView, handler, error);
                }
            }

            @Override
            public boolean shouldOverrideKeyEvent(WebView webView, KeyEvent event) {
                if (userWebViewClient != null) {
                    return userWebViewClient.shouldOverrideKeyEvent(webView, event);
                }
                return super.shouldOverrideKeyEvent(webView, event);
            }

            @Nullable
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest request) {
                // The user's response is returned as is. A null response lets the WebView load the
                // resource itself.
                if (userWebViewClient != null) {
                    return userWebViewClient.shouldInterceptRequest(webView, request);
                }
                return super.shouldInterceptRequest(webView, request);
            }

            @Nullable
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView webView, String url) {
                if (userWebViewClient != null) {
                    return userWebViewClient.shouldInterceptRequest(webView, url);
                }
                return super.shouldInterceptRequest(webView, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                if (userWebViewClient != null) {
                    return userWebViewClient.shouldOverrideUrlLoading(webView, url);
                }
                return super.shouldOverrideUrlLoading(webView, url);
            }
        });

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView webView, int progress) {
                // Progress runs from 0 to 100. For example, 45 shows the bar at 45, and 100 hides
                // it.
                if (showProgressBar) {
                    progressBar.setProgress(progress);
                    if (progress == 100) {
                        progressBar.setVisibility(GONE);
                    } else {
                        progressBar.setVisibility(VISIBLE);
                    }
                }
                if (userChromeClient != null) {
                    userChromeClient.onProgressChanged(webView, progress);
                }
            }

            @Override
            public void onReceivedTitle(WebView webView, String title) {
                // Only progress, title and file-chooser events are forwarded. Other
                // WebChromeClient callbacks on the user's client are never called.
                if (userChromeClient != null) {
                    userChromeClient.onReceivedTitle(webView, title);
                }
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                if (userChromeClient != null) {
                    // A user client that returns true must later invoke filePathCallback. Without
                    // a user client, the default returns false.
                    return userChromeClient.onShowFileChooser(webView, filePathCallback, fileChooserParams);
                }
                return super.onShowFileChooser(webView, filePathCallback, fileChooserParams);
            }
        });
    }

    /**
     * Config WebView special Settings
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void configureSettings() {
        // getSettings reads from webView, which the constructor assigns before this runs.
        WebSettings settings = getSettings();
        // 设置 WebView 支持屏幕缩放
        settings.setSupportZoom(true);
        // 设置 WebView 是否更改文本的百分比。 该值默认为100。
        settings.setTextZoom(100);
        // 启用 JavaScript
        settings.setJavaScriptEnabled(true);
        // 启用 DomStorage
        settings.setDomStorageEnabled(true);
        // 启用数据库
        settings.setDatabaseEnabled(true);
        // 启用自动加载图片
        settings.setLoadsImagesAutomatically(true);
        // 设置 WebView 是否将内容宽度设置为适合于视图的宽度。
        settings.setUseWideViewPort(true);
        // 设置加载完成后是否进行“概览”--缩小
        settings.setLoadWithOverviewMode(true);
        // 默认的缓存方式
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        // 启用缓存
        settings.setAppCacheEnabled(true);
        // 禁止 file URL 中的 js 访问其他本地文件
        settings.setAllowFileAccessFromFileURLs(false);
        // 禁止 file URL 中的 js 访问任意来源
        settings.setAllowUniversalAccessFromFileURLs(false);
    }

    /**
     * 获取这个WebView的WebSettings
     *
     * @return 这个WebView的WebSettings
     */
    public WebSettings getSettings() {
        return webView.getSettings();
    }

    /**
     * 获取主WebView
     *
     * @return 这个WebView
     */
    public WebView getWebView() {
        return webView;
    }

    /**
     * 注入一个JavaScript接口
     *
     * @param object        JavaScript方法的实现
     * @param interfaceName 从JavaScript中引用此的名称
     */
    @SuppressLint("JavascriptInterface")
    public void addJsInterface(@NonNull Object object, @NonNull String interfaceName) {
        // The object's annotated methods become callable from page JavaScript under interfaceName,
        // starting with the next page loaded.
        webView.addJavascriptInterface(object, interfaceName);
    }

    /**
     * 告知此WebView是否有后退堆栈历史
     *
     * @return 是否有后退堆栈历史
     */
    public boolean canGoBack() {
        return webView.canGoBack();
    }

    /**
     * 在此WebView中的当前页面上下文中异步执行JavaScript
     *
     * @param script         script：要执行的JavaScript
     * @param resultCallback resultCallback：一个可选的ValueCallback来执行脚本的结果。
     */
    public void evaluateJavascript(@NonNull String script, @Nullable ValueCallback<String> resultCallback) {
        // Runs asynchronously. The callback, if given, receives the result as a JSON-encoded
        // string.
        webView.evaluateJavascript(script, resultCallback);
    }

    /**
     * 加载它的WebBackForwardList中的上一页形成后
     */
    public void goBack() {
        webView.goBack();
    }

    /**
     * 加载它的WebBackForwardList中的下一页形成后
     */
    public void goForward() {
        webView.goForward();
    }

    /**
     * 加载WebView提供的数据字符串
     *
     * @param data     显示的数据
     * @param mimeType Content-Type
     * @param encoding 编码类型
     */
    public void loadData(@NonNull String data, @Nullable String mimeType, @Nullable String encoding) {
        webView.loadData(data, mimeType, encoding);
    }

    /**
     * 加载指定的URL
     *
     * @param url URL
     */
    public void loadUrl(@NonNull String url) {
        webView.loadUrl(url);
    }

    /**
     * 加载指定的URL与额外的报头
     *
     * @param url                URL
     * @param additionalHttpHeaders http请求的额外头文件
     */
    public void loadUrlWithHeaders(@NonNull String url, @Nullable Map<String, String> additionalHttpHeaders) {
        webView.loadUrl(url, additionalHttpHeaders);
    }

    /**
     * Blanks the page, turns off JavaScript, clears history and detaches the WebView from its
     * parent before destroying it. Afterwards this layout still holds the destroyed WebView, so
     * none of the other methods should be called.
     */
    public void destroyWebView() {
        //加载空内容
        webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
        //禁用 JavaScript
        getSettings().setJavaScriptEnabled(false);
        //清除历史
        webView.clearHistory();
        //清除视图
        webViewRootView.removeView(webView);
        //销毁webView
        webView.destroy();
    }

    /**
     * 设置WebChromeClient
     *
     * @param client WebChromeClient
     */
    public void setWebChromeClient(WebChromeClient client) {
        // Takes effect from the next forwarded callback. Passing null stops forwarding and
        // restores the default behaviour.
        this.userChromeClient = client;
    }

    /**
     * 设置WebViewClient
     *
     * @param client WebViewClient
     */
    public void setWebViewClient(WebViewClient client) {
        this.userWebViewClient = client;
    }

    /**
     * Pause and resume are meant to mirror the host's lifecycle, so page processing pauses while
     * the host is in the background.
     */
    public void pauseWebView() {
        webView.onPause();
    }

    public void resumeWebView() {
        webView.onResume();
    }

    public void reloadWebView() {
        // Also serves as the error view's click action. The resulting onPageStarted clears
        // hasLoadError.
        webView.reload();
    }

    /**
     * 删除以前通过 addJavascriptInterface注入的Javascript接口
     *
     * @param name Javascript接口的名称
     */
    public void removeJsInterface(@NonNull String name) {
        webView.removeJavascriptInterface(name);
    }

    /**
     * 停止当前加载
     */
    public void stopLoading() {
        webView.stopLoading();
    }
}
