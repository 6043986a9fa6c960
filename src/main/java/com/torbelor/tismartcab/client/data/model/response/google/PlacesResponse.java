package com.torbelor.tismartcab.client.data.model.response.google;

import com.google.gson.annotations.SerializedName;
import com.torbelor.tismartcab.client.data.model.response.google.data.PlaceResultData;

import java.util.List;

/**
 * Answer of the Geocoding API for an address text.
 */
public class PlacesResponse {
    //<editor-fold desc="Atributos de clase">
    @SerializedName("status")
    private String status;
    @SerializedName("results")
    private List<PlaceResultData> results;
    //</editor-fold>

    //<editor-fold desc="Getters y setters">
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<PlaceResultData> getResults() {
        return results;
    }

    public void setResults(List<PlaceResultData> results) {
        this.results = results;
    }
    //</editor-fold>
}
