/*
 * Holds the logged-in user as Gson reads it from the body, plus one field that code sets
 * afterwards. Every annotated field is filled from its matching key; a missing String stays null
 * and a missing int stays 0. tokenHeader has no annotation, so Gson maps it by its own field name,
 * and a body without that key leaves it null until setTokenHeader is called.
 */
package com.torbelor.tismartcab.client.data.model.response.account.data;

import com.google.gson.annotations.SerializedName;

/**
 * The user that Login returns. tokenHeader is not in the body: AccountRestDataStore copies it from
 * the response header.
 */
public class LoginResultData {
    //<editor-fold desc="Atributos de clase">
    @SerializedName("IdPerson")
    private int idPerson;
    @SerializedName("FirstName")
    private String firstName;
    @SerializedName("LastName")
    private String lastName;
    @SerializedName("CellPhone")
    private String cellPhone;
    @SerializedName("Email")
    private String email;
    /**
     * IdCompany is kept as text in this model, not as a number; Gson also reads a JSON number here
     * and keeps it as its text.
     */
    @SerializedName("IdCompany")
    private String idCompany;
    /**
     * Pin is a String, so leading zeros in the value survive; an int would drop them.
     */
    @SerializedName("Pin")
    private String pin;
    /**
     * Search radius in km; an absent key reads as 0.
     */
    @SerializedName("RadioSearchDefault")
    private int radioSearchDefault;
    @SerializedName("CodeMyNetTaxi")
    private String codeMyNetTaxi;
    private String tokenHeader;
    //</editor-fold>

    //<editor-fold desc="Getters y setters">
    public int getIdPerson() {
        return idPerson;
    }

    public void setIdPerson(int idPerson) {
        this.idPerson = idPerson;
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

    public String getCellPhone() {
        return cellPhone;
    }

    public void setCellPhone(String cellPhone) {
        this.cellPhone = cellPhone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getIdCompany() {
        return idCompany;
    }

    public void setIdCompany(String idCompany) {
        this.idCompany = idCompany;
    }

    public String getPin() {
        return pin;
    }

    public void setPin(String pin) {
        this.pin = pin;
    }

    public int getRadioSearchDefault() {
        return radioSearchDefault;
    }

    public void setRadioSearchDefault(int radioSearchDefault) {
        this.radioSearchDefault = radioSearchDefault;
    }

    public String getCodeMyNetTaxi() {
        return codeMyNetTaxi;
    }

    public void setCodeMyNetTaxi(String codeMyNetTaxi) {
        this.codeMyNetTaxi = codeMyNetTaxi;
    }

    public String getTokenHeader() {
        return tokenHeader;
    }

    /**
     * Called after parsing, since parsing leaves this field null.
     */
    public void setTokenHeader(String tokenHeader) {
        this.tokenHeader = tokenHeader;
    }
    //</editor-fold>
}
