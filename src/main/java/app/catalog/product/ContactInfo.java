/*
 * Holds one party's contact details in five public string fields with plain getters and setters.
 * Its only logic is isReachable, which reports whether both an email and a phone are present.
 */
package app.catalog.product;

import android.text.TextUtils;

public class ContactInfo {

    public String name;
    public String email;
    public String phone;
    public String address;
    public String company;

    public String getEmail() {
        return email;
    }

    public String getPhone() {
        return phone;
    }

    public String getCompany() {
        return company;
    }

    public String getAddress() {
        return address;
    }

    public String getName() {
        return name;
    }

    /**
     * Both values must be non-empty. TextUtils.isEmpty treats null and "" alike, so a bean with an
     * email set and a null phone returns false.
     */
    public boolean isReachable() {
        return (!TextUtils.isEmpty(email) && !TextUtils.isEmpty(phone));
    }

    public void setEmail(final String email) {
        this.email = email;
    }

    public void setPhone(final String phone) {
        this.phone = phone;
    }

    public void setCompany(final String company) {
        this.company = company;
    }

    public void setAddress(final String address) {
        this.address = address;
    }

    public void setName(final String name) {
        this.name = name;
    }

    public ContactInfo(final String name, final String email, final String phone, final String address, final String company) {
        this.name = name;
        this.email = email;
        this.phone = phone;
        this.address = address;
        this.company = company;
    }

    /**
     * The no-argument constructor leaves every field null, so isReachable returns false until both
     * email and phone are set.
     */
    public ContactInfo() {
    }
}
