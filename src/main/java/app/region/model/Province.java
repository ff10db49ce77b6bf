/*
 * Gson-mapped province inside a Country's provinces list, holding a name, a code and a localized
 * name read from locale_name. Like Country, it counts as valid only when name and code are both
 * non-empty, and getId returns the code.
 */
package app.region.model;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.Nullable;

/**
 * 省份
 **/
public class Province{

    /**
     * name和code均不为空时返回true
     */
    public final boolean isValid() {
        // Null and "" both count as empty, so a province with a name but no code is not valid.
        return !TextUtils.isEmpty(name) && !TextUtils.isEmpty(code);
    }

    @SerializedName("name")
    @Nullable
    public String name;

    @SerializedName("code")
    @Nullable
    public String code;

    @SerializedName("locale_name")
    @Nullable
    public String localeName;

    public Province(@Nullable String name, @Nullable String code, @Nullable String localName) {
        this.name = name;
        this.code = code;
        this.localeName = localName;
    }

    public final void setName(@Nullable String value) {
        this.name = value;
    }

    public final void setCode(@Nullable String value) {
        this.code = value;
    }

    public final void setLocaleName(@Nullable String value) {
        this.localeName = value;
    }

    @Nullable
    public final String getName() {
        return this.name;
    }

    @Nullable
    public final String getCode() {
        return this.code;
    }

    @Nullable
    public final String getLocaleName() {
        return this.localeName;
    }


    /**
     * Bit 1 nulls name, 2 code and 4 localName. The no-arg constructor passes 7, so all three
     * start null. The last argument is not read.
     */
    public Province(String name, String code, String localName, int mask, DefaultConstructorMarker _dc) {
        this((mask & 1) != 0 ? null : name, (mask & 2) != 0 ? null : code, (mask & 4) != 0 ? null : localName);
    }

    public Province() {
        this(null, null, null, 7, null);
    }

    /** A province is known by its code within its country. */
    @Nullable
    public final String getId() {
        return this.code;
    }
}
