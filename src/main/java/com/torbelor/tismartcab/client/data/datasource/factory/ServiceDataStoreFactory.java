/*
 * Builds the ServiceDataStore for a data source; only REST yields a store.
 */
package com.torbelor.tismartcab.client.data.datasource.factory;

import com.torbelor.tismartcab.client.data.datasource.DataStoreEnum;
import com.torbelor.tismartcab.client.data.datasource.factory.interfaces.ServiceDataStore;
import com.torbelor.tismartcab.client.data.datasource.rest.ServiceRestDataStore;

public class ServiceDataStoreFactory {

    public ServiceDataStore create(DataStoreEnum source) {
        // ACCOUNT matches no case, so the caller gets null.
        ServiceDataStore serviceDataStore = null;
        switch (source) {
            case REST:
                serviceDataStore = new ServiceRestDataStore();
                break;

        }
        return serviceDataStore;
    }
}
