/*
 * Reads and updates a client's search radius through the REST RadiusDataStore obtained from the
 * factory. getListRadioKm maps the store's radius options for a client into RadiusEntity objects.
 * updateRadio sends the client id together with idRadioSearch and returns the store's String
 * answer unchanged.
 */
package com.torbelor.tismartcab.client.data.repositories;

import com.torbelor.tismartcab.client.data.datasource.DataStoreEnum;
import com.torbelor.tismartcab.client.data.datasource.factory.RadiusDataStoreFactory;
import com.torbelor.tismartcab.client.data.datasource.factory.interfaces.RadiusDataStore;
import com.torbelor.tismartcab.client.data.exception.RadiusException;
import com.torbelor.tismartcab.client.data.mapper.RadiusDataMapper;
import com.torbelor.tismartcab.client.domain.entities.RadiusEntity;
import com.torbelor.tismartcab.client.domain.repositories.RadiusRepository;

import java.util.List;

/**
 * Repository over the REST radius data store.
 */
public class RadiusDataRepository implements RadiusRepository {

    private final RadiusDataStoreFactory radiusDataStoreFactory;
    private final RadiusDataMapper radiusDataMapper;

    public RadiusDataRepository(RadiusDataStoreFactory radiusDataStoreFactory, RadiusDataMapper radiusDataMapper) {
        this.radiusDataStoreFactory = radiusDataStoreFactory;
        this.radiusDataMapper = radiusDataMapper;
    }

    @Override
    public List<RadiusEntity> getListRadioKm(int idClient) throws RadiusException {
        final RadiusDataStore radiusDataStore = this.radiusDataStoreFactory.create(DataStoreEnum.REST);
        // The list for the given client id comes from the store and is converted in one step by
        // RadiusDataMapper.
        return this.radiusDataMapper.transformLstRadioSearchClientResultDataToLstRadiusEntity(radiusDataStore.getListRadioKm(idClient));
    }

    @Override
    public String updateRadio(int idClient, int idRadioSearch) throws RadiusException {
        // The String result is returned without parsing, so the caller decides what it means.
        return this.radiusDataStoreFactory.create(DataStoreEnum.REST).updateRadio(idClient, idRadioSearch);
    }
}
