/*
 * Retrofit interface describing the HTTP GET calls for stores, their collections and pages, and
 * the product square; each method's annotations build the request path and query string.
 * List-style calls share limit and page for paging, and the collection and product calls also send
 * width. Results come back wrapped in Repo as an RxJava Observable or Single.
 */
package f.c.d.d.b.store;

import com.branebex.framework.api.repo.Repo;

import app.api.model.announcement.AnnouncementResponse;
import app.collection.model.CategoryList;
import app.collection.model.CollectionsPage;

import androidx.annotation.NonNull;

import io.reactivex.Observable;
import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface StoreApi {

   /**
    * Same "stores" path as getStoresByCategory, getStoresByIds and queryStores; only the query
    * parameters differ. Retrofit omits a query parameter whose value is null, while int parameters
    * are always sent.
    */
   @GET("stores")
   Observable<Repo<StoreListResult>> filterStores(@Query("filter") String filter, @Query("limit") int limit, @Query("page") int page);

   @GET("stores")
   Single<Repo<StoreListResult>> getStoresByCategory(@Query("category_id") @NonNull String categoryId, @Query("limit") int limit, @Query("page") int page);

   @GET("stores/{storeId}")
   Observable<Repo<Store>> getStore(@Path("storeId") String storeId);

   @GET("stores")
   Observable<Repo<StoreListResult>> getStoresByIds(@Query("ids") @NonNull String ids, @Query("limit") int limit, @Query("page") int page);

   @GET("collections")
   Observable<Repo<CollectionsPage>> getCollections(@Query("store_id") String storeId, @Query("limit") int limit, @Query("page") int page, @Query("width") int width);

   @GET("pages")
   Observable<Repo<AnnouncementResponse>> getStorePages(@Query("store_id") String storeId);

   /**
    * The fixed tag in the path is sent together with q, limit, page and width, so the resulting
    * URL carries both.
    */
   @GET("square/products?tag=search")
   Single<Repo<SquareProductsResult>> searchProducts(@Query("q") String query, @Query("limit") int limit, @Query("page") int page, @Query("width") int width);

   @GET("square/products?tag=hot")
   Single<Repo<SquareProductsResult>> getHotProducts(@Query("limit") int limit, @Query("page") int page, @Query("width") int width);

   @GET("square/products?tag=category")
   Single<Repo<SquareProductsResult>> getCategoryProducts(@Query("category_id") String categoryId, @Query("limit") int limit, @Query("page") int page, @Query("width") int width);

   @GET("square/configs")
   Single<Repo<AllInOneConfigResult>> getSquareConfig();

   @GET("store-categories")
   Single<Repo<StoreCategoryResult>> getStoreCategories();

   @GET("stores")
   Observable<Repo<StoreListResult>> queryStores(@Query("q") String query, @Query("filter") String filter, @Query("limit") int limit, @Query("page") int page);
   @GET("square/categories")
   Single<Repo<CategoryList>> getSquareCategories(@Query("limit") int limit, @Query("page") int page);
}
