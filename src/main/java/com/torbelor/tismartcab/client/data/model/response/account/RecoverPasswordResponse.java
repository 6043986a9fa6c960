package com.torbelor.tismartcab.client.data.model.response.account;

import com.google.gson.annotations.SerializedName;
import com.torbelor.tismartcab.client.data.model.response.ResponseData;

/**
 * Answer of SecurityService.svc/RecoverPassword. Only the error code is read.
 */
public class RecoverPasswordResponse {
    //<editor-fold desc="Atributos de clase">
    @SerializedName("RecoverPasswordResult")
    private ResponseData<Object> result;
    //</editor-fold>

    //<editor-fold desc="Getters y setters">
    public ResponseData<Object> getResult() {
        return result;
    }

    public void setResult(ResponseData<Object> result) {
        this.result = result;
    }
    //</editor-fold>
}
