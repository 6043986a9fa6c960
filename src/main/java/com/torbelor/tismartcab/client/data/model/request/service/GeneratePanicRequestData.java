package com.torbelor.tismartcab.client.data.model.request.service;

import com.google.gson.annotations.SerializedName;

/**
 * Panic alert data. ServiceRestDataStore copies these values into the map it sends to
 * RideService.svc/GeneratePanic.
 */
public class GeneratePanicRequestData {
    //<editor-fold desc="Atributos de clase">
    @SerializedName("idService")
    private int idService;
    @SerializedName("currentLatitude")
    private double currentLatitude;
    @SerializedName("currentLongitude")
    private double currentLongitude;
    //</editor-fold>

    //<editor-fold desc="Getters y setters">
    public int getIdService() {
        return idService;
    }

    public void setIdService(int idService) {
        this.idService = idService;
    }

    public double getCurrentLatitude() {
        return currentLatitude;
    }

    public void setCurrentLatitude(double currentLatitude) {
        this.currentLatitude = currentLatitude;
    }

    public double getCurrentLongitude() {
        return currentLongitude;
    }

    public void setCurrentLongitude(double currentLongitude) {
        this.currentLongitude = currentLongitude;
    }
    //</editor-fold>
}
