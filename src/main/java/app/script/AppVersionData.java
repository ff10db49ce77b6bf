/*
 * Immutable holder for a version entry that Gson reads from JSON. The keys versionCode,
 * versionName and content map to fields of the same names. The constructor and copy both reject
 * null strings through Intrinsics checks, so every instance carries non-null text. Equality,
 * hashing and toString all use the same three fields. copy$default lets callers replace only some
 * of the fields by passing a bit mask.
 */
package app.script;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class AppVersionData {

    @SerializedName("versionCode")
    public final int versionCode;
    @SerializedName("versionName")
    @org.jetbrains.annotations.NotNull
    public final String versionName;
    @SerializedName("content")
    @org.jetbrains.annotations.NotNull
    public final String content;

    /**
     * Throws if versionName or content is null. versionCode accepts any int, including zero or
     * negative values.
     */
    public AppVersionData(int versionCode, @org.jetbrains.annotations.NotNull String versionName, @org.jetbrains.annotations.NotNull String content) {
        Intrinsics.checkNotNullParameter(versionName, "versionName");
        Intrinsics.checkNotNullParameter(content, "content");
        this.versionCode = versionCode;
        this.versionName = versionName;
        this.content = content;
    }

    @org.jetbrains.annotations.NotNull
    public final String getContent() {
        return this.content;
    }

    public final int getVersionCode() {
        return this.versionCode;
    }

    @org.jetbrains.annotations.NotNull
    public final String getVersionName() {
        return this.versionName;
    }

    /**
     * Each set bit in mask swaps the passed value for the one already in appVersionData: bit 1 for
     * versionCode, bit 2 for versionName and bit 4 for content. For example, mask 5 keeps the
     * current versionCode and content and takes only the new versionName. The result always goes
     * through copy, so its null checks still apply.
     */
    public static AppVersionData copy$default(AppVersionData appVersionData, int versionCode, String versionName, String content, int mask, Object varargs) {
        if ((mask & 1) != 0) {
            versionCode = appVersionData.versionCode;
        }

        if ((mask & 2) != 0) {
            versionName = appVersionData.versionName;
        }

        if ((mask & 4) != 0) {
            content = appVersionData.content;
        }

        return appVersionData.copy(versionCode, versionName, content);
    }

    /**
     * component1 to component3 return the fields in constructor order, which positional
     * destructuring relies on.
     */
    public final int component1() {
        return this.versionCode;
    }

    @org.jetbrains.annotations.NotNull
    public final String component2() {
        return this.versionName;
    }

    @org.jetbrains.annotations.NotNull
    public final String component3() {
        return this.content;
    }

    @org.jetbrains.annotations.NotNull
    public final AppVersionData copy(int versionCode, @org.jetbrains.annotations.NotNull String versionName, @org.jetbrains.annotations.NotNull String content) {
        Intrinsics.checkNotNullParameter(versionName, "versionName");
        Intrinsics.checkNotNullParameter(content, "content");
        return new AppVersionData(versionCode, versionName, content);
    }

    @Override
    public boolean equals(@org.jetbrains.annotations.Nullable Object other) {
        if (this != other) {
            if (other instanceof AppVersionData) {
                AppVersionData that = (AppVersionData) other;
                // Strings are compared by value through Intrinsics.areEqual, so two separately
                // parsed entries with equal fields count as equal.
                if (this.versionCode == that.versionCode && Intrinsics.areEqual(this.versionName, that.versionName) && Intrinsics.areEqual(this.content, that.content)) {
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
        // Combines the fields as (versionCode*31 + hash(versionName))*31 + hash(content), which
        // are the same fields that equals checks. For versionCode 2 the first step gives 62, then
        // (62 + hash(versionName))*31 + hash(content).
        int result = this.versionCode * 31;
        String value = this.versionName;
        int contentHash = 0;
        int combined = ((value != null ? value.hashCode() : 0) + result) * 31;
        value = this.content;
        if (value != null) {
            contentHash = value.hashCode();
        }

        return combined + contentHash;
    }

    @Override
    @org.jetbrains.annotations.NotNull
    public String toString() {
        return "AppVersionData(versionCode=" + this.versionCode + ", versionName=" + this.versionName + ", " + "content=" + this.content + ")";
    }
}
