/*
 * Holds one taxi booking as a bean that Gson serializes under fixed @SerializedName keys. It
 * covers the route, payment, service and vehicle types, schedule, company, price, reference and
 * balance flag. The class stores values as set and derives nothing, so the schedule strings must
 * arrive already converted and formatted. The route travels both as coordinates and as address
 * text, and nothing ties the two together. Every numeric and boolean field is primitive and so
 * always present in the JSON, while null Strings are dropped under Gson's default settings.
 */
package com.torbelor.tismartcab.client.data.model.request.reserve;

import com.google.gson.annotations.SerializedName;

/**
 * Body of ClientService.svc/ReserveTaxi, sent under the "serviceDC" key. dateService (dd/MM/yyyy)
 * and timeService (HH:mm) are in UTC.
 */
public class ReserveTaxiRequestData {
    //<editor-fold desc="Atributos de clase">
    @SerializedName("idClient")
    private int idClient;
    /**
     * idPayType, idServiceType and idVehicleType are plain ints with no range check, so an unset
     * one is sent as 0.
     */
    @SerializedName("idPayType")
    private int idPayType;
    @SerializedName("idServiceType")
    private int idServiceType;
    @SerializedName("idVehicleType")
    private int idVehicleType;
    /**
     * The start and end points are each a latitude and longitude pair. A point never set stays at
     * 0.0, 0.0 and is sent that way.
     */
    @SerializedName("initialLatitude")
    private double initialLatitude;
    @SerializedName("initialLongitude")
    private double initialLongitude;
    @SerializedName("finalLatitude")
    private double finalLatitude;
    @SerializedName("finalLongitude")
    private double finalLongitude;
    @SerializedName("initialAddress")
    private String initialAddress;
    @SerializedName("finalAddress")
    private String finalAddress;
    /**
     * dateService and timeService are free text, and converting a local time to UTC can move the
     * date. Both must therefore come from the same UTC instant: 22:30 at UTC-5 becomes 03:30, and
     * dateService must then hold the following day.
     */
    @SerializedName("dateService")
    private String dateService;
    @SerializedName("timeService")
    private String timeService;
    /**
     * idCompany is a String, so it goes out as a JSON string even though the other id fields are
     * numbers.
     */
    @SerializedName("idCompany")
    private String idCompany;
    /**
     * servicePrice is a float with about seven significant digits, so it holds an amount as the
     * nearest float value. No rounding to cents happens here.
     */
    @SerializedName("servicePrice")
    private float servicePrice;
    @SerializedName("reference")
    private String reference;
    /**
     * useMyNetworkBalance is a primitive boolean, so leaving it unset sends false rather than
     * omitting the key.
     */
    @SerializedName("useMyNetworkBalance")
    private boolean useMyNetworkBalance;
    //</editor-fold>

    //<editor-fold desc="Getters y setters">
    public int getIdClient() {
        return idClient;
    }

    public void setIdClient(int idClient) {
        this.idClient = idClient;
    }

    public int getIdPayType() {
        return idPayType;
    }

    public void setIdPayType(int idPayType) {
        this.idPayType = idPayType;
    }

    public int getIdServiceType() {
        return idServiceType;
    }

    public void setIdServiceType(int idServiceType) {
        this.idServiceType = idServiceType;
    }

    public int getIdVehicleType() {
        return idVehicleType;
    }

    public void setIdVehicleType(int idVehicleType) {
        this.idVehicleType = idVehicleType;
    }

    public double getInitialLatitude() {
        return initialLatitude;
    }

    public void setInitialLatitude(double initialLatitude) {
        this.initialLatitude = initialLatitude;
    }

    public double getInitialLongitude() {
        return initialLongitude;
    }

    public void setInitialLongitude(double initialLongitude) {
        this.initialLongitude = initialLongitude;
    }

    public double getFinalLatitude() {
        return finalLatitude;
    }

    public void setFinalLatitude(double finalLatitude) {
        this.finalLatitude = finalLatitude;
    }

    public double getFinalLongitude() {
        return finalLongitude;
    }

    public void setFinalLongitude(double finalLongitude) {
        this.finalLongitude = finalLongitude;
    }

    public String getInitialAddress() {
        return initialAddress;
    }

    public void setInitialAddress(String initialAddress) {
        this.initialAddress = initialAddress;
    }

    public String getFinalAddress() {
        return finalAddress;
    }

    public void setFinalAddress(String finalAddress) {
        this.finalAddress = finalAddress;
    }

    public String getDateService() {
        return dateService;
    }

    public void setDateService(String dateService) {
        this.dateService = dateService;
    }

    public String getTimeService() {
        return timeService;
    }

    public void setTimeService(String timeService) {
        this.timeService = timeService;
    }

    public String getIdCompany() {
        return idCompany;
    }

    public void setIdCompany(String idCompany) {
        this.idCompany = idCompany;
    }

    public float getServicePrice() {
        return servicePrice;
    }

    public void setServicePrice(float servicePrice) {
        this.servicePrice = servicePrice;
    }

    public String getReference() {
        return reference;
    }

    public void setReference(String reference) {
        this.reference = reference;
    }

    public boolean isUseMyNetworkBalance() {
        return useMyNetworkBalance;
    }

    public void setUseMyNetworkBalance(boolean useMyNetworkBalance) {
        this.useMyNetworkBalance = useMyNetworkBalance;
    }
    //</editor-fold>
}
