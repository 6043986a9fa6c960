package com.torbelor.tismartcab.client.data.model.response.service;

import com.google.gson.annotations.SerializedName;
import com.torbelor.tismartcab.client.data.model.response.ResponseData;

/**
 * Answer of ClientService.svc/CancelRequest. Only the error code is read.
 */
public class CancelRequestResponse {
    //<editor-fold desc="Atributos de clase">
    @SerializedName("CancelRequestResult")
    private ResponseData<Object> cancelRequestResult;
    //</editor-fold>

    //<editor-fold desc="Getters y setters">
    public ResponseData<Object> getCancelRequestResult() {
        return cancelRequestResult;
    }

    public void setCancelRequestResult(ResponseData<Object> cancelRequestResult) {
        this.cancelRequestResult = cancelRequestResult;
    }
    //</editor-fold>
}
