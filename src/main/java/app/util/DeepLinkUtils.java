/*
 * Builds share links for stores and products and shortens them through Firebase Dynamic Links.
 * Each builder checks that its inputs are non-empty, fills a string resource template, and
 * prefixes the share base URL. Product links also get product and variant query parameters. The
 * result goes to createShortUrl. Bad input reports null to the callback at once. createShortUrl
 * sets the link domain, Android and iOS minimum versions and forced redirect, then reports the
 * short link on success or null on failure.
 */
package app.util;

import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.branebex.shopping.R;

import api.config.ServerConfig;
import app.image.util.NullSafe;
import app.image.util.ResourceUtils;
import app.log.ALog;

/**
 * 创建深度链接
 */
public class DeepLinkUtils {

    /**
     * Passed by every builder as the Android minimum version of the link.
     */
    public final static int appVersionCode = 21100;

    /**
     * Passed by every builder as the iOS minimum version name.
     */
    public final static String sdkVersion = "2.11.0";

    /**
     * 创建短链，失败时回调 null
     */
    public static void createShortUrl(@NonNull String longUrl, int versionCode, String versionName,
                                      @NonNull ResultCallback<Uri> resultCallback) {



        // The callback is called later, from whichever of the two task listeners fires, not before
        // this method returns.
        com.google.firebase.dynamiclinks.FirebaseDynamicLinks.getInstance()
                .createDynamicLink()
                .setLink(Uri.parse(longUrl))
                .setDomainUriPrefix(getDynamicLinkDomain())
                .setAndroidParameters(new com.google.firebase.dynamiclinks.DynamicLink.AndroidParameters.Builder("com.example.mall").setMinimumVersion(versionCode).build())
                .setIosParameters(new com.google.firebase.dynamiclinks.DynamicLink.IosParameters.Builder("com.example.mall").setAppStoreId("YOUR_APP_STORE_ID").setMinimumVersion(versionName).build())
                .setNavigationInfoParameters(new com.google.firebase.dynamiclinks.DynamicLink.NavigationInfoParameters.Builder().setForcedRedirectEnabled(true).build())
                .buildShortDynamicLink().addOnSuccessListener(task -> {
                    Uri shortLink = task.getShortLink();
                    ALog.info("createDynamicLinkShortUrl" + shortLink);
                    resultCallback.onResult(shortLink);
                })
                .addOnFailureListener(error -> {
                    ALog.error("createDynamicLinkShortUrl", error);
                    // Failure reports null, so callers treat a failed shortening like rejected
                    // input.
                    resultCallback.onResult(null);
                });
    }

    /**
     * 创建商品详情的短链
     *
     * @param shopName 专营店名
     * @param currency 币种, 例如USD
     * @param url      商店URL
     * @param iid      商品id
     */
    public static void createProductDeepLink(String shopName, String currency, String url, String iid,
                                             @NonNull ResultCallback<Uri> callback) {
        // All four values must be non-empty; otherwise the callback gets null immediately and no
        // request is made.
        if (!NullSafe.allNotEmpty(shopName, currency, url, iid)) {
            callback.onResult(null);
            return;
        }
        // The host is taken from the store URL, and an empty host also ends with a null result.
        String host = CartUrlUtils.getHost(url);
        if (TextUtils.isEmpty(host)) {
            callback.onResult(null);
            return;
        }
        // The template is filled in this order: host, shop name, store URL, currency, the fixed
        // value "others", and the product id.
        String h5_product_deep_link = ResourceUtils.getString(R.string.h5_detail_page_deep_link, host, shopName, url, currency, "others", iid);
        createShortUrl(getShareBaseUrl() + h5_product_deep_link, DeepLinkUtils.appVersionCode, DeepLinkUtils.sdkVersion, callback);
    }

    /**
     * The short link of an H5 store's detail page: the store's host and name and the page URL,
     * with no currency or product id. Answers null when a value is missing.
     */
    public static void createDynamicLink(String storeId, String storeName, String storeUrl, String detailUrl,
                                         @NonNull ResultCallback<Uri> callback) {
        // The host is looked up only when all four inputs are present; otherwise it stays null,
        // and the empty check below turns that into a null callback.
        String host = NullSafe.allNotEmpty(storeId, storeName, storeUrl, detailUrl) ? CartUrlUtils.getHost(storeUrl) : null;
        if (TextUtils.isEmpty(host)) {
            callback.onResult(null);
            return;
        }
        // This uses the same template as product links, with the detail URL in the URL slot and
        // empty currency and product id.
        String h5DetailDeepLink = ResourceUtils.getString(R.string.h5_detail_page_deep_link, host, storeName, detailUrl, "", "others", "");
        createShortUrl(getShareBaseUrl() + h5DetailDeepLink, DeepLinkUtils.appVersionCode, DeepLinkUtils.sdkVersion, callback);
    }

    /**
     * The short link of a store's home: the store's id, name and URL in the deep link suffix, with
     * no currency. Answers null when a value is missing.
     */
    public static void buildStoreLink(String storeId, String storeName, String storeUrl, @NonNull ResultCallback<Uri> callback) {
        if (!NullSafe.allNotEmpty(storeId, storeName, storeUrl)) {
            callback.onResult(null);
            return;
        }
        // The store id fills the store-code slot of the suffix, and the currency slot is left
        // empty.
        String storeDeepLink = ResourceUtils.getString(R.string.deep_link_suffix, storeId, storeName, storeUrl, "");
        createShortUrl(getShareBaseUrl() + storeDeepLink, DeepLinkUtils.appVersionCode, DeepLinkUtils.sdkVersion, callback);
    }

    /**
     * The short link of a native store's product detail: the store's id, name and URL with the
     * product and variant ids, in the product_detail scheme. Answers null when a value is missing.
     */
    public static void createShortLink(String storeId, String storeName, String storeUrl, String productId, String variantId,
                                       @NonNull ResultCallback<Uri> callback) {
        if (!NullSafe.allNotEmpty(storeId, storeName, storeUrl, productId, variantId)) {
            callback.onResult(null);
            return;
        }
        // The product and variant ids are appended as extra query parameters, each joined with
        // "&", after the filled suffix.
        String productDeepLink = getShareBaseUrl() + ResourceUtils.getString(R.string.deep_link_suffix, storeId, storeName, storeUrl, "")
                + "&product_id=" + productId + "&variant_id=" + variantId;
        createShortUrl(productDeepLink, DeepLinkUtils.appVersionCode, DeepLinkUtils.sdkVersion, callback);
    }

    /**
     * 创建商品规格的短链接
     *
     * @param shopName 专营店名
     * @param currency 币种, 例如USD
     * @param url      商店URL
     * @param iid      商品id
     * @param vid      商品规格id
     */
    public static void createVariantDeepLink(String shopName, String currency, String url, String iid, String vid,
                                             @NonNull ResultCallback<Uri> callback) {
        if (!NullSafe.allNotEmpty(shopName, currency, url, iid, vid)) {
            callback.onResult(null);
            return;
        }
        String store_code = extractStoreCode(url);
        if (TextUtils.isEmpty(store_code)) {
            callback.onResult(null);
            return;
        }
        // The suffix is filled in this order: store code, shop name, store URL, currency.
        String h5_product_deep_link = ResourceUtils.getString(R.string.deep_link_suffix, store_code, shopName, url, currency);
        String product_deep_link = getShareBaseUrl() + h5_product_deep_link +
                "&product_id=" + iid + "&variant_id=" + vid;
        createShortUrl(product_deep_link, DeepLinkUtils.appVersionCode, DeepLinkUtils.sdkVersion, callback);
    }

    /**
     * 创建APP首页的短链接
     */
    public static void createDeepLink(String shopName, String currency, String url,
                                      @NonNull ResultCallback<Uri> callback) {
        if (!NullSafe.allNotEmpty(shopName, currency, url)) {
            callback.onResult(null);
            return;
        }
        String store_code = extractStoreCode(url);
        if (TextUtils.isEmpty(store_code)) {
            callback.onResult(null);
            return;
        }
        String h5_product_deep_link = ResourceUtils.getString(R.string.deep_link_suffix, store_code, shopName, url, currency);
        createShortUrl(getShareBaseUrl() + h5_product_deep_link, DeepLinkUtils.appVersionCode, DeepLinkUtils.sdkVersion, callback);
    }

    public static String extractStoreCode(@NonNull String url) {
        int startIndex = url.indexOf("//");
        int endIndex = url.indexOf(".");
        if (startIndex == -1 || endIndex == -1) {
            return null;
        }
        startIndex += "//".length();
        return url.substring(startIndex, endIndex);
    }


    /**
     * The base URL that every builder prefixes to its filled template; ServerConfig picks one of
     * the four candidates.
     */
    public static String getShareBaseUrl() {


        return ServerConfig.pickStringByEnv("https://testing.shop.example",
                "https://testing.shop.example",
                "https://shop.example",
                "https://shop.example");
    }

    /**
     * The domain prefix under which Firebase issues the short link, picked the same way as the
     * share base.
     */
    public static String getDynamicLinkDomain() {
        return ServerConfig.pickStringByEnv("https://dev.links.example",
                "https://dev.links.example",
                "https://links.example",
                "https://links.example");
    }

    /**
     * 结果回调
     */
    public interface ResultCallback<T> {
        /**
         * The value is null when the input fails its checks or the shortening fails.
         */
        void onResult(@Nullable T t);
    }

}
