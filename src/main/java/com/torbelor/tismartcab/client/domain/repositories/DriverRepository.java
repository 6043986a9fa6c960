package com.torbelor.tismartcab.client.domain.repositories;

import com.torbelor.tismartcab.client.data.exception.DriverException;
import com.torbelor.tismartcab.client.domain.entities.DriverEntity;

import java.util.List;

/**
 * Driver operations of the client: nearby drivers, the assigned driver's position, rating and
 * favourites.
 */
public interface DriverRepository {

    void rateRide(int idService, String description, int calification, int idDriver) throws DriverException;

    /**
     * Null when the server has no position for the account's service.
     */
    DriverEntity getCurrentPositionDriver(String email) throws DriverException;

    /**
     * Null when no driver is near the point.
     */
    List<DriverEntity> getListNearestRequestClient(double latitude, double longitude, int serviceType) throws DriverException;

    void addDriverFavorites(String email, int idDriver) throws DriverException;
}
