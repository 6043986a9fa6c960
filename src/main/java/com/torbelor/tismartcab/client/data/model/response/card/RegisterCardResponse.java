package com.torbelor.tismartcab.client.data.model.response.card;

import com.google.gson.annotations.SerializedName;
import com.torbelor.tismartcab.client.data.model.response.ResponseData;

/**
 * Answer of MainService.svc/RegisterCard. Only the error code is read.
 */
public class RegisterCardResponse {
    //<editor-fold desc="Atributos de clase">
    @SerializedName("RegisterCardResult")
    private ResponseData<Object> registerCardResult;
    //</editor-fold>

    //<editor-fold desc="Getters y setters">
    public ResponseData<Object> getRegisterCardResult() {
        return registerCardResult;
    }

    public void setRegisterCardResult(ResponseData<Object> registerCardResult) {
        this.registerCardResult = registerCardResult;
    }
    //</editor-fold>
}
