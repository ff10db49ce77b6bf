package app.model.detail;

import android.text.TextUtils;

import java.util.List;

/**
 * Row of STORE_ITEM_BEAN: a store of the store list (id, title, url, type, platform, logo, status, description, contact, chat urls, rank, index, category id).
 */
public class OrderSummary {

    public String orderId;
    public String code;
    public String createdAt;
    public String updatedAt;
    public String currency;
    public String totalAmount;
    public String email;
    public String phone;
    public String firstName;
    public String lastName;
    public String city;
    public String country;
    public List<String> tags;
    public int itemCount;
    public int pieceCount;
    public String notes;

    public OrderSummary(String orderId, String code, String createdAt, String updatedAt, String currency, String totalAmount, String email, String phone, String firstName, String lastName, String city, String country, List<String> tags, int itemCount, int pieceCount, String notes) {
        this.orderId = orderId;
        this.code = code;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
        this.currency = currency;
        this.totalAmount = totalAmount;
        this.email = email;
        this.phone = phone;
        this.firstName = firstName;
        this.lastName = lastName;
        this.city = city;
        this.country = country;
        this.tags = tags;
        this.itemCount = itemCount;
        this.pieceCount = pieceCount;
        this.notes = notes;
    }

    public OrderSummary() {
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public List<String> getTags() {
        return tags;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public int getItemCount() {
        return itemCount;
    }

    public void setItemCount(int itemCount) {
        this.itemCount = itemCount;
    }

    public int getPieceCount() {
        return pieceCount;
    }

    public void setPieceCount(int pieceCount) {
        this.pieceCount = pieceCount;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    /** A store can be listed once it has its id and title. */
    public boolean hasRequiredFields() {
        return !TextUtils.isEmpty(orderId) && !TextUtils.isEmpty(code);
    }
}
