/*
 * Gson fills the single field from the GetCurrentReserveInformationResult key, wrapping a
 * CurrentReserveInformationResultData in ResponseData; nothing here parses or checks the reserve,
 * so the accessors hand back exactly what Gson built.
 */
package com.torbelor.tismartcab.client.data.model.response.reserve;

import com.google.gson.annotations.SerializedName;
import com.torbelor.tismartcab.client.data.model.response.ResponseData;
import com.torbelor.tismartcab.client.data.model.response.reserve.data.CurrentReserveInformationResultData;

/**
 * Answer of RideService.svc/GetCurrentReserveInformation.
 */
public class GetCurrentReserveInformationResponse {
    //<editor-fold desc="Atributos de clase">
    @SerializedName("GetCurrentReserveInformationResult")
    private ResponseData<CurrentReserveInformationResultData> getCurrentReserveInformationResult;
    //</editor-fold>

    //<editor-fold desc="Getters y setters">
    public ResponseData<CurrentReserveInformationResultData> getGetCurrentReserveInformationResult() {
        // Returns null when the answer had no such key; Gson sets the field by reflection, so
        // parsing does not depend on the setter.
        return getCurrentReserveInformationResult;
    }

    public void setGetCurrentReserveInformationResult(ResponseData<CurrentReserveInformationResultData> getCurrentReserveInformationResult) {
        this.getCurrentReserveInformationResult = getCurrentReserveInformationResult;
    }
    //</editor-fold>
}
