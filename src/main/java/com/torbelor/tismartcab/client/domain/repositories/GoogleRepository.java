/*
 * Declares the map lookups the app needs: a reference address for a coordinate, place search by
 * text, and distance or travel time between two points, all failing with GoogleException.
 */
package com.torbelor.tismartcab.client.domain.repositories;

import com.torbelor.tismartcab.client.data.exception.GoogleException;
import com.torbelor.tismartcab.client.data.model.response.google.data.ElementsMatrix;
import com.torbelor.tismartcab.client.domain.entities.PlaceEntity;

import java.util.List;

public interface GoogleRepository {

    /**
     * Takes longitude first and latitude second, the reverse of the order used by
     * getDistanceMatrix and getDistanceTime.
     */
    String getReferenceAddress(double longitude, double latitude) throws GoogleException;

    List<PlaceEntity> getAddress(String query)throws GoogleException;

    ElementsMatrix.Elements getDistanceMatrix(double latitudeOrigin, double longitudeOrigin, double latitudeDestination, double longitudeDestination) throws GoogleException;

    String getDistanceTime(double driverLatitude, double driverLongitude, double startLatitude, double startLongitude) throws GoogleException;
}
