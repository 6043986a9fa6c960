/*
 * Holds the signed-in user's details as plain mutable fields, each with a getter and a setter. It
 * has no logic, no validation and no defaults beyond Java's zero and null.
 */
package com.torbelor.tismartcab.client.domain.entities;

/**
 * The signed-in user as the domain sees it. Plain holder, not Parcelable.
 */
public class AccountEntity {
    /**
     * This numeric account id stays 0 until it is set.
     */
    private int id;
    private String firstName;
    private String lastName;
    private String phone;
    private String email;
    private String companyCode;
    /**
     * Unlike id, the company id is kept as a String, so it is compared as text and can be null.
     */
    private String idCompany;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getCompanyCode() {
        return companyCode;
    }

    public void setCompanyCode(String companyCode) {
        this.companyCode = companyCode;
    }

    public String getIdCompany() {
        return idCompany;
    }

    public void setIdCompany(String idCompany) {
        this.idCompany = idCompany;
    }
}
