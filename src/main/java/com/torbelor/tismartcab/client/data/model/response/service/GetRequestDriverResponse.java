/*
 * Gson maps the GetRequestDriverResult key onto one ResponseData field holding a single
 * DriverAppliedToRequestResultData, the same element type that GetDriversAppliedToRequestResponse
 * lists, so one driver model serves both answers.
 */
package com.torbelor.tismartcab.client.data.model.response.service;

import com.google.gson.annotations.SerializedName;
import com.torbelor.tismartcab.client.data.model.response.ResponseData;
import com.torbelor.tismartcab.client.data.model.response.service.data.DriverAppliedToRequestResultData;

/**
 * Answer of ClientService.svc/GetRequestDriver: one driver who applied.
 */
public class GetRequestDriverResponse {
    //<editor-fold desc="Atributos de clase">
    @SerializedName("GetRequestDriverResult")
    private ResponseData<DriverAppliedToRequestResultData> getDriverAppliedToRequestResult;
    //</editor-fold>

    //<editor-fold desc="Getters y setters">
    public ResponseData<DriverAppliedToRequestResultData> getGetDriverAppliedToRequestResult() {
        // Null when the key was absent; the field and accessor names speak of
        // DriverAppliedToRequest while the key is GetRequestDriverResult.
        return getDriverAppliedToRequestResult;
    }

    public void setGetDriverAppliedToRequestResult(ResponseData<DriverAppliedToRequestResultData> getDriverAppliedToRequestResult) {
        this.getDriverAppliedToRequestResult = getDriverAppliedToRequestResult;
    }
    //</editor-fold>
}
