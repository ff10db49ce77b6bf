/*
 * Mutable holder of five strings, with a full constructor, an empty one, and a getter and setter
 * per field; nothing is checked or derived.
 */
package app.model.detail;

/**
 * Row of ALL_IN_ONE_CONFIG_BEAN: the cached config of the all-in-one store.
 */
public class CacheRecord {

    /**
     * The fields are public, so direct writes and the setters change the same values.
     */
    public String url;
    public String title;
    public String thumbnail;
    public String author;
    public String summary;

    /**
     * Arguments are stored as given, nulls included.
     */
    public CacheRecord(String url, String title, String thumbnail, String author, String summary) {
        this.url = url;
        this.title = title;
        this.thumbnail = thumbnail;
        this.author = author;
        this.summary = summary;
    }

    /**
     * Leaves every field null until a setter or a direct write sets it.
     */
    public CacheRecord() {
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }
}
