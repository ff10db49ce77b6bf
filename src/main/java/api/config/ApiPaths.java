/*
 * Groups the relative endpoint strings for the store, product and event areas, plus a page size of
 * 20. None starts with a slash, so each one resolves under a base URL that ends in a slash, such
 * as the shopping one ending in /shopping/v1/. For example, stores becomes .../shopping/v1/stores.
 */
package api.config;

public class ApiPaths {

    public static class StorePaths {
        public static final int pageSize = 20;
        public static final String storesPath = "stores";
        /**
         * {storeId} is a template segment, and the caller must fill it in before the path is
         * usable.
         */
        public static final String storePath = "stores/{storeId}";

        public static final String collectionsPath = "collections";

        public static final String pagesPath = "pages";
    }

    public static class ProductPaths {
        public static final String homePath = "products?referer=home";
        public static final String collectionsPath = "products?referer=collections";
        public static final String productsPath = "products?referer=products";
        public static final String searchPath = "products?referer=search";
        public static final String recommendedProductsPath = "recommends/products?referer=product";
        public static final String productParsersPath = "recommends/product-parsers";
        /**
         * Holds the same string as productsPath, so both reach the same endpoint with
         * referer=products.
         */
        public static final String productsDefaultPath = "products?referer=products";
    }

    public static class EventPaths {
        public static final String eventsPath = "events";
    }
}
