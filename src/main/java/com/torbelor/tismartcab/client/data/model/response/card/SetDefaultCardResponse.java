package com.torbelor.tismartcab.client.data.model.response.card;

import com.google.gson.annotations.SerializedName;
import com.torbelor.tismartcab.client.data.model.response.ResponseData;

/**
 * Answer of MainService.svc/SetDefaultCard. Only the error code is read.
 */
public class SetDefaultCardResponse {
    //<editor-fold desc="Atributos de clase">
    @SerializedName("SetDefaultCardResult")
    private ResponseData<Object> setDefaultCardResult;
    //</editor-fold>

    //<editor-fold desc="Getters y setters">
    public ResponseData<Object> getSetDefaultCardResult() {
        return setDefaultCardResult;
    }

    public void setSetDefaultCardResult(ResponseData<Object> setDefaultCardResult) {
        this.setDefaultCardResult = setDefaultCardResult;
    }
    //</editor-fold>
}
