/*
 * Models the JSON body for one device's cart, serialized with Gson under the keys device_id and
 * cart. The cart key holds a nested store entry with the store id, last visit time and product
 * list. The outer constructor decides whether that nested entry exists at all.
 */
package app.cart.model;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Cart {
    @SerializedName("device_id")
    public String deviceId;

    @SerializedName("cart")
    public CartStore cart;

    public Cart(@NonNull String deviceId, @Nullable String storeId,
                @Nullable String lastVisitedAt, @Nullable List<String> products) {
        this.deviceId = deviceId;
        // The nested store entry is built only when both storeId and lastVisitedAt are non-empty;
        // otherwise cart is null. A null products list becomes an empty list, which keeps
        // CartStore's non-null products contract.
        if (!TextUtils.isEmpty(storeId) && !TextUtils.isEmpty(lastVisitedAt)) {
            products = null == products ? new ArrayList<>() : products;
            this.cart = new CartStore(storeId, lastVisitedAt, products);
        } else {
            this.cart = null;
        }
    }

    public static class CartStore {
        @SerializedName("store_id")
        public String storeId;

        @SerializedName("last_visited_at")
        public String lastVisitedAt;

        @SerializedName("products")
        public List<String> products;

        public CartStore(@NonNull String storeId,
                         @NonNull String lastVisitedAt,
                         @NonNull List<String> products) {
            this.storeId = storeId;
            this.lastVisitedAt = lastVisitedAt;
            this.products = products;
        }
    }
}
