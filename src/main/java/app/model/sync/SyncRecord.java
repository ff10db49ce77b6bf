/*
 * Mutable holder of a boxed id, a string label, an int type and a long timestamp, with full and
 * empty constructors and plain accessors.
 */
package app.model.sync;

/**
 * Row of SEARCH_KEYWORD_BEAN: a search keyword of one search type, last used at timestamp.
 */
public class SyncRecord {

    /**
     * May be null; reading it into a long throws NullPointerException.
     */
    public Long id;
    public String label;
    public int type;
    public long timestamp;

    public SyncRecord(Long id, String label, int type, long timestamp) {
        this.id = id;
        this.label = label;
        this.type = type;
        this.timestamp = timestamp;
    }

    /**
     * Leaves id and label null and type and timestamp 0.
     */
    public SyncRecord() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
