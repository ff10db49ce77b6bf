/*
 * Wraps the single nullable web_url returned for a checkout, with value-object members: component1
 * and copy, equality and hashing on webUrl, and a labelled toString. copyDefault fills in
 * arguments from an existing instance before delegating to copy.
 */
package app.checkout.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CheckoutData {

    @SerializedName("web_url")
    @Nullable
    public String webUrl;

    public CheckoutData(@Nullable String webUrl) {
        this.webUrl = webUrl;
    }

    @Nullable
    public final String getWebUrl() {
        return webUrl;
    }

    public final void setWebUrl(@Nullable String str) {
        this.webUrl = str;
    }

    // Each set bit in i2 replaces the matching argument with this instance's value.
    public static CheckoutData copyDefault(CheckoutData checkoutData, String str, int i2, Object obj) {
        // With i2 of 1 the copy takes this webUrl, so copyDefault(x, null, 1, null) equals x; with
        // i2 of 0 the passed str is used as given.
        if ((i2 & 1) != 0) {
            str = checkoutData.webUrl;
        }
        return checkoutData.copy(str);
    }

    @Nullable
    public final String component1() {
        return this.webUrl;
    }

    @NotNull
    public final CheckoutData copy(@Nullable String str) {
        return new CheckoutData(str);
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        // The same instance is equal at once; otherwise another CheckoutData matches when webUrl
        // is equal, including when both are null, through Intrinsics.areEqual.
        if (this != obj) {
            return (obj instanceof CheckoutData) && Intrinsics.areEqual(this.webUrl, ((CheckoutData) obj).webUrl);
        }
        return true;
    }

    @Override
    public int hashCode() {
        String str = this.webUrl;
        // A null webUrl hashes to 0, consistent with equals treating two nulls as equal.
        if (str != null) {
            return str.hashCode();
        }
        return 0;
    }

    @Override
    @NotNull
    public String toString() {
        StringBuilder w = new StringBuilder("CheckoutData(webUrl=");
        w.append(this.webUrl);
        w.append(")");
        return w.toString();
    }
}
