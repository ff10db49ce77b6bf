/*
 * Immutable record for one line of an order read from JSON through Gson's SerializedName keys:
 * title, image URL, quantity, currency code and price. It has the same data-class members as its
 * parent order record, and equality, hashing and copying cover all five fields in constructor
 * order. The price and currency stay as raw strings; only quantity is numeric.
 */
package app.order.unauthorized;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class UnAuthorizedOrderProductData {
public UnAuthorizedOrderProductData(@Nullable String title, @Nullable String imageUrl, int quantity, @Nullable String currencyCode, @Nullable String price) {
    this.title = title;
    this.imageUrl = imageUrl;
    this.quantity = quantity;
    this.currencyCode = currencyCode;
    this.price = price;
}

@Nullable
public final String component1() {
    return this.title;
}

@Nullable
public final String component2() {
    return this.imageUrl;
}

public final int component3() {
    return this.quantity;
}

@Nullable
public final String component4() {
    return this.currencyCode;
}

@Nullable
public final String component5() {
    return this.price;
}

@NotNull
public final UnAuthorizedOrderProductData copy(@Nullable String title, @Nullable String imageUrl, int quantity, @Nullable String currencyCode, @Nullable String price) {
    return new UnAuthorizedOrderProductData(title, imageUrl, quantity, currencyCode, price);
}

/**
 * Identity short-circuits to true. Otherwise title and imageUrl must match first, then quantity
 * must be equal as a primitive and currencyCode and price must match under null-safe
 * Intrinsics.areEqual; any mismatch gives false.
 */
public boolean equals(@Nullable Object obj) {
    if (this != obj) {
        if (obj instanceof UnAuthorizedOrderProductData) {
            UnAuthorizedOrderProductData unAuthorizedOrderProductData = (UnAuthorizedOrderProductData) obj;
            if (Intrinsics.areEqual(this.title, unAuthorizedOrderProductData.title) && Intrinsics.areEqual(this.imageUrl, unAuthorizedOrderProductData.imageUrl)) {
                if (!(this.quantity == unAuthorizedOrderProductData.quantity) || !Intrinsics.areEqual(this.currencyCode, unAuthorizedOrderProductData.currencyCode) || !Intrinsics.areEqual(this.price, unAuthorizedOrderProductData.price)) {
                    return false;
                }
                return true;
            }
        }
        return false;
    }
    return true;
}

/**
 * Same 31-multiplier fold as the parent record, with null strings counting as 0 and quantity added
 * as its raw int value. For example, with all strings null and quantity 3, the result is ((0 * 31
 * + 3) * 31 + 0) * 31 + 0 = 2883.
 */
public int hashCode() {
    String title = this.title;
    int titleHash = (title != null ? title.hashCode() : 0) * 31;
    String imageUrl = this.imageUrl;
    int quantityHash = (((titleHash + (imageUrl != null ? imageUrl.hashCode() : 0)) * 31) + this.quantity) * 31;
    String currencyCode = this.currencyCode;
    int currencyHash = (quantityHash + (currencyCode != null ? currencyCode.hashCode() : 0)) * 31;
    String price = this.price;
    return currencyHash + (price != null ? price.hashCode() : 0);
}

@NotNull
public String toString() {
    // The currency code is printed under the label currency.
    return "UnAuthorizedOrderProductData(title=" + this.title + ", imageUrl=" + this.imageUrl + ", quantity=" + this.quantity + ", currency=" + this.currencyCode + ", price=" + this.price + ")";
}

/**
 * Mask bits pick which fields to keep from the source instead of taking the argument: 1 title, 2
 * imageUrl, 4 quantity, 8 currencyCode, 16 price. For example, mask 4 copies everything from the
 * arguments except quantity.
 */
public static UnAuthorizedOrderProductData copy$default(UnAuthorizedOrderProductData unAuthorizedOrderProductData, String title, String imageUrl, int quantity, String currencyCode, String price, int mask, Object marker) {
    if ((mask & 1) != 0) {
        title = unAuthorizedOrderProductData.title;
    }
    if ((mask & 2) != 0) {
        imageUrl = unAuthorizedOrderProductData.imageUrl;
    }
    String resolvedImageUrl = imageUrl;
    if ((mask & 4) != 0) {
        quantity = unAuthorizedOrderProductData.quantity;
    }
    int resolvedQuantity = quantity;
    if ((mask & 8) != 0) {
        currencyCode = unAuthorizedOrderProductData.currencyCode;
    }
    String resolvedCurrencyCode = currencyCode;
    if ((mask & 16) != 0) {
        price = unAuthorizedOrderProductData.price;
    }
    return unAuthorizedOrderProductData.copy(title, resolvedImageUrl, resolvedQuantity, resolvedCurrencyCode, price);
}

@SerializedName("title")
@Nullable
public final String title;
@SerializedName("image_url")
@Nullable
public final String imageUrl;
/**
 * Quantity is a primitive int, so unlike the other fields it is never null.
 */
@SerializedName("quantity")
public final int quantity;
@SerializedName("currency_code")
@Nullable
public final String currencyCode;
@SerializedName("price")
@Nullable
public final String price;

@Nullable
public final String getTitle() {
    return this.title;
}

@Nullable
public final String getImageUrl() {
    return this.imageUrl;
}

public final int getQuantity() {
    return this.quantity;
}

/**
 * Returns currencyCode, exposed under the shorter getter name.
 */
@Nullable
public final String getCurrency() {
    return this.currencyCode;
}

@Nullable
public final String getPrice() {
    return this.price;
}
}
