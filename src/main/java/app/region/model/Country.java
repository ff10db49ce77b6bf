/*
 * Gson-mapped record for one country in the region data: a name, a code, a localized name, a list
 * of Province entries, a PostalInfo read from the JSON key required, and a calling code. The
 * public fields and the getters and setters read and write the same values. isValid checks only
 * name and code, and getId returns code, so code is what identifies a country. callingCode is set
 * by no constructor, only by Gson or setCallingCode.
 */
package app.region.model;

import android.text.TextUtils;

import java.util.List;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.Nullable;

/**
 * 地区、国家
 **/
public class Country{

    /**
     * name和code均不为空时返回true
     */
    public final boolean isValid() {
        // TextUtils.isEmpty treats null and "" alike. So name "Canada" with code "" is invalid,
        // and the provinces, postal info and calling code are never checked.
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
    @SerializedName("provinces")
    @Nullable
    public List<Province> provinces;
    @SerializedName("required")
    @Nullable
    public PostalInfo required;

    public Country(@Nullable String name, @Nullable String code, @Nullable String localeName, @Nullable List<Province> provinces, @Nullable PostalInfo postalInfo) {
        this.name = name;
        this.code = code;
        this.localeName = localeName;
        this.provinces = provinces;
        this.required = postalInfo;
    }

    @Nullable
    public final String getCode() {
        return this.code;
    }

    @Nullable
    public final String getLocaleName() {
        return this.localeName;
    }

    @Nullable
    public final String getName() {
        return this.name;
    }

    @Nullable
    public final List<Province> getProvinces() {
        return this.provinces;
    }

    @Nullable
    public final PostalInfo getRequired() {
        return this.required;
    }

    public final void setCode(@Nullable String value) {
        this.code = value;
    }

    public final void setLocaleName(@Nullable String value) {
        this.localeName = value;
    }

    public final void setName(@Nullable String value) {
        this.name = value;
    }

    public final void setProvinces(@Nullable List<Province> value) {
        this.provinces = value;
    }

    public final void setRequired(@Nullable PostalInfo value) {
        this.required = value;
    }


    /**
     * Each set bit passes null in place of one argument: 1 for name, 2 for code, 4 for localeName,
     * 8 for provinces, 16 for postalInfo. For example, mask 6 keeps name, provinces and postalInfo
     * and nulls the other two. The last argument is not read.
     */
    public Country(String name, String code, String localeName, List provinces, PostalInfo postalInfo, int mask, DefaultConstructorMarker _dc) {
        this((mask & 1) != 0 ? null : name, (mask & 2) != 0 ? null : code, (mask & 4) != 0 ? null : localeName, (mask & 8) != 0 ? null : provinces, (mask & 16) != 0 ? null : postalInfo);
    }

    public Country() {
        // 31 sets all five bits, so every field starts null.
        this(null, null, null, null, null, 31, null);
    }

    /** The country's dialling prefix, such as "1" for US; the data may leave it out. */
    @SerializedName("calling_code")
    @Nullable
    public String callingCode;

    @Nullable
    public final String getCallingCode() {
        return this.callingCode;
    }

    public final void setCallingCode(@Nullable String value) {
        this.callingCode = value;
    }

    /** A country is known by its code: the pickers and saved addresses use it as the id. */
    @Nullable
    public final String getId() {
        return this.code;
    }
}
