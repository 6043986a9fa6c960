package com.torbelor.tismartcab.client.data.model.response.service;

import com.google.gson.annotations.SerializedName;
import com.torbelor.tismartcab.client.data.model.response.ResponseData;

/**
 * Answer of RideService.svc/GeneratePanic. Only the error code is read.
 */
public class GeneratePanicResponse {
    //<editor-fold desc="Atributos de clase">
    @SerializedName("GeneratePanicResult")
    private ResponseData<Object> generatePanicResult;
    //</editor-fold>

    //<editor-fold desc="Getters y setters">
    public ResponseData<Object> getGeneratePanicResult() {
        return generatePanicResult;
    }

    public void setGeneratePanicResult(ResponseData<Object> generatePanicResult) {
        this.generatePanicResult = generatePanicResult;
    }
    //</editor-fold>
}
