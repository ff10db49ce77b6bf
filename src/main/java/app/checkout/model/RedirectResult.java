package app.checkout.model;

import app.api.cart.model.HttpRequest;

import f.k.j.y.c_2;

import l.y2.u.k0;

import q.d.a.d_2;
import q.d.a.e_2;

/**
 * The single redirect field is final, so copy builds a new instance instead of changing this one.
 */
public final class RedirectResult {

    @c_2("redirect")
    @e_2
    public final HttpRequest redirect;

    public RedirectResult(@e_2 HttpRequest httpRequest) {
        this.redirect = httpRequest;
    }

    @e_2
    public final HttpRequest getRedirect() {
        return this.redirect;
    }

    // Each set bit in i2 replaces the matching argument with this instance's value.
    public static RedirectResult copyDefault(RedirectResult redirectResult, HttpRequest httpRequest, int i2, Object obj) {
        // obj is never read; with bit 1 clear, the passed httpRequest is used, even if null.
        if ((i2 & 1) != 0) {
            httpRequest = redirectResult.redirect;
        }
        return redirectResult.copy(httpRequest);
    }

    @e_2
    public final HttpRequest component1() {
        return this.redirect;
    }

    @d_2
    public final RedirectResult copy(@e_2 HttpRequest httpRequest) {
        return new RedirectResult(httpRequest);
    }

    @Override
    public boolean equals(@e_2 Object obj) {
        if (this != obj) {
            if (obj instanceof RedirectResult) {
                RedirectResult redirectResult = (RedirectResult) obj;
                return k0.g(this.redirect, redirectResult.redirect);
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        HttpRequest httpRequest = this.redirect;
        // A null redirect hashes to 0.
        if (httpRequest != null) {
            return httpRequest.hashCode();
        }
        return 0;
    }

    @Override
    @d_2
    public String toString() {
        StringBuilder w = new StringBuilder("RedirectResult(redirect=");
        w.append(this.redirect);
        w.append(")");
        return w.toString();
    }
}
