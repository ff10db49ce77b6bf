/*
 * Pairs a currency string with a double amount, both bound to JSON keys by Gson.
 */
package app.orders.model;

import com.google.gson.annotations.SerializedName;

public class Money {
    @SerializedName("currency")
    public String currency;

    @SerializedName("amount")
    public double amount;

    public double getAmount() {
        return amount;
    }

    /**
     * String.valueOf(double) gives forms such as 10.0 for 10 and 1.0E7 for ten million.
     */
    public String getAmountText() {
        return String.valueOf(amount);
    }

    public String getCurrency() {
        return currency;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }
}
