package com.torbelor.tismartcab.client.data.model.response.place;

import com.google.gson.annotations.SerializedName;
import com.torbelor.tismartcab.client.data.model.response.ResponseData;

/**
 * Answer of ClientService.svc/AddAddressFavorites. Only the error code is needed.
 */
public class AddAddressFavoritesResponse {
    //<editor-fold desc="Atributos de clase">
    @SerializedName("AddAddressFavoritesResult")
    private ResponseData<Object> addAddressFavoritesResult;
    //</editor-fold>

    //<editor-fold desc="Getters y setters">
    public ResponseData<Object> getAddAddressFavoritesResult() {
        return addAddressFavoritesResult;
    }

    public void setAddAddressFavoritesResult(ResponseData<Object> addAddressFavoritesResult) {
        this.addAddressFavoritesResult = addAddressFavoritesResult;
    }
    //</editor-fold>
}
