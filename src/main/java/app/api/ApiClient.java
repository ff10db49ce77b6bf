/*
 * Exposes one facade over the app's remote service interfaces: the constructor takes seven service
 * objects from a ShoppingApiClient, and each request method ends in one call on one of them. Some
 * methods reshape their input first, either packing strings into a HashMap request body or joining
 * an id list into one comma-separated string. Most results are RxJava Observable or Single values
 * wrapping a Repo, while the two order methods return a retrofit2.Call. The only shared state is
 * the lazily created static instance; the service fields never change after construction.
 */
package app.api;

import app.net.client.ShoppingApiClient;
import app.api.model.announcement.AnnouncementResponse;
import app.api.cart.CartApi;
import app.cart.model.Cart;
import app.cart.model.StoreData;
import app.cart.model.StoreVariants;
import app.api.cart.model.CartRedirectInfo;
import app.api.cart.model.CartVariants;
import app.api.cart.model.EmptyPayload;
import app.checkout.api.CheckoutApi;
import app.checkout.Checkout;
import app.checkout.model.CheckoutResult;
import app.checkout.model.RedirectResult;
import app.checkout.model.ShopifyDataParsersResult;
import app.collection.model.CategoryList;
import app.collection.model.CollectionsPage;
import app.devices.DeviceApi;
import app.devices.request.DeviceRequest;
import app.devices.response.Device;
import app.events.EventApi;
import app.events.EventBatch;
import app.events.EventResult;
import app.orders.OrderApi;
import order.report.params.OrderReportParams;
import app.orders.model.OrderPage;
import app.orders.model.OrderReportData;
import shop.product.api.InventoryResponse;
import shop.product.api.ParserProductsResponse;
import shop.product.api.ProductApi;
import shop.product.api.ProductListResponse;
import shop.product.api.RecommendationResponse;
import f.c.d.d.b.store.AllInOneConfigResult;
import f.c.d.d.b.store.SquareProductsResult;
import f.c.d.d.b.store.Store;
import f.c.d.d.b.store.StoreApi;
import f.c.d.d.b.store.StoreCategoryResult;
import f.c.d.d.b.store.StoreListResult;
import app.support.common.helper.Maps;

import com.branebex.framework.api.repo.Repo;

import androidx.annotation.NonNull;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.HashMap;
import java.util.List;

public class ApiClient {
    /**
     * Process-wide instance; it stays null until the first getInstance call builds it.
     */
    public static ApiClient instance;
    /**
     * Holds the DeviceApi, which the registration and update methods go through.
     */
    public final DeviceApi subscriptionService;
    public final ProductApi productService;
    public final CartApi cartService;
    public final CheckoutApi checkoutService;
    /**
     * Holds the OrderApi, used by fetchByIds and submitReview.
     */
    public final OrderApi storeService;
    /**
     * Holds the EventApi, used by sendEvent and sendEvents.
     */
    public final EventApi feedbackService;
    /**
     * Holds the StoreApi, used by the square, store list, category, collection and announcement
     * methods.
     */
    public final StoreApi coreService;


    /**
     * Takes each service object from the given client once. The fields are final, so using a
     * different service means constructing a new ApiClient.
     */
    public ApiClient(@NonNull ShoppingApiClient shoppingClient) {
        subscriptionService = shoppingClient.getDeviceApi();
        productService = shoppingClient.getProductApi();
        cartService = shoppingClient.getCartApi();
        checkoutService = shoppingClient.getCheckoutApi();
        storeService = shoppingClient.getOrderApi();
        feedbackService = shoppingClient.getEventApi();
        coreService = shoppingClient.getStoreApi();
    }

    /**
     * Creates the shared instance with a fresh ShoppingApiClient on the first call and returns the
     * same object afterwards. The outer null check avoids locking once the instance exists. The
     * second check inside the lock stops a thread that waited on the lock from building another
     * instance after the first thread finished.
     */
    public static ApiClient getInstance() {
        if (instance == null) {
            synchronized (ApiClient.class) {
                if (instance == null) {
                    ShoppingApiClient shoppingClient = new ShoppingApiClient();
                    instance = new ApiClient(shoppingClient);
                }
            }
        }
        return instance;
    }

    /**
     * Sends the checkout id to fetchCheckout, along with a body that pairs "store_id" and
     * "discount_code" with the given values. The raw HashMap type leaves the value types
     * unchecked.
     */
    public Observable<Repo<RedirectResult>> getPatchRedirectInfo(@NonNull String storeId, @NonNull String checkoutId, @NonNull String discountCode) {
        HashMap body = Maps.hashMapOf("store_id", storeId, "discount_code", discountCode);
        return checkoutService.fetchCheckout(checkoutId, body);
    }

    /**
     * Like the other Observable and Single methods, this only builds the request. Retrofit's Rx
     * call adapter sends it when the result is subscribed.
     */
    public Observable<Repo<CheckoutResult>> checkout(@NonNull Checkout params) {
        return checkoutService.createCheckout(params);
    }

    public Single<Repo<AllInOneConfigResult>> getAllInOneConfig() {
        return coreService.getSquareConfig();
    }

    public Single<Repo<CategoryList>> loadSquareCategories(int limit, int page) {
        return coreService.getSquareCategories(limit, page);
    }

    public Single<Repo<SquareProductsResult>> searchSquareProducts(@NonNull String keyword, int limit, int page, int width) {
        return coreService.searchProducts(keyword, limit, page, width);
    }

    public Single<Repo<StoreCategoryResult>> getStoreCategories() {
        return coreService.getStoreCategories();
    }

    /**
     * Packs category under "event" and name under "data" in the body sent to sendBusinessEvents.
     */
    public Single<Repo<EmptyPayload>> sendEvent(@NonNull String category, @NonNull String name) {
        HashMap params = Maps.hashMapOf("event", category, "data", name);
        return feedbackService.sendBusinessEvents(params);
    }

    /**
     * Wraps the whole batch list under the single key "events". An empty list is sent as is,
     * because nothing here checks it.
     */
    public Observable<Repo<EventResult>> sendEvents(@NonNull List<EventBatch> events) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("events", events);
        return feedbackService.sendEvents(params);
    }

    public Observable<Repo<Store>> getStoreDetail(@NonNull String storeId) {
        return coreService.getStore(storeId);
    }

    /**
     * Both cart redirect methods yield a CartRedirectInfo. This one reads it by store id through
     * the GET endpoint, while getCartRedirect creates it from StoreVariants through the POST
     * endpoint.
     */
    public Observable<Repo<CartRedirectInfo>> queryCartRedirect(@NonNull String storeId) {
        return cartService.getCart(storeId);
    }

    public Observable<Repo<CartRedirectInfo>> getCartRedirect(@NonNull StoreVariants params) {
        return cartService.createCart(params);
    }

    public Observable<Repo<CartVariants>> getCartVariants(@NonNull StoreData params) {
        return cartService.parseCartParsers(params);
    }

    /**
     * Posts the Cart to the cart products endpoint; the EmptyPayload reply carries no fields to
     * read.
     */
    public Observable<Repo<EmptyPayload>> updateCart(@NonNull Cart params) {
        return cartService.addCartProducts(params);
    }

    /**
     * Packs storeName under "kind" and name under "body", and sends the map through
     * checkoutService rather than feedbackService.
     */
    public Observable<Repo<ShopifyDataParsersResult>> sendFeedback(@NonNull String storeName, @NonNull String name) {
        HashMap params = Maps.hashMapOf("kind", storeName, "body", name);
        return checkoutService.parseShopifyData(params);
    }

    /**
     * Joins ids into one comma-separated string before requesting inventories. For example,
     * ["a","b","c"] becomes "a,b,c", a single id gives "a" with no comma, and an empty list gives
     * "". Ids are neither trimmed nor checked for commas of their own.
     */
    public Observable<Repo<InventoryResponse>> getVariantRedirect(@NonNull String storeId, @NonNull List<String> ids) {
        StringBuilder handles = new StringBuilder();
        int size = ids.size();
        for (int i = 0; i < size; i++) {
            String id = ids.get(i);
            // Every id except the last gets a trailing comma, so the joined string never ends with
            // one.
            if (i != size - 1) {
                handles.append(id).append(",");
            } else {
                handles.append(id);
            }
        }
        return productService.getProductInventories(storeId, handles.toString());
    }

    /**
     * Same joining as getVariantRedirect. limit, page and width reach
     * listProductsByIds in that order.
     */
    public Observable<Repo<ProductListResponse>> getProducts(@NonNull String storeId, @NonNull List<String> ids, int limit, int page, int width) {
        StringBuilder handles = new StringBuilder();
        int size = ids.size();
        for (int i = 0; i < size; i++) {
            String id = ids.get(i);
            if (i != size - 1) {
                handles.append(id).append(",");
            } else {
                handles.append(id);
            }
        }
        return productService.listProductsByIds(storeId, handles.toString(), limit, page, width);
    }

    public Observable<Repo<ProductListResponse>> loadHomeProducts(@NonNull String storeId, int limit, int page, int width) {
        return productService.listHomeProducts(storeId, limit, page, width);
    }

    public Observable<Repo<ProductListResponse>> getCategoryProducts(@NonNull String storeId, @NonNull String collectionId, int limit, int page) {
        return productService.listProductsByCollection(storeId, collectionId, limit, page);
    }

    public Observable<Repo<ProductListResponse>> searchProducts(@NonNull String storeId, @NonNull String keyword, int limit, int page, int width) {
        return productService.searchProducts(storeId, keyword, limit, page, width);
    }

    /**
     * Packs the store id under "store_id" and the product data string under "data" for
     * parseRecommendedProducts.
     */
    public Observable<Repo<ParserProductsResponse>> getRedirectProducts(@NonNull String storeId, @NonNull String productData) {
        HashMap params = Maps.hashMapOf("store_id", storeId, "data", productData);
        return productService.parseRecommendedProducts(params);
    }

    /**
     * Unlike getProducts, this method receives externalIds already joined, passes them on
     * untouched, and sends no width.
     */
    public Observable<Repo<ProductListResponse>> queryProducts(@NonNull String storeId, @NonNull String externalIds, int limit, int page) {
        return productService.listProductsByExternalIds(storeId, externalIds, limit, page);
    }

    public Observable<Repo<RecommendationResponse>> getRecommendProducts(@NonNull String storeId, @NonNull String productId, @NonNull String externalProductId, int limit, int page, int width) {
        return productService.listRecommendedProducts(storeId, productId, externalProductId, limit, page, width);
    }

    /**
     * Joins ids the same way by appending a comma after each id except the last, and passes the id
     * count as the third argument. So three ids give "a,b,c" and 3, and an empty list gives "" and
     * 0. The returned retrofit2.Call does not run until the caller executes or enqueues it, and a
     * Call can run only once.
     */
    public retrofit2.Call<Repo<OrderPage>> fetchByIds(@NonNull String storeId, @NonNull List<String> ids) {
        StringBuilder oids = new StringBuilder();
        for (int i = 0; i < ids.size(); i++) {
            String id = ids.get(i);
            oids.append(id);
            if (i != ids.size() - 1) {
                oids.append(",");
            }
        }
        return storeService.listOrders(storeId, oids.toString(), ids.size());
    }

    /**
     * Sends the report params through createDeviceOrders on the OrderApi. This also returns a
     * retrofit2.Call that the caller must start.
     */
    public retrofit2.Call<Repo<OrderReportData>> submitReview(@NonNull OrderReportParams orderReport) {
        return storeService.createDeviceOrders(orderReport);
    }

    public Observable<Repo<Device>> createSubscription(@NonNull DeviceRequest params) {
        return subscriptionService.registerDevice(params);
    }

    /**
     * Unlike createSubscription, this passes an identifier alongside the same DeviceRequest.
     */
    public Observable<Repo<Device>> updateSubscription(@NonNull String identifier, @NonNull DeviceRequest params) {
        return subscriptionService.updateDevice(identifier, params);
    }

    /**
     * Returns the store pages reply as an AnnouncementResponse, whose announcement field may be
     * null.
     */
    public Observable<Repo<AnnouncementResponse>> loadAnnouncement(@NonNull String storeId) {
        return coreService.getStorePages(storeId);
    }

    public Observable<Repo<CollectionsPage>> getCategories(@NonNull String storeId, int limit, int page, int width) {
        return coreService.getCollections(storeId, limit, page, width);
    }

    public Single<Repo<StoreListResult>> getStoreList(@NonNull String categoryId, int limit, int page) {
        return coreService.getStoresByCategory(categoryId, limit, page);
    }

    public Observable<Repo<StoreListResult>> getLinks(String filter, int limit, int page) {
        return coreService.filterStores(filter, limit, page);
    }

    public Single<Repo<SquareProductsResult>> loadSquareHomeProducts(int limit, int page, int width) {
        return coreService.getHotProducts(limit, page, width);
    }

    public Single<Repo<SquareProductsResult>> loadSquareCategoryProducts(@NonNull String categoryId, int limit, int page, int width) {
        return coreService.getCategoryProducts(categoryId, limit, page, width);
    }

    /**
     * Expects ids that are already joined; getStoresByIds below builds that string from a list.
     */
    public Observable<Repo<StoreListResult>> getPagedList(@NonNull String ids, int limit, int page) {
        return coreService.getStoresByIds(ids, limit, page);
    }

    /**
     * Joins ids with commas and delegates to getPagedList.
     */
    public Observable<Repo<StoreListResult>> getStoresByIds(@NonNull List<String> ids, int limit, int page) {
        StringBuilder storeIds = new StringBuilder();
        for (int i = 0; i < ids.size(); i++) {
            String id = ids.get(i);
            storeIds.append(id);
            if (i != ids.size() - 1) {
                storeIds.append(",");
            }
        }
        // An empty list yields "", which is still sent on through getPagedList.
        return getPagedList(storeIds.toString(), limit, page);
    }

    public Observable<Repo<StoreListResult>> searchStores(@NonNull String keyword, @NonNull String filter, int limit, int page) {
        return coreService.queryStores(keyword, filter, limit, page);
    }
}
