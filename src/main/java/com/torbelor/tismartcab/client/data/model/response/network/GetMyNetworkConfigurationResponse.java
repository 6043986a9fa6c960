/*
 * Wraps the reply under the JSON key "GetMyNetConfigurationResult" in a ResponseData whose payload
 * Gson builds as a list of GetMyNetworkConfigurationResultData, one element per JSON array entry,
 * because the field's declared generic type names that element class.
 */
package com.torbelor.tismartcab.client.data.model.response.network;

import com.google.gson.annotations.SerializedName;
import com.torbelor.tismartcab.client.data.model.response.ResponseData;
import com.torbelor.tismartcab.client.data.model.response.network.data.GetMyNetworkConfigurationResultData;

import java.util.List;

public class GetMyNetworkConfigurationResponse {
    //<editor-fold desc="Atributos de clase">
    @SerializedName("GetMyNetConfigurationResult")
    private ResponseData<List<GetMyNetworkConfigurationResultData>> myNetworkConfiguration;
    //</editor-fold>

    //<editor-fold desc="Getters y setters">
    public ResponseData<List<GetMyNetworkConfigurationResultData>> getMyNetworkConfiguration() {
        // The wrapper itself is null if the reply has no such key.
        return myNetworkConfiguration;
    }

    public void setMyNetworkConfiguration(ResponseData<List<GetMyNetworkConfigurationResultData>> myNetworkConfiguration) {
        this.myNetworkConfiguration = myNetworkConfiguration;
    }
    //</editor-fold>
}
