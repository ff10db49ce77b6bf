/*
 * Holds one labelled money amount with its currency code, and is marked deprecated. amount is a
 * double, which is 0.0 when the no-argument constructor is used.
 */
package app.db.bean.order;

@Deprecated
public class Fee {
    public String currencyCode;

    public String label; // 名目
    public double amount; // 数目

    /**
     * Arguments follow field order: currency code, label, amount.
     */
    public Fee(String currencyCode, String label, double amount) {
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

    public Fee() {
    }
}
