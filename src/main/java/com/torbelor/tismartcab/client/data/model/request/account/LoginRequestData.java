/*
 * Gathers one login attempt as a plain bean that Gson writes to JSON under the keys fixed by each
 * @SerializedName. Callers fill it through the setters before the call. Nothing here checks or
 * transforms a value.
 */
package com.torbelor.tismartcab.client.data.model.request.account;

import com.google.gson.annotations.SerializedName;

/**
 * Body of SecurityService.svc/Login, sent under the "login" key. The password goes out already
 * encrypted.
 */
public class LoginRequestData {
    //<editor-fold desc="Atributos de clase">
    @SerializedName("email")
    private String email;
    /**
     * password is stored and sent exactly as given, so any encryption has to be applied before
     * setPassword is called.
     */
    @SerializedName("password")
    private String password;
    /**
     * Both int fields are primitives and are always serialized. A caller that forgets to set
     * userType or userAuthentication sends 0 rather than leaving the key out.
     */
    @SerializedName("userType")
    private int userType;
    /**
     * 1 for email and password, 2 for Facebook.
     */
    @SerializedName("userAuthentication")
    private int userAuthentication;
    /**
     * Strings left null, such as socialNetworkCode or deviceToken, are dropped under Gson's
     * default settings instead of being sent as null.
     */
    @SerializedName("socialNetworkCode")
    private String socialNetworkCode;
    @SerializedName("deviceToken")
    private String deviceToken;
    //</editor-fold>

    //<editor-fold desc="Getters y setters">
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

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public int getUserAuthentication() {
        return userAuthentication;
    }

    public void setUserAuthentication(int userAuthentication) {
        this.userAuthentication = userAuthentication;
    }

    public String getSocialNetworkCode() {
        return socialNetworkCode;
    }

    public void setSocialNetworkCode(String socialNetworkCode) {
        this.socialNetworkCode = socialNetworkCode;
    }

    public String getDeviceToken() {
        return deviceToken;
    }

    public void setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
    }
    //</editor-fold>
}
