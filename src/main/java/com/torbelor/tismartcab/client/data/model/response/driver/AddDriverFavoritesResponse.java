package com.torbelor.tismartcab.client.data.model.response.driver;

import com.google.gson.annotations.SerializedName;
import com.torbelor.tismartcab.client.data.model.response.ResponseData;

/**
 * Answer of ClientService.svc/AddDriverFavorites. Only the error code is read.
 */
public class AddDriverFavoritesResponse {
    //<editor-fold desc="Atributos de clase">
    @SerializedName("AddDriverFavoritesResult")
    private ResponseData<Object> addDriverFavoritesResult;
    //</editor-fold>

    //<editor-fold desc="Getters y setters">
    public ResponseData<Object> getAddDriverFavoritesResult() {
        return addDriverFavoritesResult;
    }

    public void setAddDriverFavoritesResult(ResponseData<Object> addDriverFavoritesResult) {
        this.addDriverFavoritesResult = addDriverFavoritesResult;
    }
    //</editor-fold>
}
