package com.torbelor.tismartcab.client.data.model.response.reserve;

import com.google.gson.annotations.SerializedName;
import com.torbelor.tismartcab.client.data.model.response.ResponseData;

/**
 * Answer of ClientService.svc/ReserveTaxi: the reserve's id, or with a pending payment the id of
 * the unpaid service.
 */
public class ReserveTaxiResponse {
    //<editor-fold desc="Atributos de clase">
    @SerializedName("ReserveTaxiResult")
    private ResponseData<Integer> reserveTaxiResult;
    //</editor-fold>

    //<editor-fold desc="Getters y setters">
    public ResponseData<Integer> getReserveTaxiResult() {
        return reserveTaxiResult;
    }

    public void setReserveTaxiResult(ResponseData<Integer> reserveTaxiResult) {
        this.reserveTaxiResult = reserveTaxiResult;
    }
    //</editor-fold>
}
