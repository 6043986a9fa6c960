/*
 * Wraps GoogleDataStoreFactory, choosing a store by GoogleDataStoreEnum for each request:
 * DIRECTION for travel time, REFERENCE_ADDRESS for reverse lookup and place search,
 * DISTANCE_MATRIX for matrix elements. Only travel time and place search reshape the store result.
 */
package com.torbelor.tismartcab.client.data.repositories;

import com.torbelor.tismartcab.client.data.datasource.GoogleDataStoreEnum;
import com.torbelor.tismartcab.client.data.datasource.factory.GoogleDataStoreFactory;
import com.torbelor.tismartcab.client.data.exception.GoogleException;
import com.torbelor.tismartcab.client.data.mapper.GoogleDataMapper;
import com.torbelor.tismartcab.client.data.model.response.google.data.ElementsMatrix;
import com.torbelor.tismartcab.client.domain.entities.PlaceEntity;
import com.torbelor.tismartcab.client.domain.repositories.GoogleRepository;

import java.util.List;

public class GoogleDataRepository implements GoogleRepository {
    private final GoogleDataStoreFactory googleDataStoreFactory;

    public GoogleDataRepository(GoogleDataStoreFactory googleDataStoreFactory)
    {
        this.googleDataStoreFactory=googleDataStoreFactory;
    }

    @Override
    public String getDistanceTime(final double latitudeOrigin, final double longitudeOrigin, final double latitudeDestination, final double longitudeDestination) throws GoogleException{

        // The value is treated as seconds: dividing by 60 and truncating to int gives whole
        // minutes, with a floor of 1. For example 150 seconds gives 2.5 and then "2 min", while 30
        // seconds gives 0 and is raised to "1 min".
        final double durationSec= googleDataStoreFactory.create(GoogleDataStoreEnum.DIRECTION).getDistanceTime(latitudeOrigin,longitudeOrigin,latitudeDestination,longitudeDestination);
        final double durationMin=durationSec/60;
        final int data =  ((int)durationMin)<1? 1 : ((int)durationMin);

        return String.valueOf(data) + " min";
    }


    /**
     * Returns the store's address string unchanged.
     */
    @Override
    public String getReferenceAddress(double latitude, double longitude) throws GoogleException {

        return googleDataStoreFactory.create(GoogleDataStoreEnum.REFERENCE_ADDRESS).getReferenceAddress(latitude,longitude);
    }

    /**
     * Place search reuses the REFERENCE_ADDRESS store and converts its results with the static
     * GoogleDataMapper.
     */
    @Override
    public List<PlaceEntity> getAddress(String filter) throws GoogleException {
        return GoogleDataMapper.transformPlaceResultDataToPlaceEntity(googleDataStoreFactory.create(GoogleDataStoreEnum.REFERENCE_ADDRESS).getAddress(filter));
    }

    /**
     * Returns the store's Elements object unmapped.
     */
    @Override
    public ElementsMatrix.Elements getDistanceMatrix(double originLatitude, double originLongitude, double destinationLatitude, double destinationLongitude) throws GoogleException {
        return googleDataStoreFactory.create(GoogleDataStoreEnum.DISTANCE_MATRIX).getDistanceMatrix(originLatitude,originLongitude,destinationLatitude,destinationLongitude);
    }
}
