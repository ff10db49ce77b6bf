package app.api.cart;

import app.cart.model.Cart;
import app.cart.model.StoreData;
import app.cart.model.StoreVariants;
import app.api.cart.model.CartRedirectInfo;
import app.api.cart.model.CartVariants;
import app.api.cart.model.EmptyPayload;

import com.branebex.framework.api.repo.Repo;

import j.c.b0;

import s.z.a;
import s.z.f_2;
import s.z.o_2;
import s.z.t;

public interface CartApi {
    @o_2("carts")
    b0<Repo<CartRedirectInfo>> createCart(@a StoreVariants params);

    /**
     * The string passed as name is the store id that ApiClient.getCart supplies.
     */
    @f_2("carts")
    b0<Repo<CartRedirectInfo>> getCart(@t("store_id") String name);

    /**
     * ApiClient exposes this as updateCart, and parseCartParsers as parseCart.
     */
    @o_2("carts/products")
    b0<Repo<EmptyPayload>> addCartProducts(@a Cart params);

    @o_2("cart-parsers")
    b0<Repo<CartVariants>> parseCartParsers(@a StoreData params);
}
