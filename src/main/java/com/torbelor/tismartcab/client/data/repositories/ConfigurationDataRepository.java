/*
 * Supplies the domain layer's configuration list. getConfiguration obtains a REST-backed
 * ConfigurationDataStore from the injected factory, fetches the raw configuration response and
 * hands it to the mapper, which turns it into ConfigurationEntity objects. The repository keeps no
 * state besides its two collaborators, so every call goes back to the store.
 */
package com.torbelor.tismartcab.client.data.repositories;

import com.torbelor.tismartcab.client.data.datasource.DataStoreEnum;
import com.torbelor.tismartcab.client.data.datasource.factory.ConfigurationDataStoreFactory;
import com.torbelor.tismartcab.client.data.datasource.factory.interfaces.ConfigurationDataStore;
import com.torbelor.tismartcab.client.data.exception.ConfigurationException;
import com.torbelor.tismartcab.client.data.mapper.ConfigurationDataMapper;
import com.torbelor.tismartcab.client.domain.entities.ConfigurationEntity;
import com.torbelor.tismartcab.client.domain.repositories.ConfigurationRepository;

import java.util.List;

/**
 * Loads the app configuration from the REST store and flattens its blocks with
 * ConfigurationDataMapper.
 */
public class ConfigurationDataRepository implements ConfigurationRepository {

    private final ConfigurationDataStoreFactory configurationDataStoreFactory;
    private final ConfigurationDataMapper configurationDataMapper;

    public ConfigurationDataRepository(ConfigurationDataStoreFactory configurationDataStoreFactory, ConfigurationDataMapper configurationDataMapper) {
        this.configurationDataStoreFactory = configurationDataStoreFactory;
        this.configurationDataMapper = configurationDataMapper;
    }

    @Override
    public List<ConfigurationEntity> getConfiguration() throws ConfigurationException {
        // The data source is always REST here. The factory decides what concrete store that means,
        // and the store is asked for again on every call rather than kept in a field.
        final ConfigurationDataStore configurationDataStore = this.configurationDataStoreFactory.create(DataStoreEnum.REST);
        // Any ConfigurationException raised while fetching or mapping reaches the caller
        // unchanged, because this method catches nothing.
        return this.configurationDataMapper.translateConfigurationResponseToEntity(configurationDataStore.getConfiguration());
    }
}
