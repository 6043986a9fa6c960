/*
 * Holds one service record as Gson deserializes it from a JSON object whose capitalized keys are
 * bound to fields through @SerializedName, so the Java field names need not match the keys. The
 * object carries client and driver identity, vehicle details, start and end points, the driver's
 * live position, price and status, and it exposes them only through getters and setters with no
 * logic between them. Number and boolean fields declared as primitives fall back to 0, 0.0 or
 * false when a key is absent, while the boxed Double and Integer fields stay null, which lets
 * callers tell a missing value apart.
 */
package com.torbelor.tismartcab.client.data.model.response.service.data;

import com.google.gson.annotations.SerializedName;

public class CurrentServiceInformationResultData {


    /**
     * Both calification values are primitive ints, so a rating that the server omits or sends as
     * null reads as 0, not as absent.
     */
    @SerializedName("CalificationClient")
    private int calificationClient;
    @SerializedName("CalificationService")
    private int calificationService;
    @SerializedName("Cellphone")
    private String cellphone;
    @SerializedName("Client")
    private String client;
    @SerializedName("Color")
    private String color;
    /**
     * Date and time of the service arrive as raw strings; nothing in this class parses them, so
     * any conversion to date types happens in the caller.
     */
    @SerializedName("DateService")
    private String dateService;
    @SerializedName("Driver")
    private String driver;
    /**
     * Driver position is primitive double, so before the server reports one both coordinates read
     * as 0.0; callers checking for a known position cannot rely on null here.
     */
    @SerializedName("DriverLatitude")
    private double driverLatitude;
    @SerializedName("DriverLongitude")
    private double driverLongitude;
    @SerializedName("Favorite")
    private boolean favorite;
    @SerializedName("FinalAddress")
    private String finalAddress;
    /**
     * Destination coordinates are boxed Double, unlike the primitive start coordinates, so a
     * service without a destination yields null from getFinalLatitude and getFinalLongitude;
     * unboxing them into a double without a null check throws NullPointerException.
     */
    @SerializedName("FinalLatitude")
    private Double finalLatitude;
    @SerializedName("FinalLongitude")
    private Double finalLongitude;
    @SerializedName("FirstNameClient")
    private String firstNameClient;
    @SerializedName("FirstNameDriver")
    private String firstNameDriver;
    /**
     * Id fields are primitive ints, so any id missing from the JSON reads as 0.
     */
    @SerializedName("IdClient")
    private int idClient;
    @SerializedName("IdDriver")
    private int idDriver;
    @SerializedName("IdPayType")
    private int idPayType;
    @SerializedName("IdService")
    private int idService;
    @SerializedName("IdServiceType")
    private int idServiceType;
    @SerializedName("IdStatus")
    private int idStatus;
    @SerializedName("IdTaxi")
    private int idTaxi;
    @SerializedName("InitialAddress")
    private String initialAddress;
    /**
     * Start coordinates are primitive doubles and read as 0.0 when missing, in contrast to the
     * nullable destination coordinates above.
     */
    @SerializedName("InitialLatitude")
    private double initialLatitude;
    @SerializedName("InitialLongitude")
    private double initialLongitude;
    @SerializedName("LastModification")
    private String lastModification;
    @SerializedName("LastNameClient")
    private String lastNameClient;
    @SerializedName("LastNameDriver")
    private String lastNameDriver;
    /**
     * The key "Marca" binds to the field marca as spelled, and getMarca and setMarca use the same
     * name.
     */
    @SerializedName("Marca")
    private String marca;
    @SerializedName("Model")
    private String model;
    @SerializedName("PayType")
    private String payType;
    @SerializedName("Plate")
    private String plate;
    @SerializedName("RateDriver")
    private double rateDriver;
    @SerializedName("Reference")
    private String reference;
    @SerializedName("Reputation")
    private double reputation;
    /**
     * Rotation is the only float field; Gson narrows the JSON number to float, so digits beyond
     * float precision are dropped.
     */
    @SerializedName("Rotation")
    private float rotation;
    @SerializedName("ServicePrice")
    private double servicePrice;
    @SerializedName("ServiceType")
    private String serviceType;
    /**
     * The field is named Status with a capital letter, matching its key; setStatus assigns it
     * without this because the lowercase parameter name does not shadow it.
     */
    @SerializedName("Status")
    private String Status;
    /**
     * TimeDelay is a boxed Integer, so it is null when the server omits it, while WaitingTime
     * below is a primitive int that reads as 0 in the same case.
     */
    @SerializedName("TimeDelay")
    private Integer timeDelay;
    @SerializedName("TimeService")
    private String timeService;
    /**
     * The key "VehicleUrlImage" is bound to urlPhotoCar and the key "UrlPhoto" to urlPhotoDriver,
     * so the getter names differ from the JSON keys they expose.
     */
    @SerializedName("VehicleUrlImage")
    private String urlPhotoCar;
    @SerializedName("UrlPhoto")
    private String urlPhotoDriver;
    /**
     * The key "WaitingTime" binds to the field waintingTime, and its accessors are getWaintingTime
     * and setWaintingTime with that same spelling, so searching by the key name will not find the
     * accessor.
     */
    @SerializedName("WaitingTime")
    private int waintingTime;

    public int getCalificationClient() {
        return calificationClient;
    }

    public void setCalificationClient(int calificationClient) {
        this.calificationClient = calificationClient;
    }

    public int getCalificationService() {
        return calificationService;
    }

    public void setCalificationService(int calificationService) {
        this.calificationService = calificationService;
    }

    public String getCellphone() {
        return cellphone;
    }

    public void setCellphone(String cellphone) {
        this.cellphone = cellphone;
    }

    public String getClient() {
        return client;
    }

    public void setClient(String client) {
        this.client = client;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getDateService() {
        return dateService;
    }

    public void setDateService(String dateService) {
        this.dateService = dateService;
    }

    public String getDriver() {
        return driver;
    }

    public void setDriver(String driver) {
        this.driver = driver;
    }

    public double getDriverLatitude() {
        return driverLatitude;
    }

    public void setDriverLatitude(double driverLatitude) {
        this.driverLatitude = driverLatitude;
    }

    public double getDriverLongitude() {
        return driverLongitude;
    }

    public void setDriverLongitude(double driverLongitude) {
        this.driverLongitude = driverLongitude;
    }

    public boolean isFavorite() {
        return favorite;
    }

    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }

    public String getFinalAddress() {
        return finalAddress;
    }

    public void setFinalAddress(String finalAddress) {
        this.finalAddress = finalAddress;
    }

    /**
     * Returns null rather than 0.0 when no destination latitude was received.
     */
    public Double getFinalLatitude() {
        return finalLatitude;
    }

    public void setFinalLatitude(Double finalLatitude) {
        this.finalLatitude = finalLatitude;
    }

    /**
     * The same null behaviour as getFinalLatitude applies to the destination longitude.
     */
    public Double getFinalLongitude() {
        return finalLongitude;
    }

    public void setFinalLongitude(Double finalLongitude) {
        this.finalLongitude = finalLongitude;
    }

    public String getFirstNameClient() {
        return firstNameClient;
    }

    public void setFirstNameClient(String firstNameClient) {
        this.firstNameClient = firstNameClient;
    }

    public String getFirstNameDriver() {
        return firstNameDriver;
    }

    public void setFirstNameDriver(String firstNameDriver) {
        this.firstNameDriver = firstNameDriver;
    }

    public int getIdClient() {
        return idClient;
    }

    public void setIdClient(int idClient) {
        this.idClient = idClient;
    }

    public int getIdDriver() {
        return idDriver;
    }

    public void setIdDriver(int idDriver) {
        this.idDriver = idDriver;
    }

    public int getIdPayType() {
        return idPayType;
    }

    public void setIdPayType(int idPayType) {
        this.idPayType = idPayType;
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

    public int getIdStatus() {
        return idStatus;
    }

    public void setIdStatus(int idStatus) {
        this.idStatus = idStatus;
    }

    public int getIdTaxi() {
        return idTaxi;
    }

    public void setIdTaxi(int idTaxi) {
        this.idTaxi = idTaxi;
    }

    public String getInitialAddress() {
        return initialAddress;
    }

    public void setInitialAddress(String initialAddress) {
        this.initialAddress = initialAddress;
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

    public String getLastModification() {
        return lastModification;
    }

    public void setLastModification(String lastModification) {
        this.lastModification = lastModification;
    }

    public String getLastNameClient() {
        return lastNameClient;
    }

    public void setLastNameClient(String lastNameClient) {
        this.lastNameClient = lastNameClient;
    }

    public String getLastNameDriver() {
        return lastNameDriver;
    }

    public void setLastNameDriver(String lastNameDriver) {
        this.lastNameDriver = lastNameDriver;
    }

    public String getMarca() {
        return marca;
    }

    public void setMarca(String marca) {
        this.marca = marca;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getPlate() {
        return plate;
    }

    public void setPlate(String plate) {
        this.plate = plate;
    }

    public String getReference() {
        return reference;
    }

    public void setReference(String reference) {
        this.reference = reference;
    }

    public double getReputation() {
        return reputation;
    }

    public void setReputation(double reputation) {
        this.reputation = reputation;
    }

    public float getRotation() {
        return rotation;
    }

    public void setRotation(float rotation) {
        this.rotation = rotation;
    }

    public double getServicePrice() {
        return servicePrice;
    }

    public void setServicePrice(double servicePrice) {
        this.servicePrice = servicePrice;
    }

    public String getServiceType() {
        return serviceType;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }

    /**
     * Returns null when the response carried no TimeDelay; callers that unbox to int must check
     * first.
     */
    public Integer getTimeDelay() {
        return timeDelay;
    }

    public void setTimeDelay(Integer timeDelay) {
        this.timeDelay = timeDelay;
    }

    public String getTimeService() {
        return timeService;
    }

    public void setTimeService(String timeService) {
        this.timeService = timeService;
    }

    public String getUrlPhotoCar() {
        return urlPhotoCar;
    }

    public void setUrlPhotoCar(String urlPhotoCar) {
        this.urlPhotoCar = urlPhotoCar;
    }

    public String getUrlPhotoDriver() {
        return urlPhotoDriver;
    }

    public void setUrlPhotoDriver(String urlPhotoDriver) {
        this.urlPhotoDriver = urlPhotoDriver;
    }

    /**
     * Accessor for the "WaitingTime" key; returns 0 when the key is absent.
     */
    public int getWaintingTime() {
        return waintingTime;
    }

    public void setWaintingTime(int waintingTime) {
        this.waintingTime = waintingTime;
    }

    /**
     * These accessors sit after the others but read and write the field bound to the "RateDriver"
     * key declared among the fields above.
     */
    public double getRateDriver() {
        return rateDriver;
    }

    public void setRateDriver(double rateDriver) {
        this.rateDriver = rateDriver;
    }
}
