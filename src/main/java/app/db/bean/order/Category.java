package app.db.bean.order;

/**
 * Row of UNIT_PRICE_BEAN, the to-one target of Item.getCategory, keyed by code.
 */
public class Category {

    public String code;
    public String name;

    public Category(String code, String name) {
        this.code = code;
        this.name = name;
    }

    public Category() {
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
