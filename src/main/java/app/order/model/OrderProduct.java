package app.order.model;

import app.image.util.BigDecimalUtil;

import l.y2.u.k0;
import l.y2.u.w;

/**
 * One line item of an order. All fields are final, so the display price computed at construction
 * never changes.
 */
public final class OrderProduct {

    @q.d.a.d_2
    public final String orderId;

    @q.d.a.d_2
    public final String title;

    @q.d.a.d_2
    public final String imageUrl;

    public final int quantity;

    @q.d.a.d_2
    public final String price;

    @q.d.a.d_2
    public final String currency;

    @q.d.a.d_2
    public final String formattedPrice;

    public OrderProduct(@q.d.a.d_2 String orderId,
                        @q.d.a.d_2 String title,
                        @q.d.a.d_2 final String imageUrl,
                        int quantity,
                        @q.d.a.d_2 String price,
                        @q.d.a.d_2 final String currency) {
        k0.p(orderId, "orderId");
        k0.p(title, "title");
        k0.p(imageUrl, "imageUrl");
        k0.p(price, "price");
        k0.p(currency, "currency");
        this.orderId = orderId;
        this.title = title;
        this.imageUrl = imageUrl;
        this.quantity = quantity;
        this.price = price;
        this.currency = currency;
        // Formatted eagerly with the same call OrderInfo uses for totals, so formattedPrice always
        // matches price and currency.
        String formatted = BigDecimalUtil.formatPrice(price, currency, false);
        k0.o(formatted, "BigDecimalUtil.formatPrice(price, currency, false)");
        this.formattedPrice = formatted;
    }

    /**
     * Each set bit in mask replaces the matching argument with a default. Bits 1, 2, 4, 16 and 32
     * give "" and bit 8 gives quantity 0. E.g. mask 9 clears orderId and quantity. The marker is
     * ignored.
     */
    public OrderProduct(String orderId, String title, String imageUrl, int quantity, String price, String currency,
                        int mask, w marker) {
        this((mask & 1) != 0 ? "" : orderId,
                (mask & 2) != 0 ? "" : title,
                (mask & 4) != 0 ? "" : imageUrl,
                (mask & 8) != 0 ? 0 : quantity,
                (mask & 16) != 0 ? "" : price,
                (mask & 32) != 0 ? "" : currency);
    }

    public OrderProduct() {
        // Mask 63 sets all six bits, so every field takes its default and the nulls passed here
        // are never used.
        this((String) null, (String) null, (String) null, 0, (String) null, (String) null, 63, (w) null);
    }

    @q.d.a.d_2
    public final String c() {
        return this.orderId;
    }

    @q.d.a.d_2
    public final String g() {
        return this.title;
    }

    @q.d.a.d_2
    public final String b() {
        return this.imageUrl;
    }

    public final int f() {
        return this.quantity;
    }

    @q.d.a.d_2
    public final String d() {
        return this.price;
    }

    @q.d.a.d_2
    public final String a() {
        return this.currency;
    }

    @q.d.a.d_2
    public final String e() {
        return this.formattedPrice;
    }

}
