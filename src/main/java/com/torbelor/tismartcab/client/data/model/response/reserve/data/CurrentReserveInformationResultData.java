/*
 * Gson builds one pending reserve from the server's keys, and each field is a plain copy: the id
 * is an int, and the date, time, addresses, service type, vehicle type and pay type all stay
 * strings, so any parsing, time zone shift or mapping to codes is left to whoever reads them.
 */
package com.torbelor.tismartcab.client.data.model.response.reserve.data;

import com.google.gson.annotations.SerializedName;

/**
 * The client's pending reserve. dateService (dd/MM/yyyy) and timeService (HH:mm) are as the server
 * keeps them, in UTC.
 */
public class CurrentReserveInformationResultData {
    //<editor-fold desc="Atributos de clase">
    @SerializedName("IdService")
    private int idService;
    /**
     * Kept as text; turning it into a local moment needs this string together with timeService,
     * both read in UTC.
     */
    @SerializedName("DateService")
    private String dateService;
    @SerializedName("TimeService")
    private String timeService;
    @SerializedName("InitialAddress")
    private String initialAddress;
    @SerializedName("FinalAddress")
    private String finalAddress;
    /**
     * A string as sent, not parsed into any numeric code.
     */
    @SerializedName("ServiceType")
    private String serviceType;
    @SerializedName("VehicleType")
    private String vehicleType;
    /**
     * Also free text; nothing here maps it to a payment kind.
     */
    @SerializedName("PayType")
    private String payType;
    //</editor-fold>

    //<editor-fold desc="Getters y setters">
    public int getIdService() {
        // Zero when the key was missing, since the field is a primitive int.
        return idService;
    }

    public void setIdService(int idService) {
        this.idService = idService;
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

    public String getServiceType() {
        return serviceType;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    public String getVehicleType() {
        return vehicleType;
    }

    public void setVehicleType(String vehicleType) {
        this.vehicleType = vehicleType;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }
    //</editor-fold>
}
