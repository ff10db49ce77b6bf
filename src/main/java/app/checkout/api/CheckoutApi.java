/*
 * Declares Retrofit endpoints for checkout, each returning an RxJava Observable whose parsed body
 * is wrapped in Repo. A fingerprint map is posted to the Shopify parser, a Checkout body is posted
 * to create a checkout, and a token-specific PATCH returns a redirect.
 */
package app.checkout.api;

import com.branebex.framework.api.repo.Repo;

import app.checkout.model.CheckoutResult;
import app.checkout.model.RedirectResult;

import app.checkout.model.ShopifyDataParsersResult;

import app.checkout.Checkout;

import io.reactivex.Observable;

import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.http.Body;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface CheckoutApi {

    @NotNull
    @POST("data-parsers/shopify")
    Observable<Repo<ShopifyDataParsersResult>> parseShopifyData(@Body @NotNull Map<String, String> browserFingerprint);

    @Nullable
    @POST("checkouts")
    Observable<Repo<CheckoutResult>> createCheckout(@Body @Nullable Checkout body);

    /**
     * checkoutToken is put into the URL path, so a token of abc targets checkouts/abc; the map is
     * sent as the request body.
     */
    @NotNull
    @PATCH("checkouts/{checkoutToken}")
    Observable<Repo<RedirectResult>> fetchCheckout(@Path("checkoutToken") @NotNull String checkoutToken,
                                           @Body @NotNull Map<String, String> body);
}
