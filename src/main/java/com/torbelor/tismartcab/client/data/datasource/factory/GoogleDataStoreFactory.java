/*
 * Picks the Google Maps web-service base URL for the requested API and wraps it in a new
 * GoogleRestDataStore.
 */
package com.torbelor.tismartcab.client.data.datasource.factory;

import com.torbelor.tismartcab.client.data.datasource.GoogleDataStoreEnum;
import com.torbelor.tismartcab.client.data.datasource.factory.interfaces.GoogleDataStore;
import com.torbelor.tismartcab.client.data.datasource.rest.GoogleRestDataStore;

public class GoogleDataStoreFactory {

    public GoogleDataStore create(GoogleDataStoreEnum source) {
        // Stays empty for any constant not handled below, so the store would be built with an
        // empty base URL.
        String url = "";
        // A null source throws NullPointerException here, because switching on a null enum does
        // that.
        switch (source) {
            case DIRECTION:
                url = "https://maps.googleapis.com/maps/api/directions/";
                break;
            case REFERENCE_ADDRESS:
                // Geocoding uses http, while the other three endpoints use https.
                url = "http://maps.googleapis.com/maps/api/geocode/";
                break;
            case DISTANCE_MATRIX:
                url = "https://maps.googleapis.com/maps/api/distancematrix/";
                break;
            case PLACES_AUTOCOMPLETE:
                url = "https://maps.googleapis.com/maps/api/place/autocomplete/";
                break;

        }
        return new GoogleRestDataStore(url);
    }
}
