package app.checkout.model;

import f.k.j.y.c_2;

import l.y2.u.k0;

import q.d.a.d_2;
import q.d.a.e_2;

/**
 * The single final webUrl is the only value that equals, hashCode and toString depend on.
 */
public final class ShopifyDataParsersResult {

    @c_2("web_url")
    @e_2
    public final String webUrl;

    public ShopifyDataParsersResult(@e_2 String str) {
        this.webUrl = str;
    }

    @e_2
    public final String getWebUrl() {
        return this.webUrl;
    }

    // Each set bit in i2 replaces the matching argument with this instance's value.
    public static ShopifyDataParsersResult copyDefault(ShopifyDataParsersResult shopifyDataParsersResult, String str, int i2, Object obj) {
        // obj is never read; with bit 1 clear, str is used as passed, even if null.
        if ((i2 & 1) != 0) {
            str = shopifyDataParsersResult.webUrl;
        }
        return shopifyDataParsersResult.copy(str);
    }

    @e_2
    public final String component1() {
        return this.webUrl;
    }

    @d_2
    public final ShopifyDataParsersResult copy(@e_2 String str) {
        return new ShopifyDataParsersResult(str);
    }

    @Override
    public boolean equals(@e_2 Object obj) {
        if (this != obj) {
            return (obj instanceof ShopifyDataParsersResult) && k0.g(this.webUrl, ((ShopifyDataParsersResult) obj).webUrl);
        }
        return true;
    }

    @Override
    public int hashCode() {
        String str = this.webUrl;
        // A null webUrl hashes to 0 instead of throwing.
        if (str != null) {
            return str.hashCode();
        }
        return 0;
    }

    @Override
    @d_2
    public String toString() {
        StringBuilder w = new StringBuilder("ShopifyDataParsersResult(webUrl=");
        w.append(this.webUrl);
        w.append(")");
        return w.toString();
    }
}
