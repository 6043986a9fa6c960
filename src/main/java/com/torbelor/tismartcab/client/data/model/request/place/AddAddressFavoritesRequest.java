/*
 * Describes one favorite place (its client, type, address text, description and coordinates) for
 * Gson to serialize under the fixed @SerializedName keys. Values are kept as set, and no check
 * ties the address text to the coordinates.
 */
package com.torbelor.tismartcab.client.data.model.request.place;

import com.google.gson.annotations.SerializedName;

/**
 * Body of ClientService.svc/AddAddressFavorites, sent under one key of the request map.
 * idFavoriteAddressType is 1 for other, 2 for home and 3 for work.
 */
public class AddAddressFavoritesRequest {
    //<editor-fold desc="Atributos de clase">
    @SerializedName("idClient")
    private int idClient;
    /**
     * idFavoriteAddressType is a primitive int, so an unset type goes out as 0, which is not one
     * of the values listed in the class comment.
     */
    @SerializedName("idFavoriteAddressType")
    private int idFavoriteAddressType;
    @SerializedName("address")
    private String address;
    @SerializedName("description")
    private String description;
    /**
     * Both coordinates are primitive doubles, so they are always sent and read 0.0 when never set.
     * Nothing here checks that they lie within ±90 and ±180.
     */
    @SerializedName("latitude")
    private double latitude;
    @SerializedName("longitude")
    private double longitude;
    //</editor-fold>

    //<editor-fold desc="Getters y setters">
    public int getIdClient() {
        return idClient;
    }

    public void setIdClient(int idClient) {
        this.idClient = idClient;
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
