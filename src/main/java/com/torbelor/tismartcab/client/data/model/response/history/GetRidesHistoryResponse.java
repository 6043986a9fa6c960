/*
 * Gson maps the key GetRidesHistoryResult to one ResponseData holding a list of past rides. Each
 * entry is a GetRidesHistoryResultData, which extends CurrentServiceInformationResultData and so
 * is parsed with that class's keys.
 */
package com.torbelor.tismartcab.client.data.model.response.history;

import com.google.gson.annotations.SerializedName;
import com.torbelor.tismartcab.client.data.model.response.ResponseData;
import com.torbelor.tismartcab.client.data.model.response.history.data.GetRidesHistoryResultData;

import java.util.List;

/**
 * Answer of RideService.svc/GetRidesHistory.
 */
public class GetRidesHistoryResponse {
    //<editor-fold desc="Atributos de clase">
    @SerializedName("GetRidesHistoryResult")
    private ResponseData<List<GetRidesHistoryResultData>> getRidesHistoryResponse;
    //</editor-fold>

    //<editor-fold desc="Getters y setters">
    public ResponseData<List<GetRidesHistoryResultData>> getGetRidesHistoryResponse() {
        // Null when the key is absent. The field and its accessors drop the Result suffix of the
        // JSON key.
        return getRidesHistoryResponse;
    }

    public void setGetRidesHistoryResponse(ResponseData<List<GetRidesHistoryResultData>> getRidesHistoryResponse) {
        this.getRidesHistoryResponse = getRidesHistoryResponse;
    }
    //</editor-fold>
}
