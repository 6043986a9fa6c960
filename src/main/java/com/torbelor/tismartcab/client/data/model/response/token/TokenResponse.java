package com.torbelor.tismartcab.client.data.model.response.token;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of TokenService.svc/GetToken. Unlike the other answers, the token is a plain string under
 * the result key, with no ResponseData around it.
 */
public class TokenResponse {
    //<editor-fold desc="Atributos de clase">
    @SerializedName("GetTokenResult")
    private String responseData;
    //</editor-fold>

    //<editor-fold desc="Getters y setters">
    public String getResponseData() {
        return responseData;
    }

    public void setResponseData(String responseData) {
        this.responseData = responseData;
    }
    //</editor-fold>
}
