package com.torbelor.tismartcab.client.data.model.response.service;

import com.google.gson.annotations.SerializedName;
import com.torbelor.tismartcab.client.data.model.response.ResponseData;

/**
 * Answer of ClientService.svc/CancelRide. Only the error code is read. The accessor keeps the name
 * that ServiceRestDataStore calls; the JSON key is the operation's.
 */
public class CancelRideResponse {
    //<editor-fold desc="Atributos de clase">
    @SerializedName("CancelRideResult")
    private ResponseData<Object> cancelReserveResult;
    //</editor-fold>

    //<editor-fold desc="Getters y setters">
    public ResponseData<Object> getCancelReserveResult() {
        return cancelReserveResult;
    }

    public void setCancelReserveResult(ResponseData<Object> cancelReserveResult) {
        this.cancelReserveResult = cancelReserveResult;
    }
    //</editor-fold>
}
