/*
 * Gson fills one ResponseData field holding a CurrentServiceInformationResultData from the
 * GetCurrentServiceInformationResult key; unlike its siblings the getter has no doubled get
 * prefix, because the field name leaves it out.
 */
package com.torbelor.tismartcab.client.data.model.response.service;

import com.google.gson.annotations.SerializedName;
import com.torbelor.tismartcab.client.data.model.response.ResponseData;
import com.torbelor.tismartcab.client.data.model.response.service.data.CurrentServiceInformationResultData;

/**
 * Answer of RideService.svc/GetCurrentServiceInformation.
 */
public class GetCurrentServiceInformationResponse {
    //<editor-fold desc="Atributos de clase">
    @SerializedName("GetCurrentServiceInformationResult")
    private ResponseData<CurrentServiceInformationResultData> currentServiceInformationResult;
    //</editor-fold>

    //<editor-fold desc="Getters y setters">
    public ResponseData<CurrentServiceInformationResultData> getCurrentServiceInformationResult() {
        // Null when the key was missing from the answer, so check before reaching the payload.
        return currentServiceInformationResult;
    }

    public void setCurrentServiceInformationResult(ResponseData<CurrentServiceInformationResultData> currentServiceInformationResult) {
        this.currentServiceInformationResult = currentServiceInformationResult;
    }
    //</editor-fold>
}
