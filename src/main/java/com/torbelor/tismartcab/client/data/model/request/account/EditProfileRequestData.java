package com.torbelor.tismartcab.client.data.model.request.account;

import com.google.gson.annotations.SerializedName;

/**
 * Body of SecurityService.svc/EditUser, sent under the "editUser" key. Gson leaves out null fields,
 * so a null urlPhoto is not sent at all.
 */
public class EditProfileRequestData {
    //<editor-fold desc="Atributos de clase">
    @SerializedName("urlPhoto")
    private String urlPhoto;
    @SerializedName("lastName")
    private String lastName;
    @SerializedName("firstName")
    private String firstName;
    @SerializedName("cellPhone")
    private String cellPhone;
    @SerializedName("pin")
    private String pin;
    @SerializedName("email")
    private String email;
    //</editor-fold>

    //<editor-fold desc="Getters y setters">
    public String getUrlPhoto() {
        return urlPhoto;
    }

    public void setUrlPhoto(String urlPhoto) {
        this.urlPhoto = urlPhoto;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getCellPhone() {
        return cellPhone;
    }

    public void setCellPhone(String cellPhone) {
        this.cellPhone = cellPhone;
    }

    public String getPin() {
        return pin;
    }

    public void setPin(String pin) {
        this.pin = pin;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }
    //</editor-fold>
}
