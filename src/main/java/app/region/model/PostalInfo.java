/*
 * Gson-mapped postal rule for a country: two nullable strings read from the JSON keys zip and
 * province. Country holds one of these under the key required.
 */
package app.region.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.Nullable;

/**
 * 邮编信息
 **/
public class PostalInfo{

    @SerializedName("zip")
    @Nullable
    public String zip;
    @SerializedName("province")
    @Nullable
    public String province;

    public PostalInfo(@Nullable String zip, @Nullable String province) {
        this.zip = zip;
        this.province = province;
    }

    public final void setZip(@Nullable String value) {
        this.zip = value;
    }

    public final void setProvince(@Nullable String value) {
        this.province = value;
    }

    @Nullable
    public final String getZip() {
        return this.zip;
    }

    @Nullable
    public final String getProvince() {
        return this.province;
    }



    /**
     * Bit 1 nulls zip and bit 2 nulls province. The no-arg constructor passes 3, so both start
     * null.
     */
    public PostalInfo(String zip, String province, int mask, DefaultConstructorMarker _dc) {
        this((mask & 1) != 0 ? null : zip, (mask & 2) != 0 ? null : province);
    }

    public PostalInfo() {
        this(null, null, 3, null);
    }
}
