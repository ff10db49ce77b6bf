/*
 * Retrofit declarations for product listings, search, recommendations, inventory lookups and a
 * parser call. Listing calls page with limit and page, and some also pass width. Multi-id
 * arguments such as ids, externalIds and externalVariantIds each travel as a single query string.
 */
package shop.product.api;

import com.branebex.framework.api.repo.Repo;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Every call returns Observable wrapping Repo. Listings that share the products path differ only by the
 * referer value in their path.
 */
public interface ProductApi {

    @retrofit2.http.GET("products?referer=home")
    Observable<Repo<ProductListResponse>> listHomeProducts(@Query("store_id") String storeId, @Query("limit") int limit, @Query("page") int page, @Query("width") int width);

    /**
     * Recommendations use the recommends path rather than products. Retrofit leaves out a query
     * parameter whose value is null, so productId or externalProductId may be omitted.
     */
    @retrofit2.http.GET("recommends/products?referer=product")
    Observable<Repo<RecommendationResponse>> listRecommendedProducts(@Query("store_id") String storeId, @Query("product_id") String productId, @Query("external_product_id") String externalProductId, @Query("limit") int limit, @Query("page") int page, @Query("width") int width);

    @retrofit2.http.GET("products?referer=collections")
    Observable<Repo<ProductListResponse>> listProductsByCollection(@Query("store_id") String storeId, @Query("collection_id") String collectionId, @Query("limit") int limit, @Query("page") int page);

    /**
     * This call and listProductsByIds hit the same path and referer. Only the query key differs,
     * external_ids here versus ids there, and only listProductsByIds passes width.
     */
    @retrofit2.http.GET("products?referer=products")
    Observable<Repo<ProductListResponse>> listProductsByExternalIds(@Query("store_id") String storeId, @Query("external_ids") String externalIds, @Query("limit") int limit, @Query("page") int page);

    @retrofit2.http.GET("products?referer=products")
    Observable<Repo<ProductListResponse>> listProductsByIds(@Query("store_id") String storeId, @Query("ids") String ids, @Query("limit") int limit, @Query("page") int page, @Query("width") int width);

    @retrofit2.http.GET("products?referer=search")
    Observable<Repo<ProductListResponse>> searchProducts(@Query("store_id") String storeId, @Query("q") String keyword, @Query("limit") int limit, @Query("page") int page, @Query("width") int width);

    @retrofit2.http.GET("external-requests/product-inventories")
    Observable<Repo<InventoryResponse>> getProductInventories(@Query("store_id") String storeId, @Query("external_variant_ids") String externalVariantIds);

    /**
     * This is the only POST call; the map is sent as the request body through the configured
     * converter, not as query parameters.
     */
    @POST("recommends/product-parsers")
    Observable<Repo<ParserProductsResponse>> parseRecommendedProducts(@retrofit2.http.Body Map<String, String> data);

}
