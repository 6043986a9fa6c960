/*
 * Builds the ConfigurationDataStore for a data source, with REST as the only source handled.
 */
package com.torbelor.tismartcab.client.data.datasource.factory;

import com.torbelor.tismartcab.client.data.datasource.DataStoreEnum;
import com.torbelor.tismartcab.client.data.datasource.factory.interfaces.ConfigurationDataStore;
import com.torbelor.tismartcab.client.data.datasource.rest.ConfigurationRestDataStore;

public class ConfigurationDataStoreFactory {

    public ConfigurationDataStore create(DataStoreEnum source) {
        // Stays null for ACCOUNT, which has no case below.
        ConfigurationDataStore configurationDataStore = null;
        switch (source) {
            case REST:
                configurationDataStore = new ConfigurationRestDataStore();
                break;

        }
        return configurationDataStore;
    }
}
