/*
 * Holds one line of an order: product name and code, colour, size, quantity and image URL. A
 * second set of accessors reuses four of those fields under other names. Each of productCode,
 * productName, color and size is therefore reachable through two getter and setter pairs that
 * share one value.
 */
package app.db.bean.order;

public class OrderLine {

    public Long lineId;
    public String productName;
    public String productCode;
    public String color;
    public int quantity;
    public String size;
    public String imageUrl;

    /**
     * Arguments follow field order: id, product name, product code, colour, quantity, size, image
     * URL.
     */
    public OrderLine(Long lineId, String productName, String productCode,
                     String color, int quantity, String size, String imageUrl) {
        this.lineId = lineId;
        this.productName = productName;
        this.productCode = productCode;
        this.color = color;
        this.quantity = quantity;
        this.size = size;
        this.imageUrl = imageUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public Long getLineId() {
        return lineId;
    }

    public String getColor() {
        return color;
    }

    public String getProductName() {
        return productName;
    }

    public String getSize() {
        return size;
    }

    public int getQuantity() {
        return quantity;
    }

    public String getProductCode() {
        return productCode;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setLineId(Long lineId) {
        this.lineId = lineId;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public OrderLine() {
    }

    // An order line keeps its order id in productCode, its title in productName, its price in
    // color and its currency in size.

    public String getOrderId() {
        // Reads productCode, so setOrderId("A7") followed by getProductCode() returns "A7".
        return productCode;
    }

    public void setOrderId(String value) {
        this.productCode = value;
    }

    public String getTitle() {
        return productName;
    }

    public void setTitle(String value) {
        this.productName = value;
    }

    /**
     * The price is kept as a String in color, so no numeric check or conversion takes place.
     */
    public String getPrice() {
        return color;
    }

    public void setPrice(String value) {
        this.color = value;
    }

    /**
     * Reads size, so setSize and setCurrency overwrite each other.
     */
    public String getCurrency() {
        return size;
    }

    public void setCurrency(String value) {
        this.size = value;
    }
}
