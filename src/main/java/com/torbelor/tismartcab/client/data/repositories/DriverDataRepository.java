/*
 * Gives the domain layer four driver operations: rating a finished ride, looking up a driver's
 * current position by email, listing drivers near a point for a service type, and marking a driver
 * as favourite. Each one goes through a DriverDataStore obtained from the factory for the REST
 * source. The two read operations pass the store's result through DriverDataMapper to get
 * DriverEntity objects. The two write operations forward their arguments unchanged and return
 * nothing.
 */
package com.torbelor.tismartcab.client.data.repositories;

import com.torbelor.tismartcab.client.data.datasource.DataStoreEnum;
import com.torbelor.tismartcab.client.data.datasource.factory.DriverDataStoreFactory;
import com.torbelor.tismartcab.client.data.datasource.factory.interfaces.DriverDataStore;
import com.torbelor.tismartcab.client.data.exception.DriverException;
import com.torbelor.tismartcab.client.data.mapper.DriverDataMapper;
import com.torbelor.tismartcab.client.domain.entities.DriverEntity;
import com.torbelor.tismartcab.client.domain.repositories.DriverRepository;

import java.util.List;

/**
 * Repository over the REST driver data store. Every method asks the factory for a new store and
 * maps the results with DriverDataMapper.
 */
public class DriverDataRepository implements DriverRepository {

    private final DriverDataStoreFactory driverDataStoreFactory;
    private final DriverDataMapper driverDataMapper;

    public DriverDataRepository(DriverDataStoreFactory driverDataStoreFactory, DriverDataMapper driverDataMapper) {
        this.driverDataStoreFactory = driverDataStoreFactory;
        this.driverDataMapper = driverDataMapper;
    }

    @Override
    public void rateRide(int idService, String description, int calification, int idDriver) throws DriverException {
        // The arguments keep the order the store method takes. The rating value is not
        // range-checked in this class.
        this.driverDataStoreFactory.create(DataStoreEnum.REST).rateRide(idService, description, calification, idDriver);
    }

    @Override
    public DriverEntity getCurrentPositionDriver(String email) throws DriverException {
        final DriverDataStore driverDataStore = this.driverDataStoreFactory.create(DataStoreEnum.REST);
        // The driver is identified by email rather than by id. The mapper converts the store's raw
        // result into a single DriverEntity.
        return this.driverDataMapper.transformCurrentPositionDriverResultDataToDriverEntity(driverDataStore.getCurrentPositionDriver(email));
    }

    /**
     * No driver near the point gives an empty list.
     */
    @Override
    public List<DriverEntity> getListNearestRequestClient(double latitude, double longitude, int serviceType) throws DriverException {
        final DriverDataStore driverDataStore = this.driverDataStoreFactory.create(DataStoreEnum.REST);
        // Latitude, longitude and serviceType go to the store as given, with no validation here.
        return this.driverDataMapper.transformLstNearestRequestClientResultDataToLstDriverEntity(driverDataStore.getListNearestRequestClient(latitude, longitude, serviceType));
    }

    @Override
    public void addDriverFavorites(String email, int idDriver) throws DriverException {
        // Nothing is returned, so success shows only as the absence of a DriverException.
        this.driverDataStoreFactory.create(DataStoreEnum.REST).addDriverFavorites(email, idDriver);
    }
}
