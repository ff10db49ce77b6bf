/*
 * Groups a list of Variant entries under one store id, serialized by Gson as store_id and
 * variants; the constructor keeps the given list itself, not a copy.
 */
package app.cart.model;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StoreVariants {
    @SerializedName("store_id")
    public String storeId;

    @SerializedName("variants")
    public List<Variant> variants;

    public StoreVariants(@NonNull String storeId, @NonNull List<Variant> variants) {
        this.storeId = storeId;
        this.variants = variants;
    }
}
