/*
 * Gson reads the GetCostsReferentialV2Result key of the answer into one ResponseData field holding
 * a CostReferentialResultData; the Java names drop the V2 of the key, so renaming the field does
 * no harm as long as the annotation keeps that key.
 */
package com.torbelor.tismartcab.client.data.model.response.service;

import com.google.gson.annotations.SerializedName;
import com.torbelor.tismartcab.client.data.model.response.ResponseData;
import com.torbelor.tismartcab.client.data.model.response.service.data.CostReferentialResultData;

/**
 * Answer of RideService.svc/GetCostsReferentialV2.
 */
public class GetCostsReferentialResponse {
    //<editor-fold desc="Atributos de clase">
    @SerializedName("GetCostsReferentialV2Result")
    private ResponseData<CostReferentialResultData> getCostsReferentialResult;
    //</editor-fold>

    //<editor-fold desc="Getters y setters">
    public ResponseData<CostReferentialResultData> getGetCostsReferentialResult() {
        // Null if the key was absent.
        return getCostsReferentialResult;
    }

    public void setGetCostsReferentialResult(ResponseData<CostReferentialResultData> getCostsReferentialResult) {
        this.getCostsReferentialResult = getCostsReferentialResult;
    }
    //</editor-fold>
}
