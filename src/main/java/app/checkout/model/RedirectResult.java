/*
 * Wraps the optional redirect request returned when a checkout is patched by token, as a single
 * immutable field keyed redirect. It has the same value-object members as the other checkout
 * results: component1, copy and copyDefault, equality and hashing on the one field, and a labelled
 * toString.
 */
package app.checkout.model;

import app.api.cart.model.HttpRequest;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class RedirectResult {

    @SerializedName("redirect")
    @Nullable
    public final HttpRequest redirect;

    public RedirectResult(@Nullable HttpRequest httpRequest) {
        this.redirect = httpRequest;
    }

    @Nullable
    public final HttpRequest getRedirect() {
        return this.redirect;
    }

    // Each set bit in i2 replaces the matching argument with this instance's value.
    public static RedirectResult copyDefault(RedirectResult redirectResult, HttpRequest httpRequest, int i2, Object obj) {
        // Bit 1 of i2 keeps this redirect; without it httpRequest is used, so passing null with i2
        // of 0 gives a result whose redirect is null.
        if ((i2 & 1) != 0) {
            httpRequest = redirectResult.redirect;
        }
        return redirectResult.copy(httpRequest);
    }

    @Nullable
    public final HttpRequest component1() {
        return this.redirect;
    }

    @NotNull
    public final RedirectResult copy(@Nullable HttpRequest httpRequest) {
        return new RedirectResult(httpRequest);
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        // Equal when it is the same instance, or another RedirectResult whose redirect is equal or
        // where both are null.
        if (this != obj) {
            if (obj instanceof RedirectResult) {
                RedirectResult redirectResult = (RedirectResult) obj;
                return Intrinsics.areEqual(this.redirect, redirectResult.redirect);
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        HttpRequest httpRequest = this.redirect;
        // The hash is the redirect's own hash, or 0 when it is null, so results that are equal
        // also hash alike.
        if (httpRequest != null) {
            return httpRequest.hashCode();
        }
        return 0;
    }

    @Override
    @NotNull
    public String toString() {
        StringBuilder w = new StringBuilder("RedirectResult(redirect=");
        w.append(this.redirect);
        w.append(")");
        return w.toString();
    }
}
