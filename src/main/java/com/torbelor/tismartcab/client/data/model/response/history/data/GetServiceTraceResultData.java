package com.torbelor.tismartcab.client.data.model.response.history.data;

import com.google.gson.annotations.SerializedName;

/**
 * One point of a service's route.
 */
public class GetServiceTraceResultData {
    //<editor-fold desc="Atributos de clase">
    @SerializedName("Latitude")
    private double latitude;
    @SerializedName("Longitude")
    private double longitude;
    //</editor-fold>

    //<editor-fold desc="Getters y setters">
    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }
    //</editor-fold>
}
