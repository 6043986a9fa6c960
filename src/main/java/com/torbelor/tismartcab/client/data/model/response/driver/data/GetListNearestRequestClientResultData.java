/*
 * Gson fills one entry of the nearby-drivers list: the driver's person id and name, the last known
 * coordinates and a heading. The coordinates are boxed, so a missing position comes through as
 * null instead of 0.
 */
package com.torbelor.tismartcab.client.data.model.response.driver.data;

import com.google.gson.annotations.SerializedName;

/**
 * One free driver near the client, drawn as a car on the map.
 */
public class GetListNearestRequestClientResultData {
    //<editor-fold desc="Atributos de clase">
    @SerializedName("IdPerson")
    private int idPerson;
    @SerializedName("FirstName")
    private String firstName;
    @SerializedName("LastName")
    private String lastName;
    /**
     * Boxed Double: an absent or null key leaves null, and unboxing it to a double then throws
     * NullPointerException, so check for null first.
     */
    @SerializedName("CurrentLocationLatitude")
    private Double currentLocationLatitude;
    @SerializedName("CurrentLocationLongitude")
    private Double currentLocationLongitude;
    /**
     * The heading is an int here, unlike the float in the current-position data; Gson reads it as
     * a whole number, so a fractional value in the JSON fails to parse.
     */
    @SerializedName("Rotation")
    private int rotation;
    //</editor-fold>

    //<editor-fold desc="Getters y setters">
    public int getIdPerson() {
        return idPerson;
    }

    public void setIdPerson(int idPerson) {
        this.idPerson = idPerson;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public Double getCurrentLocationLatitude() {
        return currentLocationLatitude;
    }

    public void setCurrentLocationLatitude(Double currentLocationLatitude) {
        this.currentLocationLatitude = currentLocationLatitude;
    }

    public Double getCurrentLocationLongitude() {
        return currentLocationLongitude;
    }

    public void setCurrentLocationLongitude(Double currentLocationLongitude) {
        this.currentLocationLongitude = currentLocationLongitude;
    }

    public int getRotation() {
        return rotation;
    }

    public void setRotation(int rotation) {
        this.rotation = rotation;
    }
    //</editor-fold>
}
