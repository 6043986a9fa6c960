/*
 * Carries the route, the service, vehicle and payment types, and the client id of one fare
 * estimate, as a bean that Gson serializes under fixed @SerializedName keys. Every field is a
 * primitive, so all eight keys are always sent. An unset field goes out as 0 or 0.0 rather than
 * being left out.
 */
package com.torbelor.tismartcab.client.data.model.request.service;

import com.google.gson.annotations.SerializedName;

/**
 * Body of RideService.svc/GetCostsReferentialV2, sent under the "request" key.
 */
public class GetCostsReferentialRequestData {
    //<editor-fold desc="Atributos de clase">
    @SerializedName("iniLatitude")
    private double iniLatitude;
    /**
     * The ini pair is the start and the fin pair the end. ReserveTaxiRequestData names the same
     * points initial and final, so values moved between the two classes must be matched by hand.
     */
    @SerializedName("iniLongitude")
    private double iniLongitude;
    @SerializedName("finLatitude")
    private double finLatitude;
    @SerializedName("finLongitude")
    private double finLongitude;
    /**
     * The three type ids are named serviceTypeId, vehicleTypeId and paymentTypeId here. The
     * booking body sends the same kinds of ids as idServiceType, idVehicleType and idPayType, so
     * each must be mapped explicitly when copying.
     */
    @SerializedName("serviceTypeId")
    private int serviceTypeId;
    @SerializedName("vehicleTypeId")
    private int vehicleTypeId;
    @SerializedName("paymentTypeId")
    private int paymentTypeId;
    @SerializedName("idClient")
    private int idClient;
    //</editor-fold>

    //<editor-fold desc="Getters y setters">
    public double getIniLatitude() {
        return iniLatitude;
    }

    public void setIniLatitude(double iniLatitude) {
        this.iniLatitude = iniLatitude;
    }

    public double getIniLongitude() {
        return iniLongitude;
    }

    public void setIniLongitude(double iniLongitude) {
        this.iniLongitude = iniLongitude;
    }

    public double getFinLatitude() {
        return finLatitude;
    }

    public void setFinLatitude(double finLatitude) {
        this.finLatitude = finLatitude;
    }

    public double getFinLongitude() {
        return finLongitude;
    }

    public void setFinLongitude(double finLongitude) {
        this.finLongitude = finLongitude;
    }

    public int getServiceTypeId() {
        return serviceTypeId;
    }

    public void setServiceTypeId(int serviceTypeId) {
        this.serviceTypeId = serviceTypeId;
    }

    public int getVehicleTypeId() {
        return vehicleTypeId;
    }

    public void setVehicleTypeId(int vehicleTypeId) {
        this.vehicleTypeId = vehicleTypeId;
    }

    public int getPaymentTypeId() {
        return paymentTypeId;
    }

    public void setPaymentTypeId(int paymentTypeId) {
        this.paymentTypeId = paymentTypeId;
    }

    public int getIdClient() {
        return idClient;
    }

    public void setIdClient(int idClient) {
        this.idClient = idClient;
    }
    //</editor-fold>
}
