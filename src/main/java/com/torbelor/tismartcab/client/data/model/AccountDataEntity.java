package com.torbelor.tismartcab.client.data.model;

/**
 * The signed-in account as the app keeps it: filled from the login answer and stored as
 * AccountManager user data. It is not read from JSON, so it carries no Gson annotations.
 */
public class AccountDataEntity {
    //<editor-fold desc="Atributos de clase">
    private String email;
    private String dni;
    private String firstName;
    private String lastName;
    private int accountId;
    private String companyCode;
    private String pinCode;
    private String phone;
    /**
     * Session token that the server sent in the "TokenHeader" response header; the calls that need
     * it send it back in the same header.
     */
    private String tokenHeader;
    /**
     * Search radius in km, kept as text.
     */
    private String radioSearchDefault;
    private String myNetworkCode;
    //</editor-fold>

    //<editor-fold desc="Getters y setters">
    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getDni() {
        return dni;
    }

    public void setDni(String dni) {
        this.dni = dni;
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

    public int getAccountId() {
        return accountId;
    }

    public void setAccountId(int accountId) {
        this.accountId = accountId;
    }

    public String getCompanyCode() {
        return companyCode;
    }

    public void setCompanyCode(String companyCode) {
        this.companyCode = companyCode;
    }

    public String getPinCode() {
        return pinCode;
    }

    public void setPinCode(String pinCode) {
        this.pinCode = pinCode;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getTokenHeader() {
        return tokenHeader;
    }

    public void setTokenHeader(String tokenHeader) {
        this.tokenHeader = tokenHeader;
    }

    public String getRadioSearchDefault() {
        return radioSearchDefault;
    }

    public void setRadioSearchDefault(String radioSearchDefault) {
        this.radioSearchDefault = radioSearchDefault;
    }

    public String getMyNetworkCode() {
        return myNetworkCode;
    }

    public void setMyNetworkCode(String myNetworkCode) {
        this.myNetworkCode = myNetworkCode;
    }
    //</editor-fold>
}
