/*
 * Holds one order line as Gson reads or writes it, with each public field bound to a snake_case
 * JSON key through @SerializedName. Every getter and setter reads or writes its field directly
 * with no checks, so the public fields and the accessors are two views of the same state. Price
 * and discount use Money, and weight uses the nested UnitWeight holder.
 */
package app.orders.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LineItem {

    @SerializedName("external_id")
    public String externalId;

    @SerializedName("external_product_id")
    public String externalProductId;

    @SerializedName("sku")
    public String sku;

    @SerializedName("title")
    public String title;

    /**
     * A primitive int, so a JSON document without this key leaves it at 0 rather than null; the
     * same holds for returnableQuantity.
     */
    @SerializedName("quantity")
    public int quantity;

    /**
     * Nothing here ties this to quantity, so a returnable count above quantity is stored as given.
     */
    @SerializedName("returnable_quantity")
    public int returnableQuantity;

    @SerializedName("unit_weight")
    public UnitWeight unitWeight;

    @SerializedName("unit_price")
    public Money unitPrice;

    @SerializedName("discount")
    public Money discount;

    /**
     * These lists are null when their key is absent, and the getters return the same list object,
     * so changes a caller makes to it show up in this item.
     */
    @SerializedName("image_urls")
    public List<String> imageUrls;

    @SerializedName("categories")
    public List<String> categories;

    @SerializedName("tags")
    public List<String> tags;


    /**
     * @return 品类
     */
    public List<String> getCategories() {
        return categories;
    }

    /**
     * @return 折扣金额
     */
    public Money getDiscount() {
        return discount;
    }

    /**
     * @return 订单商品ID
     */
    public String getExternalId() {
        return externalId;
    }

    /**
     * @return 商品ID
     */
    public String getExternalProductId() {
        return externalProductId;
    }

    /**
     * @return 图片地址
     */
    public List<String> getImageUrls() {
        return imageUrls;
    }

    /**
     * @return 数量
     */
    public int getQuantity() {
        return quantity;
    }

    /**
     * @return 可退货数量
     */
    public int getReturnableQuantity() {
        return returnableQuantity;
    }

    /**
     * @return 库存单位
     */
    public String getSku() {
        return sku;
    }

    /**
     * @return 标签
     */
    public List<String> getTags() {
        return tags;
    }

    /**
     * @return 标题
     */
    public String getTitle() {
        return title;
    }

    /**
     * @return 商品价格
     */
    public Money getUnitPrice() {
        return unitPrice;
    }

    /**
     * @return 商品重量
     */
    public UnitWeight getUnitWeight() {
        return unitWeight;
    }

    /**
     * Setters store the passed reference without a copy or null check, so later changes to a
     * passed list are seen through this item.
     */
    public void setCategories(List<String> categories) {
        this.categories = categories;
    }

    public void setDiscount(Money discount) {
        this.discount = discount;
    }

    public void setExternalId(String externalId) {
        this.externalId = externalId;
    }

    public void setExternalProductId(String externalProductId) {
        this.externalProductId = externalProductId;
    }

    public void setImageUrls(List<String> imageUrls) {
        this.imageUrls = imageUrls;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setReturnableQuantity(int returnableQuantity) {
        this.returnableQuantity = returnableQuantity;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUnitPrice(Money unitPrice) {
        this.unitPrice = unitPrice;
    }

    public void setUnitWeight(UnitWeight unitWeight) {
        this.unitWeight = unitWeight;
    }

    /**
     * Weight of a single unit; value is an int, so fractional weights cannot be held, and unit is
     * a free string with no set of allowed values checked here.
     */
    public static class UnitWeight {
        @SerializedName("unit")
        public String unit;

        @SerializedName("value")
        public int value;

        public String getUnit() {
            return unit;
        }

        public int getValue() {
            return value;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public void setValue(int value) {
            this.value = value;
        }
    }
}
