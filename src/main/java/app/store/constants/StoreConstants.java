/*
 * Collects app-wide constants: key strings for passing values between screens, groups of string
 * and int codes nested as static classes, a few display strings, and values built at class load
 * from resources and the platform typeface API. Fields set from String or int literals are
 * compile-time constants, so Java copies them into each class that uses them, and reading them
 * does not initialize StoreConstants. Only reading COVER_WIDTH_PX, COVER_HEIGHT_PX or either
 * Typeface field runs the static initializer. That initializer does the resource lookups and
 * creates the typefaces once.
 */
package app.store.constants;

import android.graphics.Typeface;

import com.branebex.shopping.R;
import app.image.util.ResourceUtils;

public class StoreConstants {

    public static final String SQUARE_STORE_NAME = "square_store";

    public static final int RETRY_COUNT = 6;
    public static final int TIMEOUT_SECONDS = 30;

    public static final int PAGE_SIZE_SMALL = 5;
    public static final int PAGE_SIZE_LARGE = 20;

    public static final String SHARED_KEY = "SHARED_KEY_PLACEHOLDER_000000000";
    public static final String APP_TITLE = "All-in-one store";
    public static final String APP_STORE_URL = "https://apps.example/app/all-in-one-shopping";
    public static final String LOGO_URL = "https://cdn.example/shopping/all-in-one_logo.png";
    public static final String APP_DESCRIPTION = "Shopwise Shopping helps you to shop better and faster with any shops worldwide.";
    public static final String BADGE_OVERFLOW_TEXT = "99+";

    //Key
    public static final String STORE_PARAMS_KEY = "store_params";
    /**
     * Keys are bare strings, so the code that writes a value and the code that reads it must use
     * the same constant. A mistyped literal elsewhere still compiles and simply finds nothing.
     */
    public static final String SOURCE_KEY = "source";
    public static final String STORE_ID_KEY = "store_id";
    public static final String STORE_NAME_KEY = "store_name";
    public static final String STORE_URL_KEY = "store_url";
    public static final String STORE_TYPE_KEY = "store_type";
    public static final String STORE_PLATFORM_KEY = "store_platform";
    public static final String H5_DETAIL_URL_KEY = "h5_detail_url";
    public static final String HOME_TAB_KEY = "home_tab";
    public static final String SHOW_SWITCH_KEY = "show_switch";
    public static final String SYNC_STORE_KEY = "sync_store";
    public static final String CATEGORY_SHOW_TYPE_KEY = "category_show_type";
    public static final String CATEGORY_ID_KEY = "category_id";
    public static final String CATEGORY_NAME_KEY = "category_name";
    public static final String ORDER_URL_KEY = "order_url";
    public static final String CHECKOUT_TOKEN_KEY = "checkout_token";
    public static final String FROM_PUSH_KEY = "from_push";
    public static final String FROM_FAV_LIST_KEY = "from_fav_list";
    /**
     * Unlike the other keys, this value and VARIANT_ID_KEY's start with "key_", so the stored
     * string is not just the field name in lower case.
     */
    public static final String PRODUCT_ID_KEY = "key_product_id";
    public static final String VARIANT_ID_KEY = "key_variant_id";
    public static final String ADDRESS_KEY = "address";
    public static final String JUST_EDIT_MODE_KEY = "just_edit_mode";
    /**
     * This sits among the keys but holds a value, a two-letter uppercase country code, rather than
     * a key name.
     */
    public static final String DEFAULT_COUNTRY_CODE = "US";
    public static final String DISCOUNT_CODE_KEY = "discount_code";
    public static final String FROM_SQUARE_KEY = "from_square";

    /**
     * The nested classes only group constants. They are static and hold only static fields, so
     * nothing needs an instance of them or of StoreConstants.
     */
    public static class SocialPlatform {
        public static final String TIKTOK = "tiktok";
        public static final String SNAPCHAT = "snapchat";
        public static final String FACEBOOK = "facebook";
        public static final String TWITTER = "twitter";
        public static final String INSTAGRAM = "instagram";
    }

    public static class HomeTabAction {
        public static final String CHOOSE = "choose";
        public static final String SWITCH = "switch";
    }

    public static class StoreKind {
        public static final String APP = "app";
        public static final String WEBSITE = "website";
    }

    public static class ShopifyPlatform {
        public static final String SHOPIFY = "shopify";
    }

    public static class AuthorizationStatus {
        public static final String AUTHORIZED = "authorized";
        public static final String UNAUTHORIZED = "unauthorized";
        public static final String OTHERS = "others";
    }

    public static class ProductFilter {
        public static final String ALL = "all";
        public static final String AUTHORIZED_ONLY = "authorized_only";
    }

    /**
     * These int groups are not enums, so any int, even one outside the listed values, compiles
     * wherever they are expected. ViewMode starts at 1 and has no 0, while the other groups start
     * at 0.
     */
    public static class ModeCode {
        public static final int ZERO = 0;
        public static final int ONE = 1;
        public static final int TWO = 2;
    }

    public static class SupportInfo {
        public static final String SUPPORT_EMAIL =  "support+android@shopwise.example";
    }

    public static class FeatureSettings {
        /**
         * CODE_SECOND is numerically smaller than CODE_FIRST, so sorting by value reverses the
         * order the names suggest.
         */
        public static final int CODE_SECOND = 40401;
        public static final int CODE_FIRST = 40402;
        public static final String ENABLED = "enabled";
        public static final String DISABLED = "disabled";
        public static final String PASSWORD_ENABLED_FLAG = "password_enabled";
        public static final String ACTIVE = "active";
    }

    public static class ViewMode {
        public static final int ONE = 1;
        public static final int TWO = 2;
    }

    public static class SortOrder {
        public static final int ZERO = 0;
        public static final int ONE = 1;
        public static final int TWO = 2;
    }

    public static class ErrorType {
        public static final int ZERO = 0;
        public static final int ONE = 1;
        public static final int TWO = 2;
        public static final int THREE = 3;
        public static final int FOUR = 4;
    }

    public static class LoadState {
        public static final int ZERO = 0;
        public static final int ONE = 1;
        public static final int TWO = 2;
        public static final int THREE = 3;
        public static final int FOUR = 4;
    }

    /**
     * Evaluated once in the static initializer. The int cast drops any fractional part of the
     * looked-up dimension, for example 420.5 becomes 420.
     */
    public static final int COVER_WIDTH_PX = (int) ResourceUtils.getDimension2(R.dimen.dp_160);
    public static final int COVER_HEIGHT_PX = (int) ResourceUtils.getDimension2(R.dimen.dp_130);

    //Typeface
    public static final Typeface REGULAR_TYPEFACE = Typeface.create("sans-serif", Typeface.NORMAL);
    /**
     * Both typefaces are created once during class initialization and the same objects are shared
     * by every reader.
     */
    public static final Typeface MEDIUM_TYPEFACE = Typeface.create("sans-serif-medium", Typeface.NORMAL);
}
