package com.torbelor.tismartcab.client.data.model.response.driver;

import com.google.gson.annotations.SerializedName;
import com.torbelor.tismartcab.client.data.model.response.ResponseData;

/**
 * Answer of RideService.svc/RateRide. Only the error code is read.
 */
public class RateRideResponse {
    //<editor-fold desc="Atributos de clase">
    @SerializedName("RateRideResult")
    private ResponseData<Object> rateRideResult;
    //</editor-fold>

    //<editor-fold desc="Getters y setters">
    public ResponseData<Object> getRateRideResult() {
        return rateRideResult;
    }

    public void setRateRideResult(ResponseData<Object> rateRideResult) {
        this.rateRideResult = rateRideResult;
    }
    //</editor-fold>
}
