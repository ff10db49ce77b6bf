/*
 * Immutable record for an order read from JSON through Gson's SerializedName keys: checkout token,
 * order number, id, time, currency, total and a list of UnAuthorizedOrderProductData lines. The
 * componentN, copy, equals, hashCode and toString members follow Kotlin data-class rules over all
 * seven fields in constructor order, and copy$default fills in any field whose mask bit is set
 * from an existing instance. Two derived getters turn raw strings into usable values:
 * getOrderTimeMillis parses the ISO time with a fallback to now, and getSanitizedOrderNumber
 * strips whitespace and '#' characters.
 */
package app.order.unauthorized;

import app.image.util.DateUtils;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class UnAuthorizedOrderData {
/**
 * Stores each argument as given, including the caller's list reference, so later changes to that
 * list show through products and affect equals and hashCode.
 */
public UnAuthorizedOrderData(@Nullable String token, @Nullable String orderNumber, @Nullable String orderId, @Nullable String orderTime, @Nullable String currency, @Nullable String totalAmount, @Nullable List<UnAuthorizedOrderProductData> products) {
    this.token = token;
    this.orderNumber = orderNumber;
    this.orderId = orderId;
    this.orderTime = orderTime;
    this.currency = currency;
    this.totalAmount = totalAmount;
    this.products = products;
}

/**
 * component1 to component7 return the fields in constructor order, so positional destructuring
 * matches the constructor's argument order.
 */
@Nullable
public final String component1() {
    return this.token;
}

@Nullable
public final String component2() {
    return this.orderNumber;
}

@Nullable
public final String component3() {
    return this.orderId;
}

@Nullable
public final String component4() {
    return this.orderTime;
}

@Nullable
public final String component5() {
    return this.currency;
}

@Nullable
public final String component6() {
    return this.totalAmount;
}

@Nullable
public final List<UnAuthorizedOrderProductData> component7() {
    return this.products;
}

@NotNull
public final UnAuthorizedOrderData copy(@Nullable String token, @Nullable String orderNumber, @Nullable String orderId, @Nullable String orderTime, @Nullable String currency, @Nullable String totalAmount, @Nullable List<UnAuthorizedOrderProductData> products) {
    return new UnAuthorizedOrderData(token, orderNumber, orderId, orderTime, currency, totalAmount, products);
}

/**
 * Identity short-circuits to true; otherwise all seven fields must match under null-safe
 * Intrinsics.areEqual. Products are compared with List.equals, so element order matters and each
 * line relies on UnAuthorizedOrderProductData.equals.
 */
public boolean equals(@Nullable Object obj) {
    if (this != obj) {
        if (obj instanceof UnAuthorizedOrderData) {
            UnAuthorizedOrderData unAuthorizedOrderData = (UnAuthorizedOrderData) obj;
            if (Intrinsics.areEqual(this.token, unAuthorizedOrderData.token) && Intrinsics.areEqual(this.orderNumber, unAuthorizedOrderData.orderNumber) && Intrinsics.areEqual(this.orderId, unAuthorizedOrderData.orderId) && Intrinsics.areEqual(this.orderTime, unAuthorizedOrderData.orderTime) && Intrinsics.areEqual(this.currency, unAuthorizedOrderData.currency) && Intrinsics.areEqual(this.totalAmount, unAuthorizedOrderData.totalAmount) && Intrinsics.areEqual(this.products, unAuthorizedOrderData.products)) {
                return true;
            }
        }
        return false;
    }
    return true;
}

/**
 * Folds the fields in constructor order as hash = hash * 31 + fieldHash, with a null field
 * counting as 0; for example, an instance whose fields are all null hashes to 0, and one with only
 * products set hashes to products.hashCode(). Int overflow simply wraps.
 */
public int hashCode() {
    String token = this.token;
    int tokenHash = (token != null ? token.hashCode() : 0) * 31;
    String orderNumber = this.orderNumber;
    int orderNumberHash = (tokenHash + (orderNumber != null ? orderNumber.hashCode() : 0)) * 31;
    String orderId = this.orderId;
    int orderIdHash = (orderNumberHash + (orderId != null ? orderId.hashCode() : 0)) * 31;
    String orderTime = this.orderTime;
    int orderTimeHash = (orderIdHash + (orderTime != null ? orderTime.hashCode() : 0)) * 31;
    String currency = this.currency;
    int currencyHash = (orderTimeHash + (currency != null ? currency.hashCode() : 0)) * 31;
    String totalAmount = this.totalAmount;
    int totalAmountHash = (currencyHash + (totalAmount != null ? totalAmount.hashCode() : 0)) * 31;
    List<UnAuthorizedOrderProductData> products = this.products;
    return totalAmountHash + (products != null ? products.hashCode() : 0);
}

@NotNull
public String toString() {
    // The token is printed under the label checkoutToken, not under its field name.
    return "UnAuthorizedOrderData(checkoutToken=" + this.token + ", orderNumber=" + this.orderNumber + ", orderId=" + this.orderId + ", orderTime=" + this.orderTime + ", currency=" + this.currency + ", totalAmount=" + this.totalAmount + ", products=" + this.products + ")";
}

/**
 * Each set bit in mask keeps the source's value for one field instead of the argument: 1 token, 2
 * orderNumber, 4 orderId, 8 orderTime, 16 currency, 32 totalAmount, 64 products. For example, mask
 * 65 (1 + 64) keeps token and products and takes the other five from the arguments; marker is not
 * read.
 */
public static UnAuthorizedOrderData copy$default(UnAuthorizedOrderData unAuthorizedOrderData, String token, String orderNumber, String orderId, String orderTime, String currency, String totalAmount, List list, int mask, Object marker) {
    if ((mask & 1) != 0) {
        token = unAuthorizedOrderData.token;
    }
    if ((mask & 2) != 0) {
        orderNumber = unAuthorizedOrderData.orderNumber;
    }
    String resolvedOrderNumber = orderNumber;
    if ((mask & 4) != 0) {
        orderId = unAuthorizedOrderData.orderId;
    }
    String resolvedOrderId = orderId;
    if ((mask & 8) != 0) {
        orderTime = unAuthorizedOrderData.orderTime;
    }
    String resolvedOrderTime = orderTime;
    if ((mask & 16) != 0) {
        currency = unAuthorizedOrderData.currency;
    }
    String resolvedCurrency = currency;
    if ((mask & 32) != 0) {
        totalAmount = unAuthorizedOrderData.totalAmount;
    }
    String resolvedTotalAmount = totalAmount;
    if ((mask & 64) != 0) {
        list = unAuthorizedOrderData.products;
    }
    return unAuthorizedOrderData.copy(token, resolvedOrderNumber, resolvedOrderId, resolvedOrderTime, resolvedCurrency, resolvedTotalAmount, list);
}

@SerializedName("token")
@Nullable
public final String token;
@SerializedName("order_number")
@Nullable
public final String orderNumber;
@SerializedName("order_id")
@Nullable
public final String orderId;
@SerializedName("order_time")
@Nullable
public final String orderTime;
/**
 * The JSON key here is currency_code, although the field and its getter are named currency.
 */
@SerializedName("currency_code")
@Nullable
public final String currency;
@SerializedName("total_amount")
@Nullable
public final String totalAmount;
@SerializedName("products")
@Nullable
public final List<UnAuthorizedOrderProductData> products;

@Nullable
public final String getToken() {
    return this.token;
}

@Nullable
public final String getOrderNumber() {
    return this.orderNumber;
}

@Nullable
public final String getOrderId() {
    return this.orderId;
}

@Nullable
public final String getOrderTime() {
    return this.orderTime;
}

/**
 * A result of -1 from DateUtils.parseIso is treated as a failed parse and replaced by the current
 * clock time, so callers always get a usable timestamp but cannot tell a missing or bad orderTime
 * from one that is actually now.
 */
public final long getOrderTimeMillis() {
    long parseIso = DateUtils.parseIso(this.orderTime);
    return parseIso == -1 ? System.currentTimeMillis() : parseIso;
}

@Nullable
public final String getCurrency() {
    return this.currency;
}

@Nullable
public final String getTotalAmount() {
    return this.totalAmount;
}

@Nullable
public final List<UnAuthorizedOrderProductData> getProducts() {
    return this.products;
}

/**
 * Never returns null. A null orderNumber, or a null result from the second StringsKt call, gives "".
 */
@NotNull
public final String getSanitizedOrderNumber() {
    String orderNumber = this.orderNumber;
    String sanitized = "";
    if (orderNumber != null) {
        // Trims first, then removes every '#' anywhere in the string, case-sensitively; for
        // example " #1042 " becomes "1042" and "A#B" becomes "AB". Whitespace left next to a
        // removed '#' is kept, so "# 12" becomes " 12".
        String trimmed = StringsKt.trim(orderNumber).toString();
        String stripped = StringsKt.replace(trimmed, "#", "", false);
        if (stripped != null) {
            sanitized = stripped;
        }
    }
    return sanitized;
}
}
