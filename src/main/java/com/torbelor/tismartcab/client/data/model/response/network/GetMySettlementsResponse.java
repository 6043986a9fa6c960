/*
 * Wraps the settlements reply under the JSON key "GetInfoSettlementResult", with the payload read
 * by Gson as a list of GetMySettlementResultData entries. Each entry has an IdDocument field, and
 * a field of the same name also exists on GetMySettlementDetailResultData rows.
 */
package com.torbelor.tismartcab.client.data.model.response.network;

import com.google.gson.annotations.SerializedName;
import com.torbelor.tismartcab.client.data.model.response.ResponseData;
import com.torbelor.tismartcab.client.data.model.response.network.data.GetMySettlementResultData;

import java.util.List;

public class GetMySettlementsResponse {

    //<editor-fold desc="Atributos de clase">
    @SerializedName("GetInfoSettlementResult")
    private ResponseData<List<GetMySettlementResultData>> settlementsResult;
    //</editor-fold>

    //<editor-fold desc="Getters y setters">
    public ResponseData<List<GetMySettlementResultData>> getSettlementsResult() {
        // Null if the key is missing.
        return settlementsResult;
    }

    public void setSettlementsResult(ResponseData<List<GetMySettlementResultData>> settlementsResult) {
        this.settlementsResult = settlementsResult;
    }
    //</editor-fold>
}
