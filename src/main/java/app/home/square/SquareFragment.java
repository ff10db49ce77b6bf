package app.home.square;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.prefs.AppPreferences;
import app.shop.base.ui.BaseMvpFragment;
import app.shop.common.util.ResUtils;
import app.shop.common.util.ThreadUtils;
import app.image.util.ToastUtils;
import app.shop.common.widget.RefreshHeaderView;
import app.shop.main.databinding.LayoutAllInOneHomeBinding;
import app.util.ContactActions;
import app.shop.main.helper.NetworkUtils;
import app.util.PromptManager;
import app.shop.main.views.analytics.event.HomeEventTracker;
import app.shop.main.views.home.HomePage;
import app.shop.main.views.home.category.model.Category;
import app.shop.main.views.home.home.convert.ProductConverter;
import app.shop.main.views.home.home.square.list.SquareItem;
import app.shop.main.views.home.home.square.list.SquareItemDecoration;
import app.square.list.item.SquareListAdapter;
import app.shop.main.views.home.home.square.model.SquareProduct;
import app.shop.main.views.store.model.StoreDetail;
import app.shop.main.views.store.model.StoreInfo;
import app.shop.main.widget.RatingBannerView;

import com.branebex.common.widget.FixSmartRefreshLayout;
import com.branebex.common.widget.recyclerview.FixedGridLayoutManager;
import com.branebex.shopping.R;
import com.branebex.shopping.views.home.category.CategoryProductsActivity;
import com.branebex.shopping.views.home.home.square.adapter.SquareProductEventHelper;
import com.branebex.shopping.views.home.home.square.contract.SquareContract;
import com.branebex.shopping.views.home.home.square.presenter.SquarePresenter;
import com.branebex.shopping.views.home.home.square.widget.SquareStateView;
import com.branebex.shopping.views.home.widget.SimpleHomeTitleView;
import com.branebex.shopping.views.product.ProductDetailActivity;
import com.branebex.shopping.views.switch1.SwitchStoreActivity;
import com.google.android.material.appbar.AppBarLayout;

import f.n.a.a.d.j_2;

import java.util.List;
import java.util.concurrent.TimeUnit;

import l.b0;
import l.g2;
import l.p0;
import l.y;
import l.y2.t.l_2;
import l.y2.t.p_2;
import l.y2.u.k0;
import l.y2.u.m0;
import l.y2.u.w;

import q.d.a.d_2;
import q.d.a.e_2;

/**
 * Store home page showing a two-column product grid with a title bar, a pull-to-refresh layout and
 * an optional rating banner. The store it shows comes from the fragment arguments.
 */
public final class SquareFragment extends BaseMvpFragment<SquareContract.View, SquarePresenter>
    implements SquareContract.View, HomePage, AppBarLayout.e_2, SimpleHomeTitleView.OnTitleChildClickListener, RatingBannerView.Listener {
    public static final Companion Companion = new Companion(null);
    /**
     * Set in onCreateView. Nearly every method throws if it is still null, so none of them may run
     * before the view is created.
     */
    public LayoutAllInOneHomeBinding binding;
    /**
     * Set in onViewCreated from the "store_params" argument, before initView and loadData, which
     * both read it.
     */
    public StoreInfo store;
    /**
     * Holds the rating banner while it is on screen. initBanner adds a new banner only while this
     * is null.
     */
    public RatingBannerView bannerView;
    /**
     * Lives on the fragment rather than the view, so getAdapter hands the same adapter to each
     * RecyclerView the fragment creates.
     */
    public final y adapterLazy = b0.c(new AdapterFactory());

    private final SquareListAdapter getAdapter() {
        return (SquareListAdapter) this.adapterLazy.getValue();
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(w marker) {
            this();
        }

        @d_2
        public final SquareFragment newInstance(@d_2 StoreInfo store) {
            k0.p(store, "store");
            SquareFragment squareFragment = new SquareFragment();
            squareFragment.setArguments(d.k.n.b.a(new p0<>("store_params", store)));
            return squareFragment;
        }
    }

    private final void initView() {
        Context requireContext = requireContext();
        k0.o(requireContext, "requireContext()");
        LayoutAllInOneHomeBinding viewBinding = this.binding;
        if (viewBinding == null) {
            k0.S("viewBinding");
            throw null;
        }
        AppBarLayout appBarLayout = viewBinding.appBarLayout;
        appBarLayout.b(this);
        SimpleHomeTitleView simpleHomeTitleView = viewBinding.titleView;
        StoreInfo storeInfo = this.store;
        if (storeInfo == null) {
            k0.S("store");
            throw null;
        }
        simpleHomeTitleView.setSimpleStoreData(storeInfo);
        simpleHomeTitleView.setOnTitleChildClickListener(this);
        simpleHomeTitleView.setSwitchVisible(true);
        FixSmartRefreshLayout fixSmartRefreshLayout = viewBinding.refreshLayout;
        // These flags start false. startRefresh turns B and l0 on once a first page arrives.
        fixSmartRefreshLayout.f(false);
        fixSmartRefreshLayout.H(new RefreshHeaderView(requireContext));
        fixSmartRefreshLayout.B(false);
        fixSmartRefreshLayout.l0(false);
        fixSmartRefreshLayout.a0(false);
        // Each callback passes the flag that onProductsLoaded uses to choose between appending
        // (false) and replacing the list (true).
        fixSmartRefreshLayout.G(new f.n.a.a.j.e_2() {
            @Override
            public void g(@d_2 j_2 refreshLayout) {
                k0.p(refreshLayout, "refreshLayout");
                SquareFragment.this.getPresenter().loadProducts(false);
            }

            @Override
            public void m(@d_2 j_2 refreshLayout) {
                k0.p(refreshLayout, "refreshLayout");
                SquareFragment.this.getPresenter().loadProducts(true);
            }
        });
        RecyclerView recyclerView = viewBinding.recyclerView;
        FixedGridLayoutManager fixedGridLayoutManager = new FixedGridLayoutManager(requireContext, 2);
        recyclerView.setLayoutManager(fixedGridLayoutManager);
        recyclerView.setItemAnimator(null);
        recyclerView.n(new SquareItemDecoration());
        recyclerView.setAdapter(getAdapter());
        // The source value 1 must match the one passed to trackProductClick.
        SquareProductEventHelper.bindExposure(getLifecycle(), recyclerView, 1);
    }

    /**
     * The first product load is a refresh, so whatever the adapter holds is replaced.
     */
    private final void loadData() {
        showLoadingState();
        SquarePresenter presenter = getPresenter();
        presenter.loadStoreDetail();
        presenter.loadProducts(true);
    }

    private final void showEmptyState() {
        LayoutAllInOneHomeBinding viewBinding = this.binding;
        if (viewBinding == null) {
            k0.S("viewBinding");
            throw null;
        }
        SquareStateView squareStateView = viewBinding.stateView;
        squareStateView.setVisibility(0);
        squareStateView.showEmpty();
    }

    private final void showLoadingState() {
        LayoutAllInOneHomeBinding viewBinding = this.binding;
        if (viewBinding == null) {
            k0.S("viewBinding");
            throw null;
        }
        SquareStateView squareStateView = viewBinding.stateView;
        squareStateView.setVisibility(0);
        squareStateView.showLoading();
    }

    /**
     * The error variant depends on the network state at the moment of failure: 1 when a network is
     * available, 2 when not. The retry callback is passed through either way.
     */
    private final void showStateView(p_2<? super SquareStateView, ? super Integer, g2> onRetry) {
        LayoutAllInOneHomeBinding viewBinding = this.binding;
        if (viewBinding == null) {
            k0.S("viewBinding");
            throw null;
        }
        SquareStateView squareStateView = viewBinding.stateView;
        squareStateView.setVisibility(0);
        if (NetworkUtils.isAvailable()) {
            squareStateView.showError(1, onRetry);
        } else {
            squareStateView.showError(2, onRetry);
        }
    }

    /**
     * The state view is reset before it is hidden (GONE), so the next show starts from a clean
     * state.
     */
    private final void hideStateView() {
        LayoutAllInOneHomeBinding viewBinding = this.binding;
        if (viewBinding == null) {
            k0.S("viewBinding");
            throw null;
        }
        SquareStateView squareStateView = viewBinding.stateView;
        squareStateView.reset();
        squareStateView.setVisibility(8);
    }

    /**
     * The position is tracked as given, unlike category clicks, which add 1.
     */
    private final void handleProductClick(SquareProduct product, int position) {
        ProductDetailActivity.Companion companion = ProductDetailActivity.Companion;
        d.q.b.d_2 activity = getHostActivity();
        StoreInfo storeInfo = this.store;
        if (storeInfo == null) {
            k0.S("store");
            throw null;
        }
        ProductDetailActivity.Companion.start$default(companion, activity, storeInfo, product.getProduct(), ProductConverter.toPreview(product), null, 16, null);
        SquareProductEventHelper.trackProductClick(1, product.getProduct().getId(), getAdapter(), position);
    }

    /**
     * The field is cleared so a later resume can add a banner again if PromptManager allows it.
     * The dialog buttons only move the next prompt time; see the two listeners.
     */
    @Override
    public void onBannerClosed(@d_2 RatingBannerView bannerView) {
        k0.p(bannerView, "bannerView");
        PromptManager.removeBanner(bannerView);
        this.bannerView = null;
        String title = ResUtils.getString(R.string.comment_banner_title_text);
        String positiveText = ResUtils.getString(R.string.comment_banner_positive_text);
        String negativeText = ResUtils.getString(R.string.not_now_button_text);
        showAlertDialog(null, title, positiveText, NotNowClickListener.INSTANCE, negativeText, PositiveClickListener.INSTANCE, false);
    }

    @Override
    @d_2
    public List<SquareProduct> getProducts() {
        return getAdapter().getProducts();
    }

    @Override
    public void showFavouriteToast(boolean added) {
        if (added) {
            ToastUtils.show(ResUtils.getString(R.string.favourite_add_toast_text));
        } else {
            ToastUtils.show(ResUtils.getString(R.string.favourite_remove_toast_text));
        }
    }

    @Override
    public void scrollToTop() {
        LayoutAllInOneHomeBinding viewBinding = this.binding;
        if (viewBinding == null) {
            k0.S("viewBinding");
            throw null;
        }
        viewBinding.appBarLayout.r(true, false);
        viewBinding.recyclerView.C1(0);
    }

    @Override
    public void onFavouriteStateChanged(@d_2 String storeId, @d_2 String productId, @d_2 String productExternalId, boolean favourite) {
        k0.p(storeId, "storeId");
        k0.p(productId, "productId");
        k0.p(productExternalId, "productExternalId");
        getAdapter().updateFavourite(productId, productExternalId, favourite);
    }

    @Override
    public void j(@d_2 AppBarLayout appBarLayout, int offset) {
        k0.p(appBarLayout, "appBarLayout");
        LayoutAllInOneHomeBinding viewBinding = this.binding;
        if (viewBinding != null) {
            View shadowView = viewBinding.homeTitleShadow;
            k0.o(shadowView, "viewBinding.homeTitleShadow");
            // The shadow shows until the app bar is fully collapsed.
            boolean notCollapsed = Math.abs(offset) != appBarLayout.getTotalScrollRange();
            shadowView.setVisibility(notCollapsed ? 0 : 8);
        } else {
            k0.S("viewBinding");
            throw null;
        }
    }

    @Override
    public void onRatingSelected(@d_2 final RatingBannerView bannerView, final int rating) {
        k0.p(bannerView, "bannerView");
        ThreadUtils.postDelayed(new Runnable() {
            @Override
            public final void run() {
                PromptManager.removeBanner(bannerView);
                SquareFragment.this.bannerView = null;
                // Ratings of 4 and above open the app rating; lower ones open feedback.
                if (rating >= 4) {
                    ContactActions.openAppRating(getHostActivity());
                } else {
                    ContactActions.openFeedback(getHostActivity());
                }
                AppPreferences preferences = AppPreferences.INSTANCE;
                // This is the same postponement as the "Not now" button.
                preferences.setNextPromptTime(PromptManager.intervalMillis(6) + System.currentTimeMillis());
            }
        }, 200L, TimeUnit.MILLISECONDS);
    }

    @Override
    public void onSearchClick() {
    }

    @Override
    public void onTitleTapped() {
    }

    @Override
    public void onPageUnselected() {
    }

    @Override
    public void onSwitchClick() {
        SwitchStoreActivity.Companion companion = SwitchStoreActivity.Companion;
        d.q.b.d_2 activity = getHostActivity();
        StoreInfo storeInfo = this.store;
        if (storeInfo == null) {
            k0.S("store");
            throw null;
        }
        companion.start(activity, storeInfo.getId());
    }

    @Override
    @e_2
    public View onCreateView(@d_2 LayoutInflater inflater, @e_2 ViewGroup root, @e_2 Bundle savedInstanceState) {
        k0.p(inflater, "inflater");
        LayoutAllInOneHomeBinding inflate = LayoutAllInOneHomeBinding.inflate(inflater, root, false);
        k0.o(inflate, "LayoutAllInOneHomeBindin\u2026flater, container, false)");
        this.binding = inflate;
        if (inflate != null) {
            return inflate.getRoot();
        }
        k0.S("viewBinding");
        throw null;
    }

    @Override
    public void onResume() {
        super.onResume();
        initBanner();
        StoreInfo storeInfo = this.store;
        if (storeInfo != null) {
            HomeEventTracker.trackPageView(storeInfo.getId());
        } else {
            k0.S("store");
            throw null;
        }
    }

    @Override
    public void onViewCreated(@d_2 View view, @e_2 Bundle bundle) {
        k0.p(view, "view");
        super.onViewCreated(view, bundle);
        Parcelable parcelable = requireArguments().getParcelable("store_params");
        if (parcelable == null) {
            throw new IllegalArgumentException("store is null");
        }
        this.store = (StoreInfo) parcelable;
        initView();
        loadData();
    }

    private final void initBanner() {
        // Runs on every resume. The bannerView check keeps banners from stacking.
        if (PromptManager.shouldShowPrompt() && this.bannerView == null) {
            LayoutAllInOneHomeBinding viewBinding = this.binding;
            if (viewBinding != null) {
                FrameLayout frameLayout = viewBinding.homeRootView;
                k0.o(frameLayout, "viewBinding.homeRootView");
                this.bannerView = PromptManager.addBanner(frameLayout, this);
            } else {
                k0.S("viewBinding");
                throw null;
            }
        }
    }

    @Override
    public void onStoreDetailLoaded(@d_2 StoreDetail store) {
        k0.p(store, "store");
        LayoutAllInOneHomeBinding viewBinding = this.binding;
        if (viewBinding != null) {
            viewBinding.titleView.setDetailStoreData(store);
        } else {
            k0.S("viewBinding");
            throw null;
        }
    }

    @Override
    public void onProductsLoaded(boolean refresh, @d_2 List<SquareItem> itemList, boolean hasMore) {
        k0.p(itemList, "itemList");
        if (refresh) {
            startRefresh();
            getAdapter().setNewData(itemList);
        } else {
            finishRefresh(hasMore);
            getAdapter().appendItems(itemList);
        }
        if (getAdapter().isEmpty()) {
            showEmptyState();
        } else {
            hideStateView();
        }
    }

    /**
     * Used when a first page arrives, whether it loaded or failed. It re-enables the flags that
     * initView turned off.
     */
    private final void startRefresh() {
        LayoutAllInOneHomeBinding viewBinding = this.binding;
        if (viewBinding == null) {
            k0.S("viewBinding");
            throw null;
        }
        FixSmartRefreshLayout fixSmartRefreshLayout = viewBinding.refreshLayout;
        fixSmartRefreshLayout.r(0);
        fixSmartRefreshLayout.B(true);
        fixSmartRefreshLayout.l0(true);
    }

    /**
     * The l0 flag follows hasMore. A failed append passes true, leaving it on as if more pages
     * remain.
     */
    private final void finishRefresh(boolean hasMore) {
        LayoutAllInOneHomeBinding viewBinding = this.binding;
        if (viewBinding == null) {
            k0.S("viewBinding");
            throw null;
        }
        FixSmartRefreshLayout fixSmartRefreshLayout = viewBinding.refreshLayout;
        fixSmartRefreshLayout.X(0);
        fixSmartRefreshLayout.l0(hasMore);
    }

    @Override
    public void onProductsLoadFailed(final boolean refresh) {
        if (refresh) {
            startRefresh();
        } else {
            finishRefresh(true);
        }
        if (getAdapter().isEmpty()) {
            showStateView(new RetryClickListener(refresh));
        } else {
            ToastUtils.showLoadFailed();
        }
    }

    /**
     * Retry reloads with the same refresh flag as the call that failed. The state argument is
     * ignored.
     */
    final class RetryClickListener extends m0 implements p_2<SquareStateView, Integer, g2> {
        private final boolean refresh;

        RetryClickListener(boolean refresh) {
            super(2);
            this.refresh = refresh;
        }

        @Override
        public g2 I0(SquareStateView squareStateView, Integer num) {
            invoke(squareStateView, num.intValue());
            return g2.a;
        }

        public final void invoke(@d_2 SquareStateView view, int state) {
            k0.p(view, "<anonymous parameter 0>");
            SquareFragment.this.showLoadingState();
            SquareFragment.this.getPresenter().loadProducts(refresh);
        }
    }

    /**
     * Builds the shared adapter and wires favourite, category and product clicks back to this
     * fragment.
     */
    final class AdapterFactory extends m0 implements l.y2.t.a<SquareListAdapter> {

        AdapterFactory() {
            super(0);
        }

        final class FavouriteClickListener extends m0 implements l_2<SquareProduct, g2> {
            FavouriteClickListener() {
                super(1);
            }

            @Override
            public g2 V(SquareProduct product) {
                invoke(product);
                return g2.a;
            }

            public final void invoke(@d_2 SquareProduct it) {
                k0.p(it, "it");
                SquareFragment.this.getPresenter().toggleFavourite(it);
            }
        }

        final class ProductClickListener extends m0 implements p_2<SquareProduct, Integer, g2> {
            ProductClickListener() {
                super(2);
            }

            @Override
            public g2 I0(SquareProduct product, Integer num) {
                invoke(product, num.intValue());
                return g2.a;
            }

            public final void invoke(@d_2 SquareProduct product, int position) {
                k0.p(product, "product");
                SquareFragment.this.handleProductClick(product, position);
            }
        }

        final class CategoryClickListener extends m0 implements p_2<Category, Integer, g2> {
            CategoryClickListener() {
                super(2);
            }

            @Override
            public g2 I0(Category category, Integer num) {
                invoke(category, num.intValue());
                return g2.a;
            }

            public final void invoke(@d_2 Category category, int position) {
                k0.p(category, "category");
                SquareFragment.this.handleCategoryClick(category, position);
            }
        }

        @Override
        @d_2
        public final SquareListAdapter invoke() {
            SquareListAdapter adapter = new SquareListAdapter(null, 1, null);
            adapter.setOnFavouriteClickListener(new FavouriteClickListener());
            adapter.setOnCategoryClickListener(new CategoryClickListener());
            adapter.setOnProductClickListener(new ProductClickListener());
            return adapter;
        }
    }

    /**
     * A null id or name becomes empty, and an empty one makes the click do nothing. Tracking uses
     * a 1-based position, e.g. the first category (position 0) is tracked as 1.
     */
    private final void handleCategoryClick(Category category, int position) {
        String categoryId = category.getId();
        if (categoryId == null) {
            categoryId = "";
        }
        String name = category.getName();
        String categoryName = name != null ? name : "";
        if (!(categoryId.length() == 0)) {
            if (!(categoryName.length() == 0)) {
                CategoryProductsActivity.Companion companion = CategoryProductsActivity.Companion;
                d.q.b.d_2 activity = getHostActivity();
                StoreInfo storeInfo = this.store;
                if (storeInfo == null) {
                    k0.S("store");
                    throw null;
                }
                companion.start(activity, storeInfo, categoryId, categoryName);
                StoreInfo currentStore = this.store;
                if (currentStore != null) {
                    HomeEventTracker.trackCategoryClick(currentStore.getId(), categoryName, position + 1);
                } else {
                    k0.S("store");
                    throw null;
                }
            }
        }
    }
}
