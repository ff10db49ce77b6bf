/*
 * Keeps a country code and a number as two separate strings, bound to JSON by Gson and exposed
 * through plain unchecked getters and setters.
 */
package app.orders.model;

import com.google.gson.annotations.SerializedName;

public class PhoneNumber {

    @SerializedName("country_code")
    public String countryCode;

    @SerializedName("number")
    public String number;

    public String getCountryCode() {
        return countryCode;
    }

    public String getNumber() {
        return number;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setNumber(String number) {
        this.number = number;
    }
}
