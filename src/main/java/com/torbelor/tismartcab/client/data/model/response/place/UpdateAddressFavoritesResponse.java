package com.torbelor.tismartcab.client.data.model.response.place;

import com.google.gson.annotations.SerializedName;
import com.torbelor.tismartcab.client.data.model.response.ResponseData;

/**
 * Answer of ClientService.svc/UpdateAddressFavorites. Only the error code is needed.
 */
public class UpdateAddressFavoritesResponse {
    //<editor-fold desc="Atributos de clase">
    @SerializedName("UpdateAddressFavoritesResult")
    private ResponseData<Object> updateAddressFavoritesResult;
    //</editor-fold>

    //<editor-fold desc="Getters y setters">
    public ResponseData<Object> getUpdateAddressFavoritesResult() {
        return updateAddressFavoritesResult;
    }

    public void setUpdateAddressFavoritesResult(ResponseData<Object> updateAddressFavoritesResult) {
        this.updateAddressFavoritesResult = updateAddressFavoritesResult;
    }
    //</editor-fold>
}
