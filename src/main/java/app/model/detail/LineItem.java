/*
 * Mutable holder of three strings and an int count, with full and empty constructors and plain
 * accessors.
 */
package app.model.detail;

/**
 * Row of STORE_CATEGORY_BEAN: a category of the store list (id, name, parent id, level).
 */
public class LineItem {

    public String sku;
    public String name;
    public String color;
    /**
     * No range is enforced, so zero or a negative count is stored as given; the empty constructor
     * leaves it 0.
     */
    public int quantity;

    public LineItem(String sku, String name, String color, int quantity) {
        this.sku = sku;
        this.name = name;
        this.color = color;
        this.quantity = quantity;
    }

    /**
     * Leaves the strings null.
     */
    public LineItem() {
    }

    public String getSku() {
        return sku;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }
}
