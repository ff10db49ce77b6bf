/*
 * Gson-mapped root of the region data: a version number and the list of Country entries. isValid
 * accepts it only with a positive version and a non-empty list. copy and copyWithDefaults build
 * new instances, and equals, hashCode and toString all work from the same two fields.
 */
package app.region.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 地区数据
 **/
public final class CountryDataEntity {

    @SerializedName(value = "version")
    @Nullable
    public Integer version;
    @SerializedName(value = "country")
    @Nullable
    public List<Country> countryList;

    public final boolean isValid() {
        Integer version = this.version;
        // A null version counts as -1 and fails. Version 0 fails, and version 3 with an empty list
        // fails. Version 3 with one country passes, whatever that country holds.
        return (version != null ? version : -1) > 0 && countryList != null && !countryList.isEmpty();
    }

    public CountryDataEntity(@Nullable Integer version, @Nullable List<Country> countryList) {
        this.version = version;
        this.countryList = countryList;
    }

    @Nullable
    public final List<Country> getCountryList() {
        return countryList;
    }

    @Nullable
    public final Integer getVersion() {
        return version;
    }

    public final void setCountryList(@Nullable List<Country> list) {
        this.countryList = list;
    }

    public final void setVersion(@Nullable Integer value) {
        this.version = value;
    }
    /**
     * Unlike the masked constructors in Country, a set bit here keeps the entity's own value: bit
     * 1 keeps version, bit 2 keeps countryList. Mask 1 keeps the old version and takes the given
     * list, and mask 3 copies both fields. The last argument is not read, and entity must not be
     * null.
     */
    public static CountryDataEntity copyWithDefaults(CountryDataEntity entity,
                                                     Integer version, List countryList, int mask, Object result) {
        return entity.copy((mask & 1) != 0 ? entity.version : version, (mask & 2) != 0 ? entity.countryList : countryList);
    }


    @Nullable
    public final Integer component1() {
        return this.version;
    }

    @Nullable
    public final List<Country> component2() {
        return this.countryList;
    }

    @NotNull
    public final CountryDataEntity copy(@Nullable Integer integer, @Nullable List<Country> list) {
        // The new entity holds the same list reference, not a copy of the list.
        return new CountryDataEntity(integer, list);
    }

    @Override
    @NotNull
    public String toString() {
        StringBuilder builder = new StringBuilder();
        return builder.append("CountryDataEntity(version=").append(this.version).append(", countryList=").append(this.countryList).append(")").toString();
    }

    @Override
    public int hashCode() {
        // A null field adds 0, so an entity with both fields null hashes to 0. This matches
        // equals, which treats two nulls as equal.
        int result = version != null ? version.hashCode() : 0;
        result = result * 31 + (countryList != null ? countryList.hashCode() : 0);
        return result;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this != other) {
            if (other instanceof CountryDataEntity) {
                CountryDataEntity that = (CountryDataEntity) other;
                // List equality calls each Country's equals, and Country keeps Object's identity
                // equality. So two lists match only when they hold the same Country instances in
                // the same order.
                if (Intrinsics.areEqual(this.version, that.version) && Intrinsics.areEqual(this.countryList, that.countryList)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }
}
