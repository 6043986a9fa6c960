package com.torbelor.tismartcab.client.data.model.response.service;

import com.google.gson.annotations.SerializedName;
import com.torbelor.tismartcab.client.data.model.response.ResponseData;

/**
 * Answer of RideService.svc/GetCostReferentialTaximeter: the price for a distance and a time.
 */
public class TaximetroResponse {
    //<editor-fold desc="Atributos de clase">
    @SerializedName("GetCostReferentialTaximeterResult")
    private ResponseData<Double> taxiDoubleResponseData;
    //</editor-fold>

    //<editor-fold desc="Getters y setters">
    public ResponseData<Double> getTaxiDoubleResponseData() {
        return taxiDoubleResponseData;
    }

    public void setTaxiDoubleResponseData(ResponseData<Double> taxiDoubleResponseData) {
        this.taxiDoubleResponseData = taxiDoubleResponseData;
    }
    //</editor-fold>
}
