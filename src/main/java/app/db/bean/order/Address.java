/*
 * Holds a postal address with a person's first and last name and a company as eight public String
 * fields, and is marked deprecated. Every field can be set through the all-argument constructor,
 * through a setter or by direct field access. Nothing checks or normalises the values, so null or
 * empty strings pass through unchanged.
 */
package app.db.bean.order;

@Deprecated
public class Address {

    public String firstName;
    public String lastName;
    public String company;
    public String street;
    public String city;
    public String state;
    public String postalCode;
    public String country;

    /**
     * Parameters run in the same order as the fields: first name, last name, company, street,
     * city, state, postal code, then country.
     */
    public Address(
            String firstName,
            String lastName,
            String company,
            String street,
            String city,
            String state,
            String postalCode,
            String country
    ) {
        this.firstName = firstName;
        this.lastName = lastName;
        this.company = company;
        this.street = street;
        this.city = city;
        this.state = state;
        this.postalCode = postalCode;
        this.country = country;
    }

    public String getStreet() {
        return street;
    }

    public String getState() {
        return state;
    }

    public String getCountry() {
        return country;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getCity() {
        return city;
    }

    public String getLastName() {
        return lastName;
    }

    public String getCompany() {
        return company;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    /**
     * Leaves every field null until callers fill it through setters or the public fields.
     */
    public Address() {
    }


}
