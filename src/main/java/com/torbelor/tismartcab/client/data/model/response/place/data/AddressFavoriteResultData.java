/*
 * Gson fills one saved or recent address from the favourites answers: ids for the entry and its
 * kind, the address text, a description and a latitude and longitude pair.
 */
package com.torbelor.tismartcab.client.data.model.response.place.data;

import com.google.gson.annotations.SerializedName;

/**
 * One favourite or recent address. idFavoriteAddressType is 1 for other, 2 for home and 3 for work.
 */
public class AddressFavoriteResultData {
    //<editor-fold desc="Atributos de clase">
    @SerializedName("IdFavoriteAddress")
    private int idFavoriteAddress;
    /**
     * A missing key leaves 0, which matches none of the kinds 1 to 3 named above.
     */
    @SerializedName("IdFavoriteAddressType")
    private int idFavoriteAddressType;
    @SerializedName("Address")
    private String address;
    @SerializedName("Description")
    private String description;
    /**
     * Plain doubles: an entry without coordinates gets 0, 0 rather than null.
     */
    @SerializedName("Latitude")
    private double latitude;
    @SerializedName("Longitude")
    private double longitude;
    //</editor-fold>

    //<editor-fold desc="Getters y setters">
    public int getIdFavoriteAddress() {
        // In the last-services answer, 0 marks an address that is not a favourite, so a check
        // against 0 tells a recent address from a saved one.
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
    //</editor-fold>
}
