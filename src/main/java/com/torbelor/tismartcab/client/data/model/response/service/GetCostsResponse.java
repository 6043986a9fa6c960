package com.torbelor.tismartcab.client.data.model.response.service;

import com.google.gson.annotations.SerializedName;
import com.torbelor.tismartcab.client.data.model.response.ResponseData;
import com.torbelor.tismartcab.client.data.model.response.service.data.CostResultData;

import java.util.List;

/**
 * Answer of RideService.svc/GetCostsV2: the cost lines of a finished service.
 */
public class GetCostsResponse {
    //<editor-fold desc="Atributos de clase">
    @SerializedName("GetCostsV2Result")
    private ResponseData<List<CostResultData>> getCostsResult;
    //</editor-fold>

    //<editor-fold desc="Getters y setters">
    public ResponseData<List<CostResultData>> getGetCostsResult() {
        return getCostsResult;
    }

    public void setGetCostsResult(ResponseData<List<CostResultData>> getCostsResult) {
        this.getCostsResult = getCostsResult;
    }
    //</editor-fold>
}
