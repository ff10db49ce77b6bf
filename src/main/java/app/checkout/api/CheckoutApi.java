package app.checkout.api;

import com.branebex.framework.api.repo.Repo;

import app.checkout.model.CheckoutResult;
import app.checkout.model.RedirectResult;

import app.checkout.model.ShopifyDataParsersResult;

import app.checkout.Checkout;

import j.c.b0;

import java.util.Map;

import q.d.a.d_2;
import q.d.a.e_2;

import s.z.a;
import s.z.n_2;
import s.z.o_2;
import s.z.s_2;

public interface CheckoutApi {

    @d_2
    @o_2("data-parsers/shopify")
    b0<Repo<ShopifyDataParsersResult>> parseShopifyData(@a @d_2 Map<String, String> browserFingerprint);

    /**
     * Only createCheckout uses e_2 on both its result and its body; the other two calls use d_2.
     */
    @e_2
    @o_2("checkouts")
    b0<Repo<CheckoutResult>> createCheckout(@a @e_2 Checkout body);

    @d_2
    @n_2("checkouts/{checkoutToken}")
    b0<Repo<RedirectResult>> fetchCheckout(@s_2("checkoutToken") @d_2 String checkoutToken,
                                           @a @d_2 Map<String, String> body);
}
