package com.torbelor.tismartcab.client.data.model.response.place;

import com.google.gson.annotations.SerializedName;
import com.torbelor.tismartcab.client.data.model.response.ResponseData;

/**
 * Answer of ClientService.svc/RemoveAddressFavorites. Only the error code is needed.
 */
public class RemoveAddressFavoritesResponse {
    //<editor-fold desc="Atributos de clase">
    @SerializedName("RemoveAddressFavoritesResult")
    private ResponseData<Object> removeAddressFavoritesResult;
    //</editor-fold>

    //<editor-fold desc="Getters y setters">
    public ResponseData<Object> getRemoveAddressFavoritesResult() {
        return removeAddressFavoritesResult;
    }

    public void setRemoveAddressFavoritesResult(ResponseData<Object> removeAddressFavoritesResult) {
        this.removeAddressFavoritesResult = removeAddressFavoritesResult;
    }
    //</editor-fold>
}
