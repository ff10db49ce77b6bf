/*
 * Immutable pairing of a version number with a script string read from the shopify_script JSON
 * key. Null script text is rejected in both the constructor and copy. Equality, hashing and
 * toString use only version and shopifyScript. copy$default lets callers override just one of the
 * two values by mask.
 */
package app.script;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class OrderScriptData {

    @SerializedName("version")
    public final int version;
    @SerializedName("shopify_script")
    @org.jetbrains.annotations.NotNull
    public final String shopifyScript;

    public OrderScriptData(int version, @org.jetbrains.annotations.NotNull String shopifyScript) {
        Intrinsics.checkNotNullParameter(shopifyScript, "shopifyScript");
        this.version = version;
        this.shopifyScript = shopifyScript;
    }

    @org.jetbrains.annotations.NotNull
    public final String getShopifyScript() {
        return this.shopifyScript;
    }

    public final int getVersion() {
        return this.version;
    }

    /**
     * Bit 1 of mask keeps the existing version and bit 2 keeps the existing shopifyScript. With
     * mask 1 the passed version is ignored and only the passed script is used in the new object.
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

    @org.jetbrains.annotations.NotNull
    public final String component2() {
        return this.shopifyScript;
    }

    @org.jetbrains.annotations.NotNull
    public final OrderScriptData copy(int version, @org.jetbrains.annotations.NotNull String shopifyScript) {
        Intrinsics.checkNotNullParameter(shopifyScript, "shopifyScript");
        return new OrderScriptData(version, shopifyScript);
    }

    @Override
    public boolean equals(@org.jetbrains.annotations.Nullable Object other) {
        if (this != other) {
            if (other instanceof OrderScriptData) {
                OrderScriptData that = (OrderScriptData) other;
                // Objects are equal only when both version numbers match and the script strings
                // match by value, so a different version with identical text still counts as
                // different.
                if (this.version == that.version && Intrinsics.areEqual(this.shopifyScript, that.shopifyScript)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        // The result is version*31 plus the script's hash; version 3 gives 93 +
        // shopifyScript.hashCode().
        int result = this.version;
        String script = this.shopifyScript;
        return result * 31 + (script != null ? script.hashCode() : 0);
    }

    @Override
    @org.jetbrains.annotations.NotNull
    public String toString() {
        return "OrderScriptData(version=" + this.version + ", shopifyScript=" + this.shopifyScript + ")";
    }
}
