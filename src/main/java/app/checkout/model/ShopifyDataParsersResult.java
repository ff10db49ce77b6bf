/*
 * Carries the nullable web_url returned by the Shopify data parser endpoint, in an immutable
 * single-field value object. copy and copyDefault produce new instances instead of changing this
 * one. equals, hashCode and toString all work from webUrl alone.
 */
package app.checkout.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ShopifyDataParsersResult {

    @SerializedName("web_url")
    @Nullable
    public final String webUrl;

    /**
     * Unlike CheckoutData, the field is final, so a different webUrl needs a new instance from
     * copy.
     */
    public ShopifyDataParsersResult(@Nullable String str) {
        this.webUrl = str;
    }

    @Nullable
    public final String getWebUrl() {
        return this.webUrl;
    }

    // Each set bit in i2 replaces the matching argument with this instance's value.
    public static ShopifyDataParsersResult copyDefault(ShopifyDataParsersResult shopifyDataParsersResult, String str, int i2, Object obj) {
        // When bit 1 of i2 is set the passed str is ignored and this webUrl is kept; i2 of 1
        // copies the original URL whatever str holds.
        if ((i2 & 1) != 0) {
            str = shopifyDataParsersResult.webUrl;
        }
        return shopifyDataParsersResult.copy(str);
    }

    @Nullable
    public final String component1() {
        return this.webUrl;
    }

    @NotNull
    public final ShopifyDataParsersResult copy(@Nullable String str) {
        return new ShopifyDataParsersResult(str);
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this != obj) {
            // Two distinct instances are equal only when both are ShopifyDataParsersResult with
            // matching webUrl, and two nulls count as matching.
            return (obj instanceof ShopifyDataParsersResult) && Intrinsics.areEqual(this.webUrl, ((ShopifyDataParsersResult) obj).webUrl);
        }
        return true;
    }

    @Override
    public int hashCode() {
        String str = this.webUrl;
        if (str != null) {
            return str.hashCode();
        }
        return 0;
    }

    @Override
    @NotNull
    public String toString() {
        StringBuilder w = new StringBuilder("ShopifyDataParsersResult(webUrl=");
        w.append(this.webUrl);
        w.append(")");
        return w.toString();
    }
}
