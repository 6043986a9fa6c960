/*
 * Builds the HistoryDataStore for a data source, handling REST only.
 */
package com.torbelor.tismartcab.client.data.datasource.factory;

import com.torbelor.tismartcab.client.data.datasource.DataStoreEnum;
import com.torbelor.tismartcab.client.data.datasource.factory.interfaces.HistoryDataStore;
import com.torbelor.tismartcab.client.data.datasource.rest.HistoryRestDataStore;

public class HistoryDataStoreFactory {

    public HistoryDataStore create(DataStoreEnum source) {
        // ACCOUNT matches no case, so the method returns null for it.
        HistoryDataStore historyDataStore = null;
        switch (source) {
            case REST:
                historyDataStore = new HistoryRestDataStore();
                break;

        }
        return historyDataStore;
    }
}
