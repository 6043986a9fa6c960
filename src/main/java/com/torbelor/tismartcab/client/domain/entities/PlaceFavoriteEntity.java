/*
 * Carries one favourite or recent address between Android components as a Parcelable.
 * writeToParcel flattens the six fields into a Parcel, and CREATOR rebuilds an instance through
 * the protected Parcel constructor, which reads them back in the same order. The getters and
 * setters are plain field access with no checks, so a null address or description is stored as it
 * is. Parcel's writeString and readString carry that null through the round trip.
 */
package com.torbelor.tismartcab.client.domain.entities;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable favourite or recent address. idFavoriteAddress is 0 for a place that is not a
 * favourite yet; idFavoriteAddressType is 1 other (with a free description), 2 home, 3 work.
 */
public class PlaceFavoriteEntity implements Parcelable {
    private int idFavoriteAddress;
    private int idFavoriteAddressType;
    private String address;
    private String description;
    private double latitude;
    private double longitude;

    public PlaceFavoriteEntity() {}

    public int getIdFavoriteAddress() {
        return idFavoriteAddress;
    }

    public void setIdFavoriteAddress(int idFavoriteAddress) {
        this.idFavoriteAddress = idFavoriteAddress;
    }

    public int getIdFavoriteAddressType() {
        return idFavoriteAddressType;
    }

    public void setIdFavoriteAddressType(int idFavoriteAddressType) {
        this.idFavoriteAddressType = idFavoriteAddressType;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field is a file descriptor, so no special contents flag applies.
        return 0;
    }

    /**
     * The field order here must match the constructor that reads a Parcel.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Two ints, then two strings, then two doubles. Adding a write here without a read at the
        // same position in the constructor shifts every later read, so latitude would then be
        // filled from another field's bytes.
        dest.writeInt(this.idFavoriteAddress);
        dest.writeInt(this.idFavoriteAddressType);
        dest.writeString(this.address);
        dest.writeString(this.description);
        dest.writeDouble(this.latitude);
        dest.writeDouble(this.longitude);
    }

    /**
     * Protected so that rebuilding goes through CREATOR. It reads the six values in exactly the
     * order writeToParcel wrote them.
     */
    protected PlaceFavoriteEntity(Parcel in) {
        this.idFavoriteAddress = in.readInt();
        this.idFavoriteAddressType = in.readInt();
        this.address = in.readString();
        this.description = in.readString();
        this.latitude = in.readDouble();
        this.longitude = in.readDouble();
    }

    /**
     * Parcelable requires this static CREATOR field to rebuild instances.
     */
    public static final Creator<PlaceFavoriteEntity> CREATOR = new Creator<PlaceFavoriteEntity>() {
        @Override
        public PlaceFavoriteEntity createFromParcel(Parcel source) {
            return new PlaceFavoriteEntity(source);
        }

        @Override
        public PlaceFavoriteEntity[] newArray(int size) {
            // Returns an array of nulls of the requested size, which the Parcel code fills when it
            // reads a typed array of these entities.
            return new PlaceFavoriteEntity[size];
        }
    };
}
