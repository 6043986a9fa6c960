package com.torbelor.tismartcab.client.data.model.response.service;

import com.google.gson.annotations.SerializedName;
import com.torbelor.tismartcab.client.data.model.response.ResponseData;

/**
 * Answer of ClientService.svc/RequestTaxiV2: the request's id (with a pending payment, the id of
 * the unpaid service).
 */
public class RequestTaxiResponse {
    //<editor-fold desc="Atributos de clase">
    @SerializedName("RequestTaxiV2Result")
    private ResponseData<Integer> requestTaxiResult;
    //</editor-fold>

    //<editor-fold desc="Getters y setters">
    public ResponseData<Integer> getRequestTaxiResult() {
        return requestTaxiResult;
    }

    public void setRequestTaxiResult(ResponseData<Integer> requestTaxiResult) {
        this.requestTaxiResult = requestTaxiResult;
    }
    //</editor-fold>
}
