/*
 * Driver-related operations: rating a finished service, reading a driver's current position by
 * email, and listing nearby requests for a coordinate and service type. Also adds a driver to a
 * contact's favourites. Each call can fail with DriverException.
 */
package com.torbelor.tismartcab.client.data.datasource.factory.interfaces;

import com.torbelor.tismartcab.client.data.exception.DriverException;
import com.torbelor.tismartcab.client.data.model.response.driver.data.GetCurrentPositionDriverResultData;
import com.torbelor.tismartcab.client.data.model.response.driver.data.GetListNearestRequestClientResultData;

import java.util.List;

public interface DriverDataStore {

    void rateRide(int idService, String description, int calification, int idDriver) throws DriverException;

    GetCurrentPositionDriverResultData getCurrentPositionDriver(String email) throws DriverException;

    /**
     * Latitude and longitude are boxed Doubles, so callers may pass null.
     */
    List<GetListNearestRequestClientResultData> getListNearestRequestClient(Double latitude, Double longitude, int serviceType) throws DriverException;

    void addDriverFavorites(String contactEmail, int driverId) throws DriverException;
}
