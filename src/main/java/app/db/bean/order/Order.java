/*
 * Holds an order header: customer, contact and address details, status and paid flags, a creation
 * time, and the list of OrderLine rows. Besides the usual getters, it has five alias getters that
 * return existing fields under other names. A value written through one setter can therefore be
 * read back under two names.
 */
package app.db.bean.order;

import java.util.List;

//订单主体信息
public class Order {

    public Long orderId;
    public String customerName;
    public String customerCode;

    public String phone;
    public String address;
    public String reference;
    /**
     * No constructor parameter sets this, so it stays null until setItems runs. getItems and
     * getProducts both return this same list.
     */
    public List<OrderLine> items;
    public String note;// 备注
    public String status;// 状态
    /**
     * Kept as a plain long with no unit fixed by this class; it is 0 when the no-argument
     * constructor is used.
     */
    public long createdAt;// 创建日期
    public String channel;
    public String source;
    public boolean paid;

    /**
     * The argument order differs from field order: note, status and createdAt come before
     * reference, and items has no parameter.
     */
    public Order(Long orderId, String customerName, String customerCode,
                 String phone, String address, String note,
                 String status, long createdAt, String reference,
                 String channel, String source, boolean paid) {
        this.orderId = orderId;
        this.customerName = customerName;
        this.customerCode = customerCode;
        this.phone = phone;
        this.address = address;
        this.note = note;
        this.status = status;
        this.createdAt = createdAt;
        this.reference = reference;
        this.channel = channel;
        this.source = source;
        this.paid = paid;
    }

    public String getAddress() {
        return address;
    }

    public String getChannel() {
        return channel;
    }


    public Long getOrderId() {
        return orderId;
    }

    public boolean isPaid() {
        return paid;
    }

    public String getStatus() {
        return status;
    }

    public String getNote() {
        return note;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public String getPhone() {
        return phone;
    }

    public List<OrderLine> getItems() {
        return items;
    }

    public String getSource() {
        return source;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getCustomerCode() {
        return customerCode;
    }

    public String getReference() {
        return reference;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }


    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    public void setPaid(boolean paid) {
        this.paid = paid;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }


    public void setItems(List<OrderLine> items) {
        this.items = items;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setCustomerCode(String customerCode) {
        this.customerCode = customerCode;
    }

    public void setReference(String reference) {
        this.reference = reference;
    }

    public Order() {
    }

    // Order converters read the order number (note), generated order id (status), total
    // (reference), currency (channel) and product lines (items) under these names.

    public String getAccessCode() {
        // Returns note, so setNote changes what getAccessCode reports.
        return note;
    }

    public String getOrderNumber() {
        // Returns status. For example, after setStatus("1001"), both getStatus and getOrderNumber
        // return "1001".
        return status;
    }

    public String getCurrency() {
        // Returns reference, so setReference feeds what getCurrency reports.
        return reference;
    }

    public String getOrderTime() {
        // Returns the channel String; createdAt is not involved.
        return channel;
    }

    public List<OrderLine> getProducts() {
        // Returns the same list reference as getItems, so a change made through either is seen by
        // both.
        return items;
    }
}
