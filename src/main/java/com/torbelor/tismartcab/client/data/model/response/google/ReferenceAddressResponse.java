package com.torbelor.tismartcab.client.data.model.response.google;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Answer of the Geocoding API for a point (reverse geocoding).
 */
public class ReferenceAddressResponse {
    //<editor-fold desc="Atributos de clase">
    @SerializedName("status")
    private String status;
    @SerializedName("results")
    private List<Result> results;
    //</editor-fold>

    //<editor-fold desc="Getters y setters">
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<Result> getResults() {
        return results;
    }

    public void setResults(List<Result> results) {
        this.results = results;
    }
    //</editor-fold>

    /**
     * reference holds the result's formatted address.
     */
    public static class Result {
        @SerializedName("formatted_address")
        private String reference;

        public String getReference() {
            return reference;
        }

        public void setReference(String reference) {
            this.reference = reference;
        }
    }
}
