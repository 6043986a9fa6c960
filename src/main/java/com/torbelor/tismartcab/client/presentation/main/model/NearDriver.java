package com.torbelor.tismartcab.client.presentation.main.model;

import com.google.android.gms.maps.model.Marker;

/**
 * A nearby free driver drawn on the map: the driver's id and the car marker, which the position
 * updates move.
 */
public class NearDriver {
    private int idDriver;
    private Marker marker;

    public NearDriver(int idDriver, Marker marker) {
        this.idDriver = idDriver;
        this.marker = marker;
    }

    public int getIdDriver() {
        return idDriver;
    }

    public Marker getMarker() {
        return marker;
    }
}
