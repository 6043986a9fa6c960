/*
 * Gson fills one Geocoding result: its formatted address, its place id and a Geometry that wraps a
 * Location with lat and lng. The position is two levels deep, so a caller reads
 * getGeometry().getLocation().getLat(), and either middle object is null when its key is absent.
 */
package com.torbelor.tismartcab.client.data.model.response.google.data;

import com.google.gson.annotations.SerializedName;

/**
 * One geocoding result: its address, its place id and where it is.
 */
public class PlaceResultData {
    //<editor-fold desc="Atributos de clase">
    @SerializedName("formatted_address")
    private String formattedAddress;
    @SerializedName("place_id")
    private String placeId;
    @SerializedName("geometry")
    private Geometry geometry;
    //</editor-fold>

    //<editor-fold desc="Getters y setters">
    public String getFormattedAddress() {
        return formattedAddress;
    }

    public void setFormattedAddress(String formattedAddress) {
        this.formattedAddress = formattedAddress;
    }

    public String getPlaceId() {
        return placeId;
    }

    public void setPlaceId(String placeId) {
        this.placeId = placeId;
    }

    public Geometry getGeometry() {
        return geometry;
    }

    public void setGeometry(Geometry geometry) {
        this.geometry = geometry;
    }
    //</editor-fold>

    public static class Geometry {
        @SerializedName("location")
        private Location location;

        public Location getLocation() {
            return location;
        }

        public void setLocation(Location location) {
            this.location = location;
        }
    }

    /**
     * Plain doubles: a result without lat or lng keys gets 0 for each, not null, so a missing
     * position cannot be told apart from the point 0, 0.
     */
    public static class Location {
        @SerializedName("lat")
        private double lat;
        @SerializedName("lng")
        private double lng;

        public double getLat() {
            return lat;
        }

        public void setLat(double lat) {
            this.lat = lat;
        }

        public double getLng() {
            return lng;
        }

        public void setLng(double lng) {
            this.lng = lng;
        }
    }
}
