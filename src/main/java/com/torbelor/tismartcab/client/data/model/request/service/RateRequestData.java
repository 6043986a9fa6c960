/*
 * Carries one ride rating to the server as a fixed set of five values: the constructor sets them
 * all, and after that there are only getters, with no setters. Gson writes each field under its
 * annotated key, so renaming a Java field leaves the body unchanged. A null description or email
 * is left out of the body, while the three ints are always written, as 0 if 0 was passed.
 */
package com.torbelor.tismartcab.client.data.model.request.service;

import com.google.gson.annotations.SerializedName;

/**
 * Body of RideService.svc/RateRide, sent under the "rateRide" key.
 */
public class RateRequestData {
    //<editor-fold desc="Atributos de clase">
    @SerializedName("idService")
    private int idService;
    @SerializedName("description")
    private String description;
    @SerializedName("email")
    private String email;
    @SerializedName("calification")
    private int calification;
    @SerializedName("idDriver")
    private int idDriver;
    //</editor-fold>

    public RateRequestData(int idService, String description, String email, int calification, int idDriver) {
        this.idService = idService;
        this.description = description;
        this.email = email;
        this.calification = calification;
        this.idDriver = idDriver;
    }

    //<editor-fold desc="Getters">
    public int getIdService() {
        return idService;
    }

    public String getDescription() {
        return description;
    }

    public String getEmail() {
        return email;
    }

    public int getCalification() {
        return calification;
    }

    public int getIdDriver() {
        return idDriver;
    }
    //</editor-fold>
}
