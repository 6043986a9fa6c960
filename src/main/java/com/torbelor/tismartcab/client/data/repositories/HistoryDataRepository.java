/*
 * Serves the ride history for one month. getRidesHistory gets a REST HistoryDataStore from the
 * factory, fetches that month's rides and lets HistoryDataMapper convert them into ServiceEntity
 * objects. No state is kept between calls.
 */
package com.torbelor.tismartcab.client.data.repositories;

import com.torbelor.tismartcab.client.data.datasource.DataStoreEnum;
import com.torbelor.tismartcab.client.data.datasource.factory.HistoryDataStoreFactory;
import com.torbelor.tismartcab.client.data.datasource.factory.interfaces.HistoryDataStore;
import com.torbelor.tismartcab.client.data.exception.HistoryException;
import com.torbelor.tismartcab.client.data.mapper.HistoryDataMapper;
import com.torbelor.tismartcab.client.domain.entities.ServiceEntity;
import com.torbelor.tismartcab.client.domain.repositories.HistoryRepository;

import java.util.List;

/**
 * Repository that reads the ride history from the REST history data store.
 */
public class HistoryDataRepository implements HistoryRepository {

    private final HistoryDataStoreFactory historyDataStoreFactory;
    private final HistoryDataMapper historyDataMapper;

    public HistoryDataRepository(HistoryDataStoreFactory historyDataStoreFactory, HistoryDataMapper historyDataMapper) {
        this.historyDataStoreFactory = historyDataStoreFactory;
        this.historyDataMapper = historyDataMapper;
    }

    @Override
    public List<ServiceEntity> getRidesHistory(int year, int month) throws HistoryException {
        final HistoryDataStore historyDataStore = this.historyDataStoreFactory.create(DataStoreEnum.REST);
        // year and month are passed through unchecked, so their valid range is whatever the store
        // accepts. A HistoryException from the store or the mapper reaches the caller.
        return this.historyDataMapper.transformGetRidesHistoryResultDataListToServiceEntityList(historyDataStore.getRidesHistory(year, month));
    }
}
