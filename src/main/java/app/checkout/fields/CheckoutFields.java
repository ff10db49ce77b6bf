package app.checkout.fields;

import q.d.a.d_2;

/**
 * String constants naming checkout fields. SHIPPING_ADDRESS through BUYER_ACCEPTS_MARKETING are
 * the address group; SERVER and REDIRECT stand apart from it.
 */
public final class CheckoutFields {
    @d_2
    public final static String CHECKOUT = "checkout";

    @d_2
    public final static String EMAIL_OR_PHONE = "email_or_phone";

    @d_2
    public final static String SHIPPING_ADDRESS = "shipping_address";
    @d_2
    public final static String FIRST_NAME = "first_name";
    @d_2
    public final static String LAST_NAME = "last_name";
    @d_2
    public final static String COMPANY = "company";
    @d_2
    public final static String ADDRESS1 = "address1";
    @d_2
    public final static String ADDRESS2 = "address2";
    @d_2
    public final static String CITY = "city";
    @d_2
    public final static String COUNTRY = "country";
    @d_2
    public final static String PROVINCE = "province";
    @d_2
    public final static String PHONE = "phone";
    @d_2
    public final static String ZIP = "zip";
    @d_2
    public final static String BUYER_ACCEPTS_MARKETING = "buyer_accepts_marketing";

    @d_2
    public final static String SERVER = "server";
    @d_2
    public final static String REDIRECT = "redirect";

    /**
     * Shared instance. The class holds only static constants, so an instance carries no state.
     */
    public static final CheckoutFields INSTANCE = new CheckoutFields();
}
