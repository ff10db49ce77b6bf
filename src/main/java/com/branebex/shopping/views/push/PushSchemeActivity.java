/*
 * Handles a single launch. onCreate hands the intent's data uri to the presenter, which answers
 * through onStoreLoaded with the uri and the loaded store. When both are present, the store is
 * followed if needed, and the page name is compared against the DeepLinkKeys constants. A match
 * starts the matching HomeActivity tab, or the store home with a product or order page above it.
 * An unmatched page opens the plain store home, and every path ends by finishing this activity.
 */
package com.branebex.shopping.views.push;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.branebex.shopping.views.home.HomeActivity;
import com.branebex.shopping.views.product.ProductDetailActivity;
import com.branebex.shopping.views.push.contract.PushContract;
import com.branebex.shopping.views.push.presenter.PushPresenter;
import com.branebex.shopping.views.web.WebViewActivity;

import app.deeplink.DeepLinkKeys;
import app.mvp.dagger.DaggerMvpActivity;
import app.nav.tabs.mapper.StoreEntity;
import app.nav.tabs.mapper.StoreParamsEntity;
import app.nav.tabs.mapper.TabUtilsKt;
import app.util.UrlUtils;

/**
 * Opened by a push notification (or a link) with a scheme uri: its store_id names the store, its
 * "scheme" parameter (or else its host) the page. The store is loaded, then that page opens over
 * the store's home, and this screen, which shows nothing, closes.
 */
public class PushSchemeActivity extends DaggerMvpActivity<PushContract.IPushView, PushPresenter>
        implements PushContract.IPushView {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The data uri may be null; onStoreLoaded treats a null uri like a null store.
        getPresenter().loadStoreDetailWithUri(getIntent().getData());
    }

    @Override
    public void onStoreLoaded(@Nullable Uri uri, @Nullable StoreEntity store) {
        if (uri == null || store == null) {
            // Nothing to open: the app starts as from its launcher.
            Intent launch = getPackageManager().getLaunchIntentForPackage(getPackageName());
            // The launch intent can be null, and the screen still finishes.
            if (launch != null) {
                startActivity(launch);
            }
            finish();
            return;
        }
        // Follow is requested before any page opens, using the loaded store's id.
        getPresenter().followStoreIfNeed(store.getStoreId());
        StoreParamsEntity params = TabUtilsKt.toStoreParamsEntity(store);
        String page = UrlUtils.getQueryParameterSafety(uri, DeepLinkKeys.schemeKey);
        // An empty or missing scheme parameter falls back to the uri's host.
        if (TextUtils.isEmpty(page)) {
            page = uri.getHost();
        }
        // The constants sit on the left of equals, so a null page, with no parameter and no host,
        // falls through to the store home instead of throwing.
        if (DeepLinkKeys.cart.equals(page)) {
            HomeActivity.launchBag(this, params);
        } else if (DeepLinkKeys.categoryList.equals(page)) {
            HomeActivity.launchCategory(this, params);
        } else if (DeepLinkKeys.categoryDetail.equals(page)) {
            HomeActivity.launchCategoryDetail(this, params, UrlUtils.getQueryParameterSafety(uri, DeepLinkKeys.categoryId),
                    UrlUtils.getQueryParameterSafety(uri, DeepLinkKeys.categoryName));
        } else if (DeepLinkKeys.favourite.equals(page)) {
            HomeActivity.launchFavouriteTab(this, params);
        } else if (DeepLinkKeys.more.equals(page)) {
            HomeActivity.launchMoreTab(this, params);
        } else if (DeepLinkKeys.productDetail.equals(page)) {
            // The store home starts first so it sits under the product page; the product page gets
            // no store entity, and ids from the query may be null.
            HomeActivity.launchForStore(this, params, false);
            ProductDetailActivity.startWithProductId(this, params, null,
                    UrlUtils.getQueryParameterSafety(uri, DeepLinkKeys.productId), UrlUtils.getQueryParameterSafety(uri, DeepLinkKeys.variantId));
        } else if (DeepLinkKeys.orderDetail.equals(page)) {
            // Same layering as the product case: the order page opens above the store home.
            HomeActivity.launchForStore(this, params, false);
            WebViewActivity.startWebViewFromOrderPush(this, params, UrlUtils.getQueryParameterSafety(uri, DeepLinkKeys.orderName),
                    UrlUtils.getQueryParameterSafety(uri, DeepLinkKeys.orderStatusUrl));
        } else {
            HomeActivity.launchForStore(this, params, false);
        }
        // Reached on every matched path, so this invisible screen never stays in the back stack.
        finish();
    }
}
