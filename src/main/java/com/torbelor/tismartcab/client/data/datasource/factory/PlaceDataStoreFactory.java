/*
 * Builds the PlaceDataStore for a data source; only REST is handled.
 */
package com.torbelor.tismartcab.client.data.datasource.factory;

import com.torbelor.tismartcab.client.data.datasource.DataStoreEnum;
import com.torbelor.tismartcab.client.data.datasource.factory.interfaces.PlaceDataStore;
import com.torbelor.tismartcab.client.data.datasource.rest.PlaceRestDataStore;

public class PlaceDataStoreFactory {

    public PlaceDataStore create(DataStoreEnum source) {
        // ACCOUNT has no case, so it returns null.
        PlaceDataStore placeDataStore = null;
        switch (source) {
            case REST:
                placeDataStore = new PlaceRestDataStore();
                break;

        }
        return placeDataStore;
    }
}
