package f.c.d.d.b.store;

import com.branebex.framework.api.repo.Repo;

import app.api.model.announcement.AnnouncementResponse;
import app.collection.model.CategoryList;
import app.collection.model.CollectionsPage;

import androidx.annotation.NonNull;

import j.c.b0;
import j.c.k0;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Retrofit interface. Each path is relative to the base URL the Retrofit instance was built with.
 */
public interface StoreApi {

   /**
    * Several methods share the stores endpoint and differ only in which query keys they send.
    */
   @GET("stores")
   b0<Repo<StoreListResult>> filterStores(@Query("filter") String filter, @Query("limit") int limit, @Query("page") int page);

   @GET("stores")
   k0<Repo<StoreListResult>> getStoresByCategory(@Query("category_id") @NonNull String categoryId, @Query("limit") int limit, @Query("page") int page);

   @GET("stores/{storeId}")
   b0<Repo<Store>> getStore(@Path("storeId") String storeId);

   /**
    * The ids value goes out as a single string. Any joining of several ids has to happen before
    * this call.
    */
   @GET("stores")
   b0<Repo<StoreListResult>> getStoresByIds(@Query("ids") @NonNull String ids, @Query("limit") int limit, @Query("page") int page);

   @GET("collections")
   b0<Repo<CollectionsPage>> getCollections(@Query("store_id") String storeId, @Query("limit") int limit, @Query("page") int page, @Query("width") int width);

   @GET("pages")
   b0<Repo<AnnouncementResponse>> getStorePages(@Query("store_id") String storeId);

   @GET("square/products?tag=search")
   k0<Repo<SquareProductsResult>> searchProducts(@Query("q") String query, @Query("limit") int limit, @Query("page") int page, @Query("width") int width);

   @GET("square/products?tag=hot")
   k0<Repo<SquareProductsResult>> getHotProducts(@Query("limit") int limit, @Query("page") int page, @Query("width") int width);

   @GET("square/products?tag=category")
   k0<Repo<SquareProductsResult>> getCategoryProducts(@Query("category_id") String categoryId, @Query("limit") int limit, @Query("page") int page, @Query("width") int width);

   @GET("square/configs")
   k0<Repo<AllInOneConfigResult>> getSquareConfig();

   @GET("store-categories")
   k0<Repo<StoreCategoryResult>> getStoreCategories();

   @GET("stores")
   b0<Repo<StoreListResult>> queryStores(@Query("q") String query, @Query("filter") String filter, @Query("limit") int limit, @Query("page") int page);
   @GET("square/categories")
   k0<Repo<CategoryList>> getSquareCategories(@Query("limit") int limit, @Query("page") int page);
}
