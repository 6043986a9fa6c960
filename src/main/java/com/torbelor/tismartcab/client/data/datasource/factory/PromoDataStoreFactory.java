/*
 * Builds the PromoDataStore for a data source; only REST yields a store.
 */
package com.torbelor.tismartcab.client.data.datasource.factory;

import android.content.Context;

import com.torbelor.tismartcab.client.data.datasource.DataStoreEnum;
import com.torbelor.tismartcab.client.data.datasource.factory.interfaces.PromoDataStore;
import com.torbelor.tismartcab.client.data.datasource.rest.PromoRestDataStore;

public class PromoDataStoreFactory {

    private final Context context;

    public PromoDataStoreFactory(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Constructor debe tener parámetros!!!!!");
        }
        // Application context kept, though the REST store is created without it.
        this.context = context.getApplicationContext();
    }

    public PromoDataStore create(DataStoreEnum source) {
        // A source other than REST leaves this null, and null is returned.
        PromoDataStore promoDataStore = null;
        switch (source) {
            case REST:
                promoDataStore = new PromoRestDataStore();
                break;

        }
        return promoDataStore;
    }
}
