/*
 * Mutable holder of a boxed id and five strings, with full and empty constructors and plain
 * accessors; no field is checked.
 */
package app.model.detail;

/**
 * Row of SOCIAL_ACCOUNT_BEAN: a social account of a store (name, icon, scheme url, web url, store id).
 */
public class OrderRecord {

    /**
     * Boxed, so it can be null, which is distinct from 0; getId passes null on, and assigning that
     * to a long throws NullPointerException.
     */
    public Long id;
    public String reference;
    public String customerName;
    public String address;
    public String status;
    public String note;

    /**
     * Arguments are stored unchanged; nothing is trimmed or validated.
     */
    public OrderRecord(Long id, String reference, String customerName, String address, String status, String note) {
        this.id = id;
        this.reference = reference;
        this.customerName = customerName;
        this.address = address;
        this.status = status;
        this.note = note;
    }

    /**
     * Leaves every field null, the id included.
     */
    public OrderRecord() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getReference() {
        return reference;
    }

    public void setReference(String reference) {
        this.reference = reference;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }
}
