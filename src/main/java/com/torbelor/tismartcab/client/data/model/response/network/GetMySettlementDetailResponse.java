/*
 * Wraps the settlement-detail reply found under the JSON key "GetInfoSettlementDetailResult"; Gson
 * builds its payload as a list of GetMySettlementDetailResultData, one per array entry, because
 * the field's generic type names that element class.
 */
package com.torbelor.tismartcab.client.data.model.response.network;

import com.google.gson.annotations.SerializedName;
import com.torbelor.tismartcab.client.data.model.response.ResponseData;
import com.torbelor.tismartcab.client.data.model.response.network.data.GetMySettlementDetailResultData;

import java.util.List;

public class GetMySettlementDetailResponse {
    //<editor-fold desc="Atributos de clase">
    @SerializedName("GetInfoSettlementDetailResult")
    private ResponseData<List<GetMySettlementDetailResultData>> mySettlementDetailList;
    //</editor-fold>

    //<editor-fold desc="Getters y setters">
    public ResponseData<List<GetMySettlementDetailResultData>> getMySettlementDetailList() {
        // Returns the wrapper Gson created, or null when the reply has no such key.
        return mySettlementDetailList;
    }

    public void setMySettlementDetailList(ResponseData<List<GetMySettlementDetailResultData>> mySettlementDetailList) {
        this.mySettlementDetailList = mySettlementDetailList;
    }
    //</editor-fold>
}
