/*
 * Holds one place on the map as a mutable bean. The three-argument constructor fills only the
 * address text and the coordinates. It leaves reference and placesId null and icon at 0, and only
 * the setters can fill those later.
 */
package com.torbelor.tismartcab.client.domain.entities;

/**
 * A point on the map with its address (direction). Places suggested by the autocomplete also
 * carry the secondary text (reference), the Places id and an icon drawable.
 */
public class PlaceEntity {
    private String direction;
    private double latitude;
    private double longitude;
    private String reference;
    private String placesId;
    /**
     * The icon is held as an int resource id, so 0, the Java default, is what a place reads when
     * no icon was set.
     */
    private int icon;

    /**
     * Every field keeps its Java default here, so a place built this way sits at latitude 0,
     * longitude 0 with a null address until the setters run.
     */
    public PlaceEntity() {}

    public PlaceEntity(String direction, double latitude, double longitude) {
        this.direction = direction;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public String getDirection() {
        return direction;
    }

    public void setDirection(String direction) {
        this.direction = direction;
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

    public String getReference() {
        return reference;
    }

    public void setReference(String reference) {
        this.reference = reference;
    }

    public String getPlacesId() {
        return placesId;
    }

    public void setPlacesId(String placesId) {
        this.placesId = placesId;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }
}
