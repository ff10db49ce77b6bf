package app.cart.model;

import android.text.TextUtils;

import d.b.h0;
import d.b.i0;

import f.k.j.y.c_2;

import java.util.ArrayList;
import java.util.List;

public class Cart {
    @c_2("device_id")
    public String deviceId;

    @c_2("cart")
    public CartStore cart;

    public Cart(@h0 String deviceId, @i0 String storeId,
                @i0 String lastVisitedAt, @i0 List<String> products) {
        this.deviceId = deviceId;
        // TextUtils.isEmpty treats null and "" alike, so a cart entry exists only when both store
        // id and last visit time have text; otherwise cart is null.
        if (!TextUtils.isEmpty(storeId) && !TextUtils.isEmpty(lastVisitedAt)) {
            // A null product list becomes an empty one, so a built CartStore always holds a
            // non-null list.
            products = null == products ? new ArrayList<>() : products;
            this.cart = new CartStore(storeId, lastVisitedAt, products);
        } else {
            this.cart = null;
        }
    }

    public static class CartStore {
        @c_2("store_id")
        public String storeId;

        @c_2("last_visited_at")
        public String lastVisitedAt;

        @c_2("products")
        public List<String> products;

        public CartStore(@h0 String storeId,
                         @h0 String lastVisitedAt,
                         @h0 List<String> products) {
            this.storeId = storeId;
            this.lastVisitedAt = lastVisitedAt;
            this.products = products;
        }
    }
}
