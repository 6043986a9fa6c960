/*
 * Builds the NetworkDataStore for a data-source kind. Only REST has a case, and it yields a new
 * NetworkRestDataStore on each call.
 */
package com.torbelor.tismartcab.client.data.datasource.factory;

import android.content.Context;

import com.torbelor.tismartcab.client.data.datasource.DataStoreEnum;
import com.torbelor.tismartcab.client.data.datasource.factory.interfaces.NetworkDataStore;
import com.torbelor.tismartcab.client.data.datasource.rest.NetworkRestDataStore;

public class MyNetworkDataStoreFactory {

    private final Context context;

    public MyNetworkDataStoreFactory(Context context) {
        // A null context is rejected here, before getApplicationContext could be called on it.
        if (context == null) {
            throw new IllegalArgumentException("Constructor debe tener parámetros!!!!!");
        }
        // Keeps the application context instead of the caller's, so the factory does not keep an
        // activity alive.
        this.context = context.getApplicationContext();
    }

    public NetworkDataStore create(DataStoreEnum source) {
        // Stays null for any source other than REST, so callers must check the result.
        NetworkDataStore accountDataStoreImpl = null;
        switch (source) {
            case REST:
                accountDataStoreImpl = new NetworkRestDataStore();
                break;

        }
        return accountDataStoreImpl;
    }
}
