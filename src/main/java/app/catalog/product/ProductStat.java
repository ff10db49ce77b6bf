/*
 * A plain holder for one labelled statistic: a nullable id, label, unit and note, a primitive int
 * count and a nullable Long total. It has no logic beyond field access.
 */
package app.catalog.product;

public class ProductStat {

    public Long statId;
    public String label;
    public String unit;
    /**
     * Primitive, so it defaults to 0 under the no-argument constructor, unlike total, which stays
     * null.
     */
    public int count;
    public String note;
    public Long total;

    public Long getStatId() {
        return statId;
    }

    public int getCount() {
        return count;
    }

    /**
     * Returns the boxed value as is. Assigning a null total to a long throws NullPointerException.
     */
    public Long getTotal() {
        return total;
    }

    public String getLabel() {
        return label;
    }

    public String getUnit() {
        return unit;
    }

    public String getNote() {
        return note;
    }

    public void setStatId(final Long statId) {
        this.statId = statId;
    }

    public void setCount(final int count) {
        this.count = count;
    }

    public void setTotal(final Long total) {
        this.total = total;
    }

    public void setLabel(final String label) {
        this.label = label;
    }

    public void setUnit(final String unit) {
        this.unit = unit;
    }

    public void setNote(final String note) {
        this.note = note;
    }

    public ProductStat(final Long statId, final String label, final String unit, final int count, final String note, final Long total) {
        this.statId = statId;
        this.label = label;
        this.unit = unit;
        this.count = count;
        this.note = note;
        this.total = total;
    }

    public ProductStat() {
    }
}
