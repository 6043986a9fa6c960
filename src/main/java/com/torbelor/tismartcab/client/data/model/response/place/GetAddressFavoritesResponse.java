/*
 * Gson maps the key GetAddressFavoritesResult to one ResponseData holding a list of
 * AddressFavoriteResultData. The same element class serves the last-services answer, so a change
 * to it affects both answers.
 */
package com.torbelor.tismartcab.client.data.model.response.place;

import com.google.gson.annotations.SerializedName;
import com.torbelor.tismartcab.client.data.model.response.ResponseData;
import com.torbelor.tismartcab.client.data.model.response.place.data.AddressFavoriteResultData;

import java.util.List;

/**
 * Answer of ClientService.svc/GetAddressFavorites.
 */
public class GetAddressFavoritesResponse {
    //<editor-fold desc="Atributos de clase">
    @SerializedName("GetAddressFavoritesResult")
    private ResponseData<List<AddressFavoriteResultData>> getAddressFavoritesResult;
    //</editor-fold>

    //<editor-fold desc="Getters y setters">
    public ResponseData<List<AddressFavoriteResultData>> getGetAddressFavoritesResult() {
        // Null when the key is absent; an empty JSON array gives an empty list rather than null.
        return getAddressFavoritesResult;
    }

    public void setGetAddressFavoritesResult(ResponseData<List<AddressFavoriteResultData>> getAddressFavoritesResult) {
        this.getAddressFavoritesResult = getAddressFavoritesResult;
    }
    //</editor-fold>
}
