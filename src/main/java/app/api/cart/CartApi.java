/*
 * Declares the Retrofit cart endpoints that ApiClient calls. Paths are relative, so they resolve
 * against the base URL of the Retrofit instance that builds this interface. The POST methods send
 * their argument as the request body.
 */
package app.api.cart;

import app.cart.model.Cart;
import app.cart.model.StoreData;
import app.cart.model.StoreVariants;
import app.api.cart.model.CartRedirectInfo;
import app.api.cart.model.CartVariants;
import app.api.cart.model.EmptyPayload;

import com.branebex.framework.api.repo.Repo;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface CartApi {
    @POST("carts")
    Observable<Repo<CartRedirectInfo>> createCart(@Body StoreVariants params);

    /**
     * The parameter named name is sent as the store_id query value; ApiClient passes a store id
     * here.
     */
    @GET("carts")
    Observable<Repo<CartRedirectInfo>> getCart(@Query("store_id") String name);

    @POST("carts/products")
    Observable<Repo<EmptyPayload>> addCartProducts(@Body Cart params);

    @POST("cart-parsers")
    Observable<Repo<CartVariants>> parseCartParsers(@Body StoreData params);
}
