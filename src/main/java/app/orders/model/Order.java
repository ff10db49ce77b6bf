/*
 * Models an order as listed in an OrderPage, with Gson mapping JSON keys onto public fields and
 * nested types for the app, organization, shipping method, timestamps, customer and trackings.
 * Most members only read or write a field. The derived values come from getOrderTotalDisplay and
 * getOrderTotalAmount, which turn a possibly null Money into a non-null string, and from
 * getPlacedAtMillis, which parses metrics.placedAt through DateUtils. Timestamps stay raw strings
 * in OrderMetrics until that parse, and lists such as items and trackings are null when the JSON
 * lacks them.
 */
package app.orders.model;

import androidx.annotation.NonNull;

import app.image.util.DateUtils;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Order {
	@SerializedName("id") public String id;
	@SerializedName("app") public AppInfo app;
	@SerializedName("organization") public IdRef organization;
	/**
	 * id and externalId are separate values; nothing in this class links or derives one from the
	 * other.
	 */
	@SerializedName("external_id")  public String externalId;
	@SerializedName("order_name") public String orderName;
	/**
	 * Kept as a string, so it is compared and shown as text, not as a number.
	 */
	@SerializedName("order_number") public String orderNumber;
	/**
	 * Primitive booleans read as false when the JSON omits them.
	 */
	@SerializedName("has_returns") public boolean hasReturns;
	@SerializedName("taxes_included") public boolean taxesIncluded;
	/**
	 * listOrders in OrderApi takes a checkout_tokens query, so this value is what ties an order
	 * back to a checkout.
	 */
	@SerializedName("checkout_token") public String checkoutToken;
	@SerializedName("shipping_method") public ShippingMethod shippingMethod;
	/**
	 * May be null; both getOrderTotal* string helpers return an empty string in that case.
	 */
	@SerializedName("order_total") public Money orderTotal;
	@SerializedName("note") public String note;
	@SerializedName("customer_locale") public String customerLocale;
	@SerializedName("metrics") public OrderMetrics metrics;
	@SerializedName("customer") public Customer customer;
	@SerializedName("shipping_address") public Address shippingAddress;
	@SerializedName("billing_address") public Address billingAddress;
	/**
	 * The status fields are raw strings; nothing here checks them against a fixed set of values.
	 */
	@SerializedName("order_status") public String orderStatus;
	@SerializedName("financial_status") public String financialStatus;
	@SerializedName("fulfillment_status") public String fulfillmentStatus;
	@SerializedName("tracking_status") public String trackingStatus;
	/**
	 * trackingStatus is one string for the whole order, while trackings holds one entry per
	 * shipment and may be null.
	 */
	@SerializedName("trackings") public List<Tracking> trackings;
	@SerializedName("items") public List<LineItem> items;
	@SerializedName("order_status_url") public String orderStatusUrl;
	/**
	 * Unlike the other keys, these two are camelCase in the JSON; when the JSON omits them, the
	 * values are false and 0.
	 */
	@SerializedName("syncingFail") public boolean syncingFail;
	@SerializedName("itemQuantity") public int itemQuantity;

	/**
	 * Source application of the order, described by key, name and platform strings.
	 */
	public static class AppInfo {
		@SerializedName("key") public String key;
		@SerializedName("name") public String name;
		@SerializedName("platform") public String platform;

		public String getKey() {
			return key;
		}

		public String getName() {
			return name;
		}


		public String getPlatform() {
			return platform;
		}

		public void setKey(String key) {
			this.key = key;
		}

		public void setName(String name) {
			this.name = name;
		}

		public void setPlatform(String platform) {
			this.platform = platform;
		}
	}
	/**
	 * Reference that holds only an id; used here for the organization.
	 */
	public static class IdRef {
		@SerializedName("id") public String id;

		public String getId() {
			return id;
		}

		public void setId(String id) {
			this.id = id;
		}
	}
	/**
	 * Shipping method as a code plus a name, both plain strings.
	 */
	public static class ShippingMethod {
		@SerializedName("code") public String code;
		@SerializedName("name") public String name;

		public String getCode() {
			return code;
		}

		public String getName() {
			return name;
		}

		public void setCode(String code) {
			this.code = code;
		}

		public void setName(String name) {
			this.name = name;
		}
	}
	/**
	 * Order timestamps kept as the strings from the JSON; only placedAt is ever parsed, and that
	 * only through getPlacedAtMillis.
	 */
	public static class OrderMetrics {
		@SerializedName("placed_at") public String placedAt;
		@SerializedName("updated_at") public String updatedAt;
		@SerializedName("fully_shipped_at") public String fullyShippedAt;
		@SerializedName("expected_earliest_delivery_at") public String expectedEarliestDeliveryAt;
		@SerializedName("expected_last_delivery_at") public String expectedLastDeliveryAt;

		/**
		 * Dereferences its argument, so it needs a non-null OrderMetrics; getPlacedAtMillis checks
		 * for that before calling it.
		 */
		public static String placedAtOf(OrderMetrics o2) {
			return o2.placedAt;
		}

		public String getExpectedEarliestDeliveryAt() {
			return expectedEarliestDeliveryAt;
		}

		public String getExpectedLastDeliveryAt() {
			return expectedLastDeliveryAt;
		}

		public String getFullyShippedAt() {
			return fullyShippedAt;
		}

		public String getPlacedAt() {
			return placedAt;
		}

		public String getUpdatedAt() {
			return updatedAt;
		}

		public void setExpectedEarliestDeliveryAt(String str) {
			expectedEarliestDeliveryAt = str;
		}

		public void setExpectedLastDeliveryAt(String str) {
			expectedLastDeliveryAt = str;
		}

		public void setFullyShippedAt(String str) {
			fullyShippedAt = str;
		}

		public void setPlacedAt(String str) {
			placedAt = str;
		}

		public void setUpdatedAt(String str) {
			updatedAt = str;
		}
	}
	/**
	 * emails and phones are lists, so one customer can carry several of each; either is null when
	 * absent from the JSON.
	 */
	public static class Customer {
		@SerializedName("external_id") public String externalId;
		@SerializedName("first_name") public String firstName;
		@SerializedName("last_name") public String lastName;
		@SerializedName("emails") public List<String> emails;
		@SerializedName("phones") public List<PhoneNumber> phones;


		public List<String> getEmails() {
			return emails;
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

		public List<PhoneNumber> getPhones() {
			return phones;
		}

		public void setEmails(List<String> v) {
			emails = v;
		}

		public void setExternalId(String str) {
			externalId = str;
		}

		public void setFirstName(String str) {
			firstName = str;
		}

		public void setLastName(String str) {
			lastName = str;
		}

		public void setPhones(List<PhoneNumber> v) {
			phones = v;
		}
	}
	/**
	 * One shipment's tracking entry: a tracking number, a slug string and optional additional
	 * fields.
	 */
	public static class Tracking {
		@SerializedName("tracking_number") public String trackingNumber;
		@SerializedName("slug") public String slug;
		@SerializedName("additional_fields") public AdditionalFields additionalFields;

		public AdditionalFields getAdditionalFields() {
			return additionalFields;
		}

		public String getSlug() {
			return slug;
		}

		public String getTrackingNumber() {
			return trackingNumber;
		}

		public void setAdditionalFields(AdditionalFields s) {
			additionalFields = s;
		}

		public void setSlug(String s) {
			slug = s;
		}

		public void setTrackingNumber(String t) {
			trackingNumber = t;
		}

		/**
		 * Extra tracking values, all plain strings; shipDate in particular is kept unparsed.
		 */
		public static class AdditionalFields {
			@SerializedName("postal_code") public String postalCode;

			@SerializedName("ship_date")
			public String shipDate;

			@SerializedName("account_number")
			public String accountNumber;

			@SerializedName("origin_country")
			public String originCountry;

			@SerializedName("destination_country")
			public String destinationCountry;

			@SerializedName("state")
			public String state;

			@SerializedName("key")
			public String key;

			public String getAccountNumber() {
				return accountNumber;
			}

			public String getDestinationCountry() {
				return destinationCountry;
			}

			public String getKey() {
				return key;
			}

			public String getOriginCountry() {
				return originCountry;
			}

			public String getPostalCode() {
				return postalCode;
			}

			public String getShipDate() {
				return shipDate;
			}

			public String getState() {
				return state;
			}

			public void setAccountNumber(String str) {
				accountNumber = str;
			}

			public void setDestinationCountry(String str) {
				destinationCountry = str;
			}

			public void setKey(String str) {
				key = str;
			}

			public void setOriginCountry(String str) {
				originCountry = str;
			}

			public void setPostalCode(String str) {
				postalCode = str;
			}

			public void setShipDate(String str) {
				shipDate = str;
			}

			public void setState(String str) {
				state = str;
			}
		}
	}

	public boolean hasReturns() {
		return hasReturns;
	}

	public boolean isSyncingFail() {
		return syncingFail;
	}

	public boolean isTaxesIncluded() {
		return taxesIncluded;
	}

	public void setApp(AppInfo a) {
		app = a;
	}

	public void setBillingAddress(Address a) {
		billingAddress = a;
	}

	public void setCheckoutToken(String s) {
		checkoutToken = s;
	}

	public void setCustomer(Customer c) {
		customer = c;
	}

	public void setCustomerLocale(String l) {
		customerLocale = l;
	}

	public void setExternalId(String s) {
		externalId = s;
	}

	public void setFinancialStatus(String f) {
		financialStatus = f;
	}

	public void setFulfillmentStatus(String f) {
		fulfillmentStatus = f;
	}

	public void setHasReturns(boolean b) {
		hasReturns = b;
	}

	public void setId(String s) {
		id = s;
	}

	/**
	 * Stored on its own and never recomputed from items, so callers must keep the two consistent
	 * themselves.
	 */
	public void setItemQuantity(int i) {
		itemQuantity = i;
	}

	public void setItems(List<LineItem> v) {
		items = v;
	}

	public void setMetrics(OrderMetrics o3) {
		metrics = o3;
	}

	public void setNote(String n) {
		note = n;
	}

	public void setOrderName(String o) {
		orderName = o;
	}

	public void setOrderNumber(String o) {
		orderNumber = o;
	}

	public void setOrderStatus(String o) {
		orderStatus = o;
	}

	public void setOrderStatusUrl(String o) {
		orderStatusUrl = o;
	}

	public void setOrderTotal(Money m) {
		orderTotal = m;
	}

	public void setOrganization(IdRef i) {
		organization = i;
	}

	public void setShippingAddress(Address a) {
		shippingAddress = a;
	}

	public void setShippingMethod(ShippingMethod s) {
		shippingMethod = s;
	}

	public void setSyncingFail(boolean b) {
		syncingFail = b;
	}

	public AppInfo getApp() {
		return app;
	}

	public void setTaxesIncluded(boolean t) {
		taxesIncluded = t;
	}

	public Address getBillingAddress() {
		return billingAddress;
	}

	public void setTrackingStatus(String t) {
		trackingStatus = t;
	}

	public String getCheckoutToken() {
		return checkoutToken;
	}

	public void setTrackings(List<Tracking> v) {
		trackings = v;
	}

	/**
	 * Returns the currency of orderTotal, not an amount: a Money whose currency is USD gives USD.
	 * An empty string comes back when orderTotal or its currency is null, so the result is never
	 * null.
	 */
	@NonNull  public String getOrderTotalDisplay() {
		String str = "";
		if (orderTotal == null) {
			return str;
		}
		return orderTotal.getCurrency() != null ? orderTotal.getCurrency() :str;
	}

	public Customer getCustomer() {
		return customer;
	}

	public String getCustomerLocale() {
		return customerLocale;
	}

	public String getExternalId() {
		return externalId;
	}

	public String getFinancialStatus() {
		return financialStatus;
	}

	public String getFulfillmentStatus() {
		return fulfillmentStatus;
	}

	public String getId() {
		return id;
	}

	public int getItemQuantity() {
		return itemQuantity;
	}

	public List<LineItem> getItems() {
		return items;
	}

	public OrderMetrics getMetrics() {
		return metrics;
	}

	public String getNote() {
		return note;
	}

	public String getOrderName() {
		return orderName;
	}

	public String getOrderNumber() {
		return orderNumber;
	}

	public String getOrderStatus() {
		return orderStatus;
	}

	public String getOrderStatusUrl() {
		return orderStatusUrl;
	}

	// -1 when the order carries no metrics
	public long getPlacedAtMillis() {
		OrderMetrics orderMetrics = metrics;
		if (orderMetrics == null) {
			return -1;
		}
		// placedAt itself is not null-checked here, so metrics without a placedAt pass null to
		// DateUtils.parseIso, and that method's handling decides the result.
		return DateUtils.parseIso(OrderMetrics.placedAtOf(orderMetrics));
	}

	public Money getOrderTotal() {
		return orderTotal;
	}

	public IdRef getOrganization() {
		return organization;
	}

	public Address getShippingAddress() {
		return shippingAddress;
	}

	public ShippingMethod getShippingMethod() {
		return shippingMethod;
	}

	/**
	 * Never returns null: an empty string when there is no orderTotal, otherwise the amount
	 * converted by String.valueOf, so the text format follows the amount's own type.
	 */
	@NonNull public String getOrderTotalAmount() {
		// A local copy, so the null check and getAmount read the same Money object.
		Money orderMoney = orderTotal;
		if (orderMoney == null) {
			return "";
		}
		return String.valueOf(orderMoney.getAmount());
	}

	public String getTrackingStatus() {
		return this.trackingStatus;
	}

	public List<Tracking> getTrackings() {
		return this.trackings;
	}
}
