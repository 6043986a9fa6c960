/*
 * Holds the taxi request that a caller fills in through setters before Gson turns it into the JSON
 * body. No constructor is declared, so every field starts at 0, false or null. Gson writes each
 * field under its annotated key, so a Java rename leaves the body unchanged, while changing an
 * annotation alters what the server receives. Primitive fields are always written, even when never
 * set, while a String field that is still null is omitted.
 */
package com.torbelor.tismartcab.client.data.model.request.service;

import com.google.gson.annotations.SerializedName;

/**
 * Body of ClientService.svc/RequestTaxiV2, sent under the "requestTaxi" key. The destination
 * coordinates are boxed: Gson leaves a null one out of the body.
 */
public class RequestTaxiRequestData {
    //<editor-fold desc="Atributos de clase">
    @SerializedName("idRequest")
    private int idRequest;
    /**
     * Kept as a String, unlike the numeric idRequest above, so the client id is written as a JSON
     * string in quotes.
     */
    @SerializedName("idClient")
    private String idClient;
    @SerializedName("descriptionFrom")
    private String descriptionFrom;
    @SerializedName("descriptionTo")
    private String descriptionTo;
    /**
     * The origin coordinates are primitives, so an origin that was never set goes out as latitude
     * 0 and longitude 0 instead of being left out, unlike the boxed destination.
     */
    @SerializedName("latitudeFrom")
    private double latitudeFrom;
    @SerializedName("latitudeTo")
    private Double latitudeTo;
    @SerializedName("longitudeFrom")
    private double longitudeFrom;
    @SerializedName("longitudeTo")
    private Double longitudeTo;
    @SerializedName("idServiceType")
    private double idServiceType;
    @SerializedName("idPaymentType")
    private double idPaymentType;
    @SerializedName("idVehicleType")
    private double idVehicleType;
    /**
     * No range check is made here; whatever the caller sets, including 0 or a negative number, is
     * written unchanged.
     */
    @SerializedName("searchDistance")
    private double searchDistance;
    /**
     * An unset flag is sent as false, not omitted.
     */
    @SerializedName("useMyNetworkBalance")
    private boolean useMyNetworkBalance;
    /**
     * A float, so the price is held in single precision, about seven significant digits, before it
     * is written.
     */
    @SerializedName("referentialPrice")
    private float referentialPrice;
    //</editor-fold>

    //<editor-fold desc="Getters y setters">
    public int getIdRequest() {
        return idRequest;
    }

    /**
     * No check is made that idRequest is positive; an unset one is sent as 0.
     */
    public void setIdRequest(int idRequest) {
        this.idRequest = idRequest;
    }

    public String getIdClient() {
        return idClient;
    }

    public void setIdClient(String idClient) {
        this.idClient = idClient;
    }

    public String getDescriptionFrom() {
        return descriptionFrom;
    }

    public void setDescriptionFrom(String descriptionFrom) {
        this.descriptionFrom = descriptionFrom;
    }

    public String getDescriptionTo() {
        return descriptionTo;
    }

    public void setDescriptionTo(String descriptionTo) {
        this.descriptionTo = descriptionTo;
    }

    public double getLatitudeFrom() {
        return latitudeFrom;
    }

    public void setLatitudeFrom(double latitudeFrom) {
        this.latitudeFrom = latitudeFrom;
    }

    public Double getLatitudeTo() {
        return latitudeTo;
    }

    public void setLatitudeTo(Double latitudeTo) {
        this.latitudeTo = latitudeTo;
    }

    public double getLongitudeFrom() {
        return longitudeFrom;
    }

    public void setLongitudeFrom(double longitudeFrom) {
        this.longitudeFrom = longitudeFrom;
    }

    public Double getLongitudeTo() {
        return longitudeTo;
    }

    public void setLongitudeTo(Double longitudeTo) {
        this.longitudeTo = longitudeTo;
    }

    public double getIdServiceType() {
        return idServiceType;
    }

    public void setIdServiceType(double idServiceType) {
        this.idServiceType = idServiceType;
    }

    public double getIdPaymentType() {
        return idPaymentType;
    }

    public void setIdPaymentType(double idPaymentType) {
        this.idPaymentType = idPaymentType;
    }

    public double getIdVehicleType() {
        return idVehicleType;
    }

    public void setIdVehicleType(double idVehicleType) {
        this.idVehicleType = idVehicleType;
    }

    public double getSearchDistance() {
        return searchDistance;
    }

    public void setSearchDistance(double searchDistance) {
        this.searchDistance = searchDistance;
    }

    public boolean isUseMyNetworkBalance() {
        return useMyNetworkBalance;
    }

    public void setUseMyNetworkBalance(boolean useMyNetworkBalance) {
        this.useMyNetworkBalance = useMyNetworkBalance;
    }

    public float getReferentialPrice() {
        return referentialPrice;
    }

    public void setReferentialPrice(float referentialPrice) {
        this.referentialPrice = referentialPrice;
    }
    //</editor-fold>
}
