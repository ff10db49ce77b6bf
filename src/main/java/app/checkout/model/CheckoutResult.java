/*
 * Holds the response to creating a checkout: an optional redirect request and optional checkout
 * data, both immutable and nullable. Copying, components, equality and hashing all take the fields
 * in the order redirect then checkout. That order matches the constructor's arguments even though
 * checkout is declared first.
 */
package app.checkout.model;

import app.api.cart.model.HttpRequest;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CheckoutResult {

    @SerializedName("checkout")
    @Nullable
    public final CheckoutData checkout;

    @SerializedName("redirect")
    @Nullable
    public final HttpRequest redirect;

    /**
     * Arguments come redirect first and checkout second; component1 and component2 follow the same
     * order.
     */
    public CheckoutResult(@Nullable HttpRequest httpRequest, @Nullable CheckoutData checkoutData) {
        this.redirect = httpRequest;
        this.checkout = checkoutData;
    }

    @Nullable
    public final CheckoutData getCheckout() {
        return this.checkout;
    }

    @Nullable
    public final HttpRequest getRedirect() {
        return this.redirect;
    }

    // Each set bit in i2 replaces the matching argument with this instance's value.
    public static CheckoutResult copyDefault(CheckoutResult checkoutResult, HttpRequest httpRequest, CheckoutData checkoutData, int i2, Object obj) {
        // Bit 1 keeps this redirect and bit 2 keeps this checkout, so i2 of 3 yields an equal copy
        // and i2 of 2 replaces only redirect with the passed httpRequest.
        if ((i2 & 1) != 0) {
            httpRequest = checkoutResult.redirect;
        }
        if ((i2 & 2) != 0) {
            checkoutData = checkoutResult.checkout;
        }
        return checkoutResult.copy(httpRequest, checkoutData);
    }

    @Nullable
    public final HttpRequest component1() {
        return this.redirect;
    }

    @Nullable
    public final CheckoutData component2() {
        return this.checkout;
    }

    @NotNull
    public final CheckoutResult copy(@Nullable HttpRequest httpRequest, @Nullable CheckoutData checkoutData) {
        return new CheckoutResult(httpRequest, checkoutData);
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this != obj) {
            if (obj instanceof CheckoutResult) {
                CheckoutResult checkoutResult = (CheckoutResult) obj;
                // Both fields must match, with null equal to null on each side.
                return Intrinsics.areEqual(this.redirect, checkoutResult.redirect) && Intrinsics.areEqual(this.checkout, checkoutResult.checkout);
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        HttpRequest httpRequest = this.redirect;
        // Combines the two hashes as h(redirect) * 31 + h(checkout), with null counting as 0. For
        // example, a redirect hash of 2 with a null checkout gives 62.
        int hashCode = (httpRequest != null ? httpRequest.hashCode() : 0) * 31;
        CheckoutData checkoutData = this.checkout;
        return hashCode + (checkoutData != null ? checkoutData.hashCode() : 0);
    }

    @Override
    @NotNull
    public String toString() {
        // The labels redirectData and checkoutData differ from the field names redirect and
        // checkout.
        StringBuilder w = new StringBuilder("CheckoutResult(redirectData=");
        w.append(this.redirect);
        w.append(", checkoutData=");
        w.append(this.checkout);
        w.append(")");
        return w.toString();
    }
}
