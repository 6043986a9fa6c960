package com.torbelor.tismartcab.client.data.model.response.account;

import com.google.gson.annotations.SerializedName;
import com.torbelor.tismartcab.client.data.model.response.ResponseData;
import com.torbelor.tismartcab.client.data.model.response.account.data.LoginResultData;

/**
 * Answer of SecurityService.svc/Login. The session token comes apart, in the TokenHeader response
 * header.
 */
public class LoginResponse {
    //<editor-fold desc="Atributos de clase">
    @SerializedName("LoginResult")
    private ResponseData<LoginResultData> loginResult;
    //</editor-fold>

    //<editor-fold desc="Getters y setters">
    public ResponseData<LoginResultData> getLoginResult() {
        return loginResult;
    }

    public void setLoginResult(ResponseData<LoginResultData> loginResult) {
        this.loginResult = loginResult;
    }
    //</editor-fold>
}
