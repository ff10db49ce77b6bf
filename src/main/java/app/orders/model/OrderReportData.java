/*
 * Immutable value holding a device id, checkout token and store id, serialized by Gson under
 * snake_case keys. The constructor and copy reject null for each of the three strings, and equals
 * and hashCode use all three fields, so instances with equal strings behave as one key in
 * hash-based collections.
 */
package app.orders.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class OrderReportData {

    /** 设备id */
    @SerializedName("device_id")
    @NotNull
    public final String deviceId;

    /** 结账码 */
    @SerializedName("checkout_token")
    @NotNull
    public final String checkoutToken;

    /** store id */
    @SerializedName("store_id")
    @NotNull
    public final String storeId;

    /**
     * Each check runs before any field is assigned, so a failed call never yields a partly built
     * object.
     */
    public OrderReportData(@NotNull String deviceId, @NotNull String checkoutToken, @NotNull String storeId) {
        Intrinsics.checkNotNullParameter(deviceId, "deviceId");
        Intrinsics.checkNotNullParameter(checkoutToken, "checkoutToken");
        Intrinsics.checkNotNullParameter(storeId, "storeId");
        this.deviceId = deviceId;
        this.checkoutToken = checkoutToken;
        this.storeId = storeId;
    }

    @NotNull
    public final String getCheckoutToken() {
        return checkoutToken;
    }

    @NotNull
    public final String getDeviceId() {
        return deviceId;
    }

    @NotNull
    public final String getStoreId() {
        return storeId;
    }

    /**
     * Each set bit of mask keeps the current field instead of the passed argument: bit 1 deviceId,
     * bit 2 checkoutToken, bit 4 storeId; with mask 5 only checkoutToken is replaced.
     */
    public static OrderReportData copy$default(OrderReportData data, String deviceId, String checkoutToken, String storeId, int mask, Object marker) {
        return data.copy((mask & 1) != 0 ? data.deviceId : deviceId, (mask & 2) != 0 ? data.checkoutToken : checkoutToken, (mask & 4) != 0 ? data.storeId : storeId);
    }

    /**
     * component1 to component3 return the fields in constructor order for positional
     * destructuring.
     */
    @NotNull
    public final String component1() {
        return deviceId;
    }

    @NotNull
    public final String component2() {
        return checkoutToken;
    }

    @NotNull
    public final String component3() {
        return storeId;
    }

    @NotNull
    public final OrderReportData copy(@NotNull String deviceId, @NotNull String checkoutToken, @NotNull String storeId) {
        Intrinsics.checkNotNullParameter(deviceId, "deviceId");
        Intrinsics.checkNotNullParameter(checkoutToken, "checkoutToken");
        Intrinsics.checkNotNullParameter(storeId, "storeId");
        return new OrderReportData(deviceId, checkoutToken, storeId);
    }

    @NotNull
    public String toString() {
        return "OrderReportData(deviceId=" + this.deviceId + ", checkoutToken=" + this.checkoutToken + ", storeId=" + this.storeId + ")";
    }

    /**
     * Folds the field hashes left to right with factor 31, a null field counting as 0; for hashes
     * a, b and c the result is (a*31 + b)*31 + c, with int overflow wrapping.
     */
    public int hashCode() {
        int storeIdHash = 0;
        String value = this.deviceId;
        int deviceIdHash = value != null ? value.hashCode() : 0;
        value = this.checkoutToken;
        int checkoutTokenHash = value != null ? value.hashCode() : 0;
        value = this.storeId;
        if (value != null) {
            storeIdHash = value.hashCode();
        }
        return ((deviceIdHash * 31 + checkoutTokenHash) * 31 + storeIdHash);
    }

    /**
     * The same reference returns true at once; otherwise the argument must be an OrderReportData
     * whose three fields match by null-safe equality.
     */
    public boolean equals(@Nullable Object object) {
        Object other;
        if (this != object) {
            if (object instanceof OrderReportData) {
                other = (OrderReportData)object;
                if (Intrinsics.areEqual(this.deviceId, ((OrderReportData)other).deviceId) && Intrinsics.areEqual(this.checkoutToken, ((OrderReportData)other).checkoutToken) && Intrinsics.areEqual(this.storeId, ((OrderReportData)other).storeId)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }
}
