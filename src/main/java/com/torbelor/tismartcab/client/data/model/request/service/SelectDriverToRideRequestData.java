package com.torbelor.tismartcab.client.data.model.request.service;

import com.google.gson.annotations.SerializedName;

/**
 * Body of ClientService.svc/SelectDriverToRideV2, sent under the "requestService" key. The client
 * position is boxed so that an unknown one is left out of the body.
 */
public class SelectDriverToRideRequestData {
    //<editor-fold desc="Atributos de clase">
    @SerializedName("idDriver")
    private int idDriver;
    @SerializedName("idRequest")
    private int idRequest;
    @SerializedName("latitude")
    private Double latitude;
    @SerializedName("longitude")
    private Double longitude;
    //</editor-fold>

    //<editor-fold desc="Getters y setters">
    public int getIdDriver() {
        return idDriver;
    }

    public void setIdDriver(int idDriver) {
        this.idDriver = idDriver;
    }

    public int getIdRequest() {
        return idRequest;
    }

    public void setIdRequest(int idRequest) {
        this.idRequest = idRequest;
    }

    public Double getLatitude() {
        return latitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }
    //</editor-fold>
}
