/*
 * Holds only string and int constants: a link host, route names such as cart and order_detail,
 * parameter keys such as product_id and store_id, and a nested group of link hosts, package names
 * and a timeout.
 */
package app.deeplink;

public class DeepLinkKeys {
    public static final String appHost = "samplestore";
    public static final String cart = "cart";
    public static final String categoryDetail = "category_detail";
    public static final String categoryId = "category_id";
    public static final String categoryList = "category_list";
    public static final String categoryName = "category_name";
    public static final String checkoutToken = "checkout_token";
    public static final String favourite = "favourite";
    public static final String h5DetailPage = "h5_detail_page";
    public static final String homePage = "home";
    /**
     * Unlike the other keys, this value is upper case, so a string compared against it must match
     * that case.
     */
    public static final String jumpFromPush = "JUMP_FROM_PUSH";
    public static final String jumpSource = "jump_source";
    public static final String more = "more";
    public static final String orderDetail = "order_detail";
    public static final String orderId = "order_id";
    public static final String orderList = "order_list";
    public static final String orderName = "order_name";
    public static final String orderStatusUrl = "order_status_url";
    public static final String orderUrl = "order_url";
    public static final String productDetail = "product_detail";
    public static final String productId = "product_id";
    public static final String schemeKey = "scheme";
    public static final String storeId = "store_id";
    /**
     * This key has no underscore, unlike most keys here.
     */
    public static final String storeUrl = "storeurl";
    public static final String variantId = "variant_id";

    /**
     * Groups the link hosts, package names and request settings apart from the route and parameter
     * keys above.
     */
    public static class AppConfig {
        public static final String appStoreId = "YOUR_APP_STORE_ID";
        public static final String detailUrl = "detail_url";
        public static final String devShortLinkHost = "https://dev-links.samplestore.example";
        public static final String dynamicLink = "dynamic_link";
        public static final String packageName = "com.example.samplestore";
        /**
         * Holds the same value as packageName.
         */
        public static final String packageNameAlt = "com.example.samplestore";
        public static final String shoppingHost = "https://samplestore.example";
        public static final String shortLinkHost = "https://links.samplestore.example";
        /**
         * Differs from the outer storeId key ("store_id"), so the two cannot be used in place of
         * each other.
         */
        public static final String storeIdParam = "storeid";
        /**
         * In milliseconds, so 10000 is ten seconds.
         */
        public static final int timeoutMillis = 10000;
        public static final String testingHost = "https://testing.samplestore.example";
    }
}
