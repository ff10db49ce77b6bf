/*
 * Shows a store's web home page under a collapsing header, with pull-to-refresh, a progress bar,
 * an error screen and a comment-prompt banner. onViewCreated reads the StoreParamsEntity from the
 * arguments, then initViews and loadStore use it to set up the widgets, load the store URL and ask
 * H5HomePresenter for store data, follow status, switch-store state and the banner script. The
 * overridden WebView callbacks drive the screen: progress shows and later hides the bar, page
 * results pick web view or error screen, and shouldOverrideUrl decides which links stay in place.
 * viewBinding and store must be set before any of these run.
 */
package app.main.shop.views.h5.home;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.fragment.app.FragmentActivity;

import app.log.ALog;
import app.image.util.ResourceUtils;
import app.image.util.TaskRunner;
import app.ui.widget.SimpleRefreshHeader;
import app.prefs.AppPreferences;
import app.ui.variant.BannerView;
import app.ui.binding3.H5HomeFragmentBinding;
import app.util.AppUtils;
import app.util.CartUrlUtils;
import app.util.ContactActions;
import app.util.PromptManager;
import app.util.UrlUtils;
import app.analytics.events.AnalyticsEvents;
import app.web.BaseWebFragment;
import app.nav.tabs.mapper.StoreEntity;
import app.nav.tabs.mapper.StoreParamsEntity;
import app.nav.tabs.callback.TabSelectionCallback;

import com.branebex.common.widget.FixSmartRefreshLayout;
import com.branebex.shopping.R;
import com.branebex.shopping.views.h5.detail.H5DetailActivity;
import com.branebex.shopping.views.h5.home.contact.H5HomeContact;
import com.branebex.shopping.views.h5.home.presenter.H5HomePresenter;
import com.branebex.shopping.views.h5.widget.NestedScrollWebView;
import com.branebex.shopping.views.home.widget.SimpleHomeTitleView;
import com.branebex.shopping.views.switch1.SwitchStoreActivity;
import com.branebex.shopping.widget.CommonErrorView;
import com.branebex.shopping.widget.SimpleStateView;
import com.google.android.material.appbar.AppBarLayout;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class H5HomeFragment extends BaseWebFragment<H5HomeContact.View, H5HomePresenter> implements H5HomeContact.View, TabSelectionCallback, SimpleHomeTitleView.FollowClickListener, BannerView.OnItemClickListener, AppBarLayout.OnOffsetChangedListener {

    public static final Companion Companion = new Companion(null);
    /**
     * The banner currently on screen, or null; showCommentBanner checks it so that a resume does
     * not add a second banner, and both banner callbacks clear it after removing the view.
     */
    public BannerView bannerPresenter;
    /**
     * Set in onViewCreated from the arguments; every reader throws
     * UninitializedPropertyAccessException if it runs before that.
     */
    public StoreParamsEntity store;
    /**
     * Set in onCreateView; methods that touch views throw if it is still null.
     */
    public H5HomeFragmentBinding viewBinding;
    /**
     * Created lazily by findCachedView, keyed by view id, and cleared in onDestroyView.
     */
    public HashMap childViewCache;
    /**
     * Posts hideProgressRunnable; the removeCallbacks calls in scheduleHideProgress and
     * onDestroyView keep at most one hide pending and none once the view is destroyed.
     */
    public final Handler handler = new Handler();
    /**
     * Runs 200 ms after scheduleHideProgress, so when a load completes the bar stays visible at
     * its final value for that long.
     */
    public final Runnable hideProgressRunnable = new Runnable() {
        @Override
        public final void run() {
            H5HomeFragmentBinding h5HomeFragmentBinding = viewBinding;
            if (h5HomeFragmentBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
            }
            ProgressBar progressBar = h5HomeFragmentBinding.homeProgressBar;
            Intrinsics.checkNotNullExpressionValue(progressBar, "viewBinding.homeProgressBar");
            progressBar.setVisibility(View.GONE);
        }
    };

    public static final class Companion {
        public Companion() {
        }

        @NotNull
        public final H5HomeFragment newInstance(@NotNull StoreParamsEntity storeParamsEntity) {
            Intrinsics.checkNotNullParameter(storeParamsEntity, "store");
            H5HomeFragment h5HomeFragment = new H5HomeFragment();
            Bundle bundle = new Bundle();
            bundle.putParcelable("store_params", storeParamsEntity);
            Unit unit = Unit.INSTANCE;
            h5HomeFragment.setArguments(bundle);
            return h5HomeFragment;
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    private final void showCommentBanner() {
        // Does nothing when the prompt is not due or a banner is already showing; onResume calls
        // this on every resume, so the second check prevents stacked banners.
        if (!PromptManager.shouldShowPrompt() || this.bannerPresenter != null) {
            return;
        }
        H5HomeFragmentBinding h5HomeFragmentBinding = this.viewBinding;
        if (h5HomeFragmentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
        }
        FrameLayout frameLayout = h5HomeFragmentBinding.homeRootView;
        Intrinsics.checkNotNullExpressionValue(frameLayout, "viewBinding.homeRootView");
        // The banner is attached to the root frame, and this fragment receives its close and delay
        // callbacks.
        this.bannerPresenter = PromptManager.addBanner(frameLayout, this);
    }

    private final void resetRefresh() {
        H5HomeFragmentBinding h5HomeFragmentBinding = this.viewBinding;
        if (h5HomeFragmentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
        }
        FixSmartRefreshLayout fixSmartRefreshLayout = h5HomeFragmentBinding.refreshLayout;
        // Pull-to-refresh starts disabled in initViews and is first enabled here, when a page
        // finishes or progress reaches 1; finishRefresh(0) ends any running refresh animation
        // without delay.
        fixSmartRefreshLayout.setEnableRefresh(true);
        fixSmartRefreshLayout.finishRefresh(0);
        fixSmartRefreshLayout.requestLayout();
    }

    private final void scheduleHideProgress() {
        // Removing the pending hide first makes repeated calls restart the 200 ms delay instead of
        // queuing several hides; for example, two updates at 1.0 arriving 100 ms apart leave the
        // bar visible until 200 ms after the second one.
        this.handler.removeCallbacks(this.hideProgressRunnable);
        this.handler.postDelayed(this.hideProgressRunnable, 200L);
    }

    private final void loadStore() {
        // The web view is shown and the state view hidden before loading, so an earlier error
        // screen does not cover the new page.
        showWebView();
        StoreParamsEntity storeParamsEntity = this.store;
        if (storeParamsEntity == null) {
            Intrinsics.throwUninitializedPropertyAccessException("store");
        }
        loadUrl(storeParamsEntity.getStoreUrl());
        H5HomePresenter presenter = getPresenter();
        StoreParamsEntity storeParamsEntity2 = this.store;
        if (storeParamsEntity2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("store");
        }
        // The presenter calls take the store id, while the page itself is loaded from the store
        // URL.
        presenter.loadStoreData(storeParamsEntity2.getStoreId());
        getPresenter().initSwitchStore();
        H5HomePresenter presenter2 = getPresenter();
        StoreParamsEntity storeParamsEntity3 = this.store;
        if (storeParamsEntity3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("store");
        }
        presenter2.loadFollowStatus(storeParamsEntity3.getStoreId());
        getPresenter().initBannerScript();
    }

    private final void initViews() {
        H5HomeFragmentBinding h5HomeFragmentBinding = this.viewBinding;
        if (h5HomeFragmentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
        }
        // Header offsets feed onOffsetChanged, which toggles the shadow view.
        h5HomeFragmentBinding.appBarLayout.addOnOffsetChangedListener(this);
        FixSmartRefreshLayout fixSmartRefreshLayout = h5HomeFragmentBinding.refreshLayout;
        fixSmartRefreshLayout.setEnableOverScrollBounce(false);
        fixSmartRefreshLayout.setRefreshHeader(new SimpleRefreshHeader(requireContext()));
        // Refresh stays off until resetRefresh turns it on, so a pull cannot start a reload before
        // the first page has finished.
        fixSmartRefreshLayout.setEnableRefresh(false);
        fixSmartRefreshLayout.setEnableLoadMore(false);
        fixSmartRefreshLayout.setEnableOverScrollDrag(false);
        // Pull-to-refresh goes through onRetry, so a visible error screen is cleared first.
        fixSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public final void onRefresh(@NotNull RefreshLayout refreshLayout) {
                Intrinsics.checkNotNullParameter(refreshLayout, "it");
                onRetry();
            }
        });
        H5HomeFragmentBinding h5HomeFragmentBinding3 = this.viewBinding;
        if (h5HomeFragmentBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
        }
        ProgressBar progressBar = h5HomeFragmentBinding3.homeProgressBar;
        // A maximum of 100 matches onProgressUpdated, which scales the 0 to 1 progress fraction to
        // 0 to 100.
        progressBar.setMax(100);
        progressBar.setProgress(0);
        progressBar.setVisibility(View.GONE);
        SimpleHomeTitleView simpleHomeTitleView = h5HomeFragmentBinding.titleView;
        StoreParamsEntity storeParamsEntity = this.store;
        if (storeParamsEntity == null) {
            Intrinsics.throwUninitializedPropertyAccessException("store");
        }
        simpleHomeTitleView.setSimpleStoreData(storeParamsEntity);
        simpleHomeTitleView.setOnTitleChildClickListener(this);
        // The switch-store control stays hidden until setSwitchStoreVisible turns it on.
        simpleHomeTitleView.setSwitchVisible(false);
    }

    /**
     * The result decides whether onRetry hides the web view before reloading.
     */
    private final boolean isStateViewShown() {
        H5HomeFragmentBinding h5HomeFragmentBinding = this.viewBinding;
        if (h5HomeFragmentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
        }
        SimpleStateView simpleStateView = h5HomeFragmentBinding.homeStateView;
        Intrinsics.checkNotNullExpressionValue(simpleStateView, "viewBinding.homeStateView");
        return simpleStateView.isErrorVisible();
    }

    private final void onRetry() {
        // When an error is showing, both the web view and the state view are hidden so the reload
        // starts from a blank area; otherwise the current page stays on screen while it reloads.
        if (isStateViewShown()) {
            hideWebView();
        }
        reloadPage();
    }

    private final void hideWebView() {
        H5HomeFragmentBinding h5HomeFragmentBinding = this.viewBinding;
        if (h5HomeFragmentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
        }
        WebView webView = h5HomeFragmentBinding.homeWebView;
        Intrinsics.checkNotNullExpressionValue(webView, "homeWebView");
        // The web view keeps its layout space while hidden.
        webView.setVisibility(View.INVISIBLE);
        // Both views end up hidden here; showWebView or showErrorState brings one back when
        // onPageLoaded reports the result.
        FrameLayout frameLayout = h5HomeFragmentBinding.homeStateView;
        Intrinsics.checkNotNullExpressionValue(frameLayout, "homeStateView");
        frameLayout.setVisibility(View.GONE);
    }

    private final void showWebView() {
        H5HomeFragmentBinding h5HomeFragmentBinding = this.viewBinding;
        if (h5HomeFragmentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
        }
        WebView webView = h5HomeFragmentBinding.homeWebView;
        Intrinsics.checkNotNullExpressionValue(webView, "homeWebView");
        webView.setVisibility(View.VISIBLE);
        FrameLayout frameLayout = h5HomeFragmentBinding.homeStateView;
        Intrinsics.checkNotNullExpressionValue(frameLayout, "homeStateView");
        frameLayout.setVisibility(View.GONE);
        h5HomeFragmentBinding.homeStateView.hideAll();
    }

    private final void showErrorState() {
        H5HomeFragmentBinding h5HomeFragmentBinding = this.viewBinding;
        if (h5HomeFragmentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
        }
        WebView webView = h5HomeFragmentBinding.homeWebView;
        Intrinsics.checkNotNullExpressionValue(webView, "homeWebView");
        webView.setVisibility(View.INVISIBLE);
        FrameLayout frameLayout = h5HomeFragmentBinding.homeStateView;
        Intrinsics.checkNotNullExpressionValue(frameLayout, "homeStateView");
        frameLayout.setVisibility(View.VISIBLE);
        // Both error types retry through onRetry.
        if (AppUtils.isNetworkAvailable()) {
            // With a network available the failure is shown as a server error, otherwise as
            // offline; the int passed to onErrorClick is ignored.
            h5HomeFragmentBinding.homeStateView.showError(CommonErrorView.TYPE_SERVER_ERROR, new SimpleStateView.OnErrorClickListener() {
                @Override
                public final void onErrorClick(int i2) {
                    onRetry();
                }
            });
        } else {
            h5HomeFragmentBinding.homeStateView.showError(CommonErrorView.TYPE_OFFLINE, new SimpleStateView.OnErrorClickListener() {
                @Override
                public final void onErrorClick(int i2) {
                    onRetry();
                }
            });
        }
    }

    @Override
    public void onBannerClose(@NotNull final BannerView bannerView) {
        Intrinsics.checkNotNullParameter(bannerView, "bannerView");
        PromptManager.removeBanner(bannerView);
        this.bannerPresenter = null;
        showAlertDialog(null, ResourceUtils.getString3(R.string.comment_banner_title_text), ResourceUtils.getString3(R.string.comment_banner_positive_text), PositiveClickListener.INSTANCE, ResourceUtils.getString3(R.string.not_now_button_text), NotNowClickListener.INSTANCE, false);
    }

    @Override
    public void onBannerDelayed(@NotNull final BannerView bannerView, final int count) {
        Intrinsics.checkNotNullParameter(bannerView, "bannerView");
        TaskRunner.postMainDelayed(new Runnable() {
            @Override
            public final void run() {
                PromptManager.removeBanner(bannerView);
                bannerPresenter = null;
                if (count >= 4) {
                    ContactActions.openGooglePlay(requireActivity());
                } else {
                    ContactActions.sendSupportEmail(requireActivity());
                }
                AppPreferences appPreferences = AppPreferences.INSTANCE;
                long currentTimeMillis = System.currentTimeMillis();
                appPreferences.setNextShowBannerTimeMillis(currentTimeMillis + PromptManager.monthsToMillis(6));
            }
        }, 200L, TimeUnit.MILLISECONDS);
    }

    @Override
    @NotNull
    public WebView getWebView() {
        H5HomeFragmentBinding h5HomeFragmentBinding = this.viewBinding;
        if (h5HomeFragmentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
        }
        NestedScrollWebView nestedScrollWebView = h5HomeFragmentBinding.homeWebView;
        Intrinsics.checkNotNullExpressionValue(nestedScrollWebView, "viewBinding.homeWebView");
        return nestedScrollWebView;
    }

    @Override
    public void onResourceLoaded(@NotNull WebView webView, @NotNull String url) {
        Intrinsics.checkNotNullParameter(webView, "webView");
        Intrinsics.checkNotNullParameter(url, "url");
        H5HomePresenter presenter = getPresenter();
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
    public void onTabSelected() {
        H5HomeFragmentBinding h5HomeFragmentBinding = this.viewBinding;
        if (h5HomeFragmentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
        }
        h5HomeFragmentBinding.homeWebView.scrollTo(0, 0);
        h5HomeFragmentBinding.appBarLayout.setExpanded(true, false);
    }

    @Override
    public void onPageLoaded(@NotNull WebView webView, @NotNull String url, boolean isFailed) {
        Intrinsics.checkNotNullParameter(webView, "webView");
        Intrinsics.checkNotNullParameter(url, "url");
        // Refresh is reset for success and failure alike, so the refresh indicator also ends after
        // a failed load.
        resetRefresh();
        if (!isFailed) {
            showWebView();
        } else {
            showErrorState();
        }
    }

    @Override
    public void onProgressUpdated(float progress) {
        H5HomeFragmentBinding h5HomeFragmentBinding = this.viewBinding;
        if (h5HomeFragmentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
        }
        ProgressBar progressBar = h5HomeFragmentBinding.homeProgressBar;
        Intrinsics.checkNotNullExpressionValue(progressBar, "pb");
        progressBar.setProgress((int) (((float) 100) * progress));
        if (progress > 0.0f && progress < 1.0f) {
            progressBar.setVisibility(View.VISIBLE);
        } else {
            scheduleHideProgress();
        }
        if (progress >= 1.0f) {
            resetRefresh();
        }
    }

    @Override
    public boolean shouldOverrideUrl(@NotNull WebView webView, @NotNull String url, boolean redirected) {
        Intrinsics.checkNotNullParameter(webView, "webView");
        Intrinsics.checkNotNullParameter(url, "url");
        if (!UrlUtils.isHttpUrl(url)) {
            ALog.error(Intrinsics.stringPlus("url scheme is not http or https: ", url));
            return true;
        } else if (redirected) {
            return false;
        } else {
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
                Uri parse2 = Uri.parse(url);
                Intrinsics.checkNotNullExpressionValue(parse2, "Uri.parse(url)");
                String host2 = parse2.getHost();
                if (host2 == null) {
                    host2 = "";
                }
                Intrinsics.checkNotNullExpressionValue(host2, "Uri.parse(url).host ?: \"\"");
                if (host.equals(host2) && CartUrlUtils.isHomeUrl(url)) {
                    return false;
                }
                H5DetailActivity.Companion companion = H5DetailActivity.Companion;
                FragmentActivity requireActivity = requireActivity();
                StoreParamsEntity storeParamsEntity2 = this.store;
                if (storeParamsEntity2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("store");
                }
                // the two trailing flags keep their default values
                companion.start(requireActivity, storeParamsEntity2, url);
                return true;
            } catch (Exception e2) {
                ALog.fatal(e2);
            }
            return false;
        }
    }

    @Override
    public void updateFollowStatus(@NotNull String storeId, boolean isFollowed) {
        Intrinsics.checkNotNullParameter(storeId, "storeId");
        StoreParamsEntity storeParamsEntity = this.store;
        if (storeParamsEntity == null) {
            Intrinsics.throwUninitializedPropertyAccessException("store");
        }
        if (Intrinsics.areEqual(storeId, storeParamsEntity.getStoreId())) {
            setFollowing(isFollowed);
        }
    }

    @Override
    public void setFollowing(boolean isFollowed) {
        H5HomeFragmentBinding h5HomeFragmentBinding = this.viewBinding;
        if (h5HomeFragmentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
        }
        h5HomeFragmentBinding.titleView.setFollowStatus(isFollowed);
    }

    @Override
    public void onOffsetChanged(@NotNull AppBarLayout appBarLayout, int i2) {
        Intrinsics.checkNotNullParameter(appBarLayout, "appBarLayout");
        H5HomeFragmentBinding h5HomeFragmentBinding = this.viewBinding;
        if (h5HomeFragmentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
        }
        View view = h5HomeFragmentBinding.ivShadow;
        Intrinsics.checkNotNullExpressionValue(view, "viewBinding.ivShadow");
        view.setVisibility(Math.abs(i2) == appBarLayout.getTotalScrollRange() ? View.GONE : View.VISIBLE);
    }

    @Override
    public void setStoreData(@Nullable StoreEntity detailStore) {
        if (detailStore != null) {
            H5HomeFragmentBinding h5HomeFragmentBinding = this.viewBinding;
            if (h5HomeFragmentBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
            }
            h5HomeFragmentBinding.titleView.setDetailStoreData(detailStore);
        }
    }

    @Override
    @Nullable
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        H5HomeFragmentBinding inflate = H5HomeFragmentBinding.inflate(inflater);
        Intrinsics.checkNotNullExpressionValue(inflate, "LayoutH5HomeFragmentBinding.inflate(inflater)");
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

    public void onDetailDismissed() {
    }

    @Override
    public void onResume() {
        // Every resume may add the comment banner and logs a home-shown event for the store id;
        // store is already set because onViewCreated runs before onResume.
        super.onResume();
        showCommentBanner();
        StoreParamsEntity storeParamsEntity = this.store;
        if (storeParamsEntity == null) {
            Intrinsics.throwUninitializedPropertyAccessException("store");
        }
        AnalyticsEvents.logHomeShow(storeParamsEntity.getStoreId());
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // A missing parcel falls back to StoreParamsEntity's default store, while a missing
        // arguments bundle makes requireArguments throw. store must be assigned here, before
        // initViews and loadStore read it.
        StoreParamsEntity parcelable = (StoreParamsEntity) requireArguments().getParcelable("store_params");
        this.store = parcelable == null ? StoreParamsEntity.Companion.getDefault() : parcelable;
        initViews();
        loadStore();
    }

    /**
     * Reloads only the store data through the presenter, leaving the page, follow status and
     * banner script as they are.
     */
    public void refreshPresenter() {
        H5HomePresenter presenter = getPresenter();
        StoreParamsEntity storeParamsEntity = this.store;
        if (storeParamsEntity == null) {
            Intrinsics.throwUninitializedPropertyAccessException("store");
        }
        presenter.loadStoreData(storeParamsEntity.getStoreId());
    }

    /**
     * Reloads the page from the store URL without asking the presenter for new data.
     */
    public void onStoreUpdated() {
        StoreParamsEntity storeParamsEntity = this.store;
        if (storeParamsEntity == null) {
            Intrinsics.throwUninitializedPropertyAccessException("store");
        }
        loadUrl(storeParamsEntity.getStoreUrl());
    }

    @Override
    public void setSwitchStoreVisible(boolean visible) {
        H5HomeFragmentBinding h5HomeFragmentBinding = this.viewBinding;
        if (h5HomeFragmentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
        }
        h5HomeFragmentBinding.titleView.setSwitchVisible(visible);
    }

    @Override
    public void openSwitchStore() {
        SwitchStoreActivity.Companion companion = SwitchStoreActivity.Companion;
        FragmentActivity requireActivity = requireActivity();
        StoreParamsEntity storeParamsEntity = this.store;
        if (storeParamsEntity == null) {
            Intrinsics.throwUninitializedPropertyAccessException("store");
        }
        companion.start(requireActivity, storeParamsEntity.getStoreId());
        AnalyticsEvents.logHomeSwitchClick();
    }

    @Override
    public void toggleFollow() {
        StoreParamsEntity storeParamsEntity = this.store;
        if (storeParamsEntity == null) {
            Intrinsics.throwUninitializedPropertyAccessException("store");
        }
        getPresenter().changeFollowStore(storeParamsEntity.getStoreId());
    }

    @Override
    public void clearViewCache() {
        HashMap hashMap = this.childViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public View findCachedView(int resourceId) {
        if (this.childViewCache == null) {
            this.childViewCache = new HashMap();
        }
        View view = (View) this.childViewCache.get(Integer.valueOf(resourceId));
        if (view != null) {
            return view;
        }
        View view2 = getView();
        if (view2 == null) {
            return null;
        }
        view = view2.findViewById(resourceId);
        this.childViewCache.put(Integer.valueOf(resourceId), view);
        return view;
    }
}
