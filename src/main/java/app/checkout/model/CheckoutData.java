package app.checkout.model;

import f.k.j.y.c_2;

import l.y2.u.k0;

import q.d.a.d_2;
import q.d.a.e_2;

/**
 * Unlike the other checkout models, webUrl is mutable and has a setter; since equals and hashCode
 * use only webUrl, changing it after the object is put in a hash set or map breaks lookup.
 */
public final class CheckoutData {

    @c_2("web_url")
    @e_2
    public String webUrl;

    public CheckoutData(@e_2 String webUrl) {
        this.webUrl = webUrl;
    }

    @e_2
    public final String getWebUrl() {
        return webUrl;
    }

    public final void setWebUrl(@e_2 String str) {
        this.webUrl = str;
    }

    // Each set bit in i2 replaces the matching argument with this instance's value.
    public static CheckoutData copyDefault(CheckoutData checkoutData, String str, int i2, Object obj) {
        // obj is never read; with bit 1 clear, str is used as passed, even if null.
        if ((i2 & 1) != 0) {
            str = checkoutData.webUrl;
        }
        return checkoutData.copy(str);
    }

    @e_2
    public final String component1() {
        return this.webUrl;
    }

    @d_2
    public final CheckoutData copy(@e_2 String str) {
        return new CheckoutData(str);
    }

    @Override
    public boolean equals(@e_2 Object obj) {
        if (this != obj) {
            return (obj instanceof CheckoutData) && k0.g(this.webUrl, ((CheckoutData) obj).webUrl);
        }
        return true;
    }

    @Override
    public int hashCode() {
        String str = this.webUrl;
        // A null webUrl hashes to 0.
        if (str != null) {
            return str.hashCode();
        }
        return 0;
    }

    @Override
    @d_2
    public String toString() {
        StringBuilder w = new StringBuilder("CheckoutData(webUrl=");
        w.append(this.webUrl);
        w.append(")");
        return w.toString();
    }
}
