/*
 * Holds a contact's name, email, phone, company and website as public String fields, and is marked
 * deprecated. The constructor, the setters and direct field access all write the same fields, and
 * none of them checks the values.
 */
package app.db.bean.order;

@Deprecated
public class Contact {

    public String firstName;
    public String lastName;
    public String email;
    public String phone;
    public String company;
    public String website;

    /**
     * Arguments follow field order: first name, last name, email, phone, company, website.
     */
    public Contact(String firstName, String lastName, String email, String phone, String company, String website) {
        this.firstName = firstName;
        this.lastName = lastName;
        this.email = email;
        this.phone = phone;
        this.company = company;
        this.website = website;
    }

    public String getCompany() {
        return company;
    }

    public String getWebsite() {
        return website;
    }

    public String getPhone() {
        return phone;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getEmail() {
        return email;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public void setWebsite(String website) {
        this.website = website;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    /**
     * Leaves all six fields null until they are set.
     */
    public Contact() {
    }
}
