/*
 * Wraps the reply whose top-level JSON key is "GetInfoMyRedTaxiResult"; Gson reads the object
 * under that key into a ResponseData, and the field's declared type argument tells it to build the
 * inner payload as GetInfoMyNetworkResultData.
 */
package com.torbelor.tismartcab.client.data.model.response.network;

import com.google.gson.annotations.SerializedName;
import com.torbelor.tismartcab.client.data.model.response.ResponseData;
import com.torbelor.tismartcab.client.data.model.response.network.data.GetInfoMyNetworkResultData;

public class GetInfoMyNetworkResponse {
    //<editor-fold desc="ATRIBUTOS DE CLASE">
    @SerializedName("GetInfoMyRedTaxiResult")
    private ResponseData<GetInfoMyNetworkResultData> infoMyNetworkResultData;
    //</editor-fold>

    //<editor-fold desc="GETTERS Y SETTERS">
    public ResponseData<GetInfoMyNetworkResultData> getInfoMyNetworkResultData() {
        // Null when the reply lacks the wrapping key.
        return infoMyNetworkResultData;
    }

    public void setInfoMyNetworkResultData(ResponseData<GetInfoMyNetworkResultData> infoMyNetworkResultData) {
        this.infoMyNetworkResultData = infoMyNetworkResultData;
    }
    //</editor-fold>
}
