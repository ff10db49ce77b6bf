/*
 * Immutable pairing of a version number with a string-to-string map read from the banner_script
 * JSON key. The constructor and copy refuse a null map, and equals, hashCode and toString are
 * built from just these two fields. The map is stored as given, so changes made through the
 * original reference show up in this object and in its hash.
 */
package app.script;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class BannerScriptData {

    @SerializedName("version")
    public final int version;
    @SerializedName("banner_script")
    @org.jetbrains.annotations.NotNull
    public final Map<String, String> bannerScript;

    public BannerScriptData(int version, @org.jetbrains.annotations.NotNull Map<String, String> bannerScript) {
        Intrinsics.checkNotNullParameter(bannerScript, "bannerScript");
        this.version = version;
        this.bannerScript = bannerScript;
    }

    @org.jetbrains.annotations.NotNull
    public final Map<String, String> getBannerScript() {
        return this.bannerScript;
    }

    public final int getVersion() {
        return this.version;
    }

    /**
     * Bit 1 of mask keeps the current version and bit 2 keeps the current map. Mask 3 therefore
     * returns an equal copy that shares the same map instance.
     */
    public static BannerScriptData copy$default(BannerScriptData bannerScriptData, int version, Map bannerScript, int mask, Object varargs) {
        if ((mask & 1) != 0) {
            version = bannerScriptData.version;
        }

        if ((mask & 2) != 0) {
            bannerScript = bannerScriptData.bannerScript;
        }

        return bannerScriptData.copy(version, bannerScript);
    }

    public final int component1() {
        return this.version;
    }

    @org.jetbrains.annotations.NotNull
    public final Map<String, String> component2() {
        return this.bannerScript;
    }

    @org.jetbrains.annotations.NotNull
    public final BannerScriptData copy(int version, @org.jetbrains.annotations.NotNull Map<String, String> bannerScript) {
        Intrinsics.checkNotNullParameter(bannerScript, "bannerScript");
        return new BannerScriptData(version, bannerScript);
    }

    @Override
    public boolean equals(@org.jetbrains.annotations.Nullable Object other) {
        if (this != other) {
            if (other instanceof BannerScriptData) {
                BannerScriptData that = (BannerScriptData) other;
                // Map comparison follows Map.equals, so maps with the same entries match
                // regardless of their implementation class or insertion order.
                if (this.version == that.version && Intrinsics.areEqual(this.bannerScript, that.bannerScript)) {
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
        // For version 2 the result is 2*31 plus the map's hash, that is 62 +
        // bannerScript.hashCode().
        int result = this.version;
        Map<String, String> script = this.bannerScript;
        return result * 31 + (script != null ? script.hashCode() : 0);
    }

    @Override
    @org.jetbrains.annotations.NotNull
    public String toString() {
        return "BannerScriptData(version=" + this.version + ", bannerScript=" + this.bannerScript + ")";
    }
}
