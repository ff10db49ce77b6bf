/*
 * Holds a checkout in the form Gson maps to and from JSON: a store id, a uuid, a cart of variants
 * with a currency, a shipping address, the buyer's email, an optional discount code and an int
 * marketing flag. Callers fill it through setters and read it back either raw or through
 * getEncoded* accessors, which pass a field through UrlUtils.INSTANCE.encode. generateUuid only
 * supplies a fresh value that setUuid can store. hasCartItems checks for a missing cart before
 * asking the nested Cart for its variants, so it can be called before any cart is set.
 */
package app.checkout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.image.util.CollectionUtils;
import app.image.util.UrlUtils;
import app.cart.model.Variant;
import com.google.gson.annotations.SerializedName;

import java.io.UnsupportedEncodingException;
import java.util.List;
import java.util.UUID;

public class Checkout {
	/**
	 * Stays null until setUuid is called or the JSON supplies it; nothing in this class fills it
	 * automatically.
	 */
	@SerializedName("uuid") public String uuid;
	@SerializedName("store_id") public String storeId;
	@SerializedName("cart") public Cart cart;
	@SerializedName("shipping_address") public ShippingAddress shippingAddress;
	@SerializedName("email") public String email;
	@SerializedName("discount_code") public String discountCode;
	/**
	 * Sent as a JSON number rather than a boolean, and 0 on a fresh instance; nothing here limits
	 * it to 0 or 1.
	 */
	@SerializedName("buyer_accepts_marketing") public int buyerAcceptsMarketing;

	/**
	 * Each call returns a new random version 4 UUID in its 36-character hyphenated text form and
	 * stores nothing, so the caller must pass it to setUuid itself.
	 */
	@NonNull public static String generateUuid() {
		return UUID.randomUUID().toString();
	}

	public Cart getCart() {
		return cart;
	}

	@Nullable public String getDiscountCode() {
		return discountCode;
	}

	public String getEmail() {
		return email;
	}

	/**
	 * Propagates the UnsupportedEncodingException declared by the encoding call; what comes back
	 * for a null email is decided by UrlUtils.
	 */
	public String getEncodedEmail() throws UnsupportedEncodingException {
		return UrlUtils.INSTANCE.encode(email);
	}

	public int getBuyerAcceptsMarketing() {
		return buyerAcceptsMarketing;
	}

	public ShippingAddress getShippingAddress() {
		return shippingAddress;
	}

	public String getStoreId() {
		return storeId;
	}

	public String getUuid() {
		return uuid;
	}

	/**
	 * A missing cart returns false without reaching variantsOf; otherwise the answer is whatever
	 * CollectionUtils.isCollectionEmpty says about the variants list, negated.
	 */
	public boolean hasCartItems() {
		// Reading the field once into a local means the null check and the variantsOf call work on
		// the same Cart object.
		Cart currentCart = cart;
		return currentCart != null && !CollectionUtils.isCollectionEmpty(Cart.variantsOf(currentCart));
	}

	public void setCart(@NonNull Cart c) {
		cart = c;
	}

	public void setDiscountCode(@Nullable String d) {
		discountCode = d;
	}

	public void setEmail(String e) {
		email = e;
	}

	public void setBuyerAcceptsMarketing(int b) {
		buyerAcceptsMarketing = b;
	}

	public void setShippingAddress(ShippingAddress s) {
		shippingAddress = s;
	}

	public void setStoreId(@NonNull String s) {
		storeId = s;
	}

	public void setUuid(@NonNull String u) {
		uuid = u;
	}

	/**
	 * Cart payload: the chosen Variant list plus a currency string, both read and written as-is.
	 */
	public static class Cart {
		@SerializedName("variants") public List<Variant> variants;
		@SerializedName("currency") public String currency;

		/**
		 * Returns the variants as a raw List and dereferences cart, so the argument must be
		 * non-null, which hasCartItems ensures by checking first.
		 */
		public static List variantsOf(Cart cart) {
			return cart.variants;
		}

		public String getCurrency() {
			return currency;
		}

		public List<Variant> getVariants() {
			return variants;
		}

		public void setCurrency(String c) {
			currency = c;
		}

		public void setVariants(List<Variant> v) {
			variants = v;
		}
	}
	/**
	 * Address typed in for the checkout, keyed by Gson to snake_case JSON names. Only the
	 * free-text fields have getEncoded* variants; countryCode, provinceCode and city are read raw
	 * only.
	 */
	public static class ShippingAddress {
		@SerializedName("first_name") public String firstName;
		@SerializedName("last_name") public String lastName;
		@SerializedName("company") public String company;
		@SerializedName("country_code") public String countryCode;
		@SerializedName("province_code") public String provinceCode;
		@SerializedName("city") public String city;
		@SerializedName("address1") public String address1;
		@SerializedName("address2") public String address2;
		@SerializedName("zip") public String zip;
		@SerializedName("phone") public String phone;
		public void setZip(String zip) {
			this.zip = zip;
		}
		public String getAddress1() {
			return address1;
		}

		public String getAddress2() {
			return address2;
		}

		public String getCity() {
			return city;
		}

		public String getCompany() {
			return company;
		}

		public String getCountryCode() {
			return countryCode;
		}

		/**
		 * Each getEncoded* accessor returns its field passed through UrlUtils.INSTANCE.encode,
		 * leaves the stored field unchanged and propagates that call's
		 * UnsupportedEncodingException.
		 */
		public String getEncodedAddress1() throws UnsupportedEncodingException {
			return UrlUtils.INSTANCE.encode(address1);
		}

		public String getEncodedAddress2() throws UnsupportedEncodingException {
			return UrlUtils.INSTANCE.encode(address2);
		}

		public String getEncodedCompany() throws UnsupportedEncodingException {
			return UrlUtils.INSTANCE.encode(company);
		}

		public String getEncodedFirstName() throws UnsupportedEncodingException {
			return UrlUtils.INSTANCE.encode(firstName);
		}

		public String getEncodedLastName() throws UnsupportedEncodingException {
			return UrlUtils.INSTANCE.encode(lastName);
		}

		public String getEncodedPhone() throws UnsupportedEncodingException {
			return UrlUtils.INSTANCE.encode(phone);
		}

		public String getEncodedZip() throws UnsupportedEncodingException {
			return UrlUtils.INSTANCE.encode(zip);
		}

		public String getFirstName() {
			return firstName;
		}

		public String getLastName() {
			return lastName;
		}

		public String getPhone() {
			return phone;
		}

		public String getProvinceCode() {
			return provinceCode;
		}

		public String getZip() {
			return zip;
		}

		public void setAddress1(String a) {
			address1 = a;
		}

		public void setAddress2(String a) {
			address2 = a;
		}

		public void setCity(String c) {
			city = c;
		}

		public void setCompany(String c) {
			company = c;
		}

		public void setCountryCode(String c) {
			countryCode = c;
		}

		public void setFirstName(String f) {
			firstName = f;
		}

		public void setLastName(String l) {
			lastName = l;
		}

		public void setPhone(String p) {
			phone = p;
		}

		public void setProvinceCode(String p) {
			provinceCode = p;
		}
	}
}
