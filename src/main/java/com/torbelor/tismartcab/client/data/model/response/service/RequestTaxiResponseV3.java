package com.torbelor.tismartcab.client.data.model.response.service;

import com.google.gson.annotations.SerializedName;
import com.torbelor.tismartcab.client.data.model.response.ResponseData;

/**
 * Answer of ClientService.svc/RequestTaxiV3, the delivery request; same result as
 * RequestTaxiResponse.
 */
public class RequestTaxiResponseV3 {
    //<editor-fold desc="Atributos de clase">
    @SerializedName("RequestTaxiV3Result")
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
