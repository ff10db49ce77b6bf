/*
 * Holds shipping details for a recipient: address parts, carrier, tracking link, weight and notes.
 * It can also check whether the required contact fields are filled. A second set of getters
 * returns nine of these fields under order-related names, so those values can be read under two
 * names. isComplete tests the same fields that getStoreId and getSource return, plus the recipient
 * phone.
 */
package app.db.bean.order;

import app.image.util.NullSafe;

//寄送信息/配送
public class Shipment {

    public Long shipmentId;

    public String recipientName;
    public String recipientPhone;

    public String city;
    public String street;

    public String countryCode;
    public String carrierName;
    public String trackingUrl;

    public String state;
    /**
     * A long with no unit fixed here; getOrderTime returns this same value.
     */
    public long weight;
    public String notes;

    /**
     * The argument order differs from field order: carrierName comes before countryCode, and
     * trackingUrl comes last.
     */
    public Shipment(Long shipmentId, String recipientName,
                    String recipientPhone, String city, String street,
                    String carrierName, String countryCode, String state,
                    long weight, String notes, String trackingUrl) {
        this.shipmentId = shipmentId;
        this.recipientName = recipientName;
        this.recipientPhone = recipientPhone;
        this.city = city;
        this.street = street;
        this.carrierName = carrierName;
        this.countryCode = countryCode;
        this.state = state;
        this.weight = weight;
        this.notes = notes;
        this.trackingUrl = trackingUrl;
    }

    public String getCarrierName() {
        return carrierName;
    }

    public Long getShipmentId() {
        return shipmentId;
    }

    public String getTrackingUrl() {
        return trackingUrl;
    }

    public String getStreet() {
        return street;
    }

    public String getState() {
        return state;
    }

    public String getNotes() {
        return notes;
    }

    public long getWeight() {
        return weight;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getCity() {
        return city;
    }

    public String getRecipientName() {
        return recipientName;
    }

    public String getRecipientPhone() {
        return recipientPhone;
    }




    /**
     * Passes only recipientName, recipientPhone and city to NullSafe.allNotEmpty. Street, state,
     * carrier and the other fields do not affect the result.
     */
    public boolean isComplete() {
        return NullSafe.allNotEmpty(
                recipientName,
                recipientPhone,
                city
        );
    }






    public void setCarrierName(String carrierName) {
        this.carrierName = carrierName;
    }

    public void setShipmentId(Long shipmentId) {
        this.shipmentId = shipmentId;
    }

    public void setTrackingUrl(String trackingUrl) {
        this.trackingUrl = trackingUrl;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public void setWeight(long weight) {
        this.weight = weight;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setRecipientName(String recipientName) {
        this.recipientName = recipientName;
    }

    public void setRecipientPhone(String recipientPhone) {
        this.recipientPhone = recipientPhone;
    }

    public Shipment() {
    }

    // The order report reads the row under these names; OrderConverter.toOrderEntity fills it.

    public String getStoreId() {
        // Returns recipientName, so setRecipientName changes the store id read here.
        return recipientName;
    }

    public String getSource() {
        return city;
    }

    public String getOrderId() {
        return street;
    }

    public String getCheckoutToken() {
        return carrierName;
    }

    public String getOrderUrl() {
        return countryCode;
    }

    public String getOrderNumber() {
        return state;
    }

    /**
     * Returns weight. For example, setWeight(5L) makes getOrderTime return 5.
     */
    public long getOrderTime() {
        return weight;
    }

    /**
     * Returns notes, so the total is a String taken unchanged from that field.
     */
    public String getTotalPrice() {
        return notes;
    }

    public String getCurrency() {
        // Returns trackingUrl, so setTrackingUrl and the currency read here share one value.
        return trackingUrl;
    }
}
