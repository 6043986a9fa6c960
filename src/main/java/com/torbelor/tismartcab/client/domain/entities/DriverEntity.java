/*
 * Holds a driver's profile, vehicle details, current location, service ids and figures such as
 * reputacion, bid and totalCash, and makes them Parcelable for passing between Android components.
 * Every field is written by writeToParcel and read back by the Parcel constructor in one fixed
 * sequence, so a change must be made on both sides. Only the latitude and longitude are boxed
 * Doubles that may be null. All other numbers are primitives that default to 0.
 */
package com.torbelor.tismartcab.client.domain.entities;

import android.os.Parcel;
import android.os.Parcelable;

public class DriverEntity implements Parcelable {
    private String cellphone;
    /**
     * Boxed so an unknown position can stay null. It is parcelled with writeValue, which keeps the
     * null.
     */
    private Double currentLocationLatitude;
    private Double currentLocationLongitude;
    private String email;
    private String expirationLicense;
    private String firstName;
    /**
     * Unset ids stay 0, and the parcel carries that 0 through unchanged.
     */
    private int idDriver;
    private int idLicenseType;
    private String lastName;
    private String urlPhotoDriver;
    private String urlPhotoCar;
    private int idDevicePerPerson;
    private int idDeviceType;
    private int idPerson;
    private String notificationCode;
    private int calification;
    private String carBrand;
    private String carModel;
    private String carPlate;
    private String carColor;
    private boolean favorite;
    private int idService;
    private int idTaxi;
    /**
     * Stored as a String, so nothing here parses or calculates with it.
     */
    private String eta;
    private double reputacion;
    private int rate;
    private int rotation;
    private double totalCash;
    private int idStatusService;
    private double bid;
    private int idServiceType;

    /**
     * Leaves Strings and the two location Doubles null, numbers at 0 and favorite false.
     */
    public DriverEntity() {

    }

    /**
     * Sets only the twelve listed fields. Cellphone, location, email, the other ids, calification,
     * favorite, rate, rotation, totalCash and idStatusService keep their defaults. The arguments
     * take lastName before firstName and carModel before carBrand, and since these are all
     * Strings, a swapped call still compiles.
     */
    public DriverEntity(String lastName, String firstName, String carModel, String carBrand,
                        String carPlate, String carColor, String urlPhotoCar, String urlPhotoDriver, String eta, double reputacion, double bid, int idServiceType) {
        this.lastName = lastName;
        this.firstName = firstName;
        this.carModel = carModel;
        this.carBrand = carBrand;
        this.carPlate = carPlate;
        this.carColor = carColor;
        this.urlPhotoCar = urlPhotoCar;
        this.urlPhotoDriver = urlPhotoDriver;
        this.eta = eta;
        this.reputacion = reputacion;
        this.bid = bid;
        this.idServiceType = idServiceType;
    }

    public String getCellphone() {
        return cellphone;
    }

    public void setCellphone(String cellphone) {
        this.cellphone = cellphone;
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

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getExpirationLicense() {
        return expirationLicense;
    }

    public void setExpirationLicense(String expirationLicense) {
        this.expirationLicense = expirationLicense;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public int getIdDriver() {
        return idDriver;
    }

    public void setIdDriver(int idDriver) {
        this.idDriver = idDriver;
    }

    public int getIdLicenseType() {
        return idLicenseType;
    }

    public void setIdLicenseType(int idLicenseType) {
        this.idLicenseType = idLicenseType;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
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

    public int getIdDevicePerPerson() {
        return idDevicePerPerson;
    }

    public void setIdDevicePerPerson(int idDevicePerPerson) {
        this.idDevicePerPerson = idDevicePerPerson;
    }

    public int getIdDeviceType() {
        return idDeviceType;
    }

    public void setIdDeviceType(int idDeviceType) {
        this.idDeviceType = idDeviceType;
    }

    public int getIdPerson() {
        return idPerson;
    }

    public void setIdPerson(int idPerson) {
        this.idPerson = idPerson;
    }

    public String getNotificationCode() {
        return notificationCode;
    }

    public void setNotificationCode(String notificationCode) {
        this.notificationCode = notificationCode;
    }

    public int getCalification() {
        return calification;
    }

    public void setCalification(int calification) {
        this.calification = calification;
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

    public boolean isFavorite() {
        return favorite;
    }

    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }

    public int getIdService() {
        return idService;
    }

    public void setIdService(int idService) {
        this.idService = idService;
    }

    public int getIdTaxi() {
        return idTaxi;
    }

    public void setIdTaxi(int idTaxi) {
        this.idTaxi = idTaxi;
    }

    public int getRate() {
        return rate;
    }

    public void setRate(int rate) {
        this.rate = rate;
    }

    public int getRotation() {
        return rotation;
    }

    public void setRotation(int rotation) {
        this.rotation = rotation;
    }

    public double getTotalCash() {
        return totalCash;
    }

    public void setTotalCash(double totalCash) {
        this.totalCash = totalCash;
    }

    public String getEta() {
        return eta;
    }

    public void setEta(String eta) {
        this.eta = eta;
    }

    public double getReputacion() {
        return reputacion;
    }

    public void setReputacion(double reputacion) {
        this.reputacion = reputacion;
    }

    public int getIdStatusService() { return idStatusService; }

    public void setIdStatusService(int idStatusService) { this.idStatusService = idStatusService; }

    public double getBid() {
        return bid;
    }

    public void setBid(double bid) {
        this.bid = bid;
    }

    public int getIdServiceType() {
        return idServiceType;
    }

    public void setIdServiceType(int idServiceType) {
        this.idServiceType = idServiceType;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write sequence differs from the declaration order: rate, rotation and totalCash come
        // before eta and reputacion. When adding a field, follow this method rather than the field
        // list.
        dest.writeString(this.cellphone);
        // writeValue instead of writeDouble because these Doubles can be null. It writes a type
        // tag so readValue can return null or a Double.
        dest.writeValue(this.currentLocationLatitude);
        dest.writeValue(this.currentLocationLongitude);
        dest.writeString(this.email);
        dest.writeString(this.expirationLicense);
        dest.writeString(this.firstName);
        dest.writeInt(this.idDriver);
        dest.writeInt(this.idLicenseType);
        dest.writeString(this.lastName);
        dest.writeString(this.urlPhotoDriver);
        dest.writeString(this.urlPhotoCar);
        dest.writeInt(this.idDevicePerPerson);
        dest.writeInt(this.idDeviceType);
        dest.writeInt(this.idPerson);
        dest.writeString(this.notificationCode);
        dest.writeInt(this.calification);
        dest.writeString(this.carBrand);
        dest.writeString(this.carModel);
        dest.writeString(this.carPlate);
        dest.writeString(this.carColor);
        // favorite travels as a single byte: 1 for true, 0 for false.
        dest.writeByte(this.favorite ? (byte) 1 : (byte) 0);
        dest.writeInt(this.idService);
        dest.writeInt(this.idTaxi);
        dest.writeInt(this.rate);
        dest.writeInt(this.rotation);
        // totalCash, reputacion and bid use writeDouble because they are primitives and can never
        // be null.
        dest.writeDouble(this.totalCash);
        dest.writeString(this.eta);
        dest.writeDouble(this.reputacion);
        dest.writeInt(this.idStatusService);
        dest.writeDouble(this.bid);
        dest.writeInt(this.idServiceType);
    }

    /**
     * Must read the same types in the same sequence writeToParcel used. Reading an int where a
     * String was written would shift every field after it.
     */
    protected DriverEntity(Parcel in) {
        this.cellphone = in.readString();
        this.currentLocationLatitude = (Double) in.readValue(Double.class.getClassLoader());
        this.currentLocationLongitude = (Double) in.readValue(Double.class.getClassLoader());
        this.email = in.readString();
        this.expirationLicense = in.readString();
        this.firstName = in.readString();
        this.idDriver = in.readInt();
        this.idLicenseType = in.readInt();
        this.lastName = in.readString();
        this.urlPhotoDriver = in.readString();
        this.urlPhotoCar = in.readString();
        this.idDevicePerPerson = in.readInt();
        this.idDeviceType = in.readInt();
        this.idPerson = in.readInt();
        this.notificationCode = in.readString();
        this.calification = in.readInt();
        this.carBrand = in.readString();
        this.carModel = in.readString();
        this.carPlate = in.readString();
        this.carColor = in.readString();
        // Any non-zero byte reads back as true.
        this.favorite = in.readByte() != 0;
        this.idService = in.readInt();
        this.idTaxi = in.readInt();
        this.rate = in.readInt();
        this.rotation = in.readInt();
        this.totalCash = in.readDouble();
        this.eta = in.readString();
        this.reputacion = in.readDouble();
        this.idStatusService = in.readInt();
        this.bid = in.readDouble();
        this.idServiceType = in.readInt();
    }

    /**
     * Android calls this CREATOR to rebuild an instance from a Parcel and to allocate typed
     * arrays.
     */
    public static final Parcelable.Creator<DriverEntity> CREATOR = new Parcelable.Creator<DriverEntity>() {
        @Override
        public DriverEntity createFromParcel(Parcel source) {
            return new DriverEntity(source);
        }

        @Override
        public DriverEntity[] newArray(int size) {
            return new DriverEntity[size];
        }
    };
}
