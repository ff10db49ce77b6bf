/*
 * Builds the request body for an order report from a Shipment. Factory.fromBean returns null for
 * incomplete shipments, turns null strings into empty ones, and attaches an OrderData only when
 * the recipient phone is the literal unauthorized. The result is an immutable value of four
 * non-null strings and an optional order, serialized by Gson under snake_case keys. The static
 * fromBean and the shared FACTORY instance run the same code.
 */
package order.report.params;

import app.db.bean.order.Shipment;
import app.image.util.DateUtils;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.JvmStatic;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class OrderReportParams {

    /**
     * Single shared Factory, built through the marker constructor with null; both fromBean entry
     * points use it.
     */
    public static final Factory FACTORY = new Factory(null);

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

    /** 订单来源 */
    @SerializedName("source")
    @NotNull
    public final String source;

    /** 订单（可空） */
    @SerializedName("order")
    @Nullable
    public final OrderData order;

    /**
     * orderData is the only argument not checked for null; the four strings must be non-null, and
     * empty strings are accepted.
     */
    public OrderReportParams(@NotNull String deviceId, @NotNull String checkoutToken, @NotNull String storeId, @NotNull String source, @Nullable OrderData orderData) {
        Intrinsics.checkNotNullParameter(deviceId, "deviceId");
        Intrinsics.checkNotNullParameter(checkoutToken, "checkoutToken");
        Intrinsics.checkNotNullParameter(storeId, "storeId");
        Intrinsics.checkNotNullParameter(source, "source");
        this.deviceId = deviceId;
        this.checkoutToken = checkoutToken;
        this.storeId = storeId;
        this.source = source;
        this.order = orderData;
    }

    @NotNull
    public final String getCheckoutToken() {
        return this.checkoutToken;
    }

    @NotNull
    public final String getDeviceId() {
        return this.deviceId;
    }

    @Nullable
    public final OrderData getOrder() {
        return this.order;
    }

    @NotNull
    public final String getSource() {
        return this.source;
    }

    @NotNull
    public final String getStoreId() {
        return this.storeId;
    }

    /**
     * Each set bit of mask keeps the current value: 1 deviceId, 2 checkoutToken, 4 storeId, 8
     * source, 0x10 order; mask 0x10 therefore keeps the order and replaces the four strings.
     */
    public static OrderReportParams copy$default(OrderReportParams params, String deviceId, String checkoutToken, String storeId, String source, OrderData orderData, int mask, Object marker) {
        return params.copy((mask & 1) != 0 ? params.deviceId : deviceId, (mask & 2) != 0 ? params.checkoutToken : checkoutToken, (mask & 4) != 0 ? params.storeId : storeId,
                (mask & 8) != 0 ? params.source : source, (mask & 0x10) != 0 ? params.order : orderData);
    }

    /**
     * Static entry that forwards both arguments to FACTORY.fromBean and returns its result,
     * including null.
     */
    @JvmStatic
    @Nullable
    public static final OrderReportParams fromBean(@NotNull String deviceId, @NotNull Shipment bean) {
        return FACTORY.fromBean(deviceId, bean);
    }

    @NotNull
    public final String component1() {
        return this.deviceId;
    }

    @NotNull
    public final String component2() {
        return this.checkoutToken;
    }

    @NotNull
    public final String component3() {
        return this.storeId;
    }

    @NotNull
    public final String component4() {
        return this.source;
    }

    @Nullable
    public final OrderData component5() {
        return this.order;
    }

    /**
     * Only the four strings are checked, so a null orderData gives params without an order.
     */
    @NotNull
    public final OrderReportParams copy(@NotNull String deviceId, @NotNull String checkoutToken, @NotNull String storeId, @NotNull String source, @Nullable OrderData orderData) {
        Intrinsics.checkNotNullParameter(deviceId, "deviceId");
        Intrinsics.checkNotNullParameter(checkoutToken, "checkoutToken");
        Intrinsics.checkNotNullParameter(storeId, "storeId");
        Intrinsics.checkNotNullParameter(source, "source");
        return new OrderReportParams(deviceId, checkoutToken, storeId, source, orderData);
    }

    @NotNull
    public String toString() {
        return "OrderReportParams(deviceId=" + this.deviceId + ", checkoutToken=" + this.checkoutToken + ", storeId=" + this.storeId + ", source=" + this.source + ", order=" + this.order + ")";
    }

    /**
     * The order hash comes from OrderData.hashCode, or 0 when there is no order, and is mixed in
     * last with factor 31 after the four string hashes.
     */
    public int hashCode() {
        int orderHash = 0;
        String value = this.deviceId;
        int deviceIdHash = value != null ? value.hashCode() : 0;
        value = this.checkoutToken;
        int checkoutTokenHash = value != null ? value.hashCode() : 0;
        value = this.storeId;
        int storeIdHash = value != null ? value.hashCode() : 0;
        value = this.source;
        int sourceHash = value != null ? value.hashCode() : 0;
        OrderData orderData = this.order;
        if (orderData != null) {
            orderHash = orderData.hashCode();
        }
        return (((deviceIdHash * 31 + checkoutTokenHash) * 31 + storeIdHash) * 31 + sourceHash) * 31 + orderHash;
    }

    /**
     * The order is compared through Intrinsics.areEqual, so two params that both lack an order can
     * be equal; otherwise OrderData.equals decides.
     */
    public boolean equals(@Nullable Object object) {
        Object other;
        if (this != object) {
            if (object instanceof OrderReportParams) {
                other = (OrderReportParams)object;
                if (Intrinsics.areEqual(this.deviceId, ((OrderReportParams)other).deviceId) && Intrinsics.areEqual(this.checkoutToken, ((OrderReportParams)other).checkoutToken) && Intrinsics.areEqual(this.storeId, ((OrderReportParams)other).storeId) && Intrinsics.areEqual(this.source, ((OrderReportParams)other).source) && Intrinsics.areEqual(this.order, ((OrderReportParams)other).order)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public static final class Factory {
        public Factory() {
        }

        @JvmStatic
        @Nullable
        public final OrderReportParams fromBean(@NotNull String deviceId, @NotNull Shipment bean) {
            // Null checks come first, so a null bean throws before isComplete is called.
            Intrinsics.checkNotNullParameter(deviceId, "deviceId");
            Intrinsics.checkNotNullParameter(bean, "bean");
            // 完整数据
            if (!bean.isComplete()) {
                return null;
            }
            OrderData orderData = null;
            // 仅在 "unauthorized" 时附带订单数据
            if (Intrinsics.areEqual(bean.getRecipientPhone(), "unauthorized")) {
                final String rawOrderId = bean.getOrderId();
                // Missing order fields become empty strings because OrderData rejects null; a
                // shipment without an order number sends orderNumber as an empty string.
                String orderId = rawOrderId != null ? rawOrderId : "";
                final String rawOrderNumber = bean.getOrderNumber();

                String orderNumber = rawOrderNumber != null ? rawOrderNumber : "";

                final String rawTotalPrice = bean.getTotalPrice();

                String totalPrice = rawTotalPrice != null ? rawTotalPrice : "";

                final String rawCurrency = bean.getCurrency();

                String currency = rawCurrency != null ? rawCurrency : "";

                // The order time goes through DateUtils.formatIso, and the next check throws if
                // that returns null, so this branch fails rather than send an order without a
                // placed_at value.
                String orderTime = DateUtils.formatIso(bean.getOrderTime());
                Intrinsics.checkNotNullExpressionValue(orderTime, "LocaleTimeUtils.parseTim\u2026601String(bean.orderTime)");

                final String rawOrderUrl = bean.getOrderUrl();
                String orderUrl = rawOrderUrl != null ? rawOrderUrl : "";

                orderData = new OrderData(orderId, orderNumber, totalPrice, currency, orderTime, orderUrl);
            }
            // checkout token
            final String rawCheckoutToken = bean.getCheckoutToken();
            // Checkout token, store id and source also fall back to empty strings, because the
            // constructor rejects null for them.
            String checkoutToken = rawCheckoutToken != null ? rawCheckoutToken : "";
            // store id
            final String rawStoreId = bean.getStoreId();
            String storeId = rawStoreId != null ? rawStoreId : "";
            final String rawSource = bean.getSource();
            final String source = rawSource != null ? rawSource : "";
            // deviceId is passed on as given; orderData is still null here unless the unauthorized
            // branch ran.
            return new OrderReportParams(deviceId, checkoutToken, storeId, source, orderData);
        }

        /**
         * Forwards to the no-argument constructor; FACTORY is created through this form with a
         * null argument.
         */
        public Factory(DefaultConstructorMarker marker) {
            this();
        }
    }

}
