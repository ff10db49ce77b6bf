package app.order.model;

import com.branebex.shopping.R;

import app.image.util.BigDecimalUtil;
import app.image.util.LocaleTimeUtils;
import app.image.util.ResourcesUtils;
import app.nav.tabs.mapper.StoreEntity;

import java.util.List;

import l.y2.u.k0;

/**
 * Display model of one order. Store, URL, checkout token and source are fixed at construction,
 * while number, id, time, amount, currency, products and the show flag can be replaced in place
 * through the setters.
 */
public final class OrderInfo {

    @q.d.a.d_2
    public final StoreEntity store;

    @q.d.a.d_2
    public final String orderUrl;

    @q.d.a.d_2
    public final String checkoutToken;

    @q.d.a.d_2
    public String orderNumber;

    @q.d.a.d_2
    public String orderId;

    /**
     * No range check: zero or any other value is stored and later formatted as given.
     */
    public long orderTime;

    @q.d.a.d_2
    public String totalAmount;

    @q.d.a.d_2
    public String currency;

    @q.d.a.d_2
    public final String source;

    /**
     * Drives both the label in d() and whether m() returns a price at all.
     */
    public boolean showOrderNumber;

    @q.d.a.d_2
    public List<OrderProduct> products;

    public OrderInfo(@q.d.a.d_2 StoreEntity store,
                     @q.d.a.d_2 final String orderUrl,
                     @q.d.a.d_2 final String checkoutToken,
                     @q.d.a.d_2 String orderNumber,
                     @q.d.a.d_2 String orderId,
                     long orderTime,
                     @q.d.a.d_2 String totalAmount,
                     @q.d.a.d_2 String currency,
                     @q.d.a.d_2 final String source,
                     boolean showOrderNumber,
                     @q.d.a.d_2 List<OrderProduct> products) {
        k0.p(store, "store");
        k0.p(orderUrl, "orderUrl");
        k0.p(checkoutToken, "checkoutToken");
        k0.p(orderNumber, "orderNumber");
        k0.p(orderId, "orderId");
        k0.p(totalAmount, "totalAmount");
        k0.p(currency, "currency");
        k0.p(source, "source");
        k0.p(products, "products");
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

    @q.d.a.d_2
    public final StoreEntity k() {
        return this.store;
    }

    @q.d.a.d_2
    public final String h() {
        return this.orderUrl;
    }

    @q.d.a.d_2
    public final String a() {
        return this.checkoutToken;
    }

    @q.d.a.d_2
    public final String e() {
        return this.orderNumber;
    }

    @q.d.a.d_2
    public final String c() {
        return this.orderId;
    }

    public final long f() {
        return this.orderTime;
    }

    @q.d.a.d_2
    public final String l() {
        return this.totalAmount;
    }

    @q.d.a.d_2
    public final String b() {
        return this.currency;
    }

    @q.d.a.d_2
    public final String j() {
        return this.source;
    }

    public final boolean n() {
        return this.showOrderNumber;
    }

    @q.d.a.d_2
    public final List<OrderProduct> i() {
        return this.products;
    }

    public final void o(@q.d.a.d_2 final String currency) {
        k0.p(currency, "<set-?>");
        this.currency = currency;
    }

    public final void p(@q.d.a.d_2 final String orderId) {
        k0.p(orderId, "<set-?>");
        this.orderId = orderId;
    }

    public final void q(@q.d.a.d_2 final String orderNumber) {
        k0.p(orderNumber, "<set-?>");
        this.orderNumber = orderNumber;
    }

    public final void r(final long orderTime) {
        this.orderTime = orderTime;
    }

    public final void s(@q.d.a.d_2 final List<OrderProduct> products) {
        k0.p(products, "<set-?>");
        this.products = products;
    }

    public final void t(final boolean showOrderNumber) {
        this.showOrderNumber = showOrderNumber;
    }

    public final void u(@q.d.a.d_2 final String totalAmount) {
        k0.p(totalAmount, "<set-?>");
        this.totalAmount = totalAmount;
    }

    @q.d.a.d_2
    public final String d() {
        String orderName;
        // The number is shown only when the flag is on and the number is non-empty; otherwise the
        // generic label is used, so a bare "#" never appears. E.g. number "1001" fills the label
        // with "#1001".
        if (this.showOrderNumber && this.orderNumber.length() > 0) {
            orderName = ResourcesUtils.getString(R.string.order_name_text, '#' + this.orderNumber);
            k0.o(orderName, "ResourcesUtils.getString\u2026me_text, \"#$orderNumber\")");
        } else {
            orderName = ResourcesUtils.getString(R.string.order_text);
            k0.o(orderName, "ResourcesUtils.getString(R.string.order_text)");
        }
        return orderName;
    }

    @q.d.a.d_2
    public final String g() {
        // Reuses the shipment delivery-time pattern, so order times render the same way as
        // delivery times.
        String timePattern = ResourcesUtils.getString(R.string.shipment_detail_shipment_list_delivery_time_pattern);
        String formattedTime = LocaleTimeUtils.formatTime(this.orderTime, timePattern);
        k0.o(formattedTime, "LocaleTimeUtils.getLocal\u2026r(orderTime, timePattern)");
        return formattedTime;
    }

    @q.d.a.d_2
    public final String m() {
        // Returns an empty string unless the flag is on and both amount and currency are
        // non-empty, so a half-filled price is never formatted.
        if (this.showOrderNumber && this.totalAmount.length() > 0 && this.currency.length() > 0) {
            // Same formatter and flag that OrderProduct uses for line prices, so totals and items
            // render alike.
            String formattedPrice = BigDecimalUtil.formatPrice(this.totalAmount, this.currency, false);
            k0.o(formattedPrice, "BigDecimalUtil.formatPri\u2026lAmount, currency, false)");
            return formattedPrice;
        } else {
            return "";
        }
    }

}
