/*
 * Holds the paging state of the list named by id, with page and limit as plain ints.
 */
package app.db.bean.order;

/**
 * Row of PAGINATION_BEAN: the paging state of a list.
 */
public class PaginationBean {

    public String id;
    public int page;
    public int limit;

    /**
     * Stores page and limit without checks, so zero or negative values pass through unchanged.
     */
    public PaginationBean(String id, int page, int limit) {
        this.id = id;
        this.page = page;
        this.limit = limit;
    }

    /**
     * Leaves id null and both page and limit at 0.
     */
    public PaginationBean() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getLimit() {
        return limit;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }
}
