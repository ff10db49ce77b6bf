/*
 * Collects string keys used by checkout: a top-level checkout key, contact and shipping-address
 * field names, a marketing-consent flag, and two further values, server and redirect. Every
 * constant is a fixed lowercase string, and INSTANCE is a shared object with no fields of its own.
 */
package app.checkout.fields;

import org.jetbrains.annotations.NotNull;

public final class CheckoutFields {
    @NotNull
    public final static String CHECKOUT = "checkout";

    @NotNull
    public final static String EMAIL_OR_PHONE = "email_or_phone";

    /**
     * The entries from FIRST_NAME down to ZIP name the parts of a shipping address.
     */
    @NotNull
    public final static String SHIPPING_ADDRESS = "shipping_address";
    @NotNull
    public final static String FIRST_NAME = "first_name";
    @NotNull
    public final static String LAST_NAME = "last_name";
    @NotNull
    public final static String COMPANY = "company";
    @NotNull
    public final static String ADDRESS1 = "address1";
    @NotNull
    public final static String ADDRESS2 = "address2";
    @NotNull
    public final static String CITY = "city";
    @NotNull
    public final static String COUNTRY = "country";
    @NotNull
    public final static String PROVINCE = "province";
    @NotNull
    public final static String PHONE = "phone";
    @NotNull
    public final static String ZIP = "zip";
    @NotNull
    public final static String BUYER_ACCEPTS_MARKETING = "buyer_accepts_marketing";

    @NotNull
    public final static String SERVER = "server";
    @NotNull
    public final static String REDIRECT = "redirect";

    public static final CheckoutFields INSTANCE = new CheckoutFields();
}
