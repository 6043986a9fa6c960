/*
 * Gson builds one driver position from the data part of the GetCurrentPositionDriver answer: a
 * driver id, a latitude and longitude pair and a heading.
 */
package com.torbelor.tismartcab.client.data.model.response.driver.data;

import com.google.gson.annotations.SerializedName;

/**
 * Where the driver of the client's current service is.
 */
public class GetCurrentPositionDriverResultData {
    //<editor-fold desc="Atributos de clase">
    @SerializedName("IdDriver")
    private int idDriver;
    /**
     * These are primitive fields, so a key missing from the JSON leaves 0, and an absent position
     * reads as latitude 0, longitude 0 rather than null.
     */
    @SerializedName("Latitude")
    private double latitude;
    @SerializedName("Longitude")
    private double longitude;
    /**
     * The heading is kept as a float, so Gson accepts a fractional number here.
     */
    @SerializedName("Rotation")
    private float rotation;
    //</editor-fold>

    //<editor-fold desc="Getters y setters">
    public int getIdDriver() {
        return idDriver;
    }

    public void setIdDriver(int idDriver) {
        this.idDriver = idDriver;
    }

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

    public float getRotation() {
        return rotation;
    }

    public void setRotation(float rotation) {
        this.rotation = rotation;
    }
    //</editor-fold>
}
