/*
 * Holds the profile fields that Gson reads from the GetUserInformation result. Any key missing
 * from the body leaves its field null, since every field here is a String.
 */
package com.torbelor.tismartcab.client.data.model.response.account.data;

import com.google.gson.annotations.SerializedName;

/**
 * The profile that GetUserInformation returns.
 */
public class ProfileResultData {
    //<editor-fold desc="Atributos de clase">
    @SerializedName("FirstName")
    private String firstName;
    @SerializedName("LastName")
    private String lastName;
    /**
     * The key is Cellphone with a lower-case p, unlike CellPhone in the login result; Gson matches
     * key case exactly, so the two models cannot share one annotation.
     */
    @SerializedName("Cellphone")
    private String cellphone;
    @SerializedName("Pin")
    private String pin;
    /**
     * IdCompany is text here, as it is in the login result.
     */
    @SerializedName("IdCompany")
    private String idCompany;
    //</editor-fold>

    //<editor-fold desc="Getters y setters">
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

    public String getCellphone() {
        return cellphone;
    }

    public void setCellphone(String cellphone) {
        this.cellphone = cellphone;
    }

    public String getPin() {
        return pin;
    }

    public void setPin(String pin) {
        this.pin = pin;
    }

    public String getIdCompany() {
        return idCompany;
    }

    public void setIdCompany(String idCompany) {
        this.idCompany = idCompany;
    }
    //</editor-fold>
}
