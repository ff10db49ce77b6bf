package app.script;

import f.k.j.y.c_2;

import l.y2.u.k0;

public final class OrderScriptData {

    @c_2("version")
    public final int version;
    @c_2("shopify_script")
    @q.d.a.d_2
    public final String shopifyScript;

    public OrderScriptData(int version, @q.d.a.d_2 String shopifyScript) {
        k0.p(shopifyScript, "shopifyScript");
        this.version = version;
        this.shopifyScript = shopifyScript;
    }

    @q.d.a.d_2
    public final String getShopifyScript() {
        return this.shopifyScript;
    }

    public final int getVersion() {
        return this.version;
    }

    /**
     * Mask bit 1 keeps version and bit 2 keeps shopifyScript. Mask 0 uses both arguments.
     */
    public static OrderScriptData copy$default(OrderScriptData orderScriptData, int version, String shopifyScript, int mask, Object varargs) {
        if ((mask & 1) != 0) {
            version = orderScriptData.version;
        }

        if ((mask & 2) != 0) {
            shopifyScript = orderScriptData.shopifyScript;
        }

        return orderScriptData.copy(version, shopifyScript);
    }

    public final int component1() {
        return this.version;
    }

    @q.d.a.d_2
    public final String component2() {
        return this.shopifyScript;
    }

    @q.d.a.d_2
    public final OrderScriptData copy(int version, @q.d.a.d_2 String shopifyScript) {
        k0.p(shopifyScript, "shopifyScript");
        return new OrderScriptData(version, shopifyScript);
    }

    /**
     * Compares the same fields as hashCode.
     */
    @Override
    public boolean equals(@q.d.a.e_2 Object other) {
        if (this != other) {
            if (other instanceof OrderScriptData) {
                OrderScriptData that = (OrderScriptData) other;
                if (this.version == that.version && k0.g(this.shopifyScript, that.shopifyScript)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    /**
     * Computes version*31 + script hash. Version 1 with script "a" gives 31+97 = 128.
     */
    @Override
    public int hashCode() {
        int result = this.version;
        String script = this.shopifyScript;
        return result * 31 + (script != null ? script.hashCode() : 0);
    }

    @Override
    @q.d.a.d_2
    public String toString() {
        // The whole script is printed.
        return "OrderScriptData(version=" + this.version + ", shopifyScript=" + this.shopifyScript + ")";
    }
}
