/*
 * A wrapper around Firebase Remote Config. fetchRemoteConfig sets the minimum fetch interval (600
 * s in test builds, 3600 s otherwise), loads in-app defaults from an XML resource, then fetches
 * and activates, logging success or failure. Every getter reads one key from the shared singleton
 * inside a try block. Each getter's hard-coded value is returned only if the read throws, and that
 * failure is logged as fatal. When the read succeeds, the getter returns whatever the library
 * supplies, including its own defaults for unset keys. fetchRemoteConfig should run early so that
 * later getters see fetched values.
 */
package app.lifecycle3;

import android.text.TextUtils;

import com.branebex.shopping.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.devconfig.DebugConfig;
import app.log.ALog;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

public class RemoteConfigManager {
    public static final String TAG = "RemoteConfig";
    /**
     * Both intervals are in seconds, because they are passed to setMinimumFetchIntervalInSeconds.
     */
    public static final int FETCH_INTERVAL_RELEASE = 3600;
    public static final int FETCH_INTERVAL_DEBUG = 600;

    /**
     * Each key string is the parameter name looked up both in fetched config and in the XML
     * defaults, so renaming one here changes which parameter is read.
     */
    public static final String KEY_REVIEWS_DIALOG_SWITCH = "reviews_bool_dialog_switch";
    public static final String KEY_REVIEWS_UPDATE_POPUP = "shopping_reviews_bool_update_popup";

    public static final String KEY_CALL_AND_EMAIL_SHOW = "shopping_more_bool_call_and_email_show";

    //Stats 返回应用 时长不一样会开启新的session
    public static final String KEY_MOBILE_VISIT_INTERVAL = "stats_long_mobile_visit_interval";

    //Product Detail 详情页需要围贼的标签
    public static final String KEY_ADJUST_PRODUCT_DETAIL_TAGS = "home_string_adjust_product_detail_tags";

    //Cart webview 启用购物车
    public static final String KEY_OPEN_NATIVE_CART = "cart_bool_open_native_cart";
    //Cart Android 最大加购数量
    public static final String KEY_CART_MAX_QUANTITY = "cart_int_max_change_quantity";

    //Checkout Android，获取 checkout 的 url 特征
    public static final String KEY_CHECKOUTS_URL_REGEXP = "checkout_checkouts_url_regexp";
    public static final String KEY_PROCESSING_URL_REGEXP = "checkout_processing_url_regexp";
    public static final String KEY_THANK_YOU_URL_REGEXP = "checkout_thank_you_url_regexp";

    public static final String KEY_COUNTRY_UPDATE_ENABLED = "country_bool_update_enabled";
    //Option Hot ranking
    public static final String KEY_COUNTRY_HOT_RANKING = "country_string_hot_ranking";

    //Checkout H5 js
    public static final String KEY_CHECKOUT_SUCCESS_JS = "checkout_string_check_checkout_h5_succeed_js";
    //Checkout Receive latest news enabled
    public static final String KEY_CHECKOUT_NEWS_ENABLED = "checkout_bool_receive_news_enabled";
    //Store Switch
    public static final String KEY_STORE_SWITCH_ENABLED = "store_bool_switch_enabled";
    public static final String KEY_REVIEWS_POPUP_ENABLED = "reviews_bool_popup_enabled";
    //评论Banner开关
    public static final String KEY_REVIEWS_BANNER_ENABLED = "reviews_bool_banner_enabled";

    public static final String KEY_UNAUTHORIZED_MAX_TIME = "store_int_unauthorized_request_max_time";
    public static final String KEY_UNAUTHORIZED_MEDIAN_TIME = "store_int_unauthorized_request_median_time";

    public static final String KEY_LOGAN_UPLOAD_ENABLED = "logan_bool_upload_log_enable";

    public static final String KEY_SQUARE_CATEGORY_CONFIG = "square_category_string_config";

    /**
     * Test builds use the shorter 600-second interval so remote changes show up sooner; every
     * other build uses 3600 seconds.
     */
    public static void fetchRemoteConfig() {
        //设置最小间隔
        final int interval = DebugConfig.isTestBuild() ? FETCH_INTERVAL_DEBUG : FETCH_INTERVAL_RELEASE;
        FirebaseRemoteConfig firebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        firebaseRemoteConfig.setConfigSettingsAsync(new FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(interval)
                .build());

        //设置默认值
        firebaseRemoteConfig.setDefaultsAsync(R.xml.remote_config_defaults);

        // A failed fetch is only logged. The getters keep returning the values that were already
        // active or the XML defaults.
        FirebaseRemoteConfig.getInstance().fetchAndActivate().addOnSuccessListener(task -> ALog.debug(TAG, "fetch remote config success."))
                .addOnFailureListener(e -> ALog.error(TAG, "fetch remote config fail, we will load default config."));
    }

    /**
     * Every getter goes through this method, so they all read from the same singleton.
     */
    public static FirebaseRemoteConfig getRemoteConfig() {
        return FirebaseRemoteConfig.getInstance();
    }


    /**
     * 判断反复提醒是否显示
     *
     * @return true 显示  false 不显示
     */
    public static boolean isReviewsPopupEnabled() {
        // Falls back to true, showing the popup, if the read throws.
        try {
            return getRemoteConfig().getBoolean(KEY_REVIEWS_POPUP_ENABLED);
        } catch (Exception e) {
            ALog.fatal(e);
            return true;
        }
    }


    public static boolean isReviewsBannerEnabled() {
        try {
            return getRemoteConfig().getBoolean(KEY_REVIEWS_BANNER_ENABLED);
        } catch (Exception e) {
            ALog.fatal(e);
            return true;
        }
    }

    /**
     * Unlike the two methods above, this one falls back to false if the read throws.
     */
    public static boolean isReviewsDialogEnabled() {
        try {
            return getRemoteConfig().getBoolean(KEY_REVIEWS_DIALOG_SWITCH);
        } catch (Exception e) {
            ALog.fatal(e);
            return false;
        }
    }

    /**
     * 判断更新弹窗是否显示
     *
     * @return true 显示  false 不显示
     */
    public static boolean isUpdatePopupShown() {
        // Falls back to false and logs the result whether or not the read succeeded.
        boolean updatePopupShow = false;
        try {
            updatePopupShow = getRemoteConfig().getBoolean(KEY_REVIEWS_UPDATE_POPUP);
        } catch (Exception e) {
            ALog.fatal(e);
        }
        ALog.debug(TAG, ALog.createParam(TAG + " getUpdatePopupShow: ", updatePopupShow));
        return updatePopupShow;
    }

    /**
     * @return true if call and email are to be shown; false if they are to be hidden
     */
    public static boolean isCallAndEmailShown() {
        boolean callAndEmailShowing = false;
        try {
            callAndEmailShowing = getRemoteConfig().getBoolean(KEY_CALL_AND_EMAIL_SHOW);
        } catch (Exception e) {
            ALog.fatal(e);
        }
        ALog.debug(TAG, ALog.createParam(TAG + " getUpdatePopupShow: ", callAndEmailShowing));
        return callAndEmailShowing;
    }

    /**
     * 获取多久会开启个新session
     */
    public static long getMobileVisitInterval() {
        // The fallback is 30 * 60 * 1000 = 1,800,000, used only when the read throws.
        long interval = 30 * 60 * 1000;
        try {
            interval = getRemoteConfig().getLong(KEY_MOBILE_VISIT_INTERVAL);
        } catch (Exception e) {
            ALog.fatal(e);
        }
        ALog.debug(TAG, ALog.createParam(TAG + " getMobileVisitInterval: ", interval));

        return interval;
    }

    /**
     * 获取商品描述需要适配的标签名
     *
     * @return something like: img,iframe,table
     */
    public static String getAdjustProductDetailTags() {
        // The fallback is a comma-separated list of tag names with no spaces.
        String adjustTags = "img,table,iframe";
        try {
            adjustTags = getRemoteConfig().getString(KEY_ADJUST_PRODUCT_DETAIL_TAGS);
        } catch (Exception e) {
            ALog.fatal(e);
        }
        ALog.debug(TAG, ALog.createParam(TAG + " getAdjustProductDetailTags: ", adjustTags));

        return adjustTags;
    }

    /**
     * 是否启用 Native 购物车
     */
    public static boolean isOpenNativeCart() {

        // Falls back to true, keeping the native cart, when the read throws.
        boolean isOpenNative = true;
        try {
            isOpenNative = getRemoteConfig().getBoolean(KEY_OPEN_NATIVE_CART);
        } catch (Exception e) {
            ALog.fatal(e);
        }
        ALog.debug(TAG, ALog.createParam(TAG + " isOpenNativeCart: ", isOpenNative));
        return isOpenNative;
    }

    public static long getMaxChangeQuantity() {
        // Falls back to 100 when the read throws.
        long maxQuantity = 100;
        try {
            maxQuantity = getRemoteConfig().getLong(KEY_CART_MAX_QUANTITY);
        } catch (Exception e) {
            ALog.fatal(e);
        }
        ALog.debug(TAG, ALog.createParam(TAG + " maxSelectQuantity: ", maxQuantity));

        return maxQuantity;
    }

    public static String getCheckoutCheckoutsUrlRegexp() {
        // The capture group takes the checkout token. Example: "/checkouts/abc123" matches and
        // captures "abc123".
        String urlRegular = "/checkouts/(\\w+)";
        try {
            urlRegular = getRemoteConfig().getString(KEY_CHECKOUTS_URL_REGEXP);
        } catch (Exception e) {
            ALog.fatal(e);
        }
        ALog.debug(TAG, ALog.createParam(TAG + " getCheckoutCheckoutsUrlRegular: ", urlRegular));

        return urlRegular;
    }

    public static String getCheckoutProcessingUrlRegexp() {
        // Example: "/checkouts/abc123/processing" matches and captures "abc123".
        String urlRegular = "/checkouts/(\\w+)/processing";
        try {
            urlRegular = getRemoteConfig().getString(KEY_PROCESSING_URL_REGEXP);
        } catch (Exception e) {
            ALog.fatal(e);
        }
        ALog.debug(TAG, ALog.createParam(TAG + " getCheckoutProcessingUrlRegular: ", urlRegular));

        return urlRegular;
    }

    public static String getCheckoutThankYouUrlRegexp() {
        // Example: "/checkouts/abc123/thank_you" matches and captures "abc123".
        String urlRegular = "/checkouts/(\\w+)/thank_you";
        try {
            urlRegular = getRemoteConfig().getString(KEY_THANK_YOU_URL_REGEXP);
        } catch (Exception e) {
            ALog.fatal(e);
        }
        ALog.debug(TAG, ALog.createParam(TAG + " getKeyCheckoutThankYouUrlRegular: ", urlRegular));

        return urlRegular;
    }

    public static boolean isCountryUpdateEnabled() {
        boolean isOpen = false;
        try {
            isOpen = getRemoteConfig().getBoolean(KEY_COUNTRY_UPDATE_ENABLED);
        } catch (Exception e) {
            ALog.fatal(e);
        }
        return isOpen;
    }

    public static @Nullable
    String getCountryHotRanking() {
        // Returns null only when the read throws, which is why the result is marked @Nullable.
        String hotRanking = null;
        try {
            hotRanking = getRemoteConfig().getString(KEY_COUNTRY_HOT_RANKING);
        } catch (Exception e) {
            ALog.fatal(e);
        }
        return hotRanking;
    }

    public static boolean isCheckoutNewsEnabled() {
        boolean isOpen = true;
        try {
            isOpen = getRemoteConfig().getBoolean(KEY_CHECKOUT_NEWS_ENABLED);
        } catch (Exception e) {
            ALog.fatal(e);
        }
        return isOpen;
    }

    public static @NonNull
    String getCheckoutSuccessJs() {
        // Both a failed read and an empty value fall through to the inline script below, so the
        // result is never empty.
        String js = null;
        try {
            js = getRemoteConfig().getString(KEY_CHECKOUT_SUCCESS_JS);
        } catch (Exception e) {
            ALog.fatal(e);
        }
        if (TextUtils.isEmpty(js)) {
            // The script evaluates to 1 when the page has an element with id continue_button and
            // to 0 otherwise.
            js = "(function(){if(document.getElementById('continue_button')!=null){return 1;}else{return 0;}})()";
        }
        return js;
    }

    public static boolean isStoreSwitchEnabled() {
        boolean storeSwitchEnabled = false;
        try {
            storeSwitchEnabled = getRemoteConfig().getBoolean(KEY_STORE_SWITCH_ENABLED);
        } catch (Exception e) {
            ALog.fatal(e);
        }
        return storeSwitchEnabled;
    }

    public static int getUnauthorizedMaxTime() {
        // The fallback is 6. The long value is cast to int, so values outside int range wrap
        // around.
        int maxTime = 6;
        try {
            maxTime = (int) getRemoteConfig().getLong(KEY_UNAUTHORIZED_MAX_TIME);
        } catch (Exception e) {
            ALog.fatal(e);
        }
        return maxTime;
    }

    public static int getUnauthorizedMedianTime() {
        // The fallback is 3, with the same long-to-int cast as getUnauthorizedMaxTime.
        int maxTime = 3;
        try {
            maxTime = (int) getRemoteConfig().getLong(KEY_UNAUTHORIZED_MEDIAN_TIME);
        } catch (Exception e) {
            ALog.fatal(e);
        }
        return maxTime;
    }

    public static boolean isLoganUploadEnabled() {
        boolean loganUploadEnabled = false;
        try {
            loganUploadEnabled = getRemoteConfig().getBoolean(KEY_LOGAN_UPLOAD_ENABLED);
        } catch (Exception e) {
            ALog.fatal(e);
        }
        // Always false in test builds, whatever the remote value is.
        return loganUploadEnabled && !DebugConfig.isTestBuild();
    }

    public static @Nullable
    String getSquareCategoryConfig() {
        // Returns null only when the read throws.
        String categoryConfig = null;
        try {
            categoryConfig = getRemoteConfig().getString(KEY_SQUARE_CATEGORY_CONFIG);
        } catch (Exception e) {
            ALog.fatal(e);
        }
        return categoryConfig;
    }
}
