/*
 * Holds a record of an id, a label and a long timestamp, set through the constructor or setters
 * with no checks.
 */
package app.db.bean.record;

public class Record {

    public long timestamp;

    public Long getRecordId() {
        return recordId;
    }

    public Long recordId;

    public String getLabel() {
        return label;
    }

    public String label;

    /**
     * Arguments are id, label, timestamp; recordId is a boxed Long and may be null.
     */
    public Record(Long recordId,String label,long timestamp){
        this.recordId = recordId;
        this.label = label;
        this.timestamp = timestamp;
    }

    public long getTimestamp() {
        return timestamp;
    }


    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setRecordId(Long recordId) {
        this.recordId = recordId;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    /**
     * Leaves recordId and label null and timestamp 0.
     */
    public Record(){}


}
