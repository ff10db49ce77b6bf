/*
 * Holds a phone row as three strings, set either through the constructor or through the setters.
 */
package app.db.bean.order;

/**
 * Row of PHONE_BEAN: a phone number.
 */
public class PhoneBean {

    public String externalId;
    public String countryCode;
    public String number;

    /**
     * Arguments follow field order: externalId, then countryCode, then number.
     */
    public PhoneBean(String externalId, String countryCode, String number) {
        this.externalId = externalId;
        this.countryCode = countryCode;
        this.number = number;
    }

    public PhoneBean() {
    }

    public String getExternalId() {
        return externalId;
    }

    public void setExternalId(String externalId) {
        this.externalId = externalId;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    /**
     * Alias of getExternalId, not of countryCode. A row built as new PhoneBean("e1", "44", "555")
     * returns "e1" here.
     */
    public String getCode() {
        return externalId;
    }
}
