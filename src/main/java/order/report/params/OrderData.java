/*
 * Immutable order summary nested inside OrderReportParams, with six non-null strings serialized by
 * Gson under the keys id, order_number, total_price, currency, placed_at and url. The constructor
 * and copy take parameters named orderId, orderTime and orderUrl, which land in the fields id,
 * placedAt and url. equals and hashCode cover all six fields.
 */
package order.report.params;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 订单数据
 */
public final class OrderData {

    /** 订单ID */
    @SerializedName("id")
    @NotNull
    public final String id;
    /** 订单号 */
    @SerializedName("order_number")
    @NotNull
    public final String orderNumber;

    /** 总价 */
    @NotNull
    @SerializedName("total_price")
    public final String totalPrice;

    /**
     * Held as text next to totalPrice, which is also text, so this class does no numeric parsing
     * or rounding.
     */
    @SerializedName("currency")
    @NotNull
    public final String currency;

    /** 下单时间 */
    @SerializedName("placed_at")
    @NotNull
    public final String placedAt;

    /** 订单链接 */
    @SerializedName("url")
    @NotNull
    public final String url;

    /**
     * Every argument is checked for null before any field is set; empty strings pass, and those
     * are what OrderReportParams.Factory supplies for missing values.
     */
    public OrderData(@NotNull String orderId, @NotNull String orderNumber, @NotNull String totalPrice, @NotNull String currency, @NotNull String orderTime, @NotNull String orderUrl) {
        Intrinsics.checkNotNullParameter(orderId, "orderId");
        Intrinsics.checkNotNullParameter(orderNumber, "orderNumber");
        Intrinsics.checkNotNullParameter(totalPrice, "totalPrice");
        Intrinsics.checkNotNullParameter(currency, "currency");
        Intrinsics.checkNotNullParameter(orderTime, "orderTime");
        Intrinsics.checkNotNullParameter(orderUrl, "orderUrl");
        this.id = orderId;
        this.orderNumber = orderNumber;
        this.totalPrice = totalPrice;
        this.currency = currency;
        this.placedAt = orderTime;
        this.url = orderUrl;
    }

    @NotNull
    public final String getCurrency() {
        return this.currency;
    }

    @NotNull
    public final String getId() {
        return this.id;
    }

    @NotNull
    public final String getOrderNumber() {
        return this.orderNumber;
    }

    @NotNull
    public final String getPlacedAt() {
        return this.placedAt;
    }

    @NotNull
    public final String getTotalPrice() {
        return this.totalPrice;
    }

    /**
     * Each set bit of mask keeps the current value: 1 id, 2 orderNumber, 4 totalPrice, 8 currency,
     * 0x10 placedAt, 0x20 url. With mask 0x30 the result keeps placedAt and url and takes the
     * other four from the arguments.
     */
    public static OrderData copy$default(OrderData data, String orderId, String orderNumber, String totalPrice, String currency, String orderTime, String orderUrl, int mask, Object marker) {
        return data.copy((mask & 1) != 0 ? data.id : orderId, (mask & 2) != 0 ? data.orderNumber : orderNumber, (mask & 4) != 0 ? data.totalPrice : totalPrice,
                (mask & 8) != 0 ? data.currency : currency, (mask & 0x10) != 0 ? data.placedAt : orderTime, (mask & 0x20) != 0 ? data.url : orderUrl);
    }

    /**
     * component1 to component6 return the fields in constructor order, so component5 is placedAt
     * and component6 is url.
     */
    @NotNull
    public final String component1() {
        return this.id;
    }

    @NotNull
    public final String component2() {
        return this.orderNumber;
    }

    @NotNull
    public final String component3() {
        return this.totalPrice;
    }

    @NotNull
    public final String component4() {
        return this.currency;
    }

    @NotNull
    public final String component5() {
        return this.placedAt;
    }

    @NotNull
    public final String component6() {
        return this.url;
    }

    @NotNull
    public final String getUrl() {
        return this.url;
    }

    /**
     * Builds a new instance instead of changing this one; its checks repeat the constructor's, so
     * a null argument fails with the same parameter name on either path.
     */
    @NotNull
    public final OrderData copy(@NotNull String orderId, @NotNull String orderNumber, @NotNull String totalPrice, @NotNull String currency, @NotNull String orderTime, @NotNull String orderUrl) {
        Intrinsics.checkNotNullParameter(orderId, "orderId");
        Intrinsics.checkNotNullParameter(orderNumber, "orderNumber");
        Intrinsics.checkNotNullParameter(totalPrice, "totalPrice");
        Intrinsics.checkNotNullParameter(currency, "currency");
        Intrinsics.checkNotNullParameter(orderTime, "orderTime");
        Intrinsics.checkNotNullParameter(orderUrl, "orderUrl");
        return new OrderData(orderId, orderNumber, totalPrice, currency, orderTime, orderUrl);
    }

    @NotNull
    public String toString() {
        // Labels use the constructor parameter names, so logs show orderId, orderTime and orderUrl
        // for the id, placed_at and url values.
        return "OrderData(orderId=" + this.id + ", orderNumber=" + this.orderNumber + ", totalPrice=" + this.totalPrice + ", currency=" + this.currency + ", orderTime=" + this.placedAt + ", orderUrl=" + this.url + ")";
    }

    /**
     * Combines the six field hashes in declaration order with factor 31, a null field counting as
     * 0; for two orders that differ only in url, the results differ by exactly the difference of
     * the url hashes.
     */
    public int hashCode() {
        int urlHash = 0;
        String value = this.id;
        int idHash = value != null ? value.hashCode() : 0;
        value = this.orderNumber;
        int orderNumberHash = value != null ? value.hashCode() : 0;
        value = this.totalPrice;
        int totalPriceHash = value != null ? value.hashCode() : 0;
        value = this.currency;
        int currencyHash = value != null ? value.hashCode() : 0;
        value = this.placedAt;
        int placedAtHash = value != null ? value.hashCode() : 0;
        value = this.url;
        if (value != null) {
            urlHash = value.hashCode();
        }
        return ((((idHash * 31 + orderNumberHash) * 31 + totalPriceHash) * 31 + currencyHash) * 31 + placedAtHash) * 31 + urlHash;
    }

    /**
     * Returns true for the same reference; otherwise requires an OrderData whose six fields are
     * all equal by null-safe comparison, the same fields hashCode mixes in.
     */
    public boolean equals(@Nullable Object object) {
        Object other;
        if (this != object) {
            if (object instanceof OrderData) {
                other = (OrderData)object;
                if (Intrinsics.areEqual(this.id, ((OrderData)other).id) && Intrinsics.areEqual(this.orderNumber, ((OrderData)other).orderNumber) && Intrinsics.areEqual(this.totalPrice, ((OrderData)other).totalPrice) && Intrinsics.areEqual(this.currency, ((OrderData)other).currency) && Intrinsics.areEqual(this.placedAt, ((OrderData)other).placedAt) && Intrinsics.areEqual(this.url, ((OrderData)other).url)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

}
