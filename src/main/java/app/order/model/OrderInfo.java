/*
 * Holds one order (its store, identifiers, timestamp, total and product list) and turns those
 * values into display text. The constructor and the setters reject null references, so every
 * String field can be read with length() without a null check. store, orderUrl, checkoutToken and
 * source are fixed after construction; the other fields can be replaced through setters.
 * getOrderName(), getOrderTime() and getTotalPriceText() recompute from the current fields on
 * every call, so a setter takes effect on the next read.
 */
package app.order.model;

import com.branebex.shopping.R;

import app.image.util.PriceFormatter;
import app.image.util.DateUtils;
import app.image.util.ResourceUtils;
import app.nav.tabs.mapper.StoreEntity;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class OrderInfo {

    @org.jetbrains.annotations.NotNull
    public final StoreEntity store;

    @org.jetbrains.annotations.NotNull
    public final String orderUrl;

    @org.jetbrains.annotations.NotNull
    public final String checkoutToken;

    @org.jetbrains.annotations.NotNull
    public String orderNumber;

    @org.jetbrains.annotations.NotNull
    public String orderId;

    /**
     * Raw timestamp, returned as is by getOrderTimeMillis() and formatted by getOrderTime(); this
     * class does no unit conversion.
     */
    public long orderTime;

    /**
     * Kept as an unparsed String and passed together with currency to PriceFormatter. An empty
     * value suppresses the price text.
     */
    @org.jetbrains.annotations.NotNull
    public String totalAmount;

    @org.jetbrains.annotations.NotNull
    public String currency;

    @org.jetbrains.annotations.NotNull
    public final String source;

    /**
     * Drives both the label in getOrderName() and whether getTotalPriceText() returns a price at all.
     */
    public boolean showOrderNumber;

    @org.jetbrains.annotations.NotNull
    public List<OrderProduct> products;

    public OrderInfo(@org.jetbrains.annotations.NotNull StoreEntity store,
                     @org.jetbrains.annotations.NotNull final String orderUrl,
                     @org.jetbrains.annotations.NotNull final String checkoutToken,
                     @org.jetbrains.annotations.NotNull String orderNumber,
                     @org.jetbrains.annotations.NotNull String orderId,
                     long orderTime,
                     @org.jetbrains.annotations.NotNull String totalAmount,
                     @org.jetbrains.annotations.NotNull String currency,
                     @org.jetbrains.annotations.NotNull final String source,
                     boolean showOrderNumber,
                     @org.jetbrains.annotations.NotNull List<OrderProduct> products) {
        // Null references throw here, at construction. orderTime and showOrderNumber are
        // primitives and need no check.
        Intrinsics.checkNotNullParameter(store, "store");
        Intrinsics.checkNotNullParameter(orderUrl, "orderUrl");
        Intrinsics.checkNotNullParameter(checkoutToken, "checkoutToken");
        Intrinsics.checkNotNullParameter(orderNumber, "orderNumber");
        Intrinsics.checkNotNullParameter(orderId, "orderId");
        Intrinsics.checkNotNullParameter(totalAmount, "totalAmount");
        Intrinsics.checkNotNullParameter(currency, "currency");
        Intrinsics.checkNotNullParameter(source, "source");
        Intrinsics.checkNotNullParameter(products, "products");
        this.store = store;
        this.orderUrl = orderUrl;
        this.checkoutToken = checkoutToken;
        this.orderNumber = orderNumber;
        this.orderId = orderId;
        this.orderTime = orderTime;
        this.totalAmount = totalAmount;
        this.currency = currency;
        this.source = source;
        this.showOrderNumber = showOrderNumber;
        this.products = products;
    }

    @org.jetbrains.annotations.NotNull
    public final StoreEntity getStore() {
        return this.store;
    }

    @org.jetbrains.annotations.NotNull
    public final String getOrderUrl() {
        return this.orderUrl;
    }

    @org.jetbrains.annotations.NotNull
    public final String getCheckoutToken() {
        return this.checkoutToken;
    }

    @org.jetbrains.annotations.NotNull
    public final String getOrderNumber() {
        return this.orderNumber;
    }

    @org.jetbrains.annotations.NotNull
    public final String getOrderId() {
        return this.orderId;
    }

    public final long getOrderTimeMillis() {
        return this.orderTime;
    }

    @org.jetbrains.annotations.NotNull
    public final String getTotalAmount() {
        return this.totalAmount;
    }

    @org.jetbrains.annotations.NotNull
    public final String getCurrency() {
        return this.currency;
    }

    @org.jetbrains.annotations.NotNull
    public final String getSource() {
        return this.source;
    }

    /**
     * Returns the showOrderNumber flag under another name and reads no other state.
     */
    public final boolean hasDetails() {
        return this.showOrderNumber;
    }

    @org.jetbrains.annotations.NotNull
    public final List<OrderProduct> getProducts() {
        return this.products;
    }

    /**
     * Each setter applies the same null rejection as the constructor. A null passed to any setter
     * throws instead of leaving a field that getOrderName() or getTotalPriceText() would
     * dereference.
     */
    public final void setCurrency(@org.jetbrains.annotations.NotNull final String currency) {
        Intrinsics.checkNotNullParameter(currency, "<set-?>");
        this.currency = currency;
    }

    public final void setOrderId(@org.jetbrains.annotations.NotNull final String orderId) {
        Intrinsics.checkNotNullParameter(orderId, "<set-?>");
        this.orderId = orderId;
    }

    public final void setOrderNumber(@org.jetbrains.annotations.NotNull final String orderNumber) {
        Intrinsics.checkNotNullParameter(orderNumber, "<set-?>");
        this.orderNumber = orderNumber;
    }

    public final void setOrderTime(final long orderTime) {
        this.orderTime = orderTime;
    }

    public final void setProducts(@org.jetbrains.annotations.NotNull final List<OrderProduct> products) {
        Intrinsics.checkNotNullParameter(products, "<set-?>");
        this.products = products;
    }

    public final void setShowOrderNumber(final boolean showOrderNumber) {
        this.showOrderNumber = showOrderNumber;
    }

    public final void setTotalAmount(@org.jetbrains.annotations.NotNull final String totalAmount) {
        Intrinsics.checkNotNullParameter(totalAmount, "<set-?>");
        this.totalAmount = totalAmount;
    }

    @org.jetbrains.annotations.NotNull
    public final String getOrderName() {
        String orderName;
        // Both conditions are needed. With the flag on and orderNumber '1001', the label receives
        // '#1001'. With the flag on and an empty orderNumber, the generic order_text is used
        // instead of a bare '#'.
        if (this.showOrderNumber && this.orderNumber.length() > 0) {
            // '#' is a char added to a String, so Java concatenates it as text rather than adding
            // a numeric code.
            orderName = ResourceUtils.getString(R.string.order_name_text, '#' + this.orderNumber);
            // Throws if ResourceUtils returned null, which keeps the non-null return contract of
            // this method.
            Intrinsics.checkNotNullExpressionValue(orderName, "ResourcesUtils.getString\u2026me_text, \"#$orderNumber\")");
        } else {
            orderName = ResourceUtils.getString(R.string.order_text);
            Intrinsics.checkNotNullExpressionValue(orderName, "ResourcesUtils.getString(R.string.order_text)");
        }
        return orderName;
    }

    @org.jetbrains.annotations.NotNull
    public final String getOrderTime() {
        // The date pattern is read from resources on each call, so the displayed format is set by
        // the resource, not by this code.
        String timePattern = ResourceUtils.getString(R.string.shipment_detail_shipment_list_delivery_time_pattern);
        String formattedTime = DateUtils.format(this.orderTime, timePattern);
        Intrinsics.checkNotNullExpressionValue(formattedTime, "LocaleTimeUtils.getLocal\u2026r(orderTime, timePattern)");
        return formattedTime;
    }

    @org.jetbrains.annotations.NotNull
    public final String getTotalPriceText() {
        // All three conditions must hold. For example, the flag on, totalAmount '12.50' and an
        // empty currency returns '' without calling PriceFormatter.
        if (this.showOrderNumber && this.totalAmount.length() > 0 && this.currency.length() > 0) {
            // OrderProduct formats item prices with the same call and the same false argument, so
            // totals and item prices share one formatting path.
            String formattedPrice = PriceFormatter.formatStringPrice(this.totalAmount, this.currency, false);
            Intrinsics.checkNotNullExpressionValue(formattedPrice, "BigDecimalUtil.formatPri\u2026lAmount, currency, false)");
            return formattedPrice;
        } else {
            return "";
        }
    }

}
