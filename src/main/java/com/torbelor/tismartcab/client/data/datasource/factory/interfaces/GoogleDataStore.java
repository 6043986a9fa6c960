/*
 * Declares Google Maps queries: place suggestions for free text, reverse geocoding of a coordinate
 * into an address string, and distance or time between two coordinates. Each query reports failure
 * with GoogleException.
 */
package com.torbelor.tismartcab.client.data.datasource.factory.interfaces;

import com.torbelor.tismartcab.client.data.exception.GoogleException;
import com.torbelor.tismartcab.client.data.model.response.google.data.ElementsMatrix;
import com.torbelor.tismartcab.client.data.model.response.google.data.PlaceResultData;

import java.util.List;

public interface GoogleDataStore {

    List<PlaceResultData> getAddress(String text) throws GoogleException;

    String getReferenceAddress(double latitude, double longitude) throws GoogleException;

    double getDistanceTime(double originLatitude, double originLongitude, double destinationLatitude, double destinationLongitude) throws GoogleException;

    /**
     * Takes one origin and one destination, so the answer is a single matrix element, not a full
     * matrix.
     */
    ElementsMatrix.Elements getDistanceMatrix(double originLatitude, double originLongitude, double destinationLatitude, double destinationLongitude) throws GoogleException;
}
