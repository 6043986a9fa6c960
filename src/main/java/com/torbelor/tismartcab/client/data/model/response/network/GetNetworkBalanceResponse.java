/*
 * Wraps the balance reply under the JSON key "GetNetBalanceResult"; unlike the settlement replies,
 * its payload is a single GetNetworkBalanceResultData object, so a JSON array in that place makes
 * Gson throw rather than yield a list.
 */
package com.torbelor.tismartcab.client.data.model.response.network;

import com.google.gson.annotations.SerializedName;
import com.torbelor.tismartcab.client.data.model.response.ResponseData;
import com.torbelor.tismartcab.client.data.model.response.network.data.GetNetworkBalanceResultData;

public class GetNetworkBalanceResponse {
    //<editor-fold desc="Atributos de clase">
    @SerializedName("GetNetBalanceResult")
    private ResponseData<GetNetworkBalanceResultData> balanceResult;
    //</editor-fold>

    //<editor-fold desc="Getters y setters">
    public ResponseData<GetNetworkBalanceResultData> getBalanceResult() {
        return balanceResult;
    }

    public void setBalanceResult(ResponseData<GetNetworkBalanceResultData> balanceResult) {
        this.balanceResult = balanceResult;
    }
    //</editor-fold>
}
