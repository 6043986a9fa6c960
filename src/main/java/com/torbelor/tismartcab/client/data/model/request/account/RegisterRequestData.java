/*
 * Collects the sign-up data as a bean that Gson serializes with the keys named in each
 * @SerializedName. Nothing here validates or transforms values, so whatever the setters receive is
 * what the server gets. The phone goes out under the all-lowercase key "cellphone", unlike the
 * "cellPhone" key of the profile-edit body. Changing either annotation changes the key the server
 * receives.
 */
package com.torbelor.tismartcab.client.data.model.request.account;

import com.google.gson.annotations.SerializedName;

/**
 * Body of SecurityService.svc/CreateUser, sent under the "createUser" key.
 */
public class RegisterRequestData {
    //<editor-fold desc="Atributos de clase">
    @SerializedName("firstName")
    private String firstName;
    @SerializedName("lastName")
    private String lastName;
    @SerializedName("cellphone")
    private String cellphone;
    @SerializedName("email")
    private String email;
    /**
     * password passes through untouched, so any hashing or encryption must happen before
     * setPassword.
     */
    @SerializedName("password")
    private String password;
    /**
     * idDocumentType is a String, so it goes out as a JSON string, for example "1" rather than 1.
     * idSocialNetwork below is an int and goes out as a number.
     */
    @SerializedName("idDocumentType")
    private String idDocumentType;
    @SerializedName("document")
    private String document;
    /**
     * idSocialNetwork, as a primitive int, is always present in the JSON and reads 0 when never
     * set. The String fields around it are left out when null under Gson's default settings.
     */
    @SerializedName("idSocialNetwork")
    private int idSocialNetwork;
    @SerializedName("urlPhoto")
    private String urlPhoto;
    @SerializedName("socialNetworkCode")
    private String socialNetworkCode;
    /**
     * codeMyNetTaxiParent is sent as the caller sets it, with no format or length check in this
     * class.
     */
    @SerializedName("codeMyNetTaxiParent")
    private String codeMyNetTaxiParent;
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

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getIdDocumentType() {
        return idDocumentType;
    }

    public void setIdDocumentType(String idDocumentType) {
        this.idDocumentType = idDocumentType;
    }

    public String getDocument() {
        return document;
    }

    public void setDocument(String document) {
        this.document = document;
    }

    public int getIdSocialNetwork() {
        return idSocialNetwork;
    }

    public void setIdSocialNetwork(int idSocialNetwork) {
        this.idSocialNetwork = idSocialNetwork;
    }

    public String getUrlPhoto() {
        return urlPhoto;
    }

    public void setUrlPhoto(String urlPhoto) {
        this.urlPhoto = urlPhoto;
    }

    public String getSocialNetworkCode() {
        return socialNetworkCode;
    }

    public void setSocialNetworkCode(String socialNetworkCode) {
        this.socialNetworkCode = socialNetworkCode;
    }

    public String getCodeMyNetTaxiParent() {
        return codeMyNetTaxiParent;
    }

    public void setCodeMyNetTaxiParent(String codeMyNetTaxiParent) {
        this.codeMyNetTaxiParent = codeMyNetTaxiParent;
    }
    //</editor-fold>
}
