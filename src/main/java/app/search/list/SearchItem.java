/*
 * Plain holder for the text shown in one keyword row.
 */
package app.search.list;

public class SearchItem  {

    public String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public SearchItem() {

    }

    public SearchItem(String title) {
        this.title = title;
    }


}
