/*
 * Holds a labelled amount with a currency code, and is marked deprecated. Item.setPrice copies
 * currencyCode into the item's shared groupCode key.
 */
package app.db.bean.order;

@Deprecated
public class Price {
    public String currencyCode;
    public String label;
    public double amount;

    /**
     * Arguments follow field order: currency code, label, amount.
     */
    public Price(String currencyCode, String label, double amount) {
        this.currencyCode = currencyCode;
        this.label = label;
        this.amount = amount;
    }

    public double getAmount() {
        return amount;
    }

    public String getLabel() {
        return label;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public Price() {
    }
}
