/*
 * Shows a store's web detail page in a WebView, with a title bar for close, share and favourite, a
 * pull-to-refresh layout and a load progress bar. When the view is created, the fragment reads the
 * store, URL and origin flags from its arguments, sets up the views and loads the URL. After that,
 * page callbacks from the base web fragment drive the progress bar, the error state, the title and
 * the favourite mark. Favourite and share requests go to the presenter, which answers through
 * setFavourite, showFavouriteResult and showDynamicLink. Store home links leave the WebView for
 * HomeActivity. Nearly every method needs viewBinding and store to be set first, or it throws an
 * uninitialized-property exception.
 */
package app.h5.detail;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.branebex.common.widget.FixSmartRefreshLayout;
import com.branebex.shopping.R;
import com.branebex.shopping.views.h5.detail.contact.H5DetailContact;
import com.branebex.shopping.views.h5.detail.presenter.H5DetailPresenter;
import com.branebex.shopping.views.h5.widget.NestedScrollWebView;
import com.branebex.shopping.views.home.HomeActivity;
import com.branebex.shopping.widget.CommonErrorView;
import com.branebex.shopping.widget.SimpleStateView;
import com.google.android.material.appbar.AppBarLayout;

import app.image.util.IntentUtils;
import app.image.util.ResourceUtils;
import app.image.util.ToastUtils;
import app.log.ALog;
import app.nav.tabs.mapper.StoreParamsEntity;
import app.ui.binding3.H5DetailFragmentBinding;
import app.ui.binding3.TitleLayoutBinding;
import app.ui.widget.SimpleRefreshHeader;
import app.util.AppResetHelper;
import app.util.AppUtils;
import app.util.CartUrlUtils;
import app.util.UrlUtils;
import app.web.BaseWebFragment;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.HashMap;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class H5DetailFragment extends BaseWebFragment<H5DetailContact.View, H5DetailPresenter> implements H5DetailContact.View, AppBarLayout.OnOffsetChangedListener {
    /**
     * Shared instance that exposes the tag and the newInstance factory.
     */
    public static final Companion companion = new Companion(null);

    /**
     * Set in the static initializer at the end of the class to the fully qualified class name.
     */
    @NotNull
    public static final String TAG;
    /**
     * Maps a view id to the view found for it. It is created lazily in findCachedView and emptied
     * in clearViewCache.
     */
    public HashMap childViewCache;

    /**
     * Read from the "h5_detail_url" argument, or an empty string when that key is absent.
     * loadDetailUrl loads it once, when the view is created.
     */
    public String detailUrl;
    /**
     * Both flags default to false when the argument is missing, and only onBackClick reads them.
     */
    public boolean fromFavList;
    public boolean fromPush;
    /**
     * Never null once readArguments has run, because a missing argument falls back to
     * StoreParamsEntity's default.
     */
    public StoreParamsEntity store;
    public H5DetailFragmentBinding viewBinding;
    /**
     * Created with the no-argument Handler, so it posts to the looper of the thread that
     * constructs the fragment.
     */
    public final Handler handler = new Handler();
    /**
     * Kept as one shared instance so postHideProgress and onDestroyView can remove a pending hide
     * before posting or tearing down.
     */
    public final Runnable hideProgressRunnable = new Runnable() {
        @Override
        public final void run() {
            H5DetailFragment.access$getViewBinding$p(H5DetailFragment.this).pb.setVisibility(View.GONE);
        }
    };

    /**
     * Static accessors that let the anonymous listeners and callbacks below reach private members.
     * The store and viewBinding getters throw if the field is still unset.
     */
    public static final String access$getCurrentUrl(H5DetailFragment h5DetailFragment) {
        return h5DetailFragment.getPageUrl();
    }

    public static final String access$getPageTitle(H5DetailFragment h5DetailFragment) {
        return h5DetailFragment.getPageTitle();
    }

    public static final StoreParamsEntity access$getStore$p(H5DetailFragment h5DetailFragment) {
        StoreParamsEntity storeParamsEntity = h5DetailFragment.store;
        if (storeParamsEntity == null) {
            Intrinsics.throwUninitializedPropertyAccessException("store");
        }
        return storeParamsEntity;
    }

    public static final String access$getTAG$cp() {
        return TAG;
    }

    public static final H5DetailFragmentBinding access$getViewBinding$p(H5DetailFragment h5DetailFragment) {
        H5DetailFragmentBinding h5DetailFragmentBinding = h5DetailFragment.viewBinding;
        if (h5DetailFragmentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
        }
        return h5DetailFragmentBinding;
    }

    public static final void access$onFavouriteClick(H5DetailFragment h5DetailFragment) {
        h5DetailFragment.requestFavouriteImage();
    }

    public static final void access$onReloadRequested(H5DetailFragment h5DetailFragment) {
        h5DetailFragment.onRetry();
    }

    public static final void access$onShareClick(H5DetailFragment h5DetailFragment) {
        h5DetailFragment.requestShareData();
    }

    public static final void access$setStore$p(H5DetailFragment h5DetailFragment, StoreParamsEntity storeParamsEntity) {
        h5DetailFragment.store = storeParamsEntity;
    }

    public static final void access$setViewBinding$p(H5DetailFragment h5DetailFragment, H5DetailFragmentBinding h5DetailFragmentBinding) {
        h5DetailFragment.viewBinding = h5DetailFragmentBinding;
    }

    /**
     * Turns pull-to-refresh back on, because setupViews leaves it disabled until a load finishes,
     * and ends any running refresh with no delay. Both onPageLoaded and onProgressUpdated at full
     * progress call it, so it can run twice for one load.
     */
    private final void finishRefreshing() {
        H5DetailFragmentBinding h5DetailFragmentBinding = this.viewBinding;
        if (h5DetailFragmentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
        }
        h5DetailFragmentBinding.refreshLayout.setEnableRefresh(true);
        h5DetailFragmentBinding.refreshLayout.finishRefresh(0);
        h5DetailFragmentBinding.refreshLayout.requestLayout();
    }

    /**
     * True only while the state view is showing an error. onRetry uses it to decide whether to
     * clear the screen before reloading.
     */
    private final boolean isStateViewShown() {
        H5DetailFragmentBinding h5DetailFragmentBinding = this.viewBinding;
        if (h5DetailFragmentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
        }
        SimpleStateView simpleStateView = h5DetailFragmentBinding.detailStateView;
        Intrinsics.checkNotNullExpressionValue(simpleStateView, "viewBinding.detailStateView");
        return simpleStateView.isErrorVisible();
    }

    /**
     * True only for a non-empty URL whose host matches the host of the store URL and which
     * CartUrlUtils.isHomeUrl accepts. A missing host on either side is compared as an empty
     * string. Any exception, such as an unset store, is logged as fatal and returns false.
     */
    private final boolean isStoreUrl(String url) {
        boolean result = true;
        if (url == null || url.length() == 0) {
            return false;
        }
        try {
            StoreParamsEntity storeParamsEntity = this.store;
            if (storeParamsEntity == null) {
                Intrinsics.throwUninitializedPropertyAccessException("store");
            }
            Uri parse = Uri.parse(storeParamsEntity.getStoreUrl());
            Intrinsics.checkNotNullExpressionValue(parse, "Uri.parse(store.storeUrl)");
            String host = parse.getHost();
            if (host == null) {
                host = "";
            }
            Intrinsics.checkNotNullExpressionValue(host, "Uri.parse(store.storeUrl).host ?: \"\"");
            Uri uri = Uri.parse(url);
            Intrinsics.checkNotNullExpressionValue(uri, "Uri.parse(url)");
            String urlHost = uri.getHost();
            if (urlHost == null) {
                urlHost = "";
            }
            Intrinsics.checkNotNullExpressionValue(urlHost, "Uri.parse(url).host ?: \"\"");
            // For example, hosts "shop.example" and "shop.example" pass this check, and the result
            // then depends only on isHomeUrl. If both URLs lack a host, both become "" and also
            // count as equal.
            if (!Intrinsics.areEqual(host, urlHost) || !CartUrlUtils.isHomeUrl(url)) {
                result = false;
            }
            return result;
        } catch (Throwable th) {
            ALog.fatal(th);
            return false;
        }
    }

    /**
     * The web view is made visible and the state view cleared before loading, so a stale error is
     * not left over the new page. An empty detailUrl is still passed to loadUrl.
     */
    private final void loadDetailUrl() {
        showWebView();
        String str = this.detailUrl;
        if (str == null) {
            Intrinsics.throwUninitializedPropertyAccessException("detailUrl");
        }
        loadUrl(str);
    }

    /**
     * When an error is showing, both the web view and the state view are hidden before the reload.
     * The screen then stays blank until onPageLoaded picks showWebView or showErrorState.
     */
    private final void onRetry() {
        if (isStateViewShown()) {
            hideWebView();
        }
        reloadPage();
    }

    /**
     * Removing before posting keeps at most one hide pending, and each call moves it later. For
     * example, calls at 0 ms and 150 ms hide the bar at 350 ms instead of 200 ms.
     */
    private final void postHideProgress() {
        this.handler.removeCallbacks(this.hideProgressRunnable);
        this.handler.postDelayed(this.hideProgressRunnable, 200);
    }

    /**
     * requireArguments throws if no arguments were set. newInstance writes all four keys read
     * here.
     */
    private final void readArguments() {
        Bundle requireArguments = requireArguments();
        StoreParamsEntity storeParamsEntity = (StoreParamsEntity) requireArguments.getParcelable("store_params");
        if (storeParamsEntity == null) {
            storeParamsEntity = StoreParamsEntity.Companion.getDefault();
        }
        this.store = storeParamsEntity;
        String string = requireArguments.getString("h5_detail_url", "");
        Intrinsics.checkNotNullExpressionValue(string, "getString(ShoppingConstants.KEY_H5_DETAIL_URL, \"\")");
        this.detailUrl = string;
        this.fromPush = requireArguments.getBoolean("from_push");
        this.fromFavList = requireArguments.getBoolean("from_fav_list");
    }

    /**
     * Runs the presenter's script in the page to get an image URL. WebView hands the script result
     * back as a JSON-encoded string, so the surrounding quotes are trimmed. The store id, current
     * page URL and title are read inside the callback, so they reflect the page at the moment the
     * result arrives, not at the moment of the click.
     */
    private final void requestFavouriteImage() {
        WebView webView = getWebView();
        String imageUrlScript = getPresenter().getImageUrlScript();
        webView.evaluateJavascript(imageUrlScript, new ValueCallback<String>() {
            @Override
            public final void onReceiveValue(String str) {
                H5DetailPresenter presenter = H5DetailFragment.this.getPresenter();
                String storeId = H5DetailFragment.access$getStore$p(H5DetailFragment.this).getStoreId();
                String access$getCurrentUrl = H5DetailFragment.access$getCurrentUrl(H5DetailFragment.this);
                String access$getPageTitle = H5DetailFragment.access$getPageTitle(H5DetailFragment.this);
                String trimQuotes = CartUrlUtils.trimQuotes(str);
                Intrinsics.checkNotNullExpressionValue(trimQuotes, "UrlUtil.trimFirstAndLastQuotationMarks(imageUrl)");
                presenter.changeProductFavourite(storeId, access$getCurrentUrl, access$getPageTitle, trimQuotes);
            }
        });
    }

    /**
     * The loading indicator shown here is hidden again in showDynamicLink once the presenter
     * answers.
     */
    private final void requestShareData() {
        showLoading(false);
        H5DetailPresenter presenter = getPresenter();
        StoreParamsEntity storeParamsEntity = this.store;
        if (storeParamsEntity == null) {
            Intrinsics.throwUninitializedPropertyAccessException("store");
        }
        presenter.createH5DetailPageDynamicLink(storeParamsEntity, getPageUrl());
    }

    /**
     * The icon uses a selector drawable set in setupViews, so the selected state switches its look
     * between favourite and not favourite.
     */
    private final void setFavouriteSelected(boolean selected) {
        H5DetailFragmentBinding h5DetailFragmentBinding = this.viewBinding;
        if (h5DetailFragmentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
        }
        h5DetailFragmentBinding.titleLayout.menu2Icon.setSelected(selected);
    }

    /**
     * Registers this fragment for app bar offsets and wires the title bar buttons and the refresh
     * listener. It also prepares the progress bar with a 0–100 range that matches the scaling in
     * onProgressUpdated.
     */
    private final void setupViews() {
        H5DetailFragmentBinding h5DetailFragmentBinding = this.viewBinding;
        if (h5DetailFragmentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
        }
        h5DetailFragmentBinding.appBarLayout.addOnOffsetChangedListener(this);
        TitleLayoutBinding titleLayoutBinding = h5DetailFragmentBinding.titleLayout;
        titleLayoutBinding.closeFrame.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                H5DetailFragment.this.onBackClick();
            }
        });
        titleLayoutBinding.closeIcon.setImageResource(R.drawable.icon_close);
        TextView titleTextTv = titleLayoutBinding.titleTextTv;
        Intrinsics.checkNotNullExpressionValue(titleTextTv, "titleTextTv");
        titleTextTv.setText("");
        titleLayoutBinding.menu1Icon.setImageResource(R.drawable.icon_share_store);
        titleLayoutBinding.menu2Icon.setImageResource(R.drawable.icon_favourite_selector);
        titleLayoutBinding.menu1Icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                H5DetailFragment.access$onShareClick(H5DetailFragment.this);
            }
        });
        titleLayoutBinding.menu2Icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                H5DetailFragment.access$onFavouriteClick(H5DetailFragment.this);
            }
        });
        setFavouriteSelected(false);
        FixSmartRefreshLayout fixSmartRefreshLayout = h5DetailFragmentBinding.refreshLayout;
        fixSmartRefreshLayout.setEnableOverScrollBounce(false);
        fixSmartRefreshLayout.setRefreshHeader(new SimpleRefreshHeader(requireContext()));
        // Pull-to-refresh starts disabled and is only enabled by finishRefreshing after a load
        // completes.
        fixSmartRefreshLayout.setEnableRefresh(false);
        fixSmartRefreshLayout.setEnableLoadMore(false);
        fixSmartRefreshLayout.setEnableOverScrollDrag(false);
        fixSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public final void onRefresh(@NotNull RefreshLayout it) {
                Intrinsics.checkNotNullParameter(it, "it");
                H5DetailFragment.access$onReloadRequested(H5DetailFragment.this);
            }
        });
        // The bar starts hidden, and onProgressUpdated shows it only while progress is strictly
        // between 0 and 1.
        ProgressBar pb = h5DetailFragmentBinding.pb;
        pb.setMax(100);
        pb.setProgress(0);
        pb.setVisibility(View.GONE);
    }

    /**
     * The WebView is made INVISIBLE rather than GONE, so it keeps its layout. Either error type
     * retries through onRetry.
     */
    private final void showErrorState() {
        H5DetailFragmentBinding h5DetailFragmentBinding = this.viewBinding;
        if (h5DetailFragmentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
        }
        WebView detailWebView = h5DetailFragmentBinding.detailWebView;
        Intrinsics.checkNotNullExpressionValue(detailWebView, "detailWebView");
        detailWebView.setVisibility(View.INVISIBLE);
        FrameLayout detailStateView = h5DetailFragmentBinding.detailStateView;
        Intrinsics.checkNotNullExpressionValue(detailStateView, "detailStateView");
        detailStateView.setVisibility(View.VISIBLE);
        if (AppUtils.isNetworkAvailable()) {
            h5DetailFragmentBinding.detailStateView.showError(CommonErrorView.TYPE_SERVER_ERROR, new SimpleStateView.OnErrorClickListener() {
                @Override
                public final void onErrorClick(int i2) {
                    H5DetailFragment.access$onReloadRequested(H5DetailFragment.this);
                }
            });
        } else {
            h5DetailFragmentBinding.detailStateView.showError(CommonErrorView.TYPE_OFFLINE, new SimpleStateView.OnErrorClickListener() {
                @Override
                public final void onErrorClick(int i2) {
                    H5DetailFragment.access$onReloadRequested(H5DetailFragment.this);
                }
            });
        }
    }

    /**
     * The web view stays INVISIBLE so it keeps its layout space while both views are hidden during
     * a retry.
     */
    private final void hideWebView() {
        H5DetailFragmentBinding h5DetailFragmentBinding = this.viewBinding;
        if (h5DetailFragmentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
        }
        WebView detailWebView = h5DetailFragmentBinding.detailWebView;
        Intrinsics.checkNotNullExpressionValue(detailWebView, "detailWebView");
        detailWebView.setVisibility(View.INVISIBLE);
        FrameLayout detailStateView = h5DetailFragmentBinding.detailStateView;
        Intrinsics.checkNotNullExpressionValue(detailStateView, "detailStateView");
        detailStateView.setVisibility(View.GONE);
    }

    /**
     * hideAll resets the state view's contents as well as hiding it, so a later error starts from
     * a clean view.
     */
    private final void showWebView() {
        H5DetailFragmentBinding h5DetailFragmentBinding = this.viewBinding;
        if (h5DetailFragmentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
        }
        WebView detailWebView = h5DetailFragmentBinding.detailWebView;
        Intrinsics.checkNotNullExpressionValue(detailWebView, "detailWebView");
        detailWebView.setVisibility(View.VISIBLE);
        FrameLayout detailStateView = h5DetailFragmentBinding.detailStateView;
        Intrinsics.checkNotNullExpressionValue(detailStateView, "detailStateView");
        detailStateView.setVisibility(View.GONE);
        h5DetailFragmentBinding.detailStateView.hideAll();
    }

    /**
     * Always returns true, so the host treats back as handled. It steps back through web history
     * when possible, and otherwise behaves like the close button, which finishes the activity.
     */
    public final boolean onBackPressed() {
        if (canNavigateBack()) {
            goBack();
        } else {
            onBackClick();
        }
        return true;
    }

    @Override
    public void setFavourite(@NotNull String storeId, @NotNull String detailUrl, boolean favourite) {
        Intrinsics.checkNotNullParameter(storeId, "storeId");
        Intrinsics.checkNotNullParameter(detailUrl, "detailUrl");
        if (Intrinsics.areEqual(getPageUrl(), detailUrl)) {
            setFavouriteSelected(favourite);
        }
    }

    @Override
    public void showFavouriteResult(boolean added) {
        if (added) {
            ToastUtils.showString(ResourceUtils.getString(R.string.favourite_add_toast_text));
        } else {
            ToastUtils.showString(ResourceUtils.getString(R.string.favourite_remove_toast_text));
        }
    }

    @Override
    public void onPageLoadStarted(@NotNull WebView webView, @NotNull String url) {
        Intrinsics.checkNotNullParameter(webView, "webView");
        Intrinsics.checkNotNullParameter(url, "url");
        super.onPageLoadStarted(webView, url);
        setFavouriteSelected(false);
        H5DetailPresenter presenter = getPresenter();
        StoreParamsEntity storeParamsEntity = this.store;
        if (storeParamsEntity == null) {
            Intrinsics.throwUninitializedPropertyAccessException("store");
        }
        presenter.loadH5ProductFavouriteState(storeParamsEntity.getStoreId(), getPageUrl());
    }

    @Override
    @NotNull
    public WebView getWebView() {
        H5DetailFragmentBinding h5DetailFragmentBinding = this.viewBinding;
        if (h5DetailFragmentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
        }
        NestedScrollWebView detailWebView = h5DetailFragmentBinding.detailWebView;
        Intrinsics.checkNotNullExpressionValue(detailWebView, "viewBinding.detailWebView");
        return detailWebView;
    }

    /**
     * hasMainFrameError marks a failed load and switches to the error state instead of the page. Refreshing is
     * stopped in both cases, and the loaded URL is passed to the presenter even after a failure.
     */
    @Override
    public void onPageLoaded(@NotNull WebView webView, @NotNull String url, boolean hasMainFrameError) {
        Intrinsics.checkNotNullParameter(webView, "webView");
        Intrinsics.checkNotNullParameter(url, "url");
        // Refreshing is finished before the view state is chosen, so the refresh header never
        // stays over either the page or the error view.
        finishRefreshing();
        if (!hasMainFrameError) {
            showWebView();
        } else {
            showErrorState();
        }
        H5DetailPresenter presenter = getPresenter();
        StoreParamsEntity storeParamsEntity = this.store;
        if (storeParamsEntity == null) {
            Intrinsics.throwUninitializedPropertyAccessException("store");
        }
        presenter.postUrlIfNeed(storeParamsEntity, url);
    }

    @Override
    public void onProgressUpdated(float progress) {
        H5DetailFragmentBinding h5DetailFragmentBinding = this.viewBinding;
        if (h5DetailFragmentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
        }
        ProgressBar progressBar = h5DetailFragmentBinding.pb;
        Intrinsics.checkNotNullExpressionValue(progressBar, "pb");
        progressBar.setProgress((int) (progress * 100));
        // Both ends are excluded, so a first report of 0 does not flash the bar, and full progress
        // falls through to the delayed hide.
        if (progress > 0.0f && progress < 1.0f) {
            progressBar.setVisibility(View.VISIBLE);
        } else {
            postHideProgress();
        }
        if (progress >= 1.0f) {
            finishRefreshing();
            H5DetailPresenter presenter = getPresenter();
            StoreParamsEntity storeParamsEntity = this.store;
            if (storeParamsEntity == null) {
                Intrinsics.throwUninitializedPropertyAccessException("store");
            }
            presenter.loadH5ProductFavouriteState(storeParamsEntity.getStoreId(), getPageUrl());
        }
    }

    @Override
    public void onResourceLoaded(@NotNull WebView webView, @NotNull String url) {
        Intrinsics.checkNotNullParameter(webView, "webView");
        Intrinsics.checkNotNullParameter(url, "url");
        H5DetailPresenter presenter = getPresenter();
        StoreParamsEntity storeParamsEntity = this.store;
        if (storeParamsEntity == null) {
            Intrinsics.throwUninitializedPropertyAccessException("store");
        }
        String bannerScript = presenter.getBannerScript(storeParamsEntity.getStoreUrl());
        if (bannerScript != null) {
            webView.evaluateJavascript(bannerScript, null);
        }
    }

    @Override
    public void showDynamicLink(@Nullable Uri uri) {
        hideLoading();
        if (uri == null) {
            AppResetHelper.showServerErrorToast();
        } else {
            IntentUtils.shareText(getActivity(), uri.toString(), ResourceUtils.getString(R.string.share_via));
        }
    }

    @Override
    public void onTitleReceived(@NotNull String title) {
        Intrinsics.checkNotNullParameter(title, "title");
        H5DetailFragmentBinding h5DetailFragmentBinding = this.viewBinding;
        if (h5DetailFragmentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
        }
        TextView titleTextTv = h5DetailFragmentBinding.titleLayout.titleTextTv;
        Intrinsics.checkNotNullExpressionValue(titleTextTv, "viewBinding.detailTitleLayout.titleTextTv");
        titleTextTv.setText(title);
    }

    @Override
    public void onOffsetChanged(@NotNull AppBarLayout appBarLayout, int verticalOffset) {
        Intrinsics.checkNotNullParameter(appBarLayout, "appBarLayout");
        H5DetailFragmentBinding h5DetailFragmentBinding = this.viewBinding;
        if (h5DetailFragmentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
        }
        h5DetailFragmentBinding.headerDividerImage.setVisibility(Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange() ? View.GONE : View.VISIBLE);
    }

    @Override
    public boolean shouldOverrideUrl(@NotNull WebView webView, @NotNull String url, boolean isRedirect) {
        Intrinsics.checkNotNullParameter(webView, "webView");
        Intrinsics.checkNotNullParameter(url, "url");
        if (!UrlUtils.isHttpUrl(url)) {
            ALog.error("url scheme is not http or https: " + url);
            return true;
        } else if (!isStoreUrl(url)) {
            return false;
        } else {
            HomeActivity.Companion companion2 = HomeActivity.Companion;
            FragmentActivity activity = getActivity();
            StoreParamsEntity storeParamsEntity = this.store;
            if (storeParamsEntity == null) {
                Intrinsics.throwUninitializedPropertyAccessException("store");
            }
            // mask 4: the third argument takes its default value
            HomeActivity.Companion.launchForStore$default(companion2, activity, storeParamsEntity, false, 4, null);
            // Both branches return true, so the store URL is never loaded here, whether or not an
            // activity is attached.
            Activity activity2 = getActivity();
            if (activity2 != null) {
                activity2.finish();
                return true;
            }
            return true;
        }
    }

    @Override
    @Nullable
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        H5DetailFragmentBinding inflate = H5DetailFragmentBinding.inflate(inflater);
        Intrinsics.checkNotNullExpressionValue(inflate, "LayoutH5DetailFragmentBinding.inflate(inflater)");
        this.viewBinding = inflate;
        if (inflate == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
        }
        return inflate.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.handler.removeCallbacks(this.hideProgressRunnable);
        clearViewCache();
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        readArguments();
        setupViews();
        loadDetailUrl();
    }

    @Override
    public void clearViewCache() {
        HashMap hashMap = this.childViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public View findCachedView(int id) {
        if (this.childViewCache == null) {
            this.childViewCache = new HashMap();
        }
        View view = (View) this.childViewCache.get(Integer.valueOf(id));
        if (view == null) {
            View view2 = getView();
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(id);
            this.childViewCache.put(Integer.valueOf(id), view);
        }
        return view;
    }

    /**
     * Holds the static helpers used to create and identify this fragment.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        @NotNull
        public final String getTag() {
            return H5DetailFragment.access$getTAG$cp();
        }

        @NotNull
        public final H5DetailFragment newInstance(@NotNull StoreParamsEntity storeParamsEntity, @NotNull String detailUrl, boolean fromPush, boolean fromFavList) {
            Intrinsics.checkNotNullParameter(storeParamsEntity, "store");
            Intrinsics.checkNotNullParameter(detailUrl, "detailUrl");
            H5DetailFragment h5DetailFragment = new H5DetailFragment();
            Bundle bundle = new Bundle();
            bundle.putParcelable("store_params", storeParamsEntity);
            bundle.putString("h5_detail_url", detailUrl);
            bundle.putBoolean("from_push", fromPush);
            bundle.putBoolean("from_fav_list", fromFavList);
            h5DetailFragment.setArguments(bundle);
            return h5DetailFragment;
        }

        public Companion() {
        }
    }

    static {
        // The tag is the fully qualified class name, fixed once when the class loads.
        String name = H5DetailFragment.class.getName();
        Intrinsics.checkNotNullExpressionValue(name, "H5DetailFragment::class.java.name");
        TAG = name;
    }

    /**
     * Coming from a push opens HomeActivity: the favourites tab if the favourites list also applies,
     * otherwise the store. In every case the current activity is finished afterwards.
     */
    @Override
    public void onBackClick() {
        // Without the push flag, no activity is launched, and back simply finishes the current
        // activity.
        if (this.fromPush) {
            if (this.fromFavList) {
                HomeActivity.Companion companion2 = HomeActivity.Companion;
                FragmentActivity activity = getActivity();
                StoreParamsEntity storeParamsEntity = this.store;
                if (storeParamsEntity == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("store");
                }
                companion2.launchFavouriteTab(activity, storeParamsEntity);
            } else {
                HomeActivity.Companion companion3 = HomeActivity.Companion;
                FragmentActivity activity2 = getActivity();
                StoreParamsEntity storeParamsEntity2 = this.store;
                if (storeParamsEntity2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("store");
                }
                // mask 4: the third argument takes its default value
                HomeActivity.Companion.launchForStore$default(companion3, activity2, storeParamsEntity2, false, 4, null);
            }
        }
        Activity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
    }
}
