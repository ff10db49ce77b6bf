package app.core.data.db.bean.shop;

/**
 * Row of STORE_CATEGORY_BEAN: a category of the store list.
 */
public class StoreCategoryBean {

    public String id;
    public String title;
    public int index;

    public StoreCategoryBean(String id, String title, int index) {
        this.id = id;
        this.title = title;
        this.index = index;
    }

    public StoreCategoryBean() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
