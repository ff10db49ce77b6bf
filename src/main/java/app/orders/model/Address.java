/*
 * Postal address record mapped by Gson to snake_case keys, used as an Order's shipping and billing
 * address. Apart from phone, which is a PhoneNumber object, every field is a plain string. The
 * getters and setters only read and write fields, with no validation, trimming or formatting.
 */
package app.orders.model;

import com.google.gson.annotations.SerializedName;

public class Address {
	/**
	 * An identifier held as an opaque string; nothing here ties it to any other id.
	 */
	@SerializedName("external_id") public String externalId;
	@SerializedName("description") public String description;
	@SerializedName("company") public String company;
	@SerializedName("first_name") public String firstName;
	@SerializedName("last_name") public String lastName;
	@SerializedName("email") public String email;
	/**
	 * Three separate free-text lines; nothing in this class joins them into one string, so callers
	 * that display the address must combine them.
	 */
	@SerializedName("address_line_1") public String addressLine1;
	@SerializedName("address_line_2") public String addressLine2;
	@SerializedName("address_line_3") public String addressLine3;
	@SerializedName("city") public String city;
	/**
	 * state, country and postalCode are free strings here, unlike Checkout.ShippingAddress, which
	 * uses countryCode, provinceCode and zip, so moving data between the two needs explicit field
	 * mapping.
	 */
	@SerializedName("state") public String state;
	@SerializedName("country") public String country;
	@SerializedName("postal_code") public String postalCode;
	/**
	 * A structured PhoneNumber rather than a string, so setPhone and getPhone work with that type
	 * and not with text.
	 */
	@SerializedName("phone") public PhoneNumber phone;
	/**
	 * addressType and description accept any string; nothing here restricts them to known values.
	 */
	@SerializedName("address_type") public String addressType;
	/**
	 * Optional string, null when the JSON omits it.
	 */
	@SerializedName("tax_number") public String taxNumber;

	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}

	public void setLastName(String lastName) {
		this.lastName = lastName;
	}

	public void setPhone(PhoneNumber phone) {
		this.phone = phone;
	}

	public void setPostalCode(String postalCode) {
		this.postalCode = postalCode;
	}

	public void setState(String state) {
		this.state = state;
	}

	public void setTaxNumber(String taxNumber) {
		this.taxNumber = taxNumber;
	}
	public String getAddressLine1() {
		return addressLine1;
	}

	public String getAddressLine2() {
		return addressLine2;
	}

	public String getAddressLine3() {
		return addressLine3;
	}

	public String getAddressType() {
		return addressType;
	}

	public String getCity() {
		return city;
	}

	public String getCompany() {
		return company;
	}

	public String getCountry() {
		return country;
	}

	public String getDescription() {
		return description;
	}

	public String getEmail() {
		return email;
	}

	public String getExternalId() {
		return externalId;
	}

	public String getFirstName() {
		return firstName;
	}

	public String getLastName() {
		return lastName;
	}

	public PhoneNumber getPhone() {
		return phone;
	}

	public String getPostalCode() {
		return postalCode;
	}

	public String getState() {
		return state;
	}

	public String getTaxNumber() {
		return taxNumber;
	}

	public void setAddressLine1(String a) {
		addressLine1 = a;
	}

	public void setAddressLine2(String a) {
		addressLine2 = a;
	}

	public void setAddressLine3(String a) {
		addressLine3 = a;
	}

	public void setAddressType(String a) {
		addressType = a;
	}

	public void setCity(String c) {
		city = c;
	}

	public void setCompany(String c) {
		company = c;
	}

	public void setCountry(String c) {
		country = c;
	}

	public void setDescription(String d) {
		description = d;
	}

	public void setEmail(String e) {
		email = e;
	}

	public void setExternalId(String e) {
		externalId = e;
	}
}
