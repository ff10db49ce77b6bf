package app.checkout.model;

import app.api.cart.model.HttpRequest;

import f.k.j.y.c_2;

import l.y2.u.k0;

import q.d.a.d_2;
import q.d.a.e_2;

/**
 * Both fields are final, so copy is the only way to get a result with a different redirect or
 * checkout.
 */
public final class CheckoutResult {

    @c_2("checkout")
    @e_2
    public final CheckoutData checkout;

    @c_2("redirect")
    @e_2
    public final HttpRequest redirect;

    /**
     * The constructor takes redirect first, then checkout, the reverse of the field order.
     */
    public CheckoutResult(@e_2 HttpRequest httpRequest, @e_2 CheckoutData checkoutData) {
        this.redirect = httpRequest;
        this.checkout = checkoutData;
    }

    @e_2
    public final CheckoutData getCheckout() {
        return this.checkout;
    }

    @e_2
    public final HttpRequest getRedirect() {
        return this.redirect;
    }

    // Each set bit in i2 replaces the matching argument with this instance's value.
    public static CheckoutResult copyDefault(CheckoutResult checkoutResult, HttpRequest httpRequest, CheckoutData checkoutData, int i2, Object obj) {
        // Bit 1 keeps redirect and bit 2 keeps checkout; e.g. i2 = 3 returns a copy equal to
        // checkoutResult, and i2 = 0 uses both arguments. obj is never read.
        if ((i2 & 1) != 0) {
            httpRequest = checkoutResult.redirect;
        }
        if ((i2 & 2) != 0) {
            checkoutData = checkoutResult.checkout;
        }
        return checkoutResult.copy(httpRequest, checkoutData);
    }

    @e_2
    public final HttpRequest component1() {
        return this.redirect;
    }

    @e_2
    public final CheckoutData component2() {
        return this.checkout;
    }

    @d_2
    public final CheckoutResult copy(@e_2 HttpRequest httpRequest, @e_2 CheckoutData checkoutData) {
        return new CheckoutResult(httpRequest, checkoutData);
    }

    @Override
    public boolean equals(@e_2 Object obj) {
        if (this != obj) {
            if (obj instanceof CheckoutResult) {
                CheckoutResult checkoutResult = (CheckoutResult) obj;
                return k0.g(this.redirect, checkoutResult.redirect) && k0.g(this.checkout, checkoutResult.checkout);
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        HttpRequest httpRequest = this.redirect;
        // Example: a redirect hash of 5 and a checkout hash of 2 give 5 * 31 + 2 = 157; a null
        // part counts as 0.
        int hashCode = (httpRequest != null ? httpRequest.hashCode() : 0) * 31;
        CheckoutData checkoutData = this.checkout;
        return hashCode + (checkoutData != null ? checkoutData.hashCode() : 0);
    }

    @Override
    @d_2
    public String toString() {
        // The labels read redirectData and checkoutData, not the field names.
        StringBuilder w = new StringBuilder("CheckoutResult(redirectData=");
        w.append(this.redirect);
        w.append(", checkoutData=");
        w.append(this.checkout);
        w.append(")");
        return w.toString();
    }
}
