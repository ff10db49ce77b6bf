package app.db.bean.order;

/**
 * Row of UNIT_WEIGHT_BEAN, the to-one target of Item.getWarehouse, keyed by code.
 */
public class UnitWeightBean {

    public String code;
    public String name;

    public UnitWeightBean(String code, String name) {
        this.code = code;
        this.name = name;
    }

    public UnitWeightBean() {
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
