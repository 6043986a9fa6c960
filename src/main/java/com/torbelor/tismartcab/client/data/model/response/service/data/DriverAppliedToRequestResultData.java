/*
 * Gson builds one applicant from the server's keys, and each accessor is a plain get or set, so
 * nothing here checks ranges or formats. Identity and contact data, photo links, car details,
 * position, rotation, rating and bid are carried as sent; a field whose key is missing keeps its
 * Java default: null for the strings and the two Double coordinates, zero for the ints and
 * doubles.
 */
package com.torbelor.tismartcab.client.data.model.response.service.data;

import com.google.gson.annotations.SerializedName;

/**
 * A driver who applied to the client's request, with the car and the bid of an auction (service
 * type 5).
 */
public class DriverAppliedToRequestResultData {
    //<editor-fold desc="Atributos de clase">
    @SerializedName("IdDriver")
    private int idDriver;
    @SerializedName("IdService")
    private int idService;
    /**
     * The class comment ties the bid to service type 5, but nothing here links bid to this value,
     * so a caller must check it before using bid.
     */
    @SerializedName("IdServiceType")
    private int idServiceType;
    @SerializedName("FirstName")
    private String firstName;
    @SerializedName("LastName")
    private String lastName;
    @SerializedName("Cellphone")
    private String cellphone;
    @SerializedName("Email")
    private String email;
    /**
     * The key UrlPhoto maps to urlPhotoDriver and VehicleUrlImage to urlPhotoCar, so match server
     * fields by key, not by Java name.
     */
    @SerializedName("UrlPhoto")
    private String urlPhotoDriver;
    @SerializedName("VehicleUrlImage")
    private String urlPhotoCar;
    /**
     * The server key is Marca while the Java name is carBrand; the annotation, not the field name,
     * decides the key.
     */
    @SerializedName("Marca")
    private String carBrand;
    @SerializedName("Model")
    private String carModel;
    @SerializedName("Plate")
    private String carPlate;
    @SerializedName("Color")
    private String carColor;
    /**
     * Boxed Double, so a missing or null coordinate stays null instead of 0.0; unboxing it into a
     * double without a null check throws NullPointerException.
     */
    @SerializedName("CurrentLocationLatitude")
    private Double currentLocationLatitude;
    @SerializedName("CurrentLocationLongitude")
    private Double currentLocationLongitude;
    /**
     * A primitive int, so a missing key reads as 0 and cannot be told apart from a real zero
     * rotation.
     */
    @SerializedName("Rotation")
    private int rotation;
    /**
     * Stars from 0 to 5.
     */
    @SerializedName("Rate")
    private int rate;
    /**
     * A double kept apart from the integer rate; a missing key gives 0.0.
     */
    @SerializedName("Reputation")
    private double reputation;
    /**
     * A missing key gives 0.0, the same as a real zero bid, so check idServiceType rather than
     * testing bid against zero.
     */
    @SerializedName("Bid")
    private double bid;
    //</editor-fold>

    //<editor-fold desc="Getters y setters">
    public int getIdDriver() {
        return idDriver;
    }

    public void setIdDriver(int idDriver) {
        this.idDriver = idDriver;
    }

    public int getIdService() {
        return idService;
    }

    public void setIdService(int idService) {
        this.idService = idService;
    }

    public int getIdServiceType() {
        return idServiceType;
    }

    public void setIdServiceType(int idServiceType) {
        this.idServiceType = idServiceType;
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

    public String getCellphone() {
        return cellphone;
    }

    public void setCellphone(String cellphone) {
        this.cellphone = cellphone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getUrlPhotoDriver() {
        return urlPhotoDriver;
    }

    public void setUrlPhotoDriver(String urlPhotoDriver) {
        this.urlPhotoDriver = urlPhotoDriver;
    }

    public String getUrlPhotoCar() {
        return urlPhotoCar;
    }

    public void setUrlPhotoCar(String urlPhotoCar) {
        this.urlPhotoCar = urlPhotoCar;
    }

    public String getCarBrand() {
        return carBrand;
    }

    public void setCarBrand(String carBrand) {
        this.carBrand = carBrand;
    }

    public String getCarModel() {
        return carModel;
    }

    public void setCarModel(String carModel) {
        this.carModel = carModel;
    }

    public String getCarPlate() {
        return carPlate;
    }

    public void setCarPlate(String carPlate) {
        this.carPlate = carPlate;
    }

    public String getCarColor() {
        return carColor;
    }

    public void setCarColor(String carColor) {
        this.carColor = carColor;
    }

    /**
     * Returns the boxed value, so map code must null-check it before building a position from it.
     */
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

    public int getRate() {
        return rate;
    }

    public void setRate(int rate) {
        this.rate = rate;
    }

    public double getReputation() {
        return reputation;
    }

    public void setReputation(double reputation) {
        this.reputation = reputation;
    }

    public double getBid() {
        return bid;
    }

    public void setBid(double bid) {
        this.bid = bid;
    }
    //</editor-fold>
}
