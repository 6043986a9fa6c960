/*
 * Builds the DriverDataStore for a data source; only REST yields a store.
 */
package com.torbelor.tismartcab.client.data.datasource.factory;

import android.content.Context;

import com.torbelor.tismartcab.client.data.datasource.DataStoreEnum;
import com.torbelor.tismartcab.client.data.datasource.factory.interfaces.DriverDataStore;
import com.torbelor.tismartcab.client.data.datasource.rest.DriverRestDataStore;

public class DriverDataStoreFactory {

    private final Context context;

    public DriverDataStoreFactory(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Constructor debe tener parámetros!!!!!");
        }
        // Stored as the application context, though the REST store is created without it.
        this.context = context.getApplicationContext();
    }

    public DriverDataStore create(DataStoreEnum source) {
        // Any source other than REST leaves this null, and null is returned.
        DriverDataStore driverDataStore = null;
        switch (source) {
            case REST:
                driverDataStore = new DriverRestDataStore();
                break;

        }
        return driverDataStore;
    }
}
