/*
 * Plain holder for a boxed row id and the store id of the order page that failed, with matching
 * getters and setters.
 */
package app.core.data.db.bean.order;

/**
 * Row of ORDER_ANALYSIS_FAIL_BEAN: an order page that could not be read.
 */
public class OrderAnalysisFailBean {

    /**
     * A boxed Long, so it can be null, as it is after the empty constructor.
     */
    public Long id;
    public String storeId;

    public OrderAnalysisFailBean(Long id, String storeId) {
        this.id = id;
        this.storeId = storeId;
    }

    public OrderAnalysisFailBean() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }
}
