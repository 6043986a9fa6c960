package com.torbelor.tismartcab.client.data.model.response.service;

import com.google.gson.annotations.SerializedName;
import com.torbelor.tismartcab.client.data.model.response.ResponseData;

/**
 * Answer of ClientService.svc/TransferRequest. Only the error code is read.
 */
public class TransferRequestResponse {
    //<editor-fold desc="Atributos de clase">
    @SerializedName("TransferRequestResult")
    private ResponseData<Object> transferRequestResult;
    //</editor-fold>

    //<editor-fold desc="Getters y setters">
    public ResponseData<Object> getTransferRequestResult() {
        return transferRequestResult;
    }

    public void setTransferRequestResult(ResponseData<Object> transferRequestResult) {
        this.transferRequestResult = transferRequestResult;
    }
    //</editor-fold>
}
