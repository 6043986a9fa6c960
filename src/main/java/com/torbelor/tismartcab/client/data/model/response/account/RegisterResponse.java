package com.torbelor.tismartcab.client.data.model.response.account;

import com.google.gson.annotations.SerializedName;
import com.torbelor.tismartcab.client.data.model.response.ResponseData;

/**
 * Answer of SecurityService.svc/CreateUser: the id the server gave the new user.
 */
public class RegisterResponse {
    //<editor-fold desc="Atributos de clase">
    @SerializedName("CreateUserResult")
    private ResponseData<Integer> responseData;
    //</editor-fold>

    //<editor-fold desc="Getters y setters">
    public ResponseData<Integer> getResponseData() {
        return responseData;
    }

    public void setResponseData(ResponseData<Integer> responseData) {
        this.responseData = responseData;
    }
    //</editor-fold>
}
