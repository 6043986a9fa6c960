/*
 * Builds the ReserveDataStore for a data source, with REST as the only case.
 */
package com.torbelor.tismartcab.client.data.datasource.factory;

import com.torbelor.tismartcab.client.data.datasource.DataStoreEnum;
import com.torbelor.tismartcab.client.data.datasource.factory.interfaces.ReserveDataStore;
import com.torbelor.tismartcab.client.data.datasource.rest.ReserveRestDataStore;

public class ReserveDataStoreFactory {

    public ReserveDataStore create(DataStoreEnum source) {
        // Any source other than REST leaves this null, and null is returned.
        ReserveDataStore reserveDataStore = null;
        switch (source) {
            case REST:
                reserveDataStore = new ReserveRestDataStore();
                break;

        }
        return reserveDataStore;
    }
}
