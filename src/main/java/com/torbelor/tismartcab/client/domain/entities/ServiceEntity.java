/*
 * Holds one ride or reserve as a mutable bean and passes it between Android components as a
 * Parcelable. writeToParcel writes the 33 fields one by one, and the protected Parcel constructor,
 * reached through CREATOR, reads them back in the same sequence. The two lists therefore form one
 * wire format and must change together. Most fields are primitives, so an absent value shows up as
 * 0 or false, never as null; only the strings and the boxed timeDelay can be null. The getters and
 * setters do no checking or conversion.
 */
package com.torbelor.tismartcab.client.domain.entities;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable ride or reserve as the status and reserve queries give it: driver, car, both ends,
 * state and, for a reserve, its date, time and type names. A ride without destination has the
 * final coordinates at 0; the screen treats a coordinate of 0 as missing.
 */
public class ServiceEntity implements Parcelable {
    private int idService;
    private int idDriver;
    /**
     * The numeric service type. serviceType below holds a type name as text, and the two are set
     * separately, so nothing here keeps them consistent.
     */
    private int idServiceType;
    /**
     * The server's state code (see ServiceStatus).
     */
    private int idStatus;
    /**
     * Readable state text, stored apart from idStatus; no code here ties the text to the code.
     */
    private String status;
    private String cellphone;
    private String initialAddress;
    /**
     * Origin coordinates are doubles defaulting to 0, the same value the screen reads as a missing
     * coordinate.
     */
    private double initialLatitude;
    private double initialLongitude;
    private String finalAddress;
    private double finalLatitude;
    private double finalLongitude;
    /**
     * The driver's position, kept apart from the origin and destination so it can change while the
     * ride's ends stay fixed.
     */
    private double driverLatitude;
    private double driverLongitude;
    /**
     * Stored as a float while every coordinate is a double, so it is written and read with the
     * float Parcel calls.
     */
    private float rotation;
    private String firstNameDriver;
    private String lastNameDriver;
    private String model;
    private String marca;
    private String plate;
    private String color;
    private String urlPhotoCar;
    private String urlPhotoDriver;
    /**
     * Minutes the driver needs to reach the client; null when unknown.
     */
    private Integer timeDelay;
    private double rateDriver;
    /**
     * A double defaulting to 0; it reaches the Parcel through writeDouble like the rating above.
     */
    private double bid;
    /**
     * Seconds the driver has already waited at the origin.
     */
    private int waitingTime;
    /**
     * Reserve date "dd/MM/yyyy" and time "HH:mm", as the server sends them.
     */
    private String dateService;
    private String timeService;
    private String serviceType;
    private String vehicleType;
    private String payType;
    /**
     * The numeric pay type; payType above is its text and is set separately.
     */
    private int idPayType;

    /**
     * Fields start at Java defaults: ints and doubles read 0, strings and timeDelay read null,
     * until the setters fill them.
     */
    public ServiceEntity() {}

    public int getIdService() {
        return idService;
    }

    public void setIdService(int idService) {
        this.idService = idService;
    }

    public int getIdDriver() {
        return idDriver;
    }

    public void setIdDriver(int idDriver) {
        this.idDriver = idDriver;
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

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCellphone() {
        return cellphone;
    }

    public void setCellphone(String cellphone) {
        this.cellphone = cellphone;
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

    public String getFinalAddress() {
        return finalAddress;
    }

    public void setFinalAddress(String finalAddress) {
        this.finalAddress = finalAddress;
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

    public float getRotation() {
        return rotation;
    }

    public void setRotation(float rotation) {
        this.rotation = rotation;
    }

    public String getFirstNameDriver() {
        return firstNameDriver;
    }

    public void setFirstNameDriver(String firstNameDriver) {
        this.firstNameDriver = firstNameDriver;
    }

    public String getLastNameDriver() {
        return lastNameDriver;
    }

    public void setLastNameDriver(String lastNameDriver) {
        this.lastNameDriver = lastNameDriver;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getMarca() {
        return marca;
    }

    public void setMarca(String marca) {
        this.marca = marca;
    }

    public String getPlate() {
        return plate;
    }

    public void setPlate(String plate) {
        this.plate = plate;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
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
     * Returns the boxed value. Assigning a null result to an int throws NullPointerException, so
     * callers must check for null first.
     */
    public Integer getTimeDelay() {
        return timeDelay;
    }

    public void setTimeDelay(Integer timeDelay) {
        this.timeDelay = timeDelay;
    }

    public double getRateDriver() {
        return rateDriver;
    }

    public void setRateDriver(double rateDriver) {
        this.rateDriver = rateDriver;
    }

    public double getBid() {
        return bid;
    }

    public void setBid(double bid) {
        this.bid = bid;
    }

    public int getWaitingTime() {
        return waitingTime;
    }

    public void setWaitingTime(int waitingTime) {
        this.waitingTime = waitingTime;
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

    public int getIdPayType() {
        return idPayType;
    }

    public void setIdPayType(int idPayType) {
        this.idPayType = idPayType;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    /**
     * The field order here must match the constructor that reads a Parcel.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Ints, strings, doubles and one float appear in field declaration order. The position in
        // this sequence, not the field name, decides which value lands in which field on the
        // reading side.
        dest.writeInt(this.idService);
        dest.writeInt(this.idDriver);
        dest.writeInt(this.idServiceType);
        dest.writeInt(this.idStatus);
        dest.writeString(this.status);
        dest.writeString(this.cellphone);
        dest.writeString(this.initialAddress);
        dest.writeDouble(this.initialLatitude);
        dest.writeDouble(this.initialLongitude);
        dest.writeString(this.finalAddress);
        dest.writeDouble(this.finalLatitude);
        dest.writeDouble(this.finalLongitude);
        dest.writeDouble(this.driverLatitude);
        dest.writeDouble(this.driverLongitude);
        // writeFloat takes 4 bytes where writeDouble takes 8. Reading this with readDouble would
        // misalign every field after it.
        dest.writeFloat(this.rotation);
        dest.writeString(this.firstNameDriver);
        dest.writeString(this.lastNameDriver);
        dest.writeString(this.model);
        dest.writeString(this.marca);
        dest.writeString(this.plate);
        dest.writeString(this.color);
        dest.writeString(this.urlPhotoCar);
        dest.writeString(this.urlPhotoDriver);
        // writeValue writes a type tag before the value, so a null timeDelay comes back as null
        // instead of 0. A plain writeInt could not carry the null.
        dest.writeValue(this.timeDelay);
        dest.writeDouble(this.rateDriver);
        dest.writeDouble(this.bid);
        dest.writeInt(this.waitingTime);
        dest.writeString(this.dateService);
        dest.writeString(this.timeService);
        dest.writeString(this.serviceType);
        dest.writeString(this.vehicleType);
        dest.writeString(this.payType);
        // The last write; a new field added after this needs a matching read after idPayType in
        // the constructor.
        dest.writeInt(this.idPayType);
    }

    /**
     * Protected so that instances are rebuilt through CREATOR. Each read must use the same type
     * and position as its write above.
     */
    protected ServiceEntity(Parcel in) {
        this.idService = in.readInt();
        this.idDriver = in.readInt();
        this.idServiceType = in.readInt();
        this.idStatus = in.readInt();
        this.status = in.readString();
        this.cellphone = in.readString();
        this.initialAddress = in.readString();
        this.initialLatitude = in.readDouble();
        this.initialLongitude = in.readDouble();
        this.finalAddress = in.readString();
        this.finalLatitude = in.readDouble();
        this.finalLongitude = in.readDouble();
        this.driverLatitude = in.readDouble();
        this.driverLongitude = in.readDouble();
        this.rotation = in.readFloat();
        this.firstNameDriver = in.readString();
        this.lastNameDriver = in.readString();
        this.model = in.readString();
        this.marca = in.readString();
        this.plate = in.readString();
        this.color = in.readString();
        this.urlPhotoCar = in.readString();
        this.urlPhotoDriver = in.readString();
        // readValue returns Object and gives back null or an Integer according to the tag written
        // by writeValue, hence the cast.
        this.timeDelay = (Integer) in.readValue(Integer.class.getClassLoader());
        this.rateDriver = in.readDouble();
        this.bid = in.readDouble();
        this.waitingTime = in.readInt();
        this.dateService = in.readString();
        this.timeService = in.readString();
        this.serviceType = in.readString();
        this.vehicleType = in.readString();
        this.payType = in.readString();
        this.idPayType = in.readInt();
    }

    /**
     * Parcelable requires this static CREATOR field to rebuild instances.
     */
    public static final Creator<ServiceEntity> CREATOR = new Creator<ServiceEntity>() {
        @Override
        public ServiceEntity createFromParcel(Parcel source) {
            // Delegates to the Parcel constructor, so the read order lives in one place.
            return new ServiceEntity(source);
        }

        @Override
        public ServiceEntity[] newArray(int size) {
            // The array comes back filled with nulls for the Parcel code to populate.
            return new ServiceEntity[size];
        }
    };
}
