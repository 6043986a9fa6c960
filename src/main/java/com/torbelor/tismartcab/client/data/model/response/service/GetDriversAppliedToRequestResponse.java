/*
 * Gson reads the GetDriversAppliedToRequestResult key into a ResponseData wrapping a List of
 * DriverAppliedToRequestResultData; the accessors return that wrapper exactly as built, without
 * copying or sorting the list.
 */
package com.torbelor.tismartcab.client.data.model.response.service;

import com.google.gson.annotations.SerializedName;
import com.torbelor.tismartcab.client.data.model.response.ResponseData;
import com.torbelor.tismartcab.client.data.model.response.service.data.DriverAppliedToRequestResultData;

import java.util.List;

/**
 * Answer of ClientService.svc/GetDriversAppliedToRequest: every driver who applied.
 */
public class GetDriversAppliedToRequestResponse {
    //<editor-fold desc="Atributos de clase">
    @SerializedName("GetDriversAppliedToRequestResult")
    private ResponseData<List<DriverAppliedToRequestResultData>> getDriversAppliedToRequestResult;
    //</editor-fold>

    //<editor-fold desc="Getters y setters">
    public ResponseData<List<DriverAppliedToRequestResultData>> getGetDriversAppliedToRequestResult() {
        // Null when the body lacked the key, which is a different case from a wrapper whose list
        // is empty.
        return getDriversAppliedToRequestResult;
    }

    public void setGetDriversAppliedToRequestResult(ResponseData<List<DriverAppliedToRequestResultData>> getDriversAppliedToRequestResult) {
        this.getDriversAppliedToRequestResult = getDriversAppliedToRequestResult;
    }
    //</editor-fold>
}
