/*
 * Builds the RadiusDataStore for a data source; only REST is handled.
 */
package com.torbelor.tismartcab.client.data.datasource.factory;

import com.torbelor.tismartcab.client.data.datasource.DataStoreEnum;
import com.torbelor.tismartcab.client.data.datasource.factory.interfaces.RadiusDataStore;
import com.torbelor.tismartcab.client.data.datasource.rest.RadiusRestDataStore;

public class RadiusDataStoreFactory {

    public RadiusDataStore create(DataStoreEnum source) {
        // ACCOUNT matches no case, so the method returns null for it.
        RadiusDataStore radiusDataStore = null;
        switch (source) {
            case REST:
                radiusDataStore = new RadiusRestDataStore();
                break;

        }
        return radiusDataStore;
    }
}
