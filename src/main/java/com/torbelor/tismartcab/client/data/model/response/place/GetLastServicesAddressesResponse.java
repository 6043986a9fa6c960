package com.torbelor.tismartcab.client.data.model.response.place;

import com.google.gson.annotations.SerializedName;
import com.torbelor.tismartcab.client.data.model.response.ResponseData;
import com.torbelor.tismartcab.client.data.model.response.place.data.AddressFavoriteResultData;

import java.util.List;

/**
 * Answer of ClientService.svc/GetLastServicesAddresses: the addresses of the last services. An
 * address that is no favourite has idFavoriteAddress 0.
 */
public class GetLastServicesAddressesResponse {
    //<editor-fold desc="Atributos de clase">
    @SerializedName("GetLastServicesAddressesResult")
    private ResponseData<List<AddressFavoriteResultData>> getLastServicesAddressesResult;
    //</editor-fold>

    //<editor-fold desc="Getters y setters">
    public ResponseData<List<AddressFavoriteResultData>> getGetLastServicesAddressesResult() {
        return getLastServicesAddressesResult;
    }

    public void setGetLastServicesAddressesResult(ResponseData<List<AddressFavoriteResultData>> getLastServicesAddressesResult) {
        this.getLastServicesAddressesResult = getLastServicesAddressesResult;
    }
    //</editor-fold>
}
