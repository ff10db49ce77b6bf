/*
 * Immutable line item of an order whose display price is computed once, at construction. The
 * six-argument constructor rejects null references and stores formattedPrice from PriceFormatter,
 * so reading the price later never formats again. A second constructor takes a bit mask that
 * replaces selected arguments with defaults. The no-argument constructor uses that mask to build
 * an item with empty strings and quantity 0.
 */
package app.order.model;

import app.image.util.PriceFormatter;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class OrderProduct {

    @org.jetbrains.annotations.NotNull
    public final String orderId;

    @org.jetbrains.annotations.NotNull
    public final String title;

    @org.jetbrains.annotations.NotNull
    public final String imageUrl;

    /**
     * Not range-checked; zero or negative values are stored as given.
     */
    public final int quantity;

    @org.jetbrains.annotations.NotNull
    public final String price;

    @org.jetbrains.annotations.NotNull
    public final String currency;

    @org.jetbrains.annotations.NotNull
    public final String formattedPrice;

    public OrderProduct(@org.jetbrains.annotations.NotNull String orderId,
                        @org.jetbrains.annotations.NotNull String title,
                        @org.jetbrains.annotations.NotNull final String imageUrl,
                        int quantity,
                        @org.jetbrains.annotations.NotNull String price,
                        @org.jetbrains.annotations.NotNull final String currency) {
        Intrinsics.checkNotNullParameter(orderId, "orderId");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(imageUrl, "imageUrl");
        Intrinsics.checkNotNullParameter(price, "price");
        Intrinsics.checkNotNullParameter(currency, "currency");
        this.orderId = orderId;
        this.title = title;
        this.imageUrl = imageUrl;
        this.quantity = quantity;
        this.price = price;
        this.currency = currency;
        // Runs after the null checks, so price and currency are known non-null here. Unlike
        // OrderInfo, this class sends an empty price to PriceFormatter instead of skipping
        // formatting.
        String formatted = PriceFormatter.formatStringPrice(price, currency, false);
        Intrinsics.checkNotNullExpressionValue(formatted, "BigDecimalUtil.formatPrice(price, currency, false)");
        this.formattedPrice = formatted;
    }

    /**
     * Each mask bit stands for one parameter in declaration order: 1 orderId, 2 title, 4 imageUrl,
     * 8 quantity, 16 price, 32 currency. A set bit discards the passed value and uses an empty
     * string or 0 instead; for example, mask 8 keeps every argument except quantity, which becomes
     * 0. marker is not read.
     */
    public OrderProduct(String orderId, String title, String imageUrl, int quantity, String price, String currency,
                        int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? "" : orderId,
                (mask & 2) != 0 ? "" : title,
                (mask & 4) != 0 ? "" : imageUrl,
                (mask & 8) != 0 ? 0 : quantity,
                (mask & 16) != 0 ? "" : price,
                (mask & 32) != 0 ? "" : currency);
    }

    public OrderProduct() {
        // 63 sets all six bits, so each null passed here is replaced by a default before the
        // checking constructor runs.
        this(null, null, null, 0, null, null, 63, null);
    }

    @org.jetbrains.annotations.NotNull
    public final String getOrderId() {
        return this.orderId;
    }

    @org.jetbrains.annotations.NotNull
    public final String getTitle() {
        return this.title;
    }

    @org.jetbrains.annotations.NotNull
    public final String getImageUrl() {
        return this.imageUrl;
    }

    public final int getQuantity() {
        return this.quantity;
    }

    @org.jetbrains.annotations.NotNull
    public final String getPrice() {
        return this.price;
    }

    @org.jetbrains.annotations.NotNull
    public final String getCurrency() {
        return this.currency;
    }

    @org.jetbrains.annotations.NotNull
    public final String getFormattedPrice() {
        return this.formattedPrice;
    }

}
