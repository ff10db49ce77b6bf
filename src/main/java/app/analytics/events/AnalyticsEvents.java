/*
 * Builds and sends analytics events for UI shows and clicks, product and cart actions, search, web
 * store pages and checkout steps, all through the shared object returned by the statically
 * imported getInstance(). Every method is static and keeps no state between calls. Each one builds
 * a fresh string-to-string map from its arguments and a few app sources (display metrics, the two
 * device id providers, the wall clock), then passes the event name and the map to
 * logEventWithParams, or calls logEvent when there are no parameters. Many methods first check
 * their required strings and return without logging if one is missing. Each *PageLoadSuccess
 * helper forwards to its matching page-load method with result true and an empty message.
 */
package app.analytics.events;

import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.branebex.shopping.R;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.address.model.AddressParcel;
import app.base.BaseApplication;
import app.home.model.ProductEntity;
import app.home.model.VariantEntity;
import app.image.util.NullSafe;
import app.image.util.ResourceUtils;
import app.nav.tabs.mapper.StoreParamsEntity;
import app.prefs.UniqueIdProvider;
import app.storage.AppInfoPreferences;

import java.util.HashMap;
import java.util.Map;

import static app.analytics.Analytics.getInstance;

/**
 * The class has no fields, so its methods can be called from any thread context the analytics
 * object allows, in any order. Each call creates its own HashMap, so no parameter map is ever
 * reused between two events.
 */
public class AnalyticsEvents {

    public static void logSoldOutPopShow(@NonNull String storeId) {
        Map<String, String> params = new HashMap<>();
        params.put("store_id", storeId);
        getInstance().logEventWithParams("checkout_soldout_pop_show", params);
    }

    public static void logCheckoutStart(@Nullable String storeId,
                                        @Nullable String uuid, @Nullable String checkoutType) {
        // Nothing is logged unless NullSafe.allNotEmpty accepts all three strings, so a checkout
        // start event always carries store_id, uuid and checkout_type together.
        if (!NullSafe.allNotEmpty(storeId, uuid, checkoutType)) {
            return;
        }

        Map<String, String> params = new HashMap<>();
        params.put("store_id", storeId);
        params.put("uuid", uuid);
        // time_millis is the wall-clock time at the moment of logging, not a time passed in by the
        // caller. The other checkout events that send time_millis get it the same way.
        params.put("time_millis", String.valueOf(System.currentTimeMillis()));

        String paramCheckoutType = checkoutType;
        params.put("checkout_type", paramCheckoutType);

        getInstance().logEventWithParams("checkout_start_event", params);
    }

    /**
     * All five page-load result methods share this map layout. store_id, uuid and checkout_type
     * come from the address's id, name and countryCode fields. duration is sent exactly as given,
     * and result is "1" or "0". logCheckoutBackSource uses the same address-to-key mapping, so a
     * change here must be made in all of them for the event data to stay consistent.
     */
    public static void logThankYouPageLoad(@NonNull AddressParcel address,
                                           boolean result, String msg, long duration) {
        Map<String, String> params = new HashMap<>();
        params.put("store_id", address.id);
        params.put("uuid", address.name);
        params.put("checkout_type", address.countryCode);
        params.put("time_millis", String.valueOf(System.currentTimeMillis()));
        params.put("duration", String.valueOf(duration));
        params.put("result", result ? "1" : "0");
        // error_message is left out only when msg is null. The success helper passes an empty
        // string, so a success event still has error_message with value "".
        if (msg != null) {
            params.put("error_message", msg);
        }

        getInstance().logEventWithParams("checkout_thank_you_page_load_result", params);
    }

    public static void logThankYouPageLoadSuccess(@NonNull AddressParcel address, long duration) {
        // For example, logThankYouPageLoadSuccess(address, 850) sends result "1", duration "850"
        // and error_message "".
        logThankYouPageLoad(address, true, "", duration);
    }

    public static void logChooseStoreClick() {
        getInstance().logEvent("choose_store_click");
    }

    public static void logChooseStoreShow() {
        getInstance().logEvent("choose_store_show");
    }

    /**
     * The caller supplies the event name, so one method serves many store-level events. Nothing is
     * sent if the name or storeId fails NullSafe.allNotEmpty.
     */
    public static void logStoreEvent(String eventName, String storeId) {
        if (!NullSafe.allNotEmpty(eventName, storeId)) {
            return;
        }

        Map<String, String> params = new HashMap<>();
        params.put("store_id", storeId);
        getInstance().logEventWithParams(eventName, params);
    }

    public static void logFavProductClick(@NonNull StoreParamsEntity storeParams) {
        // 判断是否应用内购物
        boolean isNativeStore = storeParams.isSupportedStore();

        Map<String, String> params = new HashMap<>();
        params.put("type", isNativeStore ? "native" : "h5");

        getInstance().logEventWithParams("fav_product_click", params);
    }

    public static void logFavClick(int currentTabIndex) {
        Map<String, String> params = new HashMap<>();
        // result only says whether the tab index is above zero. For example, index 0 sends "0",
        // index 2 sends "1", and a negative index also sends "0".
        params.put("result", currentTabIndex > 0 ? "1" : "0");

        getInstance().logEventWithParams("fav_click", params);
    }

    public static void logFollowStore(String storeId, boolean followed) {
        if (TextUtils.isEmpty(storeId)) {
            return;
        }
        // Follow and unfollow build the same map and differ only in event name. The device id here
        // comes from UniqueIdProvider and is not checked for emptiness, unlike the methods that
        // read AppInfoPreferences.
        Map<String, String> params = new HashMap<>();
        params.put("store_id", storeId);
        params.put("device_id", UniqueIdProvider.INSTANCE.getDeviceId());
        params.put("time_millis", String.valueOf(System.currentTimeMillis()));

        if (followed) {
            getInstance().logEventWithParams("follow_store", params);
        } else {
            getInstance().logEventWithParams("unfollow_store", params);
        }
    }

    public static void logH5StoreUrl(@NonNull String storeId,
                                     @NonNull String storeUrl, @NonNull String eventUrl) {
        // The event is dropped entirely when the AppInfoPreferences device id is null or empty.
        // The store and url arguments are not checked.
        String deviceId = AppInfoPreferences.getDeviceId();
        if (TextUtils.isEmpty(deviceId)) {
            return;
        }

        Map<String, String> params = new HashMap<>();
        params.put("store_id", storeId);
        params.put("store_url", storeUrl);

        params.put("url", eventUrl);
        params.put("device_id", deviceId);

        getInstance().logEventWithParams("h5_store_url_event", params);
    }

    public static void logH5WebFavClick() {
        getInstance().logEvent("h5_web_fav_click");
    }

    public static void logH5WebUnfavClick() {
        getInstance().logEvent("h5_web_unfav_click");
    }

    public static void logHomeCategoryClick(@NonNull String storeId, @NonNull String categoryName, int position) {
        Map<String, String> params = new HashMap<>();
        params.put("store_id", storeId);
        params.put("name", categoryName);
        params.put("position", String.valueOf(position));

        getInstance().logEventWithParams("home_category_click", params);
    }

    /**
     * Builds the same keys as logHomeCategoryClick under a different event name, so the two can be
     * matched on store_id, name and position.
     */
    public static void logHomeCategoryShow(@NonNull String storeId, @NonNull String categoryName, int position) {
        Map<String, String> params = new HashMap<>();
        params.put("store_id", storeId);
        params.put("name", categoryName);
        params.put("position", String.valueOf(position));

        getInstance().logEventWithParams("home_category_show", params);
    }

    public static void logHomeShow(@NonNull String storeId) {
        Map<String, String> params = new HashMap<>();
        params.put("store_id", storeId);
        getInstance().logEventWithParams("home_show", params);
    }

    public static void logHomeSwitchClick() {
        getInstance().logEvent("home_switch_click");
    }

    public static void logMoreMyStoreClick() {
        getInstance().logEvent("more_mystore_click");
    }

    public static void logNoStockError(String storeId) {
        // A null or empty storeId yields no event at all, not an event without a store.
        if (TextUtils.isEmpty(storeId)) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("store_id", storeId);
        getInstance().logEventWithParams("error_nostock", params);
    }

    public static void logOrderListClick(int position) {
        Map<String, String> params = new HashMap<>();
        params.put("position", String.valueOf(position));

        getInstance().logEventWithParams("order_list_click", params);
    }

    public static void logPaymentContinueClick(@Nullable String storeId, @Nullable String uuid) {
        // Both storeId and uuid must pass NullSafe.allNotEmpty, or the click is not recorded.
        if (!NullSafe.allNotEmpty(storeId, uuid)) {
            return;
        }

        Map<String, String> params = new HashMap<>();
        params.put("store_id", storeId);
        params.put("uuid", uuid);
        params.put("time_millis", String.valueOf(System.currentTimeMillis()));

        getInstance().logEventWithParams("payment_continue_btn_click", params);
    }

    /**
     * For the variant, getName becomes variant_id and getDescription becomes variant_external_id.
     * logProductVariantAddClick and the recommend and show helpers use the same mapping, so keep
     * them aligned.
     */
    public static void logProductAddClick(@NonNull String storeId,
                                          @NonNull ProductEntity product,
                                          @NonNull VariantEntity variant,
                                          int num) {
        Map<String, String> params = new HashMap<>();
        params.put("store_id", storeId);
        params.put("product_id", product.getProductId());
        params.put("product_external_id", product.getProductExternalId());
        // variant_id is read from getVariantId and variant_external_id from getVariantExternalId.
        // logProductVariantAddClick builds an identical map under its own event name.
        params.put("variant_id", variant.getVariantId());
        params.put("variant_external_id", variant.getVariantExternalId());
        // num is sent as given, with no range check. For example, 3 becomes "3", and 0 or a
        // negative count would also go through.
        params.put("quantity", String.valueOf(num));

        getInstance().logEventWithParams("product_add_click", params);
    }

    public static void logProductCartClick(@NonNull String storeId) {
        Map<String, String> params = new HashMap<>();
        params.put("store_id", storeId);
        getInstance().logEventWithParams("product_cart_click", params);
    }

    /**
     * Caller-named product event with the same five keys as logProductEvent. inventory is "1" when
     * isInStock is true and "0" otherwise.
     */
    public static void logProductPositionEvent(@NonNull String storeId, @NonNull String eventName,
                                               int position, @NonNull String productId,
                                               @NonNull String externalId, boolean isInStock) {
        Map<String, String> params = new HashMap<>();
        params.put("store_id", storeId);
        params.put("product_id", productId);
        params.put("product_external_id", externalId);
        params.put("position", String.valueOf(position));
        params.put("inventory", isInStock ? "1" : "0");

        getInstance().logEventWithParams(eventName, params);
    }

    public static void logProductRecommendClick(@NonNull String storeId, @NonNull ProductEntity product) {
        Map<String, String> params = new HashMap<>();
        params.put("store_id", storeId);
        params.put("product_id", product.getProductId());
        params.put("product_external_id", product.getProductExternalId());

        getInstance().logEventWithParams("product_recommend_click", params);
    }

    public static void logProductShow(@NonNull String storeId, @NonNull ProductEntity product) {
        Map<String, String> params = new HashMap<>();
        params.put("store_id", storeId);
        params.put("product_id", product.getProductId());
        params.put("product_external_id", product.getProductExternalId());
        // The stock flag is worked out from the product itself here. The fav, position and event
        // methods take it as an argument instead.
        boolean isInStock = product.hasAvailableVariant();
        params.put("inventory", isInStock ? "1" : "0");

        getInstance().logEventWithParams("product_show", params);
    }

    public static void logCartNumSelectClick() {
        getInstance().logEvent("cart_num_select_click");
    }

    public static void logProductFavClick(@NonNull String storeId, @NonNull String id,
                                          @NonNull String externalId, boolean isInStock) {
        Map<String, String> params = new HashMap<>();
        params.put("store_id", storeId);
        params.put("product_id", id);
        params.put("product_external_id", externalId);
        params.put("inventory", isInStock ? "1" : "0");

        getInstance().logEventWithParams("product_fav_click", params);
    }

    public static void logCartCheckoutClick(@NonNull String storeId) {
        Map<String, String> params = new HashMap<>();
        params.put("store_id", storeId);
        getInstance().logEventWithParams("cart_page_checkout_click", params);
    }

    public static void logLoadProductImage(@Nullable String productImage) {
        Map<String, String> params = new HashMap<>();
        // A null image string is sent as "", so product_image is always present.
        params.put("product_image", productImage == null ? "" : productImage);

        getInstance().logEventWithParams("load_product_image", params);
    }

    public static void logCartRecommendAddClick(@NonNull String storeId,
                                                @NonNull String id, @NonNull String externalId) {
        Map<String, String> params = new HashMap<>();
        params.put("store_id", storeId);
        params.put("product_id", id);
        params.put("product_external_id", externalId);

        getInstance().logEventWithParams("cart_recommend_add_click", params);
    }

    public static void logLoadProductImageResult(@Nullable String url,
                                                 boolean result, long duration) {
        Map<String, String> params = new HashMap<>();
        params.put("product_image", url == null ? "" : url);
        // String.valueOf on a boolean gives "true" or "false", not the "1"/"0" encoding the other
        // result flags use. Anything reading load_result must expect words.
        params.put("load_result", String.valueOf(result));
        params.put("load_time_millis", String.valueOf(duration));


        getInstance().logEventWithParams("load_product_image_result", params);
    }

    public static void logCartRecommendClick(@NonNull String storeId, @NonNull ProductEntity product) {
        Map<String, String> params = new HashMap<>();
        params.put("store_id", storeId);
        params.put("product_id", product.getProductId());
        params.put("product_external_id", product.getProductExternalId());

        getInstance().logEventWithParams("cart_recommend_click", params);
    }

    public static void logProductImgClick(@Nullable ProductEntity product) {
        // A null product means nothing is logged. Otherwise the product's data is not sent, and
        // the event goes out with no parameters.
        if (product == null) {
            return;
        }
        getInstance().logEvent("product_img_click");
    }

    public static void logCartSoldOutToastShow(@NonNull String storeId) {
        Map<String, String> params = new HashMap<>();
        params.put("store_id", storeId);
        getInstance().logEventWithParams("cart_soldout_toast_show", params);
    }

    public static void logProductShareClick(@NonNull String storeId, @NonNull String id,
                                             @NonNull String external) {
        Map<String, String> params = new HashMap<>();
        params.put("store_id", storeId);
        params.put("product_id", id);
        params.put("product_external_id", external);

        getInstance().logEventWithParams("product_share_click", params);
    }

    public static void logCartTabCheckoutClick(@NonNull String storeId) {
        Map<String, String> params = new HashMap<>();
        params.put("store_id", storeId);
        getInstance().logEventWithParams("cart_tab_checkout_click", params);
    }

    /**
     * Same parameter set as logProductPositionEvent, with the event name chosen by the caller.
     */
    public static void logProductEvent(@NonNull String storeId, @NonNull String eventName,
                                       int position, @NonNull String id,
                                       @NonNull String external, boolean isInStock) {
        Map<String, String> params = new HashMap<>();
        params.put("store_id", storeId);
        params.put("product_id", id);
        params.put("product_external_id", external);
        params.put("position", String.valueOf(position));
        params.put("inventory", isInStock ? "1" : "0");

        getInstance().logEventWithParams(eventName, params);
    }

    public static void logCategoryCollectionShow(@NonNull String storeId, @NonNull String name, int position) {
        Map<String, String> params = new HashMap<>();
        params.put("store_id", storeId);
        params.put("name", name);
        params.put("position", String.valueOf(position));

        getInstance().logEventWithParams("category_collection_show", params);
    }

    public static void logProductUnfavClick() {
        getInstance().logEvent("product_unfav_click");
    }

    public static void logCategoryCollectionClick(@NonNull String storeId, @NonNull String name,
                                                  int position) {
        Map<String, String> params = new HashMap<>();
        params.put("store_id", storeId);
        params.put("name", name);
        params.put("position", String.valueOf(position));

        getInstance().logEventWithParams("category_collection_click", params);
    }

    public static void logProductVariantAddClick(@NonNull String storeId,
                                                 @NonNull ProductEntity product,
                                                 @NonNull VariantEntity variant, int num) {
        Map<String, String> params = new HashMap<>();
        params.put("store_id", storeId);
        params.put("product_id", product.getProductId());
        params.put("product_external_id", product.getProductExternalId());
        params.put("variant_id", variant.getVariantId());
        params.put("variant_external_id", variant.getVariantExternalId());
        params.put("quantity", String.valueOf(num));

        getInstance().logEventWithParams("product_variant_add_click", params);
    }

    public static void logCategoryShow(@NonNull String storeId) {
        Map<String, String> params = new HashMap<>();
        params.put("store_id", storeId);

        getInstance().logEventWithParams("category_show", params);
    }

    public static void logProductVariantPopupShow() {
        getInstance().logEvent("product_variant_popup_show");
    }

    public static void logCheckoutApiError(boolean isProductCountException) {
        Map<String, String> params = new HashMap<>();
        // The boolean picks one of two fixed error_type strings. No exception details are sent.
        params.put("error_type", isProductCountException ?
                "product_count_exception" : "other_exception");

        getInstance().logEventWithParams("checkout_api_error_event", params);
    }

    public static void logScreenMatch() {
        // Reads the current display metrics from the application resources at call time, so the
        // values reflect the configuration at that moment.
        DisplayMetrics dm = BaseApplication.getInstance().getResources().getDisplayMetrics();
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;
        float density = dm.density;
        // Dividing an int by a float gives float division, so this is the shorter screen side in
        // dp. For example, 1080×2340 px at density 3.0 gives min(360.0, 780.0) = 360.0.
        float smallestWidth = Math.min(screenWidth / density, screenHeight / density);

        Map<String, String> params = new HashMap<>();
        params.put("screen_width", String.valueOf(screenWidth));
        params.put("screen_height", String.valueOf(screenHeight));
        params.put("density", String.valueOf(density));
        params.put("smallest_width", String.valueOf(smallestWidth));

        // “screen_match”是true时，代表screen_width等于360dp的宽度乘以density
        int screenMatchWidth = Math.round(ResourceUtils.getDimension2(R.dimen.dp_360));
        // This is an exact integer comparison after rounding. For example, if the dimension
        // resolves to 1080.0 px, it rounds to 1080 and a 1080-px-wide screen sends "true", while a
        // 1079-px one sends "false".
        params.put("screen_match", String.valueOf(screenWidth == screenMatchWidth));
        // This device id is sent as provided, with no emptiness check before logging.
        params.put("device_id", UniqueIdProvider.INSTANCE.getDeviceId());

        getInstance().logEventWithParams("screen_match", params);
    }

    public static void logCheckoutBackSource(@NonNull String source,
                                             @NonNull AddressParcel address) {
        // Uses the same address mapping as the page-load events (id, name, countryCode) and adds
        // the caller's source string.
        Map<String, String> params = new HashMap<>();
        params.put("store_id", address.id);
        params.put("uuid", address.name);
        params.put("checkout_type", address.countryCode);
        params.put("source", source);

        getInstance().logEventWithParams("checkout_back_source", params);
    }

    public static void logSearchClick(@Nullable String position) {
        // position arrives as a String here, and a null or empty value drops the event.
        if (TextUtils.isEmpty(position)) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("position", position);
        getInstance().logEventWithParams("search_click", params);
    }

    public static void logCheckoutBtnClick() {
        getInstance().logEvent("checkout_btn_click");
    }

    public static void logSearchHistoryClick() {
        getInstance().logEvent("search_history_click");
    }

    public static void logCheckoutErrorPopShow(@NonNull String storeId) {
        Map<String, String> params = new HashMap<>();
        params.put("store_id", storeId);
        getInstance().logEventWithParams("checkout_error_pop_show", params);
    }

    public static void logSearchResultShow(@Nullable String query, @IntRange(from = 0) int resultCount) {
        // @IntRange is only a lint-time hint, so a negative count is rejected explicitly here.
        // Zero is allowed: a query "shoes" with no results logs num "0".
        if (TextUtils.isEmpty(query) || resultCount < 0) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("content", query);
        params.put("num", String.valueOf(resultCount));

        getInstance().logEventWithParams("search_result_show", params);
    }

    public static void logCheckoutGetError(@Nullable String storeId,
                                           @Nullable String uuid, @Nullable String errorMsg) {
        // store and uuid are required. A null or empty errorMsg becomes "", so error_msg is always
        // present in the event.
        if (TextUtils.isEmpty(storeId) || TextUtils.isEmpty(uuid)) {
            return;
        }
        if (TextUtils.isEmpty(errorMsg)) {
            errorMsg = "";
        }

        Map<String, String> params = new HashMap<>();
        params.put("store_id", storeId);
        params.put("uuid", uuid);
        params.put("error_msg", errorMsg);
        params.put("time_millis", String.valueOf(System.currentTimeMillis()));

        getInstance().logEventWithParams("checkout_get_checkout_error", params);
    }

    public static void logServerToastShow() {
        getInstance().logEvent("error_server_toast_show");
    }

    public static void logCheckoutH5Finish(@Nullable String storeId, @Nullable String uuid,
                                           @Nullable String checkoutType, @Nullable String eventUrl) {
        // All four strings are required. A finish event missing its url or checkout type is not
        // logged.
        if (!NullSafe.allNotEmpty(storeId, uuid, checkoutType, eventUrl)) {
            return;
        }

        Map<String, String> params = new HashMap<>();
        params.put("store_id", storeId);
        params.put("uuid", uuid);
        params.put("time_millis", String.valueOf(System.currentTimeMillis()));

        params.put("checkout_type", checkoutType);
        params.put("url", eventUrl);

        getInstance().logEventWithParams("checkout_h5_finish_event", params);
    }

    public static void logServerPageShow() {
        getInstance().logEvent("error_server_page_show");
    }

    public static void logCheckoutH5Success(@Nullable String storeId, @Nullable String uuid,
                                            @Nullable String checkoutType, @Nullable String eventUrl) {
        // Same check and keys as logCheckoutH5Finish. Only the event name differs, so the two can
        // be compared directly.
        if (!NullSafe.allNotEmpty(storeId, uuid, checkoutType, eventUrl)) {
            return;
        }

        Map<String, String> params = new HashMap<>();
        params.put("store_id", storeId);
        params.put("uuid", uuid);
        params.put("time_millis", String.valueOf(System.currentTimeMillis()));

        params.put("checkout_type", checkoutType);
        params.put("url", eventUrl);

        getInstance().logEventWithParams("checkout_h5_success_event", params);
    }

    public static void logShopifyRateLimited(@NonNull String storeId,
                                             int errorCode, @Nullable String errorMsg, @Nullable String url) {
        // The event is only sent when AppInfoPreferences has a device id. storeId is not checked.
        String deviceId = AppInfoPreferences.getDeviceId();
        if (TextUtils.isEmpty(deviceId)) {
            return;
        }

        Map<String, String> params = new HashMap<>();
        params.put("store_id", storeId);
        params.put("error_code", String.valueOf(errorCode));
        // errorMsg and url are put in as given. A null argument becomes a null map value, which
        // HashMap accepts, rather than being replaced with "".
        params.put("error_msg", errorMsg);
        params.put("url", url);
        params.put("device_id", deviceId);
        getInstance().logEventWithParams("shopify_api_rate_limited", params);
    }

    public static void logInformationPageLoad(@NonNull AddressParcel address,
                                              boolean result, String msg, long duration) {
        Map<String, String> params = new HashMap<>();
        params.put("store_id", address.id);
        params.put("uuid", address.name);
        params.put("checkout_type", address.countryCode);
        params.put("time_millis", String.valueOf(System.currentTimeMillis()));
        params.put("duration", String.valueOf(duration));
        params.put("result", result ? "1" : "0");
        if (msg != null) {
            params.put("error_message", msg);
        }

        getInstance().logEventWithParams("checkout_information_page_load_result", params);
    }

    public static void logSwitchStoreSearchClick(boolean persistSwitchStoreFlags) {
        // The flag only chooses between two parameterless event names.
        if (persistSwitchStoreFlags) {
            getInstance().logEvent("switch_store_search_click");
        } else {
            getInstance().logEvent("choose_store_search_click");
        }
    }

    public static void logInformationPageLoadSuccess(@NonNull AddressParcel address, long duration) {
        logInformationPageLoad(address, true, "", duration);
    }

    public static void logStoreSearchEvent(@Nullable String address, boolean result, @Nullable String msg,
                                           @IntRange(from = 0) int disCode) {
        // An empty query drops the event, and a null or empty msg is sent as "". disCode is sent
        // under result_count, with no check on its range even though it is annotated @IntRange.
        if (TextUtils.isEmpty(address)) {
            return;
        }
        if (TextUtils.isEmpty(msg)) {
            msg = "";
        }

        Map<String, String> params = new HashMap<>();
        params.put("query", address);
        params.put("result", result ? "1" : "0");
        params.put("error_msg", msg);
        params.put("result_count", String.valueOf(disCode));

        getInstance().logEventWithParams("store_search_event", params);
    }


    public static void logPaymentPageLoad(@NonNull AddressParcel address,
                                          boolean result, String msg, long duration) {
        Map<String, String> params = new HashMap<>();
        params.put("store_id", address.id);
        params.put("uuid", address.name);
        params.put("checkout_type", address.countryCode);
        params.put("time_millis", String.valueOf(System.currentTimeMillis()));
        params.put("duration", String.valueOf(duration));
        params.put("result", result ? "1" : "0");
        if (msg != null) {
            params.put("error_message", msg);
        }

        getInstance().logEventWithParams("checkout_payment_page_load_result", params);
    }

    public static void logMoreShareStoreClick(@NonNull String storeId) {
        Map<String, String> params = new HashMap<>();
        params.put("store_id", storeId);

        getInstance().logEventWithParams("more_share_store_click", params);
    }

    public static void logPaymentPageLoadSuccess(@NonNull AddressParcel address, long duration) {
        logPaymentPageLoad(address, true, "", duration);
    }

    public static void logH5Autoswitch(String storeId, long loadTime) {
        String deviceId = AppInfoPreferences.getDeviceId();
        // Both storeId and the AppInfoPreferences device id must pass NullSafe.allNotEmpty.
        // loadTime is sent unchanged as wait_time.
        if (!NullSafe.allNotEmpty(storeId, deviceId)) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("store_id", storeId);
        params.put("wait_time", String.valueOf(loadTime));
        params.put("device_id", deviceId);

        getInstance().logEventWithParams("h5_autoswitch", params);
    }

    public static void logProcessPageLoad(@NonNull AddressParcel address,
                                          boolean result, String msg, long duration) {
        Map<String, String> params = new HashMap<>();
        params.put("store_id", address.id);
        params.put("uuid", address.name);
        params.put("checkout_type", address.countryCode);
        params.put("time_millis", String.valueOf(System.currentTimeMillis()));
        params.put("duration", String.valueOf(duration));
        params.put("result", result ? "1" : "0");
        if (msg != null) {
            params.put("error_message", msg);
        }

        getInstance().logEventWithParams("checkout_process_page_load_result", params);
    }

    public static void logMoreSwitchShow() {
        getInstance().logEvent("more_switch_show");
    }

    public static void logProcessPageLoadSuccess(@NonNull AddressParcel address, long duration) {
        logProcessPageLoad(address, true, "", duration);
    }

    public static void logCheckoutRedirectEvent() {
        getInstance().logEvent("checkout_redirect_event");
    }

    public static void logRedirectProcessError(@Nullable String storeId, @Nullable String uuid,
                                               @Nullable String step, @Nullable String errorMsg) {
        // storeId, uuid and step are all required. Only errorMsg is replaced with "" when it is
        // missing.
        if (TextUtils.isEmpty(storeId) || TextUtils.isEmpty(uuid) || TextUtils.isEmpty(step)) {
            return;
        }
        if (TextUtils.isEmpty(errorMsg)) {
            errorMsg = "";
        }

        Map<String, String> params = new HashMap<>();
        params.put("store_id", storeId);
        params.put("uuid", uuid);
        params.put("step", step);
        params.put("error_msg", errorMsg);
        params.put("time_millis", String.valueOf(System.currentTimeMillis()));

        getInstance().logEventWithParams("checkout_redirect_process_error", params);
    }


    public static void logShippingPageLoad(@NonNull AddressParcel address,
                                           boolean result, String msg, long duration) {
        Map<String, String> params = new HashMap<>();
        params.put("store_id", address.id);
        params.put("uuid", address.name);
        params.put("checkout_type", address.countryCode);
        params.put("time_millis", String.valueOf(System.currentTimeMillis()));
        params.put("duration", String.valueOf(duration));
        params.put("result", result ? "1" : "0");
        if (msg != null) {
            params.put("error_message", msg);
        }

        getInstance().logEventWithParams("checkout_shipping_page_load_result", params);
    }

    public static void logShippingPageLoadSuccess(@NonNull AddressParcel address, long duration) {
        // Equivalent to calling logShippingPageLoad with result true and error_message "".
        logShippingPageLoad(address, true, "", duration);
    }

}
