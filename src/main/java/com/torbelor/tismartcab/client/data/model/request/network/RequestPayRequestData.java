/*
 * Gathers the payee's identity and contact details plus a network code and user type for a payout
 * request, as a bean that Gson serializes under fixed keys. Values pass through unchanged. The
 * class neither validates them nor derives one from another.
 */
package com.torbelor.tismartcab.client.data.model.request.network;

import com.google.gson.annotations.SerializedName;

/**
 * Body of MyNetTaxiService.svc/RequestPay, sent under the "requestMyNetTaxiPay" key. It carries no
 * amount: the server pays out the whole balance.
 */
public class RequestPayRequestData {
    //<editor-fold desc="Atributos de clase">
    @SerializedName("firstname")
    private String firstname;
    /**
     * The name keys here are all lowercase, "firstname" and "lastname", unlike the "firstName" and
     * "lastName" keys of the profile and sign-up bodies. Copying an annotation from those classes
     * would change the key the server receives.
     */
    @SerializedName("lastname")
    private String lastname;
    /**
     * documentType is an int and goes out as a JSON number, whereas the sign-up body sends its
     * document type as a String.
     */
    @SerializedName("documentType")
    private int documentType;
    @SerializedName("documentNumber")
    private String documentNumber;
    @SerializedName("phone")
    private String phone;
    @SerializedName("email")
    private String email;
    /**
     * idPerson and userType are primitive ints, so both keys are always sent and read 0 if the
     * caller never sets them.
     */
    @SerializedName("idPerson")
    private int idPerson;
    /**
     * myNetCode is sent verbatim. A null value is dropped under Gson's default settings rather
     * than sent as null.
     */
    @SerializedName("myNetCode")
    private String myNetCode;
    @SerializedName("userType")
    private int userType;
    //</editor-fold>

    //<editor-fold desc="Getters y setters">
    public String getFirstname() {
        return firstname;
    }

    public void setFirstname(String firstname) {
        this.firstname = firstname;
    }

    public String getLastname() {
        return lastname;
    }

    public void setLastname(String lastname) {
        this.lastname = lastname;
    }

    public int getDocumentType() {
        return documentType;
    }

    public void setDocumentType(int documentType) {
        this.documentType = documentType;
    }

    public String getDocumentNumber() {
        return documentNumber;
    }

    public void setDocumentNumber(String documentNumber) {
        this.documentNumber = documentNumber;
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

    public int getIdPerson() {
        return idPerson;
    }

    public void setIdPerson(int idPerson) {
        this.idPerson = idPerson;
    }

    public String getMyNetCode() {
        return myNetCode;
    }

    public void setMyNetCode(String myNetCode) {
        this.myNetCode = myNetCode;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }
    //</editor-fold>
}
